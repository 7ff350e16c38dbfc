package com.melrovex.app.features.discovery.home.homeScreen.homefragment;

import com.adobe.mobile.Analytics;

/** The analytics visitor id of this install, for the debug screen. */
public class OmnitureModel {

    public static String getOmnitureId() {
        return Analytics.getTrackingIdentifier();
    }
}
