package com.melrovex.app.utils;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class AnimationUtils {

    /**
     * Integer values rise linearly from 0 to 100 over 2 s; for example, the value is 50 at 1 s.
     */
    public static ValueAnimator polyLineAnimator() {
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(2000);
        return valueAnimator;
    }

    /**
     * Fraction rising linearly from 0 to 1 over 3 s; callers add listeners and start it
     * themselves.
     */
    public static ValueAnimator cabAnimator() {
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(3000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        return valueAnimator;
    }

}
