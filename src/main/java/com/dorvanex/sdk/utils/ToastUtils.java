package com.dorvanex.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Shows a short Toast
     * @param context Context
     * @param message Message
     */
    public static void showToast(Context context, String message) {
        showToastNormal(context, message);
    }

    /**
     * getString throws Resources.NotFoundException for an unknown ID, before any toast is built.
     */
    public static void showToast(Context context, int resourceID) {
        showToastNormal(context, context.getString(resourceID));
    }

    public static void showToastNormal(final Context context, final String message) {
        // Always LENGTH_SHORT; both showToast overloads end here.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
