// Stand-in for the Google Places SDK: keeps the API key; the place search service itself is not
// had here (see AutocompleteActivity).
package com.google.android.libraries.places.api;

import android.content.Context;

import java.util.Locale;

public final class Places {
    private static String apiKey;
    private static Locale locale;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key, Locale keyLocale) {
        apiKey = key;
        locale = keyLocale;
    }
}
