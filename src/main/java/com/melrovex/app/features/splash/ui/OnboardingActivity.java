package com.melrovex.app.features.splash.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.activities.MyAccountActivity;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.common.managers.login.LoginManagerListener;
import com.melrovex.app.features.discovery.home.BaseActivity;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;
import com.melrovex.app.features.oba.ui.otp.OtpActivity;
import com.melrovex.app.features.splash.presenter.OnboardingPresenter;
import com.melrovex.app.features.splash.presenter.OnboardingPresenterImpl;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.CraftsEditTextRegular;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.ToastUtils;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OnboardingActivity extends BaseActivity<BasePresenter<NotificationContract.View>> implements OnboardingView, View.OnClickListener, GoogleSignInManager.OnGoogleSignInListener, FacebookManager.OnFacebookLoginSuccessListener, CommonUtils.SnackbarCallback, LoginManagerListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code that onRequestPermissionsResult checks before filling in the primary email.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 9999;
    @BindView(R.id.gifViewLay)
    RelativeLayout gifViewLay;
    @BindView(R.id.gifView)
    VideoView gifView;
    int currentScreen;
    protected PhoneNumberUi ui;
    @BindView(R.id.mEdittextMobileuserOrGuestUser)
    CraftsEditTextRegular emailInput;
    @BindView(R.id.mButtonStartInstantlyOnboarding)
    FloatingActionButton getStartedInstantly;
    @BindView(R.id.mLinearLayoutOnBoardingRoot)
    RelativeLayout rootLayout;
    @BindView(R.id.mRelativeLayoutViewPager)
    LinearLayout viewPager;
    @BindView(R.id.mTextViewSkipOnboarding)
    ProximaNovaTextViewRegular skipOnboarding;
    @BindView(R.id.img_google)
    ImageView img_google;
    @BindView(R.id.img_facebook)
    ImageView img_facebook;
    @BindView(R.id.login_button)
    LoginButton login_button;
    @BindView(R.id.parent_layout)
    LinearLayout parent_layout;
    @BindView(R.id.privacypolicy)
    TextView privacypolicy;
    private String strEmail;
    private static final String TAG = "OnboardingActivity";

    private OnboardingPresenter onboardingPresenter;
    private GoogleApiClient mCredentialsApiClient;

    private final int RC_HINT = 1000;
    private ProgressDialog progressDialog;
    static OnboardingActivity activityA;

    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_onboarding);
        // Holds the most recently created instance. getInstance returns it.
        activityA = this;
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Defaults to 0 when the launching intent carries no "current_screen".
        currentScreen = intent.getIntExtra("current_screen", 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The status bar uses the same stored default color, with the same parse
                // requirement.
                getWindow().setStatusBarColor(Color.parseColor(PreferenceManager.getInstance(OnboardingActivity.this).getDorvanexDefaultColor()));
            }

        }
        initView();

        // enableAutoManage ties the client's connection to this activity's lifecycle. Connection
        // failures are reported to onConnectionFailed.
        mCredentialsApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();

        // Must run after mCredentialsApiClient is built, because the hint intent is created from
        // it. Its result only arrives in onActivityResult after onCreate returns, so ui, which is
        // assigned below, is set by then.
        showHint();

        ui = new PhoneNumberUi(emailInput);

        // Hide the bottom area while the soft keyboard takes up the screen
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // A root-to-layout height difference over 200dp is taken to mean the soft keyboard
                // is open.
                int heightDiff = rootLayout.getRootView().getHeight() - rootLayout.getHeight();
                if (heightDiff > CommonUtils.convertDpToPixel(200, OnboardingActivity.this))
                    viewPager.setVisibility(View.INVISIBLE);
                else
                    viewPager.setVisibility(View.VISIBLE);
            }
        });

        onboardingPresenter = new OnboardingPresenterImpl(this, this);


        // Marks the home page as already viewed.
        PreferenceManager.getInstance(OnboardingActivity.this).setHomePageViewedFirstTime(true);
        progressDialog = new ProgressDialog(this);
        OmnitureAnalytics.getInstance().trackStateOnBoardingScreeen();

        // The Facebook icon is shown and clickable only when both config values are non-empty.
        // Otherwise it is gone and gets no listener.
        if (!TextUtils.isEmpty(ConfigManager.getInstance().isFacebookLogin())
                && !TextUtils.isEmpty(ConfigManager.getInstance().isFacebookLoginKey())) {
            img_facebook.setVisibility(View.VISIBLE);
            img_facebook.setOnClickListener(this);
        } else {
            img_facebook.setVisibility(View.GONE);
        }

        // The same rule applies to Google sign-in: both config values must be non-empty.
        if (!TextUtils.isEmpty(ConfigManager.getInstance().isGoogleSignIn())
                && !TextUtils.isEmpty(ConfigManager.getInstance().isGoogleSignInKey())) {
            img_google.setVisibility(View.VISIBLE);
            img_google.setOnClickListener(this);
        } else {
            img_google.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mButtonStartInstantlyOnboarding:
                guestUserApiCall();
                break;
            case R.id.mTextViewSkipOnboarding:
                OmnitureAnalytics.getInstance().trackActionSkipButton();
                // Skip goes straight to HomeActivity and removes onboarding from the back stack.
                startActivity(new Intent(OnboardingActivity.this, HomeActivity.class));
                finish();
                break;
            case R.id.img_google:
                onboardingPresenter.googleLogin(this);
                break;
            case R.id.img_facebook:
                FacebookManager.getInstance().login(this, this);
                break;
        }
    }

    private void showHint() {
        try {
            HintRequest hintRequest = new HintRequest.Builder()
                    .setHintPickerConfig(new CredentialPickerConfig.Builder()
                            .setShowCancelButton(true)
                            .build())
                    .setPhoneNumberIdentifierSupported(true)
                    .build();

            PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                    mCredentialsApiClient, hintRequest);
            try {
                startIntentSenderForResult(intent.getIntentSender(), RC_HINT, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                Log.e(TAG, "Could not start hint picker Intent", e);
            }
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results are routed by request code. RC_HINT (1000) goes to the phone hint, 555 goes
            // to Google sign-in, and any other code goes to the Facebook manager. Exceptions are
            // logged, not rethrown.
            if (requestCode == RC_HINT) {
                if (data != null && resultCode == Activity.RESULT_OK) {

                    Credential cred = data.getParcelableExtra(Credential.EXTRA_KEY);
                    if (cred != null) {
                        // User selected phone number, populate the phone field
                        String accountName = cred.getId();
                        ui.setPhoneNumber(accountName);
                        // A number picked from the hint picker is submitted right away, with no
                        // extra tap.
                        guestUserApiCall();
                    } else {
                        ui.focusPhoneNumber();
                    }

                } else {
                    ui.focusPhoneNumber();
                }

            } else if (requestCode == GoogleSignInManager.RC_SIGN_IN) {
                GoogleSignInManager.getGoogleSignInInstance(this).onActivityResult(requestCode, resultCode, data, this);

            } else
                FacebookManager.getInstance().onActivityResult(requestCode, resultCode, data);

        } catch (Exception e) {
            LogUtils.logE(TAG, "onActivityResult: " + e.toString());
        }

    }

    @Override
    public void onGoogleTokenReceived(String token, String email) {
        // Cancels any dialog already showing before a new one is shown for the social login
        // request.
        cancelProgressDialog();
        String message = getString(R.string.fetching_details);
        boolean showIndetermineted = true;
        boolean defaultBackButton = false;

        showProgressDialog(message, showIndetermineted, defaultBackButton);

        LoginManager loginManager = LoginManager.getInstance(this);

        loginManager.getSocialLoginResponse(this, email, "google", token, this);
    }

    @Override
    public void onFacebookLoginSuccess(String token) {
        if (isAlive()) {
            String message = getString(R.string.fetching_details);
            boolean showIndetermineted = true;
            boolean defaultBackButton = false;

            showProgressDialog(message, showIndetermineted, defaultBackButton);

            LoginManager loginManager = LoginManager.getInstance(this);
            String primaryEmail = PreferenceManager.getInstance(this).getUserEmail();
            // The Facebook path sends the email saved in preferences, not one supplied by
            // Facebook.
            loginManager.getSocialLoginResponse(this, primaryEmail, "facebook", token, this);
        }
    }

    @Override
    public void onFacebookFailed() {
        cancelProgressDialog();
    }

    @Override
    public void onFacebookLoginFail(String message) {
        cancelProgressDialog();
        ToastUtils.showToastError(this, R.string.facebook_error);
    }

    @Override
    public void onGoogleFailed() {
        cancelProgressDialog();
    }

    /**
     * Method to show the progress dialog.
     *
     * @param message         text to be displayed on the progress dialog.
     * @param indeterminate   property which specifies whether the progress needs to have exact percentage or the progress should be running.
     * @param defaultCallBack flag to specify if default progress dialog back button needs to be handled or not.
     */
    @Override
    public void showProgressDialog(String message, boolean indeterminate, boolean defaultCallBack) {
        // The dialog is shown only while the activity is alive. Passing false for defaultCallBack
        // makes it non-cancelable by back press.
        if (isAlive() && progressDialog!=null ) {
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(indeterminate);
            progressDialog.setCancelable(defaultCallBack);
            progressDialog.show();
        }
    }

    /**
     * Method to cancel the progress dialog.
     */
    @Override
    public void cancelProgressDialog() {
        // Cancelling is skipped once the activity is no longer alive, and any exception during
        // cancel is logged.
        if(isAlive()) {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            } catch (Exception e) {
                LogUtils.logE(TAG, "cancelProgressDialog: Error=" + e.getMessage());
            }
        }
    }

    @Override
    public void onLoginSuccess() {
        cancelProgressDialog();
    }

    @Override
    public void onLoginFail() {
        cancelProgressDialog();
    }

    @Override
    public void getGuestUserResponse(boolean flag) {
        if(isAlive()) {
            try {
                if (flag) {
                    // When the check returns true, the user goes to the screen picked by
                    // currentScreen and onboarding finishes. When it returns false, the login
                    // dialog opens in mode 2 with the entered email.
                    startActivity(new Intent(this, Constants.getActivityForScreen(currentScreen)));
                    this.finish();
                } else {
                    LogInViewDialogFragment.newInstance(2, strEmail, false, currentScreen).show(getSupportFragmentManager(), "LogInViewDialogFragment");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showEmailEmptyMsg(String message) {
        emailInput.setError(message);
    }

    @Override
    public void onSocialLoginSuccess() {
        cancelProgressDialog();
        CleverTapAnalytics.getInstance(getApplicationContext()).loginSignUpEventTrack(getApplicationContext(), false, "");
        // Social login success reuses the guest-success path, so it navigates to the same target
        // screen.
        getGuestUserResponse(true);

    }

    @Override
    public void onSocialLoginFailure() {
        LogUtils.logE(TAG, "onSocialLoginFailure: ");
        cancelProgressDialog();
    }

    @Override
    public void onEmptyEmailId(String errorMessage) {
        cancelProgressDialog();
        emailInput.setError(errorMessage);
    }

    @Override
    public void onCheckGuestUserApiSuccess(boolean isNewGuestUser) {
        try {
            cancelProgressDialog();
            getGuestUserResponse(isNewGuestUser);
        } catch (Exception e) {
            LogUtils.logE(TAG, "onCheckGuestUserApiSuccess: " + e.toString());
        }

        // Runs after navigation or the dialog has been triggered. A new guest user gets a message
        // that includes strEmail.
        if (isNewGuestUser) {
            CommonUtils.showMessageForUser(OnboardingActivity.this, getString(R.string.login_guest_sending_pwd_msg1, strEmail));
        } else {
            CommonUtils.showMessageForUser(OnboardingActivity.this, getString(R.string.login_email_registered_message));
        }
    }

    @Override
    public void onCheckGuestUserApiFailure() {
        cancelProgressDialog();
    }

    public static OnboardingActivity getInstance() {
        return activityA;
    }

    @Override
    public void initView() {
        getStartedInstantly.setOnClickListener(this);
        skipOnboarding.setOnClickListener(this);

        // Every time onboarding opens, the stored cart and recent products are replaced with empty
        // lists.
        PreferenceManager.getInstance(this).setCartProductV2(new ArrayList<>());
        PreferenceManager.getInstance(this).setRecentproducts(new ArrayList<>());

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (emailInput.getText().toString().length() >= 1) {
                    getStartedInstantly.setBackgroundDrawable(ContextCompat.getDrawable(OnboardingActivity.this, R.drawable.button_green_selector));
                } else {
                    getStartedInstantly.setBackgroundDrawable(ContextCompat.getDrawable(OnboardingActivity.this, R.drawable.button_green_selector));
                }

            }
        });
        emailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's Done action submits the same way as the start button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    guestUserApiCall();
                    return true;
                }
                return false;
            }
        });

        emailInput.requestFocus();


        this.privacypolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OmnitureAnalytics.getInstance().trackActionpoliciesandinformation("policiesandinformation");
                startActivity(new Intent(OnboardingActivity.this, MyAccountActivity.class));
            }
        });

        if (ConfigManager.getInstance().isShowOnBoardingSkip())
            skipOnboarding.setVisibility(View.VISIBLE);
        else
            skipOnboarding.setVisibility(View.GONE);


        ImageView activity_signup_mobile_close = findViewById(R.id.companyBanner);
        if (!TextUtils.isEmpty( PreferenceManager.getInstance(OnboardingActivity.this).getDorvanexDefaultBanner())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Picasso.get().load(PreferenceManager.getInstance(OnboardingActivity.this).getDorvanexDefaultBanner()).into(activity_signup_mobile_close);
            } else {
                Picasso.get().load(PreferenceManager.getInstance(OnboardingActivity.this).getDorvanexDefaultBanner()).into(activity_signup_mobile_close);
            }
        }
        // The stored default color must be a string that Color.parseColor accepts, such as
        // "#RRGGBB". Otherwise this throws IllegalArgumentException.
        parent_layout.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(OnboardingActivity.this).getDorvanexDefaultColor()));
        getStartedInstantly.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(PreferenceManager.getInstance(OnboardingActivity.this).getDorvanexDefaultColor())));


    }

    /**
     * Fills the field with the device's primary email only when one is found, and puts the cursor
     * at the end.
     */
    private void setPrimaryEmailId() {
        String primaryEmail = CommonUtils.getPrimaryEmailId(this);
        if (!TextUtils.isEmpty(primaryEmail)) {
            emailInput.setText(primaryEmail);
            emailInput.setSelection(emailInput.getText().length());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setPrimaryEmailId();
                }
                break;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void askToLoginWithMobile(boolean isLogin) {
        cancelProgressDialog();
        showMobileDialog();
    }


    /**
     * Reads the shared input field, which takes either an email or a mobile number. strEmail keeps
     * the trimmed text for the later guest-user message and the login dialog, so it is set before
     * any check runs.
     */
    private void guestUserApiCall() {
        strEmail = this.emailInput.getText().toString().trim();
        if (!this.emailInput.getText().toString().trim().isEmpty()) {
            // Input that starts with a digit is treated as a mobile number and must be exactly 10
            // characters after trimming. For example, "9876543210" opens OtpActivity with
            // from_whichscreen 2, and "98765" only shows a toast. Anything else goes down the
            // email path.
            if (Character.isDigit(strEmail.charAt(0))) {
                if (strEmail.length() != 10) {
                    ToastUtils.showToast(this, "Mobile number should be of 10 digit");
                } else {
                    Intent intent = new Intent(this, OtpActivity.class);
                    Bundle modes = new Bundle();
                    modes.putString("data",strEmail);
                    modes.putInt("from_whichscreen",2);
                    intent.putExtras(modes);
                    startActivity(intent);
                }
            } else {
                strEmail = this.emailInput.getText().toString().trim();
                // check if the Email id field is empty
                if (TextUtils.isEmpty(strEmail)) {
                    ToastUtils.showToastError(OnboardingActivity.this, "Email id should not be blank");
                } else if (!CommonUtils.isValidEmail(strEmail)) { // check if the Email is valid or not
                    ToastUtils.showToastError(OnboardingActivity.this, "Email is Invalid");
                } else {
                    // The progress dialog is shown before the guest check starts.
                    // onCheckGuestUserApiSuccess or onCheckGuestUserApiFailure cancels it.
                    showProgressDialog(getString(R.string.fetching_details), true, false);
                    LoginManager.getInstance(this).checkGuestUserApiV3(this, strEmail, "guest",this);
                }
            }
        } else {
            ToastUtils.showToastError(this, "Mobile number should not be blank");
        }
    }

    /**
     * Display the bottom sheet for the user to enter his mobile number
     */
    void showMobileDialog() {
        View view = getLayoutInflater().inflate(R.layout.buttom_sheet_mobile, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.DialogStyle);
        dialog.setContentView(view);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // view.getParent() is the sheet container only after setContentView, so this call must
        // follow it.
        BottomSheetBehavior.from((View) view.getParent()).setBottomSheetCallback(bottomSheetCallback);


        dialog.setCanceledOnTouchOutside(true);
        dialog.hide();

        Button dialogButton = view.findViewById(R.id.mButtonStartInstantlyOnboarding);
        dialogButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        // A config value of "1" hides the continue button. Any other value or null shows it.
        if(ConfigManager.getInstance().getIsOba()!=null && "1".equals(ConfigManager.getInstance().getIsOba())){
            dialogButton.setVisibility(View.GONE);
        }else{
            dialogButton.setVisibility(View.VISIBLE);
        }
        final EditText mmMobile = view.findViewById(R.id.mEdittextMobileuserOrGuestUser);
        mmMobile.requestFocus();
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isValid = true;

                // Input shorter than 10 characters is rejected before
                // AppFunction.isValidPhoneNumber runs.
                if (mmMobile.getText().toString().trim().length() < 10) {
                    ToastUtils.showToastError(OnboardingActivity.this, view.getContext().getResources().getString(R.string.mobile_number_vaildation_error));
                    isValid = false;
                } else if (!AppFunction.isValidPhoneNumber(mmMobile.getText().toString().trim())) {
                    ToastUtils.showToastError(OnboardingActivity.this, view.getContext().getResources().getString(R.string.enter_valid_mobile_number));
                    isValid = false;
                }

                if (!isValid) return;

                Intent intent = new Intent(OnboardingActivity.this, OtpActivity.class);
                Bundle modes = new Bundle();
                modes.putString("data",mmMobile.getText().toString().trim());
                modes.putInt("from_whichscreen", 2);
                intent.putExtras(modes);
                startActivity(intent);
                // The sheet closes only after the OTP screen has been started with a valid number.
                dialog.dismiss();
            }
        });
        dialog.show();

        // This warning appears every time the sheet opens.
        ToastUtils.showToastWarningLong(OnboardingActivity.this, "This Email is not registered with us. Please continue with Mobile");
    }


    /**
     * Wraps the shared email/mobile field. The submit button is enabled as soon as this is
     * constructed.
     */
    class PhoneNumberUi {
         EditText mobileNumberEditText;
        private final FocusControl phoneFocus;

        PhoneNumberUi(EditText mobileNumber) {
            mobileNumberEditText = mobileNumber;

            phoneFocus = new FocusControl(mobileNumberEditText);
            setSubmitEnabled(true);
        }

        String getPhoneNumber() {

                String phoneNumber = mobileNumberEditText.getText().toString();

            return phoneNumber;
        }

        void setPhoneNumber(String phone) {
            // Removes every "+91" in the hint-picker value so the field holds the bare number. For
            // example, "+919876543210" becomes "9876543210", which then passes the 10-digit check
            // in guestUserApiCall.
            phone = phone.replace("+91", "");
            mobileNumberEditText.setText(phone);
        }

        void focusPhoneNumber() {
            phoneFocus.showKeyboard();
            mobileNumberEditText.requestFocus();
        }

        void clearKeyboard() {
            phoneFocus.hideKeyboard();
        }

        void setSubmitEnabled(boolean enabled) {
            getStartedInstantly.setEnabled(enabled);
        }

    }

    class FocusControl {

        /**
         * Created during onCreate, so it posts to the main thread's looper.
         */
        private Handler handler = new Handler();
        private View focus;
        private InputMethodManager manager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        private FocusControl(View focusView) {
            focus = focusView;
        }


        /**
         * Requests focus and the keyboard 250 ms later on the main thread, not right away.
         */
        private void showKeyboard() {
            handler.postDelayed(() -> {
                focus.requestFocus();
                manager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            }, POST_DELAY);
        }

        final static int POST_DELAY = 250;

        /**
         * Hides the keyboard only when this field holds focus. Otherwise it does nothing.
         */
        private void hideKeyboard() {
            View maybe = getCurrentFocus();
            if (maybe != null && maybe.equals(focus)) {
                manager.hideSoftInputFromWindow(maybe.getWindowToken(), 0);
            }
        }

    }

    @Override
    protected void onResume() {

        if("0".equalsIgnoreCase("1")){
            super.onResume();

            if(gifViewLay!=null) {
                gifViewLay.setVisibility(View.GONE);
            }
        }
        else {
            if(gifViewLay!=null) {

                gifViewLay.setVisibility(View.VISIBLE);

                // Points at the bundled raw video through an android.resource URI built from the
                // package name.
                Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.banner_blur);
                gifView.setVideoURI(videoUri);

                gifView.requestFocus();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The cast assumes gifView sits inside a RelativeLayout. Any other parent throws
                // ClassCastException.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gifView.getLayoutParams();
                params.width = displayMetrics.widthPixels;
                params.height = displayMetrics.heightPixels;
                params.leftMargin = 0;
                gifView.setLayoutParams(params);

                // Fit the video to the screen keeping its aspect ratio, looping without sound
                gifView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {

                        // Fits the video inside the screen while keeping its aspect ratio. For
                        // example, a 1280x720 video (1.78) on a 1080x1920 screen (0.5625) is
                        // wider, so it becomes 1080 wide and about 607 high.
                        float videoProportion = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();

                        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();

                        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();

                        float screenProportion = (float) screenWidth / (float) screenHeight;
                        android.view.ViewGroup.LayoutParams lp = gifView.getLayoutParams();

                        if (videoProportion > screenProportion) {
                            lp.width = screenWidth;
                            lp.height = (int) ((float) screenWidth / videoProportion);
                        } else {
                            lp.width = (int) (videoProportion * (float) screenHeight);
                            lp.height = screenHeight;
                        }
                        gifView.setLayoutParams(lp);
                        // The background video loops with no sound.
                        mp.setLooping(true);
                        mp.setVolume(0f, 0f);
                    }
                });

                super.onResume();
                if (!gifView.isPlaying()) {
                    gifView.start();

                }

            }
        }
    }



    /**
     * Releases the playback of {@link #gifView} when the video is not playing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!gifView.isPlaying()) {
            gifView.stopPlayback();
        }

    }

    @Override
    protected void onDestroy() {
        if (activityA == this) {
            activityA = null;
        }
        super.onDestroy();
    }

    @Override
    public void showSnackBarMessage(String msg) {

    }

    @Override
    public void onSnackbarActionClick() {

    }

        @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onError(String errorCode) {

    }
}
