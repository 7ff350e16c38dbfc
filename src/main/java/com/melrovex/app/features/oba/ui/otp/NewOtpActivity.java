package com.melrovex.app.features.oba.ui.otp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.discovery.home.CustomProgressDialogFragment;
import com.melrovex.app.features.discovery.home.events.AddressUpdate;
import com.melrovex.app.features.oba.ui.addressBook.ConfirmLocationActivity;
import com.melrovex.app.features.oba.ui.addressBook.ConfirmOpenStreetLocationActivity;
import com.melrovex.app.features.oba.ui.addressBook.NewAddressBottomSheet;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.splash.ui.LoginEventListener;
import com.melrovex.app.features.splash.ui.LoginRegisterManagerSheet;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.analytics.FirebaseTracker;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * OTP entry screen with four one-digit boxes. It requests a code on open, verifies through
 * OtpNewPresenter, and routes the user once the presenter calls back.
 */
public class NewOtpActivity extends AppCompatActivity implements View.OnClickListener, OtpPresenterIntractor {

    @BindView(R.id.txt_otp_H)
    CustomViewTextView txt_otp_H;
    @BindView(R.id.left_arrow)
    ImageView left_arrow;
    @BindView(R.id.txt_otp_title)
    CustomViewTextView txt_otp_title;
    @BindView(R.id.otp)
    CustomViewTextView otp;
    @BindView(R.id.sent_via_sm)
    CustomViewTextView sent_via_sm;

    @BindView(R.id.change_numb)
    CustomViewTextView change_numb;
    @BindView(R.id.seconds)
    CustomViewTextView seconds;

    @BindView(R.id.didn_t_rece)
    CustomViewTextView didn_t_rece;
    @BindView(R.id.resend_otp)
    CustomViewTextView resend_otp;
    private OtpNewPresenter mOtpNewPresenter;

    @BindView(R.id.btn_login)
    CustomViewButtonView btn_login;

    @BindView(R.id.txt_error_msg)
    CustomViewTextView txt_error_msg;

    String TAG = NewOtpActivity.class.getSimpleName();
    private String mobile_no;
    private Handler mHandler;

    @BindView(R.id.otp1)
    CustomViewEditTextView otp1;

    @BindView(R.id.otp2)
    CustomViewEditTextView otp2;

    @BindView(R.id.otp3)
    CustomViewEditTextView otp3;

    @BindView(R.id.otp4)
    CustomViewEditTextView otp4;

