/*
 * Draws one horizontal bar per story and fills the current bar over the story's duration.
 * play(index) stops any running animation, fills every bar before index, empties the rest, then
 * animates bar index from 0 to MAX. Once that bar is full it reports onNext and schedules the next
 * bar, or reports onComplete after the last one. skip and reverse move by calling play directly.
 * The expected call order is setStoriesCount, then setStoryDuration and setStoriesListener, then
 * startStories.
 */
package com.melrovex.app.features.discovery.home.homeScreen.homefragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * One bar per story, filled one after the other over the story's duration, as in a stories
 * carousel. The listener hears when a bar is done (onNext), when the user goes back (onPrev) and
 * when the last bar is full (onComplete).
 */
public class StoriesProgressView extends LinearLayout {

    /**
     * Callbacks fire from the animator's update callback, or from skip and reverse.
     */
    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    /**
     * Bars run from 0 to 1000 whatever the duration, so a 2000 ms story advances roughly one step
     * every 2 ms.
     */
    private static final int MAX = 1000;
    private StoriesListener listener;
    private long duration = 2000L;
    /**
     * Index of the bar now playing; -1 means none, and then skip and reverse do nothing.
     */
    private int current = -1;
    private ValueAnimator animator;

    public StoriesProgressView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Zero width with weight 1 splits the row evenly; with 4 stories each bar gets a quarter of
     * the width, less 2 px of margin on each side.
     */
    public void setStoriesCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(MAX);
            bar.setProgressTintList(android.content.res.ColorStateList.valueOf(Color.WHITE));
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(2, 0, 2, 0);
            addView(bar, params);
        }
        // Reset so skip and reverse stay inactive until startStories runs.
        current = -1;
    }

    /**
     * Read each time a bar starts, so a change takes effect from the next bar.
     */
    public void setStoryDuration(long duration) {
        this.duration = duration;
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    /**
     * With no bars, play returns at once and nothing starts.
     */
    public void startStories() {
        play(0);
    }

    /** Fills the current bar at once and goes on to the next story. */
    public void skip() {
        // On the last bar skip does nothing, and onComplete is not called from here.
        if (current >= 0 && current < getChildCount() - 1) {
            bar(current).setProgress(MAX);
            if (listener != null) {
                listener.onNext();
            }
            play(current + 1);
        }
    }

    /** Empties the current bar and goes back to the story before. */
    public void reverse() {
        // On the first bar reverse does nothing.
        if (current > 0) {
            bar(current).setProgress(0);
            bar(current - 1).setProgress(0);
            if (listener != null) {
                listener.onPrev();
            }
            play(current - 1);
        }
    }

    /**
     * Stops playback and empties all bars but keeps them, so startStories can run again
     * afterwards.
     */
    public void destroy() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            bar(i).setProgress(0);
        }
        current = -1;
    }

    private ProgressBar bar(int index) {
        return (ProgressBar) getChildAt(index);
    }

    /**
     * Removing listeners before cancelling stops the old animator from moving a bar or advancing
     * stories.
     */
    private void play(final int index) {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        // An index past the last bar leaves current unchanged and nothing playing.
        if (index >= getChildCount()) {
            return;
        }
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            // For example, index 2 of 4 leaves bars 0 and 1 full and bars 2 and 3 empty.
            bar(i).setProgress(i < index ? MAX : 0);
        }
        animator = ValueAnimator.ofInt(0, MAX);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            bar(index).setProgress(value);
            // Comparing with the field lets only the live animator advance, since a replaced one
            // may still deliver a final frame.
            if (value == MAX && a == animator) {
                // Dropping listeners here ensures a repeated MAX frame cannot report onNext twice.
                animator.removeAllUpdateListeners();
                if (index < getChildCount() - 1) {
                    if (listener != null) {
                        listener.onNext();
                    }
                    // The next bar starts after this callback returns; the check drops it if skip,
                    // reverse or destroy has replaced or cleared the animator meanwhile.
                    post(() -> {
                        if (a == animator) {
                            play(index + 1);
                        }
                    });
                } else if (listener != null) {
                    // The last bar stays full and current keeps its index after completion.
                    listener.onComplete();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops the animation so it no longer drives bars or calls the listener.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
