package com.renbetor.bankres.utils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.TrustManager;

/**
 * The OpenApi client's TLS 1.2 socket factory, under this library's package.
 */
public class Tls12SocketFactory extends com.renbetor.openapi.utils.Tls12SocketFactory {

    public Tls12SocketFactory(TrustManager[] trustManagers) throws KeyManagementException, NoSuchAlgorithmException {
        super(trustManagers);
    }
}
