package com.melrovex.app.features.account.myaccount.models;

/**
 * Has no Jackson annotations, so binding relies on the public field name resultMessage.
 */
public class WalletResponse {

    public String resultMessage;

    @Override
    public String toString() {
        return "WalletResponse{" +
                "resultMessage='" + resultMessage + '\'' +
                '}';
    }
}
