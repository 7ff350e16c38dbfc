package com.melrovex.app.features.oba.ui.profile;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request body that carries only the customer id.
 */
public class GetProfileRequestdata {
    @JsonProperty("customerId")
    private String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
