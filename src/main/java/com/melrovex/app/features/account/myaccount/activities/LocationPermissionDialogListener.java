package com.melrovex.app.features.account.myaccount.activities;

import android.Manifest;
import android.content.DialogInterface;

import com.melrovex.app.utils.PermissionUtils;

/**
 * Handles both buttons of the permission dialog. which is not examined, so OK and Cancel lead to
 * identical code.
 */
class LocationPermissionDialogListener implements DialogInterface.OnClickListener{
    final TrackPackageActivity activity;
    LocationPermissionDialogListener(TrackPackageActivity instance){
        this.activity = instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean isGranted = PermissionUtils.isPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean isGranted1 = PermissionUtils.isPermissionGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
