package in.dortarix.ec.sdk.activities.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Binds an AccordionElement's root view to the accordion animation and gives the element a
 * reference back to this animator.
 */
public class AccordionAnimator extends AccordionAnimation {

    /**
     * Listener to hide the viewGroup contents once the closing animation has ended
     */
    private Animator.AnimatorListener closeAccordionListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {}

        @Override
        public void onAnimationEnd(Animator animation) {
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
            int val = (int) animator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = viewGroupRef.get().getLayoutParams();
            layoutParams.height = val;
            viewGroupRef.get().setLayoutParams(layoutParams);
        }
    };

    public AccordionAnimator(AccordionElement accordionElement) {
        super(accordionElement.getRootView());
        // Subclass field initializers run after super() returns, so both listeners are already set
        // here. They replace the parent's fields of the same names, which are separate fields.
        super.setAnimatorUpdateListener(animatorUpdateListener);
        super.setCloseAccordionListener(closeAccordionListener);

        // The element receives this animator last, once both listeners are installed, so it can
        // open the accordion straight away.
        accordionElement.setAccordionAnimator(this);
    }

    @Override
    public void openAccordion() {
        super.openAccordion();
    }

    @Override
    public void adjustAccordion() {
        super.adjustAccordion();
    }

    @Override
    public void closeAccordion() {
        super.closeAccordion();
    }

    /**
     * Implemented by the owner of the accordion. getRootView must return the container whose
     * height is animated.
     */
    public interface AccordionElement {

        @NonNull ViewGroup getRootView();

        void setAccordionAnimator(AccordionAnimator accordionAnimator);
    }
}
