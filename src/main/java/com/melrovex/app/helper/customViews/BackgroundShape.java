package com.melrovex.app.helper.customViews;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gives a view a rounded outline in a colour (the selected address card). Its content keeps the
 * colours it has.
 */
public class BackgroundShape {

    /**
     * @param radii eight values, an x and a y radius in pixels for each corner
     */
    public void drawView(View target, float[] radii, int color) {
        GradientDrawable back = new GradientDrawable();
        back.setShape(GradientDrawable.RECTANGLE);
        back.setCornerRadii(radii);
        back.setStroke(2, color);
        target.setBackground(back);
    }
}
