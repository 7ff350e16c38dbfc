package com.melrovex.app.features.account.myaccount.interactors;

public interface MyBankListIntractor {
    public void fetchBankDetails( String customerId);
    /**
     * Removal identifies the account by an int id.
     */
    public void removeBankDetails(int bankId );
}
