package com.melrovex.app.helper.base;

/**
 * Reports an exception a screen met while it was no longer alive (finishing or destroyed).
 */
public class IsAliveException extends Exception {

    public IsAliveException(Exception cause) {
        super(cause);
    }
}
