/*
 * Reports whether the app currently holds a given runtime permission by comparing the support
 * library's self-check result with PERMISSION_GRANTED.
 */
package com.melrovex.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
