/*
 * Shows a DialogFragment in the full-screen style, set in onCreate before its dialog exists, and
 * dismisses it when the layout's close view is tapped.
 */
package com.melrovex.app.features.oba.ui.obaInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.melrovex.app.R;

/**
 * Full-screen dialog on how the OBA programme works, closed by its close button.
 */
public class FullScreenDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only when called before the dialog is built, which is why it sits
        // in onCreate and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the dialog itself.
        View view = inflater.inflate(R.layout.dialog_full_screen, container, false);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return view;
    }
}
