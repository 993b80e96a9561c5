/*
 * Wraps an SSLSocketFactory so that every SSL socket it creates has TLSv1.2 enabled, alongside the
 * TLS versions already enabled. The delegate comes from one of three sources: a default TLS
 * SSLContext, a context built with the given trust managers, or a factory passed in. Each
 * overridden createSocket delegates and then passes the socket through patch. Cipher suite queries
 * go straight to the delegate.
 */
package com.renbetor.openapi.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class Tls12SocketFactory extends SSLSocketFactory {

    final SSLSocketFactory delegate;
    private static final String[] TLS_V12_ONLY = {"TLSv1.2"};

    private static final String TLS_V11 = "TLSv1.1";
    private static final String TLS_V12 = "TLSv1.2";

    /**
     * constracts a socket factory with TLSv1.2 enforced on the default SSLContext
     */
    public Tls12SocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make SSLContext.init use the
        // platform defaults.
        sslContext.init(null, null, null);
        delegate = sslContext.getSocketFactory();
    }

    /**
     * Constructs a socket factory with TLSv1.2 enforced using the supplied TrustManagers opposed to the default SSLContext
     */
    public Tls12SocketFactory(TrustManager[] trustManagers) throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Key managers stay at their default; the given trust managers decide which server
        // certificates are accepted.
        sslContext.init(null, trustManagers, new SecureRandom());
        delegate = sslContext.getSocketFactory();
    }

    /**
     * Wraps an already constructed socket factory, patching it to enforce TLSv1.2
     * @param baseFactory the socket factory
     */
    public Tls12SocketFactory(SSLSocketFactory baseFactory) {
        // The base factory is used as is; its sockets are changed only by patch.
        this.delegate = baseFactory;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String s, int i, boolean b)
            throws IOException {
        return patch(delegate.createSocket(socket, s, i, b));
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException, UnknownHostException {
        return patch(delegate.createSocket(s, i));
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i2)
            throws IOException, UnknownHostException {
        return patch(delegate.createSocket(s, i, inetAddress, i2));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return patch(delegate.createSocket(inetAddress, i));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i,
                               InetAddress inetAddress2, int i2) throws IOException {
        return patch(delegate.createSocket(inetAddress, i, inetAddress2, i2));
    }

    /**
     * A null socket or one that isn't an SSLSocket is returned unchanged.
     */
    private Socket patch(Socket s) {
        if (s != null && s instanceof SSLSocket) {
            List<String> enabledProtocols = new ArrayList<>();
            SSLSocket asSSLSocket = (SSLSocket) s;

            // Keeps only enabled protocols whose names contain TLS, dropping others such as SSLv3.
            for (String protocol : asSSLSocket.getEnabledProtocols()) {
                if (protocol.toUpperCase().contains("TLS")) {
                    enabledProtocols.add(protocol);
                }
            }

            // Appends TLSv1.2 if missing, so [SSLv3, TLSv1, TLSv1.1] becomes [TLSv1, TLSv1.1,
            // TLSv1.2].
            if (!enabledProtocols.contains(TLS_V12))
                enabledProtocols.add(TLS_V12);

            // setEnabledProtocols throws IllegalArgumentException for a protocol the socket does
            // not support, so TLSv1.2 must be known to the provider.
            asSSLSocket.setEnabledProtocols(enabledProtocols.toArray(new String[enabledProtocols.size()]));
        }
        return s;
    }
}
