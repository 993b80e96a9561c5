/*
 * Fails an OkHttp call early with NetworkException when the device reports no active connection.
 * Otherwise it forwards the request down the chain. OpenApiException is re-thrown unchanged, and
 * any other failure becomes a NetworkException whose ErrorType is chosen from the caught
 * exception.
 */
package com.renbetor.openapi.interceptors;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renbetor.openapi.exceptions.NetworkException;
import com.renbetor.openapi.exceptions.OpenApiException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {

    private Context context;

    public NetworkInterceptor(Context context) {
        // Keeps the application context rather than the one passed in, so holding it does not keep
        // an Activity alive.
        this.context = context.getApplicationContext();
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo(); // получаем активную сеть
        // если сеть есть, и она сосояние соединия
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!isNetworkConnected())
            throw new NetworkException();
        else {
            try {
                return chain.proceed(chain.request());
            } catch (Exception e) {
                // OpenApiException from later interceptors keeps its typed error; only other
                // failures are mapped to NetworkException below.
                if (e instanceof OpenApiException)
                    throw e;

                e.printStackTrace();
                NetworkException.ErrorType type;
                String eName = e.getClass().getSimpleName();
                // The type is derived from the caught exception object, and the thrown
                // NetworkException carries only that type, not the cause.
                type = NetworkException.ErrorType.defineByExceptionClassName(e);
                throw new NetworkException(type);
            }
        }
    }
}
