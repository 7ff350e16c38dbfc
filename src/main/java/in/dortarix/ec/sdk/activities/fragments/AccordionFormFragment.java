package in.dortarix.ec.sdk.activities.fragments;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import in.dortarix.ec.sdk.activities.ui.AccordionAnimator;

/**
 * A payment form that folds in the checkout accordion; root is the view the accordion animates.
 */
public abstract class AccordionFormFragment extends Fragment implements AccordionAnimator.AccordionElement {

    protected ViewGroup root;

    @NonNull
    @Override
    public ViewGroup getRootView() {
        return root;
    }

    @Override
    public void setAccordionAnimator(AccordionAnimator accordionAnimator) {
    }
}
