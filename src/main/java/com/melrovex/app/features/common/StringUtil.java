package com.melrovex.app.features.common;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

/**
 * The SDK's text helpers (formatRsString) with the app's own.
 */
public class StringUtil extends com.dorvanex.sdk.utils.StringUtil {

    /**
     * Shows the text struck through, as a price that no longer applies. The strike is a span of
     * this text only, so a recycled row that is given plain text later shows it plain.
     */
    public static void setStrikeTextViewWithString(TextView textView, CharSequence text) {
        SpannableString struck = new SpannableString(text);
        struck.setSpan(new StrikethroughSpan(), 0, struck.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(struck);
    }
}
