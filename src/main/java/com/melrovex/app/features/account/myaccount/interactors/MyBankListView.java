package com.melrovex.app.features.account.myaccount.interactors;

import com.melrovex.app.features.account.myaccount.models.bank.GetBankResponseBody;
import com.melrovex.app.features.account.myaccount.models.bank.RemoveBankDetailsResponseBody;

/**
 * Callbacks for the bank list screen: loading bank details, removing them, and one shared failure
 * path.
 */
public interface MyBankListView {

    void onSuccessResponseBankDetails(GetBankResponseBody getBankResponseBody);
    void onFailure(int code, String failureMsg);

    void onSuccessResponseRemoveBankDetails(RemoveBankDetailsResponseBody msgResponse);
}
