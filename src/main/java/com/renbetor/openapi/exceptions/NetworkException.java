package com.renbetor.openapi.exceptions;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * A transport problem: no network, or a request that failed on the way. Each ErrorType name is
 * also the suffix of its message resource "network_error__<NAME>".
 */
public class NetworkException extends IOException {

    public enum ErrorType {
        NO_CONNECTION,
        CONNECTION_FAILED,
        TIMEOUT,
        UNKNOWN;

        /**
         * Picks the type from the class of a failed request's exception; classes not listed here
         * give UNKNOWN.
         */
        public static ErrorType defineByExceptionClassName(Exception e) {
            if (e instanceof ConnectException || e instanceof UnknownHostException) {
                return CONNECTION_FAILED;
            } else if (e instanceof SocketTimeoutException) {
                return TIMEOUT;
            }
            return UNKNOWN;
        }
    }

    public final ErrorType errorType;

    /**
     * No active or connecting network.
     */
    public NetworkException() {
        this(ErrorType.NO_CONNECTION);
    }

    public NetworkException(ErrorType errorType) {
        super(errorType.name());
        this.errorType = errorType;
    }
}
