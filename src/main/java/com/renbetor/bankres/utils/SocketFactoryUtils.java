package com.renbetor.bankres.utils;

import java.util.List;

import javax.net.ssl.TrustManager;

import okhttp3.ConnectionSpec;

/**
 * TLS 1.2 setup below API 20, the same as the OpenApi client's.
 */
public class SocketFactoryUtils {

    public static List<ConnectionSpec> getConnectionSpecs() {
        return com.renbetor.openapi.utils.SocketFactoryUtils.getConnectionSpecs();
    }

    public static TrustManager[] getTrustManager() {
        return com.renbetor.openapi.utils.SocketFactoryUtils.getTrustManager();
    }

    /**
     * Returns null when the factory can't be built.
     */
    public static Tls12SocketFactory getTlsSocketFactory() {
        try {
            return new Tls12SocketFactory(getTrustManager());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
