/*
 * Rewrites each outgoing request with two device headers and passes it on down the chain.
 */
package com.renbetor.openapi.interceptors;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds headers describing the device: the Android version and the device model.
 */
public class DeviceDescriptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any earlier value of the same name rather than adding a second one.
        // The model value takes the form "<manufacturer> <model>".
        Request request = chain.request().newBuilder()
                .header("X-IV-Device-OS", "Android " + Build.VERSION.RELEASE)
                .header("X-IV-Device-Model", Build.MANUFACTURER + " " + Build.MODEL)
                .build();
        return chain.proceed(request);
    }
}
