// Stand-in for the Google Places SDK: the place search screen. The search service is not had
// here, so the screen closes at once with RESULT_ERROR and a status that says so.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;

    /** The status code of a call whose service cannot be reached. */
    private static final int SERVICE_UNAVAILABLE = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_ERROR, new Intent()
                .putExtra(Autocomplete.EXTRA_STATUS_CODE, SERVICE_UNAVAILABLE)
                .putExtra(Autocomplete.EXTRA_STATUS_MESSAGE, "The place search service is not available"));
        finish();
    }
}
