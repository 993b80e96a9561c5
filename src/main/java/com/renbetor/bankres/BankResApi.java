/*
 * Builds the HTTP client and Retrofit instance for the bank resource service, and hands out the
 * typed API proxy. The private constructor first prepares the Realm database and the file store,
 * then sets up OkHttp: forced TLS settings on older Android, a NetworkInterceptor, and optional
 * full body logging. Retrofit gets its base URL from the chosen BuildType, runs Rx calls on the io
 * scheduler and parses JSON with Gson. Callers go through Builder and then call resourceAPI().
 */
package com.renbetor.bankres;

import android.content.Context;

import com.renbetor.bankres.api.ResourceAPI;
import com.renbetor.bankres.db.RealmDB;
import com.renbetor.bankres.interceptors.NetworkInterceptor;
import com.renbetor.bankres.utils.SocketFactoryUtils;
import com.renbetor.bankres.utils.StoreUtils;
import com.renbetor.bankres.utils.Tls12SocketFactory;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class BankResApi {
     private Retrofit retrofit;


    /**
     * buildType must be set on the Builder, because a null one throws NullPointerException when
     * host is read below.
     */
    private BankResApi(Context context, BuildType buildType, boolean log) {

        RealmDB.init(context);
        StoreUtils.initFileDirectory(context);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Below API 20, TLS 1.2 is set up by hand. The socket factory is swapped only when both
        // helpers return non-null values; otherwise OkHttp keeps its default factory.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            httpClientBuilder.connectionSpecs(SocketFactoryUtils.getConnectionSpecs());

            TrustManager[] trustManager = SocketFactoryUtils.getTrustManager();
            Tls12SocketFactory tls12SocketFactory = SocketFactoryUtils.getTlsSocketFactory();
            if (tls12SocketFactory != null && trustManager != null)
                httpClientBuilder.sslSocketFactory(tls12SocketFactory, (X509TrustManager) trustManager[0]);
        }
        httpClientBuilder.addInterceptor(new NetworkInterceptor(context));

        // The logging interceptor is added after NetworkInterceptor, so it logs requests as that
        // interceptor left them.
        if (log) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.addInterceptor(logging);
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(buildType.host)
                .client(httpClientBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }


    /**
     * Each call makes a new proxy from the shared Retrofit, so all proxies use the same client and
     * base URL.
     */
    public ResourceAPI resourceAPI() {
        return retrofit.create(ResourceAPI.class);
    }

    public static class Builder {

        private Context context;
        private boolean logging = false;
        private BuildType buildType;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder buildType(BuildType buildType) {
            this.buildType = buildType;
            return this;
        }

        public Builder logEnabled(boolean enabled) {
            this.logging = enabled;
            return this;
        }

        /**
         * If logEnabled was never called, logging stays off.
         */
        public BankResApi build() {
            return new BankResApi(context, buildType, logging);
        }
    }


}
