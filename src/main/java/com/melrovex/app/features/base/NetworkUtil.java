package com.melrovex.app.features.base;

import android.content.Context;

import com.melrovex.app.utils.networking.Connectivity;

/**
 * The SDK's network check, with the plain connected test the screens use.
 */
public final class NetworkUtil extends com.dorvanex.sdk.network.NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isConnected(Context context) {
        return Connectivity.isConnected(context);
    }
}
