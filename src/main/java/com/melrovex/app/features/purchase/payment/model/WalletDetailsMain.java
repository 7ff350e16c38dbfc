package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "WalletDetails"
})
public class WalletDetailsMain {

    // The list is bound from the JSON key "totalAmount", not from the field name.
    @JsonProperty("totalAmount")
    public ArrayList<WalletDetails> walletDetails;

    // These flags carry no JSON annotation. Jackson reaches them through the is/set pairs below as
    // "walletSelected", "coin" and "money". Being primitive, they are written even under NON_NULL.
    boolean isWalletSelected;
    boolean isCoin;
    boolean isMoney;

    public WalletDetailsMain() {
    }

    public boolean isWalletSelected() {
        return isWalletSelected;
    }

    public void setWalletSelected(boolean walletSelected) {
        isWalletSelected = walletSelected;
    }

    public boolean isCoin() {
        return isCoin;
    }

    public void setCoin(boolean coin) {
        isCoin = coin;
    }

    public boolean isMoney() {
        return isMoney;
    }

    public void setMoney(boolean money) {
        isMoney = money;
    }

    public ArrayList<WalletDetails> getWalletDetails() {
        return walletDetails;
    }

    public void setWalletDetails(ArrayList<WalletDetails> walletDetails) {
        this.walletDetails = walletDetails;
    }
}
