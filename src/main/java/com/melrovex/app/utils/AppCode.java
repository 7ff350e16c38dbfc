package com.melrovex.app.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class AppCode {
    /**
     * Used to handle result of HTMl (Deprecated) by API compatibility
     *
     * @param str String value To convert
     * @return HTMLString for Usable
     */
    public static Spanned getSpannedText(String str) {
        // From API 24 (N) the overload with flags is used; older versions only have the
        // one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(str);
        }
    }
}
