package com.melrovex.app.features.discovery.home;

import androidx.fragment.app.Fragment;

/**
 * Base of the storefront fragments: isAlive() tells a late callback whether the fragment still
 * has a live screen to update.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * False once the fragment is detached or its activity is finishing or destroyed.
     */
    protected boolean isAlive() {
        return isAdded() && !requireActivity().isFinishing() && !requireActivity().isDestroyed();
    }
}
