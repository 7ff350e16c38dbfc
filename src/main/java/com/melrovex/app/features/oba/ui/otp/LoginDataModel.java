package com.melrovex.app.features.oba.ui.otp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)

public class LoginDataModel {

    /**
     * This temp_id is sent back to verifyOtp with the mobile number and the entered code.
     */
    @JsonProperty("temp_id")
    public String temp_id;



}
