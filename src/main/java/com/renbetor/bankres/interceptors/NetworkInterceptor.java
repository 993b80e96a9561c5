package com.renbetor.bankres.interceptors;

import android.content.Context;

/**
 * The same connectivity check and failure mapping as the OpenApi client's interceptor: no network
 * or a failed request gives a NetworkException.
 */
public class NetworkInterceptor extends com.renbetor.openapi.interceptors.NetworkInterceptor {

    public NetworkInterceptor(Context context) {
        super(context);
    }
}
