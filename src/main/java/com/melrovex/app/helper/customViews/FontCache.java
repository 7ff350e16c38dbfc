package com.melrovex.app.helper.customViews;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the fonts kept in assets/fonts/ once each, so text views bound again and again in lists
 * share one Typeface per file.
 */
public final class FontCache {

    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    private FontCache() {
    }

    /**
     * @param fontFileName a file in assets/fonts/, e.g. "mulish_bold.ttf"
     */
    public static synchronized Typeface get(Context context, String fontFileName) {
        Typeface typeface = TYPEFACES.get(fontFileName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFileName);
            TYPEFACES.put(fontFileName, typeface);
        }
        return typeface;
    }
}
