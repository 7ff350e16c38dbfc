package com.melrovex.app.features.oba.ui.bankDetail;

/**
 * The bank account that the add and update calls send: holder name, IFSC, account number and,
 * for an update, the record's incrementId.
 */
public class AddMyBankDetailsRequestData {
    private String accountHolderName;
    private String ifsc;
    private String accountNumber;
    private String incrementId;

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }
}
