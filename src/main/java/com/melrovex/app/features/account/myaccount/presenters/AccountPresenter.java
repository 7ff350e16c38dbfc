package com.melrovex.app.features.account.myaccount.presenters;

import com.melrovex.app.features.common.managers.login.LoginManagerListener;

/**
 * The account tab's actions: the customer's saved bank accounts, and logging out.
 */
public interface AccountPresenter {

    void fetchBankDetails(String customerId);

    void onLogoutClicked(LoginManagerListener.LogOutListener listener);
}
