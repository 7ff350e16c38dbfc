package com.melrovex.app.utils;

import android.util.Log;

/**
 * Logging of the app: the SDK's tagged calls, plus untagged ones that log under the app's tag.
 */
public class LogUtils extends com.dorvanex.sdk.utils.LogUtils {

    private static final String TAG = "Melrovex";

    public static void logD(String message) {
        logD(TAG, message);
    }

    public static void logE(String message) {
        logE(TAG, message);
    }

    public static void logI(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
