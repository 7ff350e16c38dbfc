package com.melrovex.app.helper.customViews;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvanex.sdk.ChatBotService.view_element.WhitenyTextViewMedium;

/**
 * Text view in the bold ProximaNova font, which WhitenyTextViewMedium already sets.
 */
public class ProximaNovaTextViewBold extends WhitenyTextViewMedium {

    public ProximaNovaTextViewBold(Context context) {
        super(context);
    }

    public ProximaNovaTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
