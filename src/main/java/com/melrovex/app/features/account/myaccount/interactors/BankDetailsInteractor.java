package com.melrovex.app.features.account.myaccount.interactors;

public interface BankDetailsInteractor {
    /**
     * Nothing is returned, so results must come back asynchronously through callbacks.
     */
    public void fetchBankDetails(String customerId, String userId);
}
