package com.melrovex.app.helper.customViews;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Fills a view's background with a colour in a rounded rectangle (the "add address" and
 * "deliver to this address" buttons).
 */
public class BackgroundShapes {

    /**
     * @param radii eight values, an x and a y radius in pixels for each corner
     */
    public void drawView(View target, float[] radii, int color) {
        GradientDrawable back = new GradientDrawable();
        back.setShape(GradientDrawable.RECTANGLE);
        back.setCornerRadii(radii);
        back.setColor(color);
        target.setBackground(back);
    }
}
