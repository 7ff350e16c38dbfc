package com.melrovex.app.helper.customViews;

import android.content.Context;
import android.util.AttributeSet;

import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Text view in the bold ProximaNova font. It is a CustomViewTextView, because screens that share
 * a layout bind the same view (activity_category_new's mImageCartCount) as either type.
 */
public class ProximaNovaTextViewBold extends CustomViewTextView {

    public ProximaNovaTextViewBold(Context context) {
        this(context, null);
    }

    public ProximaNovaTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setCustomFont(context, "proximanova_bold.ttf");
        }
    }
}
