package com.melrovex.app.features.splash.ui;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.fragments.MyHomeAccountFragment;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.CustomProgressDialog;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.common.managers.login.LoginManagerListener;
import com.melrovex.app.features.discovery.category.CategoryListActivityFashion;
import com.melrovex.app.features.discovery.home.BaseDialogFragment;
import com.melrovex.app.features.purchase.address.existingaddress.AddressActivity;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.features.splash.presenter.LogInDialogPresenter;
import com.melrovex.app.helper.analytics.Analytics;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.AppContext;
import com.melrovex.app.utils.networking.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LogInViewDialogFragment extends BaseDialogFragment implements LogInViewInterface, View.OnClickListener, GoogleSignInManager.OnGoogleSignInListener, FacebookManager.OnFacebookLoginSuccessListener, CommonUtils.SnackbarCallback,
        LoginManagerListener,LoginManagerListener.ForgotPasswordListener {
    public static final String TAG = "LogInViewDialogFragment";
    /**
     * Request code for the GET_ACCOUNTS prompt, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 9999;
    private AppCompatButton mButtonFacebook;
    private AppCompatButton mButtonGoogle, mButtonLogin, mButtonSetPwdButtomSheet, mButtonApplyButtomSheet;
    private LogInDialogPresenter logInDialogPresenter;
    private AppCompatTextView mTextViewForgotPassword, mTextviewGuestOrNormalLogin, mTextviewGuestEmailNotRegisterMsg, mTextviewGuestSendingMsg, mTextViewTitleFlow, mTextviewTitleButtomsheetForgotPwd;
    private AppCompatImageView mImageViewBack;
    private RelativeLayout mRelativeCheckoutFlowInner;
    private TextInputEditText mEdittextEmailOrCoupon;
    private TextInputLayout mTilEmail, mTilPassword;
    private AppCompatEditText mEditTextEmail, mEditTextPassword;
    private Context mContext;
    int fromWhichScreen = 0;
    FragmentManager fragmentManager;
    private RelativeLayout mRelativelayoutRootLogin;
    private CustomProgressDialog mProgressDialog;
    private String strEmailid;
    private String emailId = "";
    private boolean isGuestUser = false;
    private boolean isCheckedEmail = false;
    private boolean isCustomerExist = false;
    private LogInDialogPresenter mLogInDialogPresenter;
    OnLoginSuccessCartListener mCallback;
    ProgressDialog progressDialog;
    private BottomSheetDialog mBottomSheetDialog;
    LoginManagerListener.ForgotPasswordListener ForgotPasswordListener;





    /**
     * currentScreenId is only read back in switchToScreen to choose the next activity. The key
     * strings here must match the ones read in onCreateView and switchToScreen.
     */
    public static LogInViewDialogFragment newInstance(int fromWhichScreen, String emailId, boolean isGuestUser,int currentScreenId) {
        Bundle args = new Bundle();
        args.putInt("from_whichscreen", fromWhichScreen);
        args.putBoolean("isGuestUser", isGuestUser);
        args.putString("emailid", emailId);
        args.putInt("current_screen",currentScreenId);
        LogInViewDialogFragment fragment = new LogInViewDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login_dialog, container, false);
        if (getArguments() != null) {
            fromWhichScreen = getArguments().getInt("from_whichscreen");
            emailId = getArguments().getString("emailid");
            isGuestUser = getArguments().getBoolean("isGuestUser");
            // A non-guest start outside screen 6 counts the email as already checked, so doLogin goes
            // straight to a login call. A guest start, or any start on screen 6, must pass the email
            // step first.
            isCheckedEmail = !isGuestUser && fromWhichScreen != 6;
        }
        AppContext appContext = new AppContext();
        if (this.requireActivity() != null) {
            mContext = appContext.context(this.requireActivity());
        } else if (v.getContext() != null) {
            mContext = appContext.context(v);
        } else if (container.getContext() != null) {
            mContext = appContext.context(container.getContext());
        }
        initUI(v);
        // Created after initUI. showProgressDialog and cancelProgressDialog check for null, so any
        // call before this point does nothing.
        progressDialog = new ProgressDialog(getContext());
        return v;
    }

    private void initUI(View view) {
        // Kept for switchToScreen, which replaces R.id.homeContainer in this manager, so that
        // container must exist in the host for case 3.
        fragmentManager = getFragmentManager();
        // Stored so the bottom sheet's inner click listener can pass this fragment to the
        // forgot-password call.
        ForgotPasswordListener=this;
        mButtonFacebook = (AppCompatButton) view.findViewById(R.id.mButtonFacebook);
        mButtonGoogle = (AppCompatButton) view.findViewById(R.id.mButtonGoogle);
        mButtonLogin = (AppCompatButton) view.findViewById(R.id.mButtonLogin);
        // Color.parseColor throws IllegalArgumentException if the stored colour string is not a
        // valid colour.
        mButtonLogin.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(getContext()).getDorvanexDefaultColor()));
        mTilEmail = (TextInputLayout) view.findViewById(R.id.mTextinputlayoutEmail);
        mEditTextEmail = (AppCompatEditText) view.findViewById(R.id.mEdittextEmailuserOrGuestUser);
        mTilPassword = (TextInputLayout) view.findViewById(R.id.mTextinputlayoutPassword);
        mEditTextPassword = (AppCompatEditText) view.findViewById(R.id.mEdittextpassword);
        mTextViewForgotPassword = (AppCompatTextView) view.findViewById(R.id.mTextViewForgotPassword);
        mTextviewGuestOrNormalLogin = (AppCompatTextView) view.findViewById(R.id.mTextviewGuestOrNormalLogin);
        mTextviewGuestEmailNotRegisterMsg = (AppCompatTextView) view.findViewById(R.id.textviewGuestEmailNotRegisterMsg);
        mImageViewBack = (AppCompatImageView) view.findViewById(R.id.imageviewBack_CheckoutFlow);
        mTextviewGuestSendingMsg = (AppCompatTextView) view.findViewById(R.id.textviewGuestSendingMsg);
        mRelativelayoutRootLogin = (RelativeLayout) view.findViewById(R.id.mRelativelayoutRootLogin);
        mRelativeCheckoutFlowInner = (RelativeLayout) view.findViewById(R.id.mRelativeCheckoutFlowInner);
        mTextViewTitleFlow = (AppCompatTextView) view.findViewById(R.id.mTextViewTitleFlow);
        mTextviewGuestOrNormalLogin = (AppCompatTextView) view.findViewById(R.id.mTextviewGuestOrNormalLogin);
        mEditTextPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    CommonUtils.showOrHideSoftKeyBoard(mEditTextPassword, false);
                    doLogin();

                    return true;
                }
                return false;
            }
        });
        // A preset email is shown as already registered. Without one, the field is prefilled from
        // the device's primary account, which first needs GET_ACCOUNTS.
        if (!TextUtils.isEmpty(emailId)) {
            mEditTextEmail.setText(emailId);
            CommonUtils.showMessageForUser(getActivity(), getActivity().getString(R.string.login_email_registered_message));
        } else {
            askRuntimePermission();
        }


        // Screen 6 starts with an email-only form whose button reads proceed. All other screens
        // start on the password form.
        switch (fromWhichScreen) {
            case 6:
                OmnitureAnalytics.getInstance().trackStateLoginScreen("checkoutScreen");
                mRelativeCheckoutFlowInner.setVisibility(View.VISIBLE);
                mTextViewTitleFlow.setVisibility(View.GONE);
                mEditTextPassword.setFocusableInTouchMode(true);
                mEditTextPassword.setSelection(0);
                mEditTextPassword.setCursorVisible(true);
                mEditTextPassword.requestFocus();
                setUIForEmailRequest();
                break;
            default:
                if (fromWhichScreen == 3) {
                    OmnitureAnalytics.getInstance().trackStateLoginScreen("accountScreen");
                } else {
                    OmnitureAnalytics.getInstance().trackStateLoginScreen("onBoardingScreen");
                }
                mRelativeCheckoutFlowInner.setVisibility(View.GONE);
                mTextViewTitleFlow.setVisibility(View.VISIBLE);
                mEditTextPassword.requestFocus();
                mEditTextPassword.setFocusableInTouchMode(true);
                mEditTextPassword.setFocusable(true);
                mEditTextPassword.setSelection(0);
                mEditTextPassword.setCursorVisible(true);
                setUiForGuest(false);

        }
        mImageViewBack.setOnClickListener(this);
        mButtonFacebook.setOnClickListener(this);
        mButtonGoogle.setOnClickListener(this);
        mButtonLogin.setOnClickListener(this);
        mTextViewForgotPassword.setOnClickListener(this);
        mLogInDialogPresenter = new LogInDialogPresenter(getActivity(), this);
        Analytics.getInstance().loginScreenViewed(getActivity(), "loginScreenView");

    }

    /**
     * This is the email-only step for screen 6. Its label is the one onClick compares against to
     * track proceed clicks.
     */
    private void setUIForEmailRequest() {
        mEditTextEmail.setEnabled(true);
        mTextViewForgotPassword.setVisibility(View.GONE);
        mTilPassword.setVisibility(View.GONE);
        mTextviewGuestSendingMsg.setVisibility(View.GONE);
        mTextviewGuestEmailNotRegisterMsg.setVisibility(View.GONE);
        mButtonLogin.setText(getActivity().getString(R.string.login_proceed));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
            }
        };
        // requestFeature must run before the dialog has content, which holds here because nothing
        // has been set on it yet.
        if (dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Stretches the dialog to full screen with an opaque white background. It runs in
            // onStart because the window only takes layout changes once it exists.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mCallback is only set when the host is CheckoutActivity. The screen-6 success paths call
        // it without a null check, so that flow must be shown from a CheckoutActivity that
        // implements OnLoginSuccessCartListener.
        if (context instanceof CheckoutActivity) {
            try {
                mCallback = (OnLoginSuccessCartListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString()
                        + " must implement OnLoginListener");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logInDialogPresenter = new LogInDialogPresenter(getActivity(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google sign-in request
        if (requestCode == GoogleSignInManager.RC_SIGN_IN) {
            GoogleSignInManager.getGoogleSignInInstance(getContext()).onActivityResult(requestCode, resultCode, data, this);
        } else {
            //facebook login response
            Log.i(TAG, "onActivityResult: facebook ");
            FacebookManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window exists by now, so the enter and exit animation can be attached to it.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }


    /**
     * Cancels the spinner, reloads the cart and records "email" as the login type before
     * navigating. On screen 6 control returns to the checkout host instead of switchToScreen.
     */
    @Override
    public void onLoginSuccess() {
        cancelProgressDialog();
        CartManager.getInstance().getCartDetailsResponse(getActivity(), null, "cart");
        PreferenceManager.getInstance(getActivity()).setLoginType("email");
        Analytics.getInstance().loginSuccess(getActivity(), true);
        if (this.fromWhichScreen == 6) {
            mCallback.onLoginSuccess();
            dismissAllowingStateLoss();
        } else {
            switchToScreen();
        }

    }

    @Override
    public void onLoginFail() {
        CommonUtils.showSnackBar(this, mRelativelayoutRootLogin, "LOGIN FAIL", "ok", 0);
    }

    @Override
    public void showEmailEmptyMsg(String msg) {
        mTilEmail.setError(msg);
    }

    @Override
    public void showPassworEmptyMsg(String msg) {
        mTilPassword.setError(msg);
    }

    @Override
    public void showSnackBarMessage(String message) {
        CommonUtils.showSnackBar(this, mRelativelayoutRootLogin, message, mContext.getResources().getString(R.string.ok), 0);
    }

    @Override
    public void askToLoginWithMobile(boolean enableMobileLogin) {

    }

    /**
     * A confirmed guest goes straight to CategoryListActivityFashion. Otherwise the form switches to
     * guest mode.
     */
    @Override
    public void getGuestUserResponse(boolean isGuestUser) {
        if (isGuestUser) {
            startActivity(new Intent(this.getActivity(), CategoryListActivityFashion.class));
        } else {
            setUiForGuest(true);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageviewBack_CheckoutFlow:
               getDialog().dismiss();
                break;
            case R.id.mButtonFacebook:
                FacebookManager.getInstance().login(this, this);
                break;
            case R.id.mButtonGoogle:
                mLogInDialogPresenter.googleLogin(getActivity(), this);
                break;
            case R.id.mButtonLogin:
                Log.i(TAG, "OnSessionSuccess: On Button Click");
                // Read before doLogin because the screen-6 email check sends strEmailid, not the
                // field text.
                strEmailid = mEditTextEmail.getText().toString().trim();
                doLogin();
                // Tested after doLogin, so it sees any label change doLogin made synchronously.
                // The proceed label is only set by setUIForEmailRequest.
                if (mButtonLogin.getText().toString().equalsIgnoreCase(getActivity().getString(R.string.login_proceed))) {
                    OmnitureAnalytics.getInstance().trackLoginProceedClick();
                }

                break;
            case R.id.mTextViewForgotPassword:
                if (getActivity() != null) {
                    // The sheet is reused, but its content view is set again on every open. The
                    // views are therefore looked up and the listener attached again each time, and
                    // older references are replaced.
                    if (mBottomSheetDialog == null)
                        mBottomSheetDialog = new BottomSheetDialog(getActivity());
                    mBottomSheetDialog.setContentView(R.layout.bottomsheet_coupon_or_resetpassword);
                    mTextviewTitleButtomsheetForgotPwd = (AppCompatTextView) mBottomSheetDialog.findViewById(R.id.mTextViewTitleBottomSheetForgotPwd);
                    final TextInputLayout mTextInputEmailOrCoupon = (TextInputLayout) mBottomSheetDialog.findViewById(R.id.mTextInputEmailOrCoupon);
                    mEdittextEmailOrCoupon = (TextInputEditText) mBottomSheetDialog.findViewById(R.id.mEditTextEmailOrCoupon);
                    mButtonApplyButtomSheet = (AppCompatButton) mBottomSheetDialog.findViewById(R.id.mButtonApplyBottomSheet);
                    mButtonApplyButtomSheet.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(getContext()).getDorvanexDefaultColor()));
                    mEdittextEmailOrCoupon.setHint("Email Id");
                    if (mTextInputEmailOrCoupon != null) {
                        mTextInputEmailOrCoupon.setHint("Email Id");
                    }
                    // Prefills the reset address with whatever is in the login email field.
                    String email= mEditTextEmail.getText().toString();
                    mEdittextEmailOrCoupon.setText(email);
                    mEdittextEmailOrCoupon.setSelection(mEdittextEmailOrCoupon.getText().length());
                    mTextviewTitleButtomsheetForgotPwd.setText(getActivity().getString(R.string.buttomsheet_forgotPwd_title));
                    mEdittextEmailOrCoupon.setHint(getActivity().getString(R.string.hint_forgotpwd_buttomsheet));
                    mButtonApplyButtomSheet.setText(getActivity().getString(R.string.buttomsheet_forgotPwd_button));
                    mButtonApplyButtomSheet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Overwrites strEmailid with the reset address so that
                            // onForgetPasswordApiSuccess shows the address the reset was sent to.
                            strEmailid = mEdittextEmailOrCoupon.getText().toString().trim();

                            if (!TextUtils.isEmpty(strEmailid))
                            {

                                // The pattern is matched against the trimmed text, the same text
                                // that passed the empty check.
                                if (Patterns.EMAIL_ADDRESS.matcher(strEmailid).matches()) {
                                    mBottomSheetDialog.dismiss();

                                    // The sheet is closed before the progress dialog appears, so
                                    // the two are never stacked.
                                    showProgressDialog(getResources().getString(R.string.fetching_details), true, false);
                                    LoginManager.getInstance(getContext()).getForgotPasswordResponse(strEmailid, ForgotPasswordListener);

                                } else {
                                    mTextInputEmailOrCoupon.setError(mContext.getResources().getString(R.string.enter_valid_email_address));

                                }
                            } else {
                                mTextInputEmailOrCoupon.setError(mContext.getResources().getString(R.string.enter_email_addresss));

                            }
                        }

                    });
                    mBottomSheetDialog.show();
                    OmnitureAnalytics.getInstance().trackForgotPasswordClick();
                }

                break;
        }
    }

    @Override
    public void onGoogleTokenReceived(String accessToken, String userId) {
        if (isAlive()) {
            showProgressDialog(getString(R.string.fetching_details), true, false);
            // Google passes its own userId, while Facebook below passes the stored user email in
            // the same position.
            LoginManager.getInstance(getContext()).getSocialLoginResponse(getContext(), userId, "google", accessToken, this);
        }
    }

    @Override
    public void onFacebookLoginSuccess(String accessToken) {
        if (isAlive()) {
            showProgressDialog(getString(R.string.fetching_details), true, false);
            LoginManager.getInstance(getContext()).getSocialLoginResponse(getContext(), PreferenceManager.getInstance(getActivity()).getUserEmail(), "facebook", accessToken, this);
        }
    }

    @Override
    public void onFacebookFailed() {
        cancelProgressDialog();
    }

    @Override
    public void onFacebookLoginFail(String error) {
        cancelProgressDialog();
        ToastUtils.showToastErrorLong(getActivity(), R.string.facebook_error);
    }

    @Override
    public void onGoogleFailed() {
        cancelProgressDialog();
    }

    @Override
    public void showProgressDialog(final String message, final boolean indeterminate, final boolean cancelable) {
        if (isAlive()) {
            // Posted to the UI thread so login callbacks on any thread can update the dialog.
            // Nothing is posted unless isAlive() holds.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null) {
                        progressDialog.setMessage(message);
                        progressDialog.setIndeterminate(indeterminate);
                        progressDialog.setCancelable(cancelable);
                        progressDialog.show();
                    }
                }
            });
        }
    }

    @Override
    public void cancelProgressDialog() {
        if (isAlive()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                }
            });
        }
    }

    /**
     * Cases 1, 2 and 5 open the activity chosen by Constants.getActivityForScreen from the
     * "current_screen" argument and finish the host. Case 3 swaps in the account fragment and
     * keeps the host. Case 6 opens AddressActivity. Any other value does nothing and leaves the
     * dialog open.
     */
    @Override
    public void switchToScreen() {
        if (isAlive()) {
            Intent intent;
            int nextScreen = 0;
            if (getArguments() != null) {
                // Defaults to 0 when the argument is absent or no arguments were set.
                nextScreen = getArguments().getInt("current_screen", 0);
            }
            switch (fromWhichScreen) {
                case 1:
                    intent = new Intent(getActivity(), Constants.getActivityForScreen(nextScreen));
                    startActivity(intent);
                    dismissAllowingStateLoss();
                    getActivity().finish();
                    break;
                case 2:
                    intent = new Intent(getActivity(), Constants.getActivityForScreen(nextScreen));
                    startActivity(intent);
                    dismissAllowingStateLoss();
                    getActivity().finish();
                    break;
                case 3:
                    // commitAllowingStateLoss avoids the IllegalStateException a plain commit
                    // throws after the host has saved its state. That can happen here because
                    // login results arrive asynchronously.
                    fragmentManager.beginTransaction().replace(R.id.homeContainer, MyHomeAccountFragment.newInstance(), "MyAccountActivity").commitAllowingStateLoss();
                    dismissAllowingStateLoss();
                    break;
                case 5:
                    intent = new Intent(getActivity(), Constants.getActivityForScreen(nextScreen));
                    startActivity(intent);
                    dismissAllowingStateLoss();
                    getActivity().finish();
                    break;
                case 6:
                    intent = new Intent(getActivity(), AddressActivity.class);
                    startActivity(intent);
                    dismissAllowingStateLoss();
                    break;


            }
        }
    }

    /**
     * Passing true shows the email-only guest form with the guest messages. Passing false shows
     * the password form and records the password-screen view.
     */
    private void setUiForGuest(boolean isGuestUer) {
        if (isGuestUer) {
            mEditTextEmail.setEnabled(true);
            mTextViewForgotPassword.setVisibility(View.GONE);
            mTilPassword.setVisibility(View.GONE);
            mTextviewGuestSendingMsg.setVisibility(View.VISIBLE);
            mTextviewGuestEmailNotRegisterMsg.setVisibility(View.VISIBLE);
            mButtonLogin.setText(getActivity().getString(R.string.continue_As_guest));

        } else {
            mTextViewForgotPassword.setVisibility(View.VISIBLE);
            mTilPassword.setVisibility(View.VISIBLE);
            mButtonLogin.setText(getActivity().getString(R.string.login));
            mTextviewGuestEmailNotRegisterMsg.setVisibility(View.GONE);
            mTextviewGuestSendingMsg.setVisibility(View.GONE);
            OmnitureAnalytics.getInstance().trackloginPasswordScreen();
        }

    }

    @Override
    public void onSocialLoginSuccess() {
        if (isAlive()) {
            cancelProgressDialog();
            CleverTapAnalytics.getInstance(getActivity()).loginSignUpEventTrack(getActivity(), false, "");
            if (fromWhichScreen == 6) {
                mCallback.onLoginSuccess();
                dismissAllowingStateLoss();
            } else {
                switchToScreen();
            }
        }
    }

    @Override
    public void onSocialLoginFailure() {
        if (isAlive()) {
            cancelProgressDialog();
        }
    }

    @Override
    public void onEmptyEmailId(String emailIdEmpty) {
        mTilEmail.setError(emailIdEmpty);
    }

    @Override
    public void onError(String error) {

    }

    /**
     * The flag is ignored. Any success is treated as a completed login and routed like
     * onLoginSuccess.
     */
    @Override
    public void onCheckGuestUserApiSuccess(boolean isGuestUser) {
        if (isAlive()) {
            cancelProgressDialog();
            if (fromWhichScreen == 6) {
                mCallback.onLoginSuccess();
                dismissAllowingStateLoss();
            } else {
                switchToScreen();
            }
        }

    }

    @Override
    public void onCheckGuestUserApiFailure() {
        cancelProgressDialog();
    }

    @Override
    public void onSnackbarActionClick() {

    }

    /**
     * Acts as a small state machine driven by isCheckedEmail and isCustomerExist. When
     * fromWhichScreen is 6, the first press only sends strEmailid to the presenter, and
     * isCustomerExistSuccess then sets the flags. After that, a press logs in with a password if
     * the customer exists, or otherwise calls the guest-login API. For other screens, the first
     * unchecked press only reveals the password form, and later presses run a guest or normal
     * login.
     */
    private void doLogin() {
        if (this.fromWhichScreen == 6) {
            if (!isCheckedEmail) {
                mLogInDialogPresenter.getIsCustomer(getActivity(), strEmailid);
            } else {
                if (isCustomerExist) {
                    mLogInDialogPresenter.getNormalLoginResponse(getActivity(), mEditTextEmail.getText().toString(), mEditTextPassword.getText().toString());
                } else {
                    showProgressDialog(getResources().getString(R.string.fetching_details), true, false);
                    LoginManager.getInstance(getContext()).checkGuestUserApi(getContext(), mEditTextEmail.getText().toString(), "guest_login", this);

                }
            }
        } else {
            if (!isCheckedEmail) {
                // For these screens the email is never checked remotely. The first press just
                // marks it checked and switches to the password form, so a login takes two
                // presses.
                isGuestUser = false;
                isCheckedEmail = true;
                setUiForGuest(isGuestUser);
            } else {
                Log.i(TAG, "doLogin: guest user " + " " + isGuestUser);
                if (isGuestUser) {

                    LoginManager.getInstance(getContext()).checkGuestUserApi(getContext(), mEditTextEmail.getText().toString(), "guest_login", this);


                } else {
                    mLogInDialogPresenter.getNormalLoginResponse(getActivity(), mEditTextEmail.getText().toString(), mEditTextPassword.getText().toString());
                }
            }
        }
    }


    /**
     * Puts the cursor at the end of the prefilled address so typing appends to it.
     */
    private void setPrimaryEmailId() {
        String primaryEmailId = CommonUtils.getPrimaryEmailId(getActivity());
        Log.i(TAG, "initView: " + primaryEmailId);
        if (!TextUtils.isEmpty(primaryEmailId)) {
            mEditTextEmail.setText(primaryEmailId);
            mEditTextEmail.setSelection(mEditTextEmail.getText().length());
        }
    }

    private void askRuntimePermission() {
        // Below API 23, GET_ACCOUNTS is granted at install, so the prefill runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.GET_ACCOUNTS)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS},
                        REQUEST_CODE_ASK_PERMISSIONS);
            } else {
                setPrimaryEmailId();
            }
        } else {
            setPrimaryEmailId();
        }
    }

    @Override
    public void onForgetPasswordApiSuccess(String message) {
        if (isAlive()) {
            // The server message is replaced by a local one. It wraps strEmailid in HTML bold
            // tags, so showMessageForUser receives markup, not plain text.
            message = getActivity().getString(R.string.login_forget_pwd) + "<b> " + strEmailid + "</b>" + getActivity().getString(R.string.login_forget_pwd_part2);
            cancelProgressDialog();
            CommonUtils.showMessageForUser(getActivity(), message);
        }
    }

    @Override
    public void onForgetPasswordApiFailure(int code) {
        cancelProgressDialog();
        showSnackBarMessage(getResources().getString(R.string.something_s_not_right));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // An empty result, as on a cancelled request, counts as a denial.
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setPrimaryEmailId();
                } else if (isAlive() && mRelativelayoutRootLogin.getContext() != null) {
                    CommonUtils.showSnackBar(mRelativelayoutRootLogin,
                            mContext.getResources().getString(R.string.txt_read_account_permission_denied), Snackbar.LENGTH_SHORT);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Marks the email as checked so that the next press logs in with a password or calls the guest
     * API. Registered emails get the password form, and unknown ones get the guest form with a
     * warning toast.
     */
    @Override
    public void isCustomerExistSuccess(boolean isExist) {
        if (isAlive()) {
            isCheckedEmail = true;
            if (isExist) {
                isCustomerExist = true;
                setUiForGuest(false);
                CommonUtils.showMessageForUser(getActivity(), getActivity().getString(R.string.login_email_registered_message));


            } else {
                isCustomerExist = false;
                setUiForGuest(true);
                String message = getActivity().getString(R.string.login_email_not_registered_message);
                ToastUtils.showToastWarning(getContext(), message);
            }
        }
    }

    @Override
    public void isCustomerExistFail(String error) {

    }

    /**
     * Implemented by the checkout host, which is told about a login on screen 6 instead of the
     * fragment navigating itself.
     */
    public interface OnLoginSuccessCartListener {
        void onLoginSuccess();
    }



}
