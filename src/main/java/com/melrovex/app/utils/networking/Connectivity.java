package com.melrovex.app.utils.networking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's network checks, on top of the SDK's active-network lookup.
 */
public class Connectivity extends com.dorvanex.sdk.network.Connectivity {

    public static boolean isConnected(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnectedMobile(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * @return the network's subtype, for mobile networks the TelephonyManager network type
     * (1 GPRS ... 15 HSPA+); 0 when there is no network
     */
    public static int networkSpeed(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info == null ? 0 : info.getSubtype();
    }
}
