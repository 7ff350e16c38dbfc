/*
 * Jackson fills the public fields from one entry of the bank list; the getters return them
 * unchanged.
 */
package com.melrovex.app.features.account.myaccount.models.bank;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One saved bank account, as the bank list returns it.
 */
public class BankDetailsDataModel {
    /**
     * A number here, while the form presenter's update request takes the bank id as a string.
     */
    @JsonProperty("bankId")
    public int bankId;
    @JsonProperty("bankName")
    public String bankName;
    @JsonProperty("accountHolder")
    public String accountHolder;
    /**
     * Text, so leading zeros of the account number survive.
     */
    @JsonProperty("accountNo")
    public String accountNo;
    @JsonProperty("ifscCode")
    public String ifscCode;
    @JsonProperty("branchName")
    public String branchName;

    public int getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getBranchName() {
        return branchName;
    }
}
