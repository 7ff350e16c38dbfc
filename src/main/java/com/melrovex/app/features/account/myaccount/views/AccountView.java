package com.melrovex.app.features.account.myaccount.views;

import android.content.Context;

import com.melrovex.app.features.account.myaccount.interactors.BankListDetailsIntractor;

/**
 * The account tab: a progress dialog, the saved bank accounts and the profile.
 */
public interface AccountView extends BankListDetailsIntractor {

    void showProgressDialog(String message, boolean cancelable, boolean show);

    void getProfile(Context context, String customerId);
}
