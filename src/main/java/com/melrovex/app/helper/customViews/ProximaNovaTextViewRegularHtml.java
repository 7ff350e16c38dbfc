package com.melrovex.app.helper.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.text.HtmlCompat;

/**
 * Regular ProximaNova text view whose plain string text is read as HTML, so callers can set
 * markup and entities (e.g. "&#8377; 120") with setText.
 */
public class ProximaNovaTextViewRegularHtml extends ProximaNovaTextViewRegular {

    public ProximaNovaTextViewRegularHtml(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Styled text (a Spanned) is kept as it is.
        super.setText(text instanceof String
                ? HtmlCompat.fromHtml((String) text, HtmlCompat.FROM_HTML_MODE_LEGACY) : text, type);
    }
}
