package com.melrovex.app.helper.customViews.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.melrovex.app.helper.customViews.FontCache;

/**
 * Button whose font, colours and shape CustomStyles sets from the stored theme.
 */
public class CustomViewButtonView extends AppCompatButton {

    public CustomViewButtonView(Context context, AttributeSet attrs) {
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
