package com.melrovex.app.helper.customViews;

import androidx.viewpager.widget.ViewPager;

/**
 * A view that shows which page of a ViewPager is current and follows it as it pages.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    /**
     * Passes the pager's page changes on to a listener of the caller, since the indicator takes
     * the pager's own listener slot.
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Redraws after the pager's adapter changed its page count.
     */
    void notifyDataSetChanged();
}
