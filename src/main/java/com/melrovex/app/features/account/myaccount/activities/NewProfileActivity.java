package com.melrovex.app.features.account.myaccount.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.fragments.NewManageAddressListActivity;
import com.melrovex.app.features.base.BaseActivity;
import com.melrovex.app.features.oba.ui.bottomsheet.CountryCodePickerBottomSheetFragment;
import com.melrovex.app.features.oba.ui.bottomsheet.EventSelectCountryCode;
import com.melrovex.app.features.oba.ui.profile.ProfileContract;
import com.melrovex.app.features.oba.ui.profile.ProfilePresenter;
import com.melrovex.app.features.oba.ui.profile.ResponseOtpData;
import com.melrovex.app.features.oba.ui.profile.ResponseOtpRequestData;
import com.melrovex.app.features.oba.ui.profile.model.ProfileRequestData;
import com.melrovex.app.features.oba.ui.profile.model.ProfileResponseData;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.utils.networking.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile edit screen. Views are bound in setUpViews, and presenter results come back through the
 * ProfileContract.View callbacks below.
 */
public class NewProfileActivity extends BaseActivity<ProfilePresenter> implements View.OnClickListener, ProfileContract.View {
    private ProgressDialog mProgressDialog;
    @BindView(R.id.left_arrow)
    ImageView left_arrow;

    @BindView(R.id.txt_login_level_h)
    CustomViewTextView txt_login_level_h;

    @BindView(R.id.rl_code)
    RelativeLayout rl_code;

    @BindView(R.id.txt_male)
    CustomViewButtonView txt_male;

    @BindView(R.id.edt_mobile_no)
    CustomViewEditTextView edt_mobile_no;

    @BindView(R.id.btn_save)
    CustomViewButtonView btn_save;

    @BindView(R.id.edt_name)
    CustomViewEditTextView edt_name;

    @BindView(R.id.txt_female)
    CustomViewButtonView txt_female;

    @BindView(R.id.txt_other)
    CustomViewButtonView txt_other;

    @BindView(R.id.rl_mobile)
    RelativeLayout rl_mobile;

    @BindView(R.id.img_arrow)
    ImageView img_arrow;

    @BindView(R.id.txt_country_input)
    CustomViewTextView txt_country_input;

    @BindView(R.id.rl_address_info)
    RelativeLayout rl_address_info;

    @BindView(R.id.edt_email)
    CustomViewEditTextView edt_email;

    @BindView(R.id.img_address)
    ImageView img_address;

    @BindView(R.id.txt_addrss_level)
    CustomViewTextView txt_addrss_level;

    @BindView(R.id.txt_addrss_description)
    CustomViewTextView txt_addrss_description;

    @BindView(R.id.edt_email_confirm)
    CustomViewEditTextView edt_email_confirm;

    private String TAG = "NewProfileActivity";

    ProfilePresenter profilePresenter;

    /**
     * Gender index: 0 male, 1 female, 2 other. toggleGender maps these to "M", "F" and "O"; any
     * other value leaves the styles and select_gender unchanged.
     */
    int gender_type = 0;

