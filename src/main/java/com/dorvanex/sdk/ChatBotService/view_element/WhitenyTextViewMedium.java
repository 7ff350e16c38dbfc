package com.dorvanex.sdk.ChatBotService.view_element;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class WhitenyTextViewMedium extends AppCompatTextView {

    /**
     * Shared by all instances, so the font asset is read only once; it holds the bold font file
     * despite the field name.
     */
    private static Typeface proximaNovaRegularTypeface;

    public WhitenyTextViewMedium(Context context) {
        super(context);
        init();
    }

    public WhitenyTextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WhitenyTextViewMedium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Skipped in the layout editor preview, so the view renders there with the default
        // typeface.
        if (!isInEditMode()) {
            if (proximaNovaRegularTypeface == null) {
                proximaNovaRegularTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/proximanova_bold.ttf");
            }
            setTypeface(proximaNovaRegularTypeface);
        }
    }
}
