package com.melrovex.app.features.account.myaccount.interactors;

import com.melrovex.app.features.account.myaccount.models.bank.GetBankResponseBody;
import com.melrovex.app.features.account.myaccount.models.bank.RemoveBankDetailsResponseBody;

/**
 * Sits between the bank-list screen and its interactor, passing requests down and server outcomes
 * back up.
 */
public interface MyBankListPresentor {
    public void fetchBankDetails(String customerId);
    public void removeBankDetails(int bankId);
    public void onSuccessResponseBankDetails(GetBankResponseBody response);
    public void onSuccessResponseRemoveBankDetails(RemoveBankDetailsResponseBody response);
    public void onFailure(int statusCode,String message);
}
