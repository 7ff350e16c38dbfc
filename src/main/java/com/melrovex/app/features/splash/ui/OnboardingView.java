package com.melrovex.app.features.splash.ui;

/**
 * What the onboarding presenter and the login calls tell the onboarding screen.
 */
public interface OnboardingView {

    void initView();

    void cancelProgressDialog();

    void onLoginSuccess();

    void onLoginFail();

    void getGuestUserResponse(boolean flag);

    void showEmailEmptyMsg(String message);

    void showSnackBarMessage(String msg);

    void onError(String errorCode);
}
