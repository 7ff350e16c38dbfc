/*
 * A blocking spinner. onCreate turns off cancelling, so back presses and outside taps don't close
 * it, and onCreateDialog returns a bare Dialog whose only content is a ProgressBar. Nothing here
 * dismisses it, so whoever shows it must.
 */
package com.melrovex.app.features.discovery.home;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A spinner that blocks the screen while a request runs; the caller dismisses it.
 */
public class CustomProgressDialogFragment extends DialogFragment {

    public static CustomProgressDialogFragment newInstance() {
        return new CustomProgressDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(new ProgressBar(requireContext()));
        return dialog;
    }
}
