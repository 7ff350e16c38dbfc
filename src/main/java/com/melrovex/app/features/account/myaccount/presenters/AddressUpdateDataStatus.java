package com.melrovex.app.features.account.myaccount.presenters;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply to an order's delivery address change; m is shown to the customer.
 */
public class AddressUpdateDataStatus {
    @JsonProperty("s")
    public int s;

    @JsonProperty("m")
    public String m;
}
