package com.melrovex.app.features.account.myaccount.interactors;

import com.melrovex.app.features.account.myaccount.models.bank.GetBankResponseBody;

/**
 * Callbacks for a bank-list fetch. Success gets the parsed body, and failure gets the HTTP status
 * and a display message.
 */
public interface BankListDetailsIntractor {
    public void onSuccessGetBankDetails(GetBankResponseBody response);
    public void onFailureGetBankDetails(int statusCode,String message);
}
