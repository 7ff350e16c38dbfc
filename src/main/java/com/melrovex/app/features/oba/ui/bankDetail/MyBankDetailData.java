package com.melrovex.app.features.oba.ui.bankDetail;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Null fields are left out when serialized. Only the four listed keys have a fixed order.
 * Serializable lets an instance go into a Bundle or Intent extra.
 */
@JsonPropertyOrder({ "accountHolderName", "accountNumber", "ifsc", "incrementId" })

@JsonInclude(JsonInclude.Include.NON_NULL)
public class MyBankDetailData implements Serializable {
    public String accountHolderName ;
    public String accountNumber ;
    public String ifsc ;
    public String panImage ;
    public String cancelChequeImage ;
    public String bankName ;
    public String paytm ;
    public String incrementId;

    @Override
    public String toString() {
        return "MyBankDetailData{" +
                "accountHolderName='" + accountHolderName + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", ifsc='" + ifsc + '\'' +
                ", panImage='" + panImage + '\'' +
                ", cancelChequeImage='" + cancelChequeImage + '\'' +
                ", bankName='" + bankName + '\'' +
                ", paytm='" + paytm + '\'' +
                ", incrementId='" + incrementId + '\'' +
                '}';
    }
}
