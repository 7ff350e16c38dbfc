package com.melrovex.app.features.common.views;

import android.view.View;

/**
 * A screen that shows coach marks: one-time hints pointing at its controls, each known by an
 * index on that screen. Its presenter decides when a hint shows; the screen reports where the
 * controls are.
 */
public interface CoachmarkView {

    void showCoachmark(int index);

    void dismissCoachmark(int index);

    /**
     * Whether the control of this coach mark is on screen now.
     */
    boolean isCoachmarkedViewVisible(int index);

    /**
     * A row of a list reports the control of a coach mark that it shows.
     */
    void onCoachMarkVisibleInChildView(View view, int index);
}
