package com.dorvanex.sdk.network;

import android.content.Context;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Class to check the Internet connectivity and other network status
 *
 */
public class NetworkUtil {
	
	/**
	 * Checks whether there is any connectivity via Internet
	 * 
	 * @param context
	 * @param showToast whether to show a toast when there is no connection
	 * @return <code>True</code> if there is any Internet connection; <code>False
	 *         </code> otherwise
	 */
	public static boolean isNetworkAvailable(Context context, boolean showToast) {
		// A null NetworkInfo counts as offline, so this returns false.
		NetworkInfo networkInfo = Connectivity.getNetworkInfo(context);
		if (null != networkInfo && networkInfo.isConnected())
			return true;
		// Only reached when offline; Toast needs a Looper thread, usually the main thread.
		if (showToast) {
			Toast.makeText(context, "Network connectivity", Toast.LENGTH_SHORT).show();
		}
		return false;
	}
}
