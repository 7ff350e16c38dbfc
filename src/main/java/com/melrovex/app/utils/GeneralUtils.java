package com.melrovex.app.utils;

import android.view.Gravity;
import android.widget.TextView;

import com.dorvanex.sdk.utils.StringUtil;

/**
 * Amount and title formatting shared by the home widgets and the wallet.
 */
public class GeneralUtils {

    /** An amount in Indian digit grouping without the rupee sign, e.g. "1,23,456"; "" if it does not parse. */
    public static String getAmountStringWithOutSign(String amount) {
        return StringUtil.formatRsString(amount).replace("₹ ", "");
    }

    /** Aligns a widget title: "left", "right", anything else centred; null leaves it as it is. */
    public static void setParamsForOrientation(TextView textView, String orientation) {
        if (orientation == null) {
            return;
        }
        if (orientation.equalsIgnoreCase("left")) {
            textView.setGravity(Gravity.LEFT);
        } else if (orientation.equalsIgnoreCase("right")) {
            textView.setGravity(Gravity.RIGHT);
        } else {
            textView.setGravity(Gravity.CENTER);
        }
    }
}
