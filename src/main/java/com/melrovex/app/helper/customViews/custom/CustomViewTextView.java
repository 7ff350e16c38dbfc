package com.melrovex.app.helper.customViews.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melrovex.app.helper.customViews.FontCache;

/**
 * Text view whose font and colours CustomStyles sets from the stored theme.
 */
public class CustomViewTextView extends AppCompatTextView {

    public CustomViewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the font kept in assets/fonts/ under the given file name (CustomStyles.fontBold(),
     * fontRegular()).
     */
    public void setCustomFont(Context context, String fontFileName) {
        setTypeface(FontCache.get(context, fontFileName));
    }
}
