package com.melrovex.app.helper.customViews.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.text.HtmlCompat;

/**
 * Themed text view (see CustomStyles) whose plain string text is read as HTML, so amounts set
 * with the stored currency entity (e.g. "&#8377;120") show the symbol.
 */
public class CustomViewTextHtmlView extends CustomViewTextView {

    public CustomViewTextHtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Styled text (a Spanned) is kept as it is.
        super.setText(text instanceof String
                ? HtmlCompat.fromHtml((String) text, HtmlCompat.FROM_HTML_MODE_LEGACY) : text, type);
    }
}
