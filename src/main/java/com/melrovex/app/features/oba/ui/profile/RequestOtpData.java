package com.melrovex.app.features.oba.ui.profile;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the request for a code to verify a mobile number: mobile and customerId.
 */
public class RequestOtpData {
    @JsonProperty("mobile")
    private String mobile;
    @JsonProperty("customerId")
    private String customerId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
