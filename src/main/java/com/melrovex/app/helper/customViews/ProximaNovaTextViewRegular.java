package com.melrovex.app.helper.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view in the regular ProximaNova font (assets/fonts/proximanova_regular.ttf).
 */
public class ProximaNovaTextViewRegular extends AppCompatTextView {

    public ProximaNovaTextViewRegular(Context context) {
        super(context);
        init();
    }

    public ProximaNovaTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The layout editor preview keeps the default typeface.
        if (!isInEditMode()) {
            setTypeface(FontCache.get(getContext(), "proximanova_regular.ttf"));
        }
    }
}
