package com.melrovex.app.helper.base;

import android.content.res.Resources;

/**
 * Facts about the device's screen.
 */
public class DeviceUtils {

    /**
     * The screen's width in pixels.
     */
    public static int getDeviceWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
