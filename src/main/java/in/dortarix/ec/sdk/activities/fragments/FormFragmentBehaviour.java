package in.dortarix.ec.sdk.activities.fragments;

import in.dortarix.ec.sdk.api.core.AbstractPayment;

/**
 * Each payment form turns its own input into its payment type.
 */
public interface FormFragmentBehaviour<T extends AbstractPayment> {

    /**
     * Validates the form input given by the user and returns a completed payment object.
     * @return a payment object built from this form's input
     */
    T validate();
}
