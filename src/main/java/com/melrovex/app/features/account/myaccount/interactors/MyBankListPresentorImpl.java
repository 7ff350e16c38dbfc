package com.melrovex.app.features.account.myaccount.interactors;

import android.content.Context;

import com.melrovex.app.features.account.myaccount.models.bank.GetBankResponseBody;
import com.melrovex.app.features.account.myaccount.models.bank.RemoveBankDetailsResponseBody;

/**
 * The interactor is set after construction. Until setMyBankListIntractor runs, fetch and remove do
 * nothing.
 */
public class MyBankListPresentorImpl implements MyBankListPresentor {
    private Context mContext;
    private MyBankListView view;
    private MyBankListIntractor intractor;
    public MyBankListPresentorImpl(Context mContext, MyBankListView view) {
        this.mContext = mContext;
        this.view = view;
    }

    public void setMyBankListIntractor(MyBankListIntractor myBankListIntractor) {
        intractor = myBankListIntractor;
    }

    @Override
    public void fetchBankDetails(String customerId) {
        if (this.intractor != null) {
            this.intractor.fetchBankDetails(customerId);
        }
    }

    @Override
    public void removeBankDetails(int bankId) {
        if (this.intractor != null) {
            this.intractor.removeBankDetails(bankId);
        }
    }

    @Override
    public void onSuccessResponseBankDetails(GetBankResponseBody response) {
        view.onSuccessResponseBankDetails(response);
    }

    @Override
    public void onSuccessResponseRemoveBankDetails(RemoveBankDetailsResponseBody response) {
        view.onSuccessResponseRemoveBankDetails(response);
    }

    @Override
    public void onFailure(int statusCode,String message) {
        view.onFailure(statusCode,message);
    }
}
