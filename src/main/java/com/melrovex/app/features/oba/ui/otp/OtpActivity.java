package com.melrovex.app.features.oba.ui.otp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovex.app.R;
import com.melrovex.app.features.base.BaseActivity;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.analytics.FirebaseTracker;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.MySMSBroadcastReceiver;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.ToastUtils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtpActivity extends BaseActivity<OtpPresenter> implements OtpContract.View {
    @BindView(R.id.timer)
    ProximaNovaTextViewRegular timerText;
    @BindView(R.id.otp1)
    EditText otp1;
    @BindView(R.id.otp2)
    EditText otp2;
    @BindView(R.id.otp3)
    EditText otp3;
    @BindView(R.id.otp4)
    EditText otp4;
    @BindView(R.id.error_layout)
    TextView errorText;
    @BindView(R.id.confirm)
    MelrovexButton confirm;
    boolean sentOnce;
    CountDownTimer countDownTimer;
    @BindView(R.id.progress_container)
    View progressLayout;
    @BindView(R.id.footer_message)
    ProximaNovaTextViewRegular footerMessage;
    @BindView(R.id.resend_action)
    ProximaNovaTextViewBold resendAction;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.otp_input1)
    TextInputLayout otpInput1;
    @BindView(R.id.otp_input2)
    TextInputLayout otpInput2;
    @BindView(R.id.otp_input3)
    TextInputLayout otpInput3;
    @BindView(R.id.otp_input4)
    TextInputLayout otpInput4;

    @BindView(R.id.image)
    ImageView icon;

    public static final int SMS_PERMISSION_REQUEST = 100;
    public static final int RESULT_ERROR = 101;

    String userType = "";

    String mobNumber;

    @Override
    protected void setUpViews() {

        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        setToolbar(toolbar);


        ImageView cross = (ImageView) findViewById(R.id.mCrossEditAddressImageView);
        TextView tv = (TextView) findViewById(R.id.mTextViewAddOrEditAddress);

        cross.setOnClickListener(v -> finish());
        tv.setText(getString(R.string.verify_your_number));
        setToolbarTitle(R.string.app_name);

        IntentFilter filter = new IntentFilter();
        filter.addAction("otp_action");

        /**
         * Toggling confirm action to disable on load
         */
        toggleConfirmAction();

        if (getIntent().hasExtra("data"))
            mobNumber = getIntent().getStringExtra("data");
        if (getIntent().hasExtra("datas"))
            datas = getIntent().getStringExtra("datas");
        else {
            datas = "";
        }
        onRequestOtp();

        confirm.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));

        if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).getDorvanexDefaultIcon())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                Picasso.get().load(PreferenceManager.getInstance(this).getDorvanexDefaultIcon()).into(icon);
            } else {
                Picasso.get().load(PreferenceManager.getInstance(this).getDorvanexDefaultIcon()).into(icon);
            }
        }

        resendAction.setTextColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));

        /**
         * Adding change listeners for each edit text and intercepting backspace to smoothly navigate
         */
        EditText[] otpTexts = new EditText[]{otp1, otp2, otp3, otp4};
        for (int i = 0; i < otpTexts.length; i++) {
            int index = i;
            otpTexts[index].addTextChangedListener(new TextWatcher() {

                int before;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    before = otpTexts[index].getText().length();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    confirm.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(OtpActivity.this).getDorvanexDefaultColor()));

                }

                @Override
                public void afterTextChanged(Editable s) {
                    confirm.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(OtpActivity.this).getDorvanexDefaultColor()));
                    // The last box has no next box, so it only ever keeps what was typed.
                    if (index < otpTexts.length - 1) {

                        if (s.length() == 1) {
                            otpTexts[index].clearFocus();
                            otpTexts[index + 1].requestFocus();
                            otpTexts[index + 1].setCursorVisible(true);
                        } else if (s.length() == 2) {
                            otpTexts[index].setText(s.toString().substring(0, 1));
                            otpTexts[index + 1].setText(s.toString().substring(1));
                            otpTexts[index + 1].setSelection(1);
                        }
                    }

                    // Once the edited box holds a digit, errors are cleared on all four input
                    // layouts, not just this one.
                    if (otpTexts[index].getText().length() == 1) {
                        otpInput1.setErrorEnabled(false);
                        otpInput2.setErrorEnabled(false);
                        otpInput3.setErrorEnabled(false);
                        otpInput4.setErrorEnabled(false);
                    }
                    toggleConfirmAction();

                    // While connected, an entered-OTP analytics event is sent on every text
                    // change, including programmatic fills.
                    if (Connectivity.isConnected(OtpActivity.this)) {

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        final String strDate = sdf.format(new Date());
                        Utils.setAnylyticDataForFireBase("OtpActivity", "Otp Page", "", PreferenceManager.getInstance(OtpActivity.this).getCustomerId(), "", "", "APP_ANDROID_OTP_ENTERED", "", strDate);

                    }


                }
            });
        }

        // The number is shown only when the "data" extra was supplied.
        if (mobNumber != null) {
            /**
             * Showing the contact number on to the screen
             */
            contactNumber.setText(mobNumber);

        }

        otp4.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // GO on the last box submits only when all four boxes are filled. Otherwise false
                // lets the default editor action run.
                if (actionId == EditorInfo.IME_ACTION_GO && otp1.getText().length() == 1 && otp4.getText().length() == 1 && otp2.getText().length() == 1 && otp3.getText().length() == 1) {

                    confirm.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(OtpActivity.this).getDorvanexDefaultColor()));
                    onConfirmClick();
                    return true;
                }
                return false;
            }
        });


        /******
         * Sms Retriever API ************************************************************************************/
        getOtpMessageInstance(this);
        // Receives the message text that the SMS receiver forwards locally under "otpReceived".
        LocalBroadcastManager.getInstance(this).registerReceiver(otpReceiver,
                new IntentFilter("otpReceived"));
    }

    private void extractAndSetOtpToView(String message) {
        try {
            Pattern p = Pattern.compile("\\d+");
            Matcher m = p.matcher(message);
            // Uses the first run of digits in the message and takes its first four characters,
            // e.g. "1234 is your code" fills 1, 2, 3, 4 and then confirms. A run shorter than four
            // throws inside the try: boxes already filled stay filled and confirm is not called.
            if (m.find()) {
                String otp = m.group();
                otp1.setText(String.valueOf(Integer.parseInt(String.valueOf(otp.charAt(0)))));
                otp2.setText(String.valueOf(Integer.parseInt(String.valueOf(otp.charAt(1)))));
                otp3.setText(String.valueOf(Integer.parseInt(String.valueOf(otp.charAt(2)))));
                otp4.setText(String.valueOf(Integer.parseInt(String.valueOf(otp.charAt(3)))));


                onConfirmClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters on the first delivery, so only one SMS per screen is auto-filled. After
            // that the digits must be typed in.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(otpReceiver);
            String message = intent.getStringExtra("otpMessage");
            if (message != null) {
                extractAndSetOtpToView(message);
            }

        }
    };

    @SuppressLint("NewApi")
    public void getOtpMessageInstance(Context context) {
        // Auto-read runs only on API 25 and above. A failure to start the retriever is ignored,
        // and manual entry still works.
        if (Build.VERSION.SDK_INT > 24) {
            try {
                SmsRetrieverClient client = SmsRetriever.getClient(context);
                Task<Void> task = client.startSmsRetriever();
                task.addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        // Initialize Intent Filter for  SMS_RETRIEVED
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                        // Register the BroadcastReceiver
                        smsReceiver = new MySMSBroadcastReceiver();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.getApplicationContext().registerReceiver(smsReceiver,
                                    intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
                        } else {
                            context.getApplicationContext().registerReceiver(smsReceiver,
                                    intentFilter, SmsRetriever.SEND_PERMISSION, null);
                        }
                    }
                });
                task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected OtpPresenter createPresenter() {
        return new OtpPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores the flag and the temp_id reply saved in onSaveInstanceState so a recreated
        // activity keeps them and verifies the code already sent.
        if (savedInstanceState != null) {
            sentOnce = savedInstanceState.getBoolean("sentOnce");
            loginResponseData = gson.fromJson(savedInstanceState.getString("loginResponseData"), LoginResponseData.class);
        }

        super.onCreate(savedInstanceState);

    }

    @OnClick(R.id.resend_action)
    void onResendClick() {
        // Clearing the flag lets onRequestOtp send again, since it skips the request while
        // sentOnce is true.
        sentOnce = false;
        onRequestOtp();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        View currentFocus = getCurrentFocus();
        if (currentFocus instanceof EditText) {
            EditText previous = null;
            if (currentFocus == otp2) {
                previous = otp1;
            } else if (currentFocus == otp3) {
                previous = otp2;
            } else if (currentFocus == otp4) {
                previous = otp3;
            }

            // Backspace on an empty box moves focus to the end of the previous box. otp1 has no
            // previous box, and the key event is still passed on to super.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                toggleConfirmAction();
                if (((EditText) currentFocus).getText().length() == 0 && previous != null) {
                    currentFocus.clearFocus();
                    previous.requestFocus();
                    previous.setSelection(previous.getText().length());
                    previous.setCursorVisible(true);

                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.confirm)
    void onConfirmClick() {

        int otptxt = 0;
        try {
            // Folds the four digits into one number, e.g. 1,2,3,4 gives 1000+200+30+4 = 1234. A
            // leading zero is lost (0,4,5,6 gives 456), and any empty or non-digit field leaves
            // otptxt at 0, which is reported as an invalid OTP.
            int otp1txt = Integer.parseInt(otp1.getText().toString()) * 1000;
            int otp2txt = Integer.parseInt(otp2.getText().toString()) * 100;
            int otp3txt = Integer.parseInt(otp3.getText().toString()) * 10;
            int otp4txt = Integer.parseInt(otp4.getText().toString());
            otptxt = otp1txt + otp2txt + otp3txt + otp4txt;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (getIntent().hasExtra("from_whichscreen")) {

            // userType starts as "" and is only changed to "oba" for this screen value. It is
            // never reset, so it keeps that value for later confirms.
            if ((getIntent().getIntExtra("from_whichscreen", 0)) == 7) {
                userType = "oba";
            }


        }
        // Verification needs the temp_id from the LoginResponseData stored by
        // launchRegistrationActivity; until that has arrived, every confirm only shows the
        // invalid-OTP toast.
        if (loginResponseData != null && loginResponseData.d != null) {
            if (isNetworkAvailable(true)) {
                if (otptxt > 0) {
                    getPresenter().verifyOtp(getApplicationContext(), mobNumber, otptxt, userType, loginResponseData.d.temp_id);
                } else {
                    Log.d("onConfirmClick===>", "==== 1");

                    ToastUtils.showToast(this, getResources().getString(R.string.otp_error_otp_invalid));

                }
            }
        } else {
            Log.d("onConfirmClick===>", "  ===2");
            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.otp_error_otp_invalid));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("sentOnce", sentOnce);
        outState.putString("loginResponseData", gson.toJson(loginResponseData));
    }

    private LoginResponseData loginResponseData;
    private String datas = "";
    private IntentFilter intentFilter;
    private BroadcastReceiver smsReceiver;
    Gson gson = new Gson();

    @Override
    public void launchRegistrationActivity(Object loginResponseData) {

        if (Connectivity.isConnected(this)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final String strDate = sdf.format(new Date());
            Utils.setAnylyticDataForFireBase("OtpActivity", "Otp Page", "", PreferenceManager.getInstance(this).getCustomerId(), "", "", "APP_ANDROID_OTP_MATCH", "", strDate);
        }

        // Two payload types arrive here. A LoginResponseData is only stored for the later verify
        // call. An OtpResponseData.Data means the OTP was accepted, so credentials are saved,
        // analytics fire, the oba preferences are reset, config is reloaded and the screen goes on.
        // Any other type is ignored.
        if (LoginResponseData.class.isInstance(loginResponseData)) {
            this.loginResponseData = (LoginResponseData) loginResponseData;


        } else {

            if (OtpResponseData.Data.class.isInstance(loginResponseData)) {
                OtpResponseData.Data data = (OtpResponseData.Data) loginResponseData;
                hideLoadingIndicator();


                LoginManager.getInstance(this).setUserCredentials(OtpActivity.this, data.getToken(), String.valueOf(data.getCustomerId()));

                OmnitureAnalytics.getInstance().trackActionSuccessfulLogin(String.valueOf(data.getCustomerId()), 0, "");
                FirebaseTracker.getInstance(this).login();
                CleverTapAnalytics.getInstance(this).registerEventTrack(this, true, "");


                PreferenceManager.getInstance(getApplicationContext()).setIsOba("");
                PreferenceManager.getInstance(getApplicationContext()).setObaCode("");
                PreferenceManager.getInstance(getApplicationContext()).setAccountType("mobile");
                ConfigManager.getInstance().getConfigResponse(OtpActivity.this, null);

                // Onboarding (from_whichscreen 2) goes on to the home screen as a fresh start, the
                // way its guest path does; any other screen that asked for sign-in is returned to.
                if (getIntent().getIntExtra("from_whichscreen", 0) == 2) {
                    startActivity(new Intent(this, Constants.getActivityForScreen(0))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                finish();
            }

        }
    }

    @Override
    public void toggleProgress(boolean show) {
        if (show) {
            progressLayout.setVisibility(View.VISIBLE);
            // The clickable, focusable overlay absorbs touches, and confirm and resend are
            // disabled so no second request starts while one is running.
            progressLayout.setClickable(true);
            progressLayout.setFocusable(true);

            confirm.setClickable(false);
            resendAction.setClickable(false);
        } else {
            progressLayout.setVisibility(View.GONE);
            progressLayout.setClickable(false);
            progressLayout.setFocusable(false);

            resendAction.setClickable(true);
            toggleConfirmAction();
        }
    }

    @Override
    public void toggleResendView(boolean show) {
        footerMessage.setVisibility(show ? View.VISIBLE : View.GONE);
        resendAction.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleConfirmAction() {
        // Confirm is enabled only when each of the four boxes holds exactly one character.
        // Otherwise it is greyed and not clickable.
        if (otp1.getText().length() == 1 && otp4.getText().length() == 1 && otp2.getText().length() == 1 && otp3.getText().length() == 1) {
            confirm.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
            confirm.setTextColor(Color.WHITE);
            confirm.setClickable(true);
        } else {
            confirm.setBackgroundColor(ContextCompat.getColor(this, R.color.black_30));
            confirm.setClickable(false);
            confirm.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void toggleTimer(boolean show) {
        timerText.setVisibility(show ? View.VISIBLE : View.GONE);
        // The countdown is cancelled only when hiding. Showing just makes the text visible, and
        // startTimer creates the countdown.
        if (countDownTimer != null && !show) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void toggleError(boolean show, int message) {
        // The invalid-OTP message always goes to a toast. Every other message uses the inline
        // error text.
        if (message == R.string.otp_error_otp_invalid) {
            ToastUtils.showToastNormal(this, message);
        } else {
            errorText.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show)
                errorText.setText(message);
        }

    }

    private void onRequestOtp() {
        if (!sentOnce) {
            requestOtp(mobNumber);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_otp;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is not checked. OTP is requested whenever none has been sent yet.
        if (!sentOnce) {
            requestOtp(mobNumber);
        }
    }

    @Override
    public void startTimer() {
        if (countDownTimer != null) countDownTimer.cancel();
        // Counts down 20 s in 1 s ticks. The seconds are zero-padded to two digits, e.g. 9000 ms
        // left shows "09".
        countDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = String.format("%02d", (int) (millisUntilFinished / 1000));
                timerText.setText(getString(R.string.otp_body_auto_detect_timer, text));

            }

            @Override
            public void onFinish() {
                // When the countdown ends, the timer is hidden and resend is offered in its place.
                toggleTimer(false);
                toggleResendView(true);
            }
        }.start();
    }

    @Override
    public void handleError(String message) {

        // Closes the screen only for this exact server text. Any other error leaves the screen
        // open.
        if (message != null && message.equals("Mobile number already exists!")) {
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int messageId) {
        ToastUtils.showToast(this, messageId);
    }

    void showDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Your Number is already registered as Style Partner")
                .setMessage("Do you wish to continue with same account?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialogInterface, i) -> dialogInterface.dismiss())
                .setNegativeButton("Cancel", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).create().show();
    }

    @Override
    public void showAddresses(ArrayList<Address> addresses) {
    }

    @Override
    public void onFailureAddress(String error) {

    }

    private void onPermissionGranted() {
    }

    private void startSmsCatchReceiverOnPermissionGranted() {
    }


    @BindView(R.id.contact_number)
    TextView contactNumber;

    private void onOtpRecieved(String otp) {
        otp1.setText(otp.substring(0, 1));
        otp2.setText(otp.substring(1, 2));
        otp3.setText(otp.substring(2, 3));
        otp4.setText(otp.substring(3, 4));


        otp4.setSelection(otp4.getText().length());

        toggleResendView(true);
        toggleTimer(false);
        toggleConfirmAction();
    }

    @BindView(R.id.loading_text_one)
    TextView loading_text_one;
    @BindView(R.id.loading_text_two)
    TextView loading_text_two;
    @BindView(R.id.loading_backgroung)
    LinearLayout loading_back;
    @BindView(R.id.content)
    RelativeLayout content;


    private void requestOtp(String mobNo) {
        // The request and the timer both need a network. With none, nothing is sent and the timer
        // stays hidden.
        if (isNetworkAvailable(true)) {
            getPresenter().requestOtp(getApplicationContext(), mobNo);
            sentOnce = true;
            toggleTimer(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
        if (smsReceiver != null) {
            try {
                getApplicationContext().unregisterReceiver(smsReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // The receiver may already have unregistered itself in onReceive, so this call is
            // guarded.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadingIndicator(String message) {

        loading_back.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
        loading_text_one.setText(message);

        if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getQuotes() != null) {
            loading_text_two.setText(ConfigManager.getInstance().getQuotes().get(new Random().nextInt(ConfigManager.getInstance().getQuotes().size())));
        } else {
            loading_text_two.setVisibility(View.GONE);
        }
    }

    private String parseCode(String message) {
        Pattern p = Pattern.compile("\\b\\d{6}\\b");
        Matcher m = p.matcher(message);
        String code = "";
        while (m.find()) {
            code = m.group(0);
        }
        return code;
    }

    @Override
    public void hideLoadingIndicator() {
        content.setVisibility(View.VISIBLE);
        loading_back.setVisibility(View.GONE);
    }


}
