/*
 * Sends debug and error text to the platform log under the tag the caller gives.
 */
package com.dorvanex.sdk.utils;

import android.util.Log;

/**
 * Logging of the SDK, through android.util.Log.
 */
public class LogUtils {

    public static void logD(String tag, String message) {
        // String.valueOf turns a null message into the text null, so a null message still gets
        // logged.
        Log.d(tag, String.valueOf(message));
    }

    public static void logE(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logE(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
