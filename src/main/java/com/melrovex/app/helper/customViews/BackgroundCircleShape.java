package com.melrovex.app.helper.customViews;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

/**
 * Puts an icon (the voice prompt's microphone) on a filled circle of a colour.
 */
public class BackgroundCircleShape {

    public void drawView(ImageView target, int color) {
        GradientDrawable back = new GradientDrawable();
        back.setShape(GradientDrawable.OVAL);
        back.setColor(color);
        target.setBackground(back);
    }
}
