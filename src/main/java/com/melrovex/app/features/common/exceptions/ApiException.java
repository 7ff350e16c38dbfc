package com.melrovex.app.features.common.exceptions;

/**
 * Wraps a failure met while handling a server reply, for crash reporting.
 */
public class ApiException extends Exception {

    public ApiException(Exception cause) {
        super(cause);
    }
}
