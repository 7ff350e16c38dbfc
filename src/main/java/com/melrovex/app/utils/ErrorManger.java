package com.melrovex.app.utils;

import android.content.Context;

import com.melrovex.app.R;
import com.melrovex.app.utils.networking.ToastUtils;

/**
 * Tells the user about a failed server call, by its HTTP status: client errors show the message
 * given, server errors a fixed one.
 */
public class ErrorManger {

    public static void onError_400(Context context, String message) {
        ToastUtils.showToastError(context, message);
    }

    public static void onError_401(Context context, String message) {
        ToastUtils.showToastError(context, message);
    }

    public static void onError_404(Context context, String message) {
        ToastUtils.showToastError(context, message);
    }

    public static void onError_500(Context context) {
        ToastUtils.showToastError(context, R.string.servererror);
    }

    public static void onError_502(Context context) {
        ToastUtils.showToastError(context, R.string.server_misbehaving);
    }

    public static void onError_503(Context context) {
        ToastUtils.showToastError(context, R.string.oops_server_failure);
    }
}
