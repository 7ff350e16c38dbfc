package com.melrovex.app.helper.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button, in the bold ProximaNova font.
 */
public class MelrovexButton extends AppCompatButton {

    public MelrovexButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor preview keeps the default typeface.
        if (!isInEditMode()) {
            setTypeface(FontCache.get(context, "proximanova_bold.ttf"));
        }
    }
}
