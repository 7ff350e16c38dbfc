package com.melrovex.app.features.account.myaccount.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * totalOrderCount is read on its own, apart from the list. orders stays null if its key is absent.
 */
public class OrdersObjV2 {

    @JsonProperty("totalOrderCount")
    public int totalOrderCount;
    @JsonProperty("orders")
    public ArrayList<Order> orders;

}
