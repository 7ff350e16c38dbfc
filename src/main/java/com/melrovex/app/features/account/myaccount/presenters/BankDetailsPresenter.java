package com.melrovex.app.features.account.myaccount.presenters;

import com.melrovex.app.features.account.myaccount.interactors.BankDetailsInteractor;
import com.melrovex.app.features.account.myaccount.models.BankDetails;

/**
 * Loads the refund bank account stored for a shipment.
 */
public interface BankDetailsPresenter {

    void bindInteractor(BankDetailsInteractor interactor);

    void fetchBankDetails();

    /** details is null when nothing is stored. */
    void onBankDetailsSuccess(BankDetails details);

    void onBankDetailsFailure(String message);
}
