/*
 * Jackson fills the private fields from one store order, skipping unknown keys, and the class
 * exposes them only through getters.
 */
package com.melrovex.app.features.account.myaccount.models.offline;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.UserInfo;

import java.util.ArrayList;

/**
 * An order placed in a store rather than in the app.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfflineOrder {
    /**
     * Reuses UserInfo, so getAddress gives the seller's address on one line.
     */
    @JsonProperty("sellerInfo")
    private UserInfo sellerInfo;
    @JsonProperty("paymentMode")
    private String paymentMode;
    @JsonProperty("orderDate")
    private String orderDate;
    /**
     * Reuses Product; only its JSON fields are set here, and its display fields and back
     * references stay unset.
     */
    @JsonProperty("products")
    private ArrayList<Product> products;

    public UserInfo getSellerInfo() {
        return sellerInfo;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }
}
