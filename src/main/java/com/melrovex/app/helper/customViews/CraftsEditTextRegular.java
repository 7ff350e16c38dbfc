package com.melrovex.app.helper.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text in the regular font of the app's text views.
 */
public class CraftsEditTextRegular extends AppCompatEditText {

    public CraftsEditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor preview keeps the default typeface.
        if (!isInEditMode()) {
            setTypeface(FontCache.get(context, "proximanova_regular.ttf"));
        }
    }
}
