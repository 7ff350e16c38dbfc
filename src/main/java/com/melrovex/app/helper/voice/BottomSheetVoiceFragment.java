package com.melrovex.app.helper.voice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet built from the same layout_prompt_ui layout that PromptUIActionInterface inflates
 * into its own dialog.
 */
public class BottomSheetVoiceFragment extends BottomSheetDialogFragment {

    @BindView(R.id.ing_cancel) ImageView ing_cancel;
    @BindView(R.id.txt_action_name) ProximaNovaTextViewBold txt_action_name;
    @BindView(R.id.txt_description) ProximaNovaTextViewRegular txt_description;
    @BindView(R.id.img_mic) ImageView img_mic;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_prompt_ui, container, false);
        // Fills the four @BindView fields from the inflated view; each id must exist in
        // layout_prompt_ui, or binding fails.
        ButterKnife.bind(this, view);

        return view;
    }
}
