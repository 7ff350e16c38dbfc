package com.melrovex.app.features.account.myaccount.presenters;

import com.melrovex.app.features.account.myaccount.models.bank.AddBankDetailsResponseBody;

/**
 * Passes the bank account form's add and update requests down and their outcomes back up.
 */
public interface BankDetailsFillPresentor {
    void addBankDetails(String customerId, String bankName, String accountHolder, String accountNo, String ifscCode, String branchName, String paypalId);

    void updateBankDetails(String bankId, String customerId, String bankName, String accountHolder, String accountNo, String ifscCode, String branchName, String paypalId);

    void onSuccessBankDetail(AddBankDetailsResponseBody response);

    void onFailure(int statusCode, String message);
}
