package com.melrovex.app.features.oba.ui.otp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Stored by NewOtpActivity when it arrives; verifying is refused while this object or its d is
 * null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "s",
        "m",
        "d"
})
public class LoginResponseData {

    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public LoginDataModel d;
}
