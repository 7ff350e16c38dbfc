package com.melrovex.app.features.discovery.home;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the storefront dialogs: isAlive() tells a late callback whether the dialog still has a
 * live screen to update.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * False once the dialog is detached or its activity is finishing or destroyed.
     */
    protected boolean isAlive() {
        return isAdded() && !requireActivity().isFinishing() && !requireActivity().isDestroyed();
    }
}
