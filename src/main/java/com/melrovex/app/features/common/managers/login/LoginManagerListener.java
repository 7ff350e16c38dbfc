package com.melrovex.app.features.common.managers.login;

/**
 * Callbacks of the e-mail and social login calls of LoginManager.
 */
public interface LoginManagerListener {

    void showProgressDialog(String message, boolean indeterminate, boolean cancelable);

    void onSocialLoginSuccess();

    void onSocialLoginFailure();

    /** The login needs an e-mail address and none was given; the message says so. */
    void onEmptyEmailId(String message);

    /** true when the e-mail was new and is now signed in as a guest, false when it has an account. */
    void onCheckGuestUserApiSuccess(boolean isNewGuestUser);

    void onCheckGuestUserApiFailure();

    /** The account of the e-mail signs in with its mobile number. */
    void askToLoginWithMobile(boolean isLogin);

    interface ForgotPasswordListener {
        void onForgetPasswordApiSuccess(String message);

        void onForgetPasswordApiFailure(int code);
    }

    interface LogOutListener {
        void onLogOutApiSuccess();

        void onLogOutApiFailure();
    }
}
