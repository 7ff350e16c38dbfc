package com.dorvanex.sdk.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Class is used for all the text manipulation.
 */
public class StringUtil {

	private static final String DEFAULT_PARAMS_ENCODING = "UTF-8";

	/**
	 * Formats an amount as rupees with Indian digit grouping; returns an empty
	 * string if the amount cannot be parsed.
	 */
	public static String formatRsString(String credits) {
		String result = "";
		try {
			// Locale.US keeps ',' as the grouping separator on any device.
			DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
			// DecimalFormat repeats only the last grouping size, so Indian grouping is applied by hand.
			formatter.applyPattern("#");
			// The pattern has no fraction digits, so "99.5" rounds half-even to "₹ 100"; null or
			// unparsable input yields "".
			result = String.format("₹ " + groupIndian(formatter.format(Double.parseDouble(credits))));
		} catch (Exception e) {
		}
		return result;
	}

	private static String groupIndian(String digits) {
		String sign = digits.startsWith("-") ? "-" : "";
		String s = digits.substring(sign.length());
		if (s.length() <= 3) {
			return sign + s;
		}
		String head = s.substring(0, s.length() - 3);
		String tail = s.substring(s.length() - 3);
		while (head.length() > 2) {
			tail = head.substring(head.length() - 2) + "," + tail;
			head = head.substring(0, head.length() - 2);
		}
		return sign + head + "," + tail;
	}

}
