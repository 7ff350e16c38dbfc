package com.melrovex.app.features.account.myaccount.views;

import com.melrovex.app.features.account.myaccount.models.BankDetails;

/**
 * The refund bank account form of a cancellation.
 */
public interface BankDetailsView {

    void toggleProgress(boolean isLoading);

    void setData(BankDetails details);

    void showError(String message);
}
