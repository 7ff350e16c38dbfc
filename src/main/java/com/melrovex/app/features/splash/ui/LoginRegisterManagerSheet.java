/*
 * Builds the sheet from the onboarding layout, coloured with the stored default colour and showing
 * the stored banner when one is set. A click on the proceed button trims and validates the typed
 * number. An invalid number shows an error toast and keeps the sheet open; a valid one starts the
 * OTP screen and dismisses the sheet.
 */
package com.melrovex.app.features.splash.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.otp.NewOtpActivity;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.networking.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

/**
 * The mobile-number login sheet. A valid number opens NewOtpActivity, which sends the code, with
 * the number as "mobile_no" and the opener's "which_from" argument handed on.
 */
public class LoginRegisterManagerSheet extends BottomSheetDialogFragment {

    /**
     * Kept as a field because proceed reads it when the button is clicked.
     */
    private EditText mobileInput;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_onboarding_v2, container, false);
        PreferenceManager preferences = PreferenceManager.getInstance(requireContext());
        mobileInput = view.findViewById(R.id.mEdittextMobileuserOrGuestUser);
        FloatingActionButton proceed = view.findViewById(R.id.mButtonStartInstantlyOnboarding);
        // With no stored banner URL, the layout's own banner image is left as it is.
        if (!TextUtils.isEmpty(preferences.getDorvanexDefaultBanner())) {
            Picasso.get().load(preferences.getDorvanexDefaultBanner()).into((ImageView) view.findViewById(R.id.companyBanner));
        }
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the stored
        // colour must be in a form such as #RRGGBB.
        view.findViewById(R.id.parent_layout).setBackgroundColor(Color.parseColor(preferences.getDorvanexDefaultColor()));
        proceed.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(preferences.getDorvanexDefaultColor())));
        proceed.setOnClickListener(v -> proceed());
        mobileInput.requestFocus();
        return view;
    }

    private void proceed() {
        // Trimmed first, so surrounding spaces do not fail the check.
        String mobile = mobileInput.getText().toString().trim();
        if (!AppFunction.isValidPhoneNumber(mobile)) {
            ToastUtils.showToastError(requireContext(), getString(R.string.enter_valid_mobile_number));
            return;
        }
        Intent intent = new Intent(requireContext(), NewOtpActivity.class);
        intent.putExtra("mobile_no", mobile);
        // which_from is copied only when the arguments carry it, so an opener without it leaves
        // the extra absent.
        if (getArguments() != null && getArguments().getString("which_from") != null) {
            intent.putExtra("which_from", getArguments().getString("which_from"));
        }
        startActivity(intent);
        // Dismissed after the start, so the sheet is not showing when the user comes back.
        dismiss();
    }
}
