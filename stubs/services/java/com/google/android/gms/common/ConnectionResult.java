// Stand-in for Google Play services (common): why a client could not connect.
package com.google.android.gms.common;

public final class ConnectionResult {
    /** Google Play services is not on this device. */
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{errorCode=" + errorCode + "}";
    }
}
