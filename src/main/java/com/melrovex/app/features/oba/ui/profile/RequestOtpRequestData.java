package com.melrovex.app.features.oba.ui.profile;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body that verifies a mobile number with the code sent to it: mobile, otp and customerId.
 */
public class RequestOtpRequestData {
    @JsonProperty("mobile")
    private String mobile;
    @JsonProperty("otp")
    private String otp;
    @JsonProperty("customerId")
    private String customerId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
