package com.renbetor.openapi.utils;

import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

/**
 * TLS 1.2 setup for platforms below API 20, where it is supported but not enabled by default.
 */
public class SocketFactoryUtils {

    /**
     * TLS 1.2 first, then the compatible specs as fallback; plain http stays allowed.
     */
    public static List<ConnectionSpec> getConnectionSpecs() {
        ConnectionSpec tls12 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .build();
        return Arrays.asList(tls12, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT);
    }

    /**
     * The platform's default trust managers, or null when they can't be had.
     */
    public static TrustManager[] getTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A TLS 1.2 socket factory over the default trust managers, or null when it can't be built.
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