    private LoginResponseData loginResponseData;
    String userType = "";
    String which_from = "";
    CountDownTimer countDownTimer;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_otp);
        ButterKnife.bind(this);
        mHandler = new Handler();
        click();
        // setData builds the presenter, starts the countdown and requests the first code, so it
        // must run before anything uses mOtpNewPresenter.
        setData();
        textChangeListener();
        injectTheme();
        // which_from is only read in launchRegistrationActivity, and a value of "3" skips the
        // address fetch there.
        if (getIntent().hasExtra("which_from"))
        {
            which_from = getIntent().getStringExtra("which_from");
        }
    }

    private void click() {

        left_arrow.setOnClickListener(this);
        change_numb.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        resend_otp.setOnClickListener(this);

    }

    private Handler handler = new Handler();
    private void textChangeListener() {
        CustomStyles.edit_boxRegular(otp1);
        CustomStyles.edit_boxRegular(otp2);
        CustomStyles.edit_boxRegular(otp3);
        CustomStyles.edit_boxRegular(otp4);

        final CustomViewEditTextView[] otpTexts = new CustomViewEditTextView[]{otp1, otp2, otp3, otp4};
        for (int i = 0; i < otpTexts.length; i++) {
            final int index = i;
            otpTexts[i].addTextChangedListener(new TextWatcher() {
                int before;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    before = otpTexts[index].getText().length();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // move focus between the digit boxes as digits are typed or deleted
                    if (index < otpTexts.length - 1) {
                        if (s.length() == 1) {
                            otpTexts[index].clearFocus();
                            otpTexts[index + 1].requestFocus();
                            otpTexts[index + 1].setCursorVisible(true);
                        } else if (s.length() == 2) {
                            otpTexts[index].setText(s.toString().substring(0,1));
                            otpTexts[index+1].setText(s.toString().substring(1));
                            otpTexts[index + 1].setSelection(1);
                        } else {
                            if (index > 0) {
                                otpTexts[index-1].requestFocus();
                            }
                        }
                    } else {
                        // The last box never moves forward; it only steps back once it is emptied.
                        if (otpTexts[index].getText().length() == 0) {
                            otpTexts[index - 1].requestFocus();
                        }
                    }
                    // toggleConfirmAction runs right after and decides the final button state from
                    // all four boxes.
                    if (otpTexts[index].getText().length()==1) {
                        btn_login.setEnabled(true);
                        btn_login.setFocusable(true);
                        btn_login.setClickable(true);

                    }
                    toggleConfirmAction();
                    // Fires an OTP-entered analytics event on every text change, but only while
                    // connected.
                    if (Connectivity.isConnected(NewOtpActivity.this)) {
                        String fireBaseData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); // creating instance of date
                        Utils.setAnylyticDataForFireBase("OtpActivity", "Otp Page", "", PreferenceManager.getInstance(NewOtpActivity.this).getCustomerId(), "", "", "APP_ANDROID_OTP_ENTERED", "", fireBaseData);
                    }

                }
            });
        }

        // The GO key on the last box submits the same way btn_login does, and only once all four
        // boxes hold a char. Returning true consumes the action.
        otp4.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_GO && otp1.getText().length()==1 && otp4.getText().length()==1 && otp2.getText().length()==1 && otp3.getText().length()==1){
                    int otp=0;
                    try {
                        // Digits 1,2,3,4 give 1234. A leading zero drops out, so 0,5,6,7 gives
                        // 567. All zeros gives 0, which the otp > 0 check below rejects with a
                        // toast.
                        otp = Integer.parseInt(otp1.getText().toString())*1000 + Integer.parseInt(otp2.getText().toString())*100 + Integer.parseInt(otp3.getText().toString())*10 +Integer.parseInt(otp4.getText().toString());
                        Log.d("otp1===>1","otp parsed");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Extra value 7 sets userType to "oba". The field is never reset, so once set
                    // it stays for later submits.
                    if(getIntent().hasExtra("from_whichscreen")&&getIntent().getIntExtra("from_whichscreen",0)== 7){
                        userType = "oba";
                    }
                    // Until launchRegistrationActivity stores a LoginResponseData there is no
                    // temp_id, so every submit shows the invalid-OTP toast.
                    if (loginResponseData == null || loginResponseData.d == null) {
                        AppFunction.hideKeyboard(NewOtpActivity.this);
                        Log.d("otp1===>3","no login data");
                        ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.otp_error_otp_invalid));
                    }else{
                        if (Connectivity.isConnected(v.getContext())) {
                            Log.d("otp1===>1","otp parsed");
                            if (otp > 0) {
                                AppFunction.hideKeyboard(NewOtpActivity.this);
                                mOtpNewPresenter.verifyOtp(mobile_no, otp, userType, loginResponseData.d.temp_id);
                            }else{
                                AppFunction.hideKeyboard(NewOtpActivity.this);
                                ToastUtils.showToast(v.getContext(), getResources().getString(R.string.otp_error_otp_invalid));
                            }
                        }else{
                            // When offline, the submit only hides the keyboard and logs; no
                            // message is shown.
                            AppFunction.hideKeyboard(NewOtpActivity.this);
                            Log.d("otp1===>2","not connected");
                        }

                    }
                    return true;
                }
                return false;
            }
        });


    }


    @Override
    public void launchRegistrationActivity(Object launchData) {
        txt_error_msg.setVisibility(View.GONE);
        if (LoginResponseData.class.isInstance(launchData)) {
            loginResponseData = (LoginResponseData) launchData;
        } else if (OtpResponseData.Data.class.isInstance(launchData)) {
            OtpResponseData.Data otpResponseData = (OtpResponseData.Data) launchData;
            hideLoadingIndicator();

            // After acceptance this stores credentials, sends login analytics, clears the OBA flag
            // and code, marks the account type as mobile, and reloads config.
            LoginManager.getInstance(NewOtpActivity.this).setUserCredentials(this,
                    otpResponseData.getToken(), String.valueOf(otpResponseData.getCustomerId()));

            OmnitureAnalytics.getInstance().trackActionSuccessfulLogin(String.valueOf(otpResponseData.getCustomerId()),0,"");
            FirebaseTracker.getInstance(this).login();
            CleverTapAnalytics.getInstance(this).registerEventTrack(this,true,"");

            PreferenceManager.getInstance(getApplicationContext()).setIsOba("");
            PreferenceManager.getInstance(getApplicationContext()).setObaCode(  "");
            PreferenceManager.getInstance(getApplicationContext()).setAccountType("mobile");
            ConfigManager.getInstance().getConfigResponse(this, null);


            // The null check covers a null which_from. With "3", it posts LoginEventListener and
            // closes; otherwise the address fetch continues in showAddresses.
            if (which_from!=null&&which_from.length()>0&&which_from.equalsIgnoreCase("3")){
                EventBus.getDefault().post(new LoginEventListener());
                finish();
            }else {
                mOtpNewPresenter.fetchAddress(this);
            }
        }
    }

    @Override
    public void onFailureAddress(String s) {

    }

    @Override
    public void startTimer() {
        seconds.setVisibility(View.VISIBLE);

        if(countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 20 s countdown with 1 s ticks. 19500 ms left is shown as "19".
        countDownTimer = new CountDownTimer(20000, 1000) {

            public void onTick(long millisUntilFinished) {
                String time = String.format("%02d", (int) (millisUntilFinished / 1000));

                seconds.setText(time + " "+getString(R.string.seconds));
            }

            // When the countdown ends, its label is hidden and the resend option appears.
            public void onFinish() {
                toggleTimer(false);
                toggleResendView(true);
            }
        }.start();
    }


    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void handleError(String errorMsg) {
        txt_error_msg.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        hideProgressLoader();
    }

    @Override
    public void showLoadingIndicator(String msg) {
        showProgressLoader(msg);
    }

    @Override
    public void showAddresses(ArrayList<Address> arrayList) {
        if (PreferenceManager.getInstance(this).isHyperLocalEnable() == 1){
            String userLatitude = "0";
            if (userLatitude.equalsIgnoreCase("1")){
                Intent ii = new Intent(NewOtpActivity.this, ConfirmOpenStreetLocationActivity.class);
                startActivity(ii);
                finish();
            }
            else {
                Intent ii = new Intent(NewOtpActivity.this, ConfirmLocationActivity.class);
                startActivity(ii);
                finish();
            }
        }
        else {
            if (arrayList != null && arrayList.size() > 0) {
                AddressUpdate addressUpdate = new AddressUpdate();
                addressUpdate.data = true;
                EventBus.getDefault().post(addressUpdate);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("address", "");
                bundle.putString("pincode", "");
                bundle.putString("country", "");
                bundle.putString("country_code", "");
                bundle.putString("district", "");
                bundle.putBoolean("IS_NEW_ADDRESS", true);
                bundle.putBoolean("isAddressListSizeZero",true);
                NewAddressBottomSheet newAddress = NewAddressBottomSheet.newInstance(10, true, null, true);
                newAddress.setArguments(bundle);
                newAddress.show(getSupportFragmentManager(), TAG);
                // The screen closes once the sheet is gone, so the sheet is seen first.
                newAddress.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY && !isChangingConfigurations()) {
                        finish();
                    }
                });
            }
        }

    }

    /**
     * Hiding also cancels the running timer; showing does not restart it.
     */
    public void toggleTimer(boolean visibilty){
        seconds.setVisibility(visibilty?View.VISIBLE:View.GONE);
        if(countDownTimer !=null && !visibilty)
        countDownTimer.cancel();
    }

    public void toggleResendView(boolean visibilty){
        didn_t_rece.setVisibility(visibilty?View.VISIBLE:View.GONE);
        resend_otp.setVisibility(visibilty?View.VISIBLE:View.GONE);
    }

    private void toggleConfirmAction(){
        // The button is enabled only when each of the four boxes holds exactly one char.
        if(otp1.getText().length()==1 && otp4.getText().length()==1 && otp2.getText().length()==1 && otp3.getText().length()==1){
            btn_login.setEnabled(true);
            btn_login.setFocusable(true);
            btn_login.setClickable(true);
        }else{
            btn_login.setEnabled(false);
            btn_login.setFocusable(false);
            btn_login.setClickable(false);
        }

    }
    private void setData() {

        // mobile_no comes from the "mobile_no" extra and is used for both requestOtp and
        // verifyOtp.
        mobile_no = getIntent().getStringExtra("mobile_no");
        sent_via_sm.setText(getResources().getString(R.string.sent_via_sm)+" "+mobile_no);
        mOtpNewPresenter = new OtpNewPresenter(this, this);
        startTimer();
        mOtpNewPresenter.requestOtp(mobile_no);

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_arrow:

                onBackPressed();

                break;
            case R.id.change_numb:

                if(otp1.getText()!=null){
                    otp1.getText().clear();
                }

                if(otp2.getText()!=null){
                    otp2.getText().clear();
                }

                if(otp3.getText()!=null){
                    otp3.getText().clear();
                }

                if(otp4.getText()!=null){
                    otp4.getText().clear();
                }

                otp1.requestFocus();
                LoginRegisterManagerSheet loginRegisterManagerSheet = new LoginRegisterManagerSheet();
                Bundle bundle = new Bundle();
                bundle.putString("which_from","2");
                loginRegisterManagerSheet.setArguments(bundle);
                loginRegisterManagerSheet.show(getSupportFragmentManager(), TAG);

                break;
            case R.id.btn_login:
                int otp=0;
                try {
                    otp = Integer.parseInt(otp1.getText().toString())*1000 + Integer.parseInt(otp2.getText().toString())*100 + Integer.parseInt(otp3.getText().toString())*10 +Integer.parseInt(otp4.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if(getIntent().hasExtra("from_whichscreen")&&getIntent().getIntExtra("from_whichscreen",0)== 7){
                    userType = "oba";
                }
                if (loginResponseData == null || loginResponseData.d == null) {
                    AppFunction.hideKeyboard(this);
                    Log.d("otp1===>3","no login data");
                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.otp_error_otp_invalid));
                }else{
                    if (Connectivity.isConnected(this)) {
                        if (otp > 0) {
                            AppFunction.hideKeyboard(this);
                            mOtpNewPresenter.verifyOtp(mobile_no, otp, userType, loginResponseData.d.temp_id);
                        }else{
                            AppFunction.hideKeyboard(this);
                            ToastUtils.showToast(this, getResources().getString(R.string.otp_error_otp_invalid));
                        }
                    }else{
                        AppFunction.hideKeyboard(this);
                        Log.d("otp1===>2","not connected");
                    }

                }
                break;
            case R.id.resend_otp:
                // The resend option is hidden and the countdown restarts before the new code
                // request, so resend stays unavailable for another 20 s.
                toggleResendView(false);
                startTimer();
                mOtpNewPresenter.requestOtp(mobile_no);
                break;
        }
    }

    /**
     * show loading indicator
     */
    protected void showProgressLoader(String msg) {
        // msg is not used. The tag must match the one hideProgressLoader looks up.
        CustomProgressDialogFragment customProgressDialogFragment = new CustomProgressDialogFragment();
        FragmentManager ft = getSupportFragmentManager();
        CustomProgressDialogFragment.newInstance().show(ft, "CustomProgressDialogFragment");
    }

    /**
     * remove loading indicator
     */
    protected void hideProgressLoader() {
        // If no dialog with this tag is showing, nothing happens.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("CustomProgressDialogFragment");
        if (fragment != null) {
            CustomProgressDialogFragment loginFragment = (CustomProgressDialogFragment) fragment;
            loginFragment.dismiss();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void injectTheme() {
        CustomStyles.arrow_back(left_arrow);
        CustomStyles.txtDarkColor(txt_otp_H);
        CustomStyles.txtDarkColor(txt_otp_title);
        CustomStyles.txtDarkColor(otp);
        CustomStyles.txtSuccessColorBold_10SP(sent_via_sm);
        CustomStyles.txtCautionColorBold_10SP(change_numb);
        seconds.setTextColor(CustomStyles.txtPrimaryDarkColor());
        seconds.setCustomFont(this, CustomStyles.fontBold());

        // The first box takes focus on open so typing starts there.
        otp1.setFocusable(true);
        otp1.requestFocus();

        CustomStyles.inputBoxShape(otp1);
        CustomStyles.inputBoxShape(otp2);
        CustomStyles.inputBoxShape(otp3);
        CustomStyles.inputBoxShape(otp4);
        CustomStyles.btn_box_fill(btn_login);
        CustomStyles.txtLinkColor(resend_otp);
    }
}
