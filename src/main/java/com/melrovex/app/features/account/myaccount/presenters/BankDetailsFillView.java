package com.melrovex.app.features.account.myaccount.presenters;

import com.melrovex.app.features.account.myaccount.models.bank.AddBankDetailsResponseBody;

/**
 * The bank account form: told when an add or update was saved, or why it failed.
 */
public interface BankDetailsFillView {
    void onFailure(int statusCode, String message);

    void onSuccessBankDetail(AddBankDetailsResponseBody response);
}