    /**
     * Sent as the gender field on save. It stays empty only until setUpViews first calls
     * toggleGender.
     */
    String select_gender = "";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_profile;
    }

    private void click() {
        txt_male.setOnClickListener(this);
        txt_female.setOnClickListener(this);
        txt_other.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        left_arrow.setOnClickListener(this);
        rl_code.setOnClickListener(this);
        rl_address_info.setOnClickListener(this);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void renderTheme() {

        CustomStyles.arrow_back(img_address);
        CustomStyles.arrow_back(left_arrow);
        CustomStyles.txtDarkColor(txt_login_level_h);
        CustomStyles.arrow_back(img_arrow);
        CustomStyles.edt_box_stroke_12SP(edt_name);
        CustomStyles.boxStrokeShape(rl_mobile);
        CustomStyles.txtDarkColorRegular_12SP(txt_country_input);
        CustomStyles.edit_boxRegular_12SP(edt_mobile_no);
        CustomStyles.edt_box_stroke_12SP(edt_email);
        CustomStyles.edt_box_stroke_12SP(edt_email_confirm);
        CustomStyles.txtActiveLabelColor(txt_addrss_level);
        CustomStyles.txtDarkColorRegular_12SP(txt_addrss_description);
        CustomStyles.btn_box_fill(btn_save);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void toggleGender() {

        // Each case highlights one button and resets the other two to the stroke style, so exactly
        // one gender looks selected.
        switch (gender_type) {

            case 0:

                CustomStyles.btnActiveLabelColor(txt_male);
                CustomStyles.boxActiveLabelPrimary(txt_male);
                CustomStyles.btn_box_stroke(txt_female);
                CustomStyles.btn_box_stroke(txt_other);
                select_gender = "M";
                break;

            case 1:

                CustomStyles.btnActiveLabelColor(txt_female);
                CustomStyles.boxActiveLabelPrimary(txt_female);
                CustomStyles.btn_box_stroke(txt_male);
                CustomStyles.btn_box_stroke(txt_other);
                select_gender = "F";
                break;

            case 2:

                CustomStyles.btnActiveLabelColor(txt_other);
                CustomStyles.boxActiveLabelPrimary(txt_other);
                CustomStyles.btn_box_stroke(txt_male);
                CustomStyles.btn_box_stroke(txt_female);
                select_gender = "O";
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard matters because onResume runs on every return to the screen, and EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistered in onStop, so country-code events posted while the screen is stopped are
        // not delivered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * POSTING runs on the poster's thread, and setText touches a view, so this event must be
     * posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EventSelectCountryCode mEventSelectCountryCode) {
        txt_country_input.setText(mEventSelectCountryCode.selectCode);
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.left_arrow:
                onBackPressed();
                break;

            case R.id.rl_code:
                // A new sheet is created on every tap; TAG is only the fragment-manager tag.
                CountryCodePickerBottomSheetFragment mBottomSheetDialogFragment = new CountryCodePickerBottomSheetFragment();
                mBottomSheetDialogFragment.show(getSupportFragmentManager(), TAG);
                break;

            case R.id.txt_male:
                gender_type = 0;
                toggleGender();
                break;

            case R.id.txt_female:
                gender_type = 1;
                toggleGender();
                break;

            case R.id.txt_other:
                gender_type = 2;
                toggleGender();
                break;

            case R.id.btn_save:
                readInputAndPostresponse();
                break;

            case R.id.rl_address_info:
                Intent intent = new Intent(v.getContext(), NewManageAddressListActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void showLoadingIndicator(String message) {
        // A fresh dialog is built on each call. The message argument is not used; the text is
        // always please_wait.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(R.string.please_wait));
        // Not cancelable by back or outside touch, so only hideLoadingIndicator closes it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void handleError(String message) {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void setUpViews() {
        // Binding must come first, because renderTheme and click dereference the bound fields.
        ButterKnife.bind(this);

        renderTheme();

        // Male is the default selection until setProfileResponse applies the stored gender.
        gender_type = 0;
        toggleGender();

        click();

        // Runs on every setUpViews; the result arrives in setProfileResponse.
        getPresenter().getProfileData(this, PreferenceManager.getInstance(this).getCustomerId());

    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setProfileResponse(ProfileResponseData mProfileResponseData) {
        if (mProfileResponseData != null) {


            // First and last name are joined with one space, and readInputAndPostresponse splits
            // the name on single spaces when saving.
            edt_name.setText(mProfileResponseData.d.firstName + " " + mProfileResponseData.d.lastName);
            edt_mobile_no.setText(mProfileResponseData.d.mobile);
            edt_email.setText(mProfileResponseData.d.email);
            // The confirm field is prefilled with the same email, so both fields start out equal.
            edt_email_confirm.setText(mProfileResponseData.d.email);

            // The comparison ignores case. Any value other than M or F, including null, falls
            // through to "other".
            if (mProfileResponseData.d != null && mProfileResponseData.d.gender != null && mProfileResponseData.d.gender.equalsIgnoreCase("M")) {

                // Assigned before toggleGender, so toggleGender then overwrites it with "M".
                select_gender = mProfileResponseData.d.gender;
                gender_type = 0;
                toggleGender();
            } else if (mProfileResponseData.d != null && mProfileResponseData.d.gender != null && mProfileResponseData.d.gender.equalsIgnoreCase("F")) {

                gender_type = 1;
                toggleGender();
                // Assigned after toggleGender, so the server's value as sent, e.g. "f", replaces
                // the "F" just set.
                select_gender = mProfileResponseData.d.gender;
            } else {

                gender_type = 2;
                toggleGender();
                // Also assigned after toggleGender, so a null or unrecognised value replaces the
                // "O" just set.
                select_gender = mProfileResponseData.d.gender;
            }


        }
    }

    @Override
    public void setUpfateProfileResponse(ProfileResponseData mProfileResponseData) {
        ToastUtils.showToastSuccess(this, "Profile data Updated Successfully");
        // Reloads the profile, then leaves the screen.
        getPresenter().getProfileData(this, PreferenceManager.getInstance(this).getCustomerId());
        onBackPressed();
    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public boolean isNetworkAvailable(boolean showMessage) {
        return false;
    }

    @Override
    public void showErrorinGetData() {

    }

    @Override
    public void setresponseOfRequestOtp(ResponseOtpRequestData mResponseOtpRequestData) {

    }

    @Override
    public void setresponseOfOtpRequest(ResponseOtpData mResponseOtpData) {

    }

    @Override
    public void toggleProgress(boolean show) {

    }

    @Override
    public void toggleResendView(boolean show) {

    }

    @Override
    public void startTimer() {

    }

    @Override
    public void showLoadingIndicator(int message) {

    }

    private void readInputAndPostresponse() {


        ProfileRequestData mProfileRequestData = new ProfileRequestData();

        // Splits on single spaces. "Asha Devi" gives first "Asha" and last "Devi"; "A B C" gives
        // first "A" and last "". An empty field splits to [""], so the first name is sent as "".
        String[] getName = edt_name.getText().toString().split(" ");

        if (getName.length >= 1) {
            mProfileRequestData.setFirstName(edt_name.getText().toString().split(" ")[0]);
        }
        if (getName.length == 2) {
            mProfileRequestData.setLastName(edt_name.getText().toString().split(" ")[1]);
        } else {
            mProfileRequestData.setLastName("");
        }


        // An empty email is sent as "" rather than left unset.
        if (!TextUtils.isEmpty(edt_email.getText().toString())) {
            mProfileRequestData.setEmail(edt_email.getText().toString());
        } else {
            mProfileRequestData.setEmail("");
        }


        mProfileRequestData.setMobile(edt_mobile_no.getText().toString());
        mProfileRequestData.setCustomerId(PreferenceManager.getInstance(this).getCustomerId());
        // Whatever toggleGender or setProfileResponse assigned last.
        mProfileRequestData.setGender(select_gender);

        getPresenter().updateProfile(this, mProfileRequestData);


    }


}
