/*
 * Maps every named toast kind onto two displays: short ones go through the SDK's showToastNormal,
 * and long ones through a LENGTH_LONG platform Toast. Resource-ID overloads look the string up
 * through the context and then delegate to the String form.
 */
package com.melrovex.app.utils.networking;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toasts: the SDK's plain ones plus the kinds the screens name (error, info, success,
 * warning), short or long. Every kind is a plain system toast.
 */
public class ToastUtils extends com.dorvanex.sdk.utils.ToastUtils {

    /**
     * Both branches end in showToastNormal, so the flag changes nothing visible.
     */
    public static void showToast(Context context, String message, boolean isError) {
        if (isError) {
            showToastError(context, message);
        } else {
            showToastNormal(context, message);
        }
    }

    /**
     * An unknown resource ID makes getString throw Resources.NotFoundException.
     */
    public static void showToastNormal(Context context, int resourceID) {
        showToastNormal(context, context.getString(resourceID));
    }

    /**
     * Built directly on the platform Toast rather than the SDK.
     */
    public static void showToastNormalLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToastError(Context context, String message) {
        showToastNormal(context, message);
    }

    public static void showToastError(Context context, int resourceID) {
        showToastError(context, context.getString(resourceID));
    }

    /**
     * Shown exactly like a long normal toast.
     */
    public static void showToastErrorLong(Context context, int resourceID) {
        showToastNormalLong(context, context.getString(resourceID));
    }

    /**
     * Info, success and warning, like error, forward unchanged to showToastNormal.
     */
    public static void showToastInfo(Context context, String message) {
        showToastNormal(context, message);
    }

    public static void showToastSuccess(Context context, String message) {
        showToastNormal(context, message);
    }

    public static void showToastWarning(Context context, String message) {
        showToastNormal(context, message);
    }

    public static void showToastWarning(Context context, int resourceID) {
        showToastWarning(context, context.getString(resourceID));
    }

    public static void showToastWarningLong(Context context, String message) {
        showToastNormalLong(context, message);
    }
}
