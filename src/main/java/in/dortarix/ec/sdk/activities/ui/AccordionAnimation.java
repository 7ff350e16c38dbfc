package in.dortarix.ec.sdk.activities.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * AccordionAnimation is a class to provide an API which abstracts out the view container on which the animation would be applied
 */
public class AccordionAnimation {
    /**
     * Held weakly so this animation does not keep the view group alive. Every method reads it
     * through get(), so animations may only run while the view is still referenced elsewhere.
     */
    protected WeakReference<ViewGroup> viewGroupRef;

    /**
     * Listener to hide the viewGroup contents once the closing animation has ended
     */
    private Animator.AnimatorListener closeAccordionListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {}

        @Override
        public void onAnimationEnd(Animator animation) {
            // GONE after the height reaches 0 means the closed accordion takes no layout space at
            // all.
            viewGroupRef.get().setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}
    };

    /**
     * Listener to provide updates to increment and decrement the accordion view contents
     * allowing it to be smoothly opened or closed
     */
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            // slideAnimator always builds with ofInt, so the animated value is an Integer.
            int val = (int) animator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = viewGroupRef.get().getLayoutParams();
            layoutParams.height = val;
            // Setting the params again requests a new layout. Changing the height field alone
            // would not redraw the view.
            viewGroupRef.get().setLayoutParams(layoutParams);
        }
    };


    /**
     *
     * @param viewGroup the view group to be animated
     */
    public AccordionAnimation(@NonNull ViewGroup viewGroup) {
        viewGroupRef = new WeakReference<>(viewGroup);
    }

    /**
     * Set a new listener to override the default AnimatorListener which is responsible for
     * closing the accordion if the animation has finished playing
     *
     * @param closeAccordionListener accordion close listener
     */
    public void setCloseAccordionListener(@NonNull Animator.AnimatorListener closeAccordionListener) {
        // The listener is read only by closeAccordion when it builds its animator, so a
        // replacement affects closings started afterwards.
        this.closeAccordionListener =closeAccordionListener;
    }

    /**
     * Set a new listener to override the default AnimatorUpdateListener which is responsible for
     * changing the accordion view contents on every animation frame update
     *
     * @param animatorUpdateListener AnimatorUpdateListener
     */
    public void setAnimatorUpdateListener(@NonNull ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        // slideAnimator reads this field when it creates each animator, so a replacement applies
        // only to animations started afterwards.
        this.animatorUpdateListener = animatorUpdateListener;
    }

    /**
     * Measures the view group, makes it visible with a minimal height and animates it open
     * up to its measured height
     *
     */
    @CallSuper
    public void openAccordion() {
        // Measuring fills getMeasuredHeight(), which becomes the target height of the opening
        // animation.
        measure();

        // The view starts at 1 px high, so it is visible yet collapsed before the first frame sets
        // the real height.
        viewGroupRef.get().getLayoutParams().height = 1;
        viewGroupRef.get().setVisibility(View.VISIBLE);

        final ValueAnimator animator = slideAnimator(0, viewGroupRef.get().getMeasuredHeight());
        animator.start();
    }

    /**
     * Adjusts the accordion height based on the current height and the minimum height of the currently
     * available elements on the screen
     */
    @CallSuper
    public void adjustAccordion() {
        measure();
        // Animates from the current laid-out height to the newly measured one, so content that was
        // added or removed while open grows or shrinks smoothly.
        final ValueAnimator animator = slideAnimator(viewGroupRef.get().getHeight(), viewGroupRef.get().getMeasuredHeight());
        animator.start();
    }

    /**
     * Method to begin closing down the accordion. This would begin re-rendering the view contents and
     * finally close the accordion on the screen
     *
     */
    @CallSuper
    public void closeAccordion() {
        ValueAnimator animator = slideAnimator(viewGroupRef.get().getHeight(), 0);
        // Only the closing animator gets this listener. Open and adjust never change visibility
        // after they start.
        animator.addListener(closeAccordionListener);
        animator.start();
    }

    /**
     * Measures the view group at its parent's width. Before the first layout that width is 0, so
     * the width is then left open.
     */
    private void measure() {
        int width = ((View) viewGroupRef.get().getParent()).getWidth();
        viewGroupRef.get().measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    /**
     * value animator to handle the animation between the `start` and the `end` values of the frame by frame
     * animation
     *
     * @param start start height in px
     * @param end end height in px
     */
    private ValueAnimator slideAnimator(int start, int end) {

        // Each call builds a new animator that is not kept, so starting another animation does not
        // stop one that is already running.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(animatorUpdateListener);
        return animator;
    }


}
