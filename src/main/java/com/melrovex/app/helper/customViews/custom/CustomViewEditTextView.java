package com.melrovex.app.helper.customViews.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.melrovex.app.helper.customViews.FontCache;

/**
 * Edit text whose font, colours and border CustomStyles sets from the stored theme.
 */
public class CustomViewEditTextView extends AppCompatEditText {

    public CustomViewEditTextView(Context context, AttributeSet attrs) {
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
