package com.melrovex.app.features.account.myaccount.interactors;

public interface BankDetailsFillIntractor {
    /**
     * Results arrive through the presenter, not return values. Update differs from add by the bank
     * id it targets.
     */
    public void addBankDetails(String beneficiary, String bankName,String accountName, String accountNo, String bankIfsc, String branchName, String paypalId);
    public void updateBankDetails(String bankId,String beneficiary, String bankName,String accountName, String accountNo, String bankIfsc, String branchName, String paypalId);
}
