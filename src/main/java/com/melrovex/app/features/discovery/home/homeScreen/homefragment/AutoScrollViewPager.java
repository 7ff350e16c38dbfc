package com.melrovex.app.features.discovery.home.homeScreen.homefragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager that turns to the next page on its own every interval while started, back to the first
 * after the last. The scroll factor slows the page change down.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval;
    private double scrollFactor = 1;
    private boolean running;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running || getAdapter() == null || getAdapter().getCount() == 0) {
                return;
            }
            int count = getAdapter().getCount();
            setCurrentItem((getCurrentItem() + 1) % count, true);
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns the page every delayMillis from now on. */
    public void startAutoScroll(int delayMillis) {
        interval = delayMillis;
        running = true;
        handler.removeCallbacks(next);
        handler.postDelayed(next, (long) (interval * Math.max(1, scrollFactor)));
    }

    public void stopAutoScroll() {
        running = false;
        handler.removeCallbacks(next);
    }

    public void setScrollFactgor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
