/*
 * Sits between the bank form and its interactor: add and update requests go down to the interactor
 * with every argument unchanged. Outcomes given to onSuccessBankDetail or onFailure are passed
 * straight to the view. It keeps no state beyond its three references.
 */
package com.melrovex.app.features.account.myaccount.presenters;

import android.content.Context;

import com.melrovex.app.features.account.myaccount.interactors.BankDetailsFillIntractor;
import com.melrovex.app.features.account.myaccount.models.bank.AddBankDetailsResponseBody;

/**
 * The interactor is set after construction. Until setInteractor runs, add and update do nothing.
 */
public class BankDetailsFillPresentorImpl implements BankDetailsFillPresentor {
    private Context mContext;
    private BankDetailsFillView view;
    private BankDetailsFillIntractor intractor;

    public BankDetailsFillPresentorImpl(Context mContext, BankDetailsFillView view) {
        this.mContext = mContext;
        this.view = view;
    }

    public void setInteractor(BankDetailsFillIntractor intractor) {
        this.intractor = intractor;
    }

    @Override
    public void addBankDetails(String customerId, String bankName, String accountHolder, String accountNo, String ifscCode, String branchName, String paypalId) {
        // With no interactor the call returns with no progress, error or callback, so the form
        // gets no answer.
        if (intractor != null) {
            intractor.addBankDetails(customerId, bankName, accountHolder, accountNo, ifscCode, branchName, paypalId);
        }
    }

    @Override
    public void updateBankDetails(String bankId, String customerId, String bankName, String accountHolder, String accountNo, String ifscCode, String branchName, String paypalId) {
        if (intractor != null) {
            // bankId leads here and names the account to change; the remaining arguments follow
            // the same order as for adding.
            intractor.updateBankDetails(bankId, customerId, bankName, accountHolder, accountNo, ifscCode, branchName, paypalId);
        }
    }

    @Override
    public void onSuccessBankDetail(AddBankDetailsResponseBody response) {
        view.onSuccessBankDetail(response);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        view.onFailure(statusCode, message);
    }
}
