/*
 * Callbacks the e-mail login dialog implements for empty-field messages, the login outcome and the
 * account lookup; isCustomerExistSuccess receives true when the e-mail already has an account.
 */
package com.melrovex.app.features.splash.ui;

/**
 * What LogInDialogPresenter tells the e-mail login dialog.
 */
public interface LogInViewInterface {

    void onLoginSuccess();

    void onLoginFail();

    void showEmailEmptyMsg(String msg);

    void showPassworEmptyMsg(String msg);

    void showSnackBarMessage(String message);

    void getGuestUserResponse(boolean isGuestUser);

    void cancelProgressDialog();

    void switchToScreen();

    void onError(String error);

    void isCustomerExistSuccess(boolean isExist);

    void isCustomerExistFail(String error);
}
