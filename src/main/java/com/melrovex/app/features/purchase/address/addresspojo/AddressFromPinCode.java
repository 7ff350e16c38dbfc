/*
 * Reply of the pincode look-up; getPinCodeData treats it as a success only when s is 1 and d is
 * present.
 */
package com.melrovex.app.features.purchase.address.addresspojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of the pincode look-up.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressFromPinCode {

    @JsonProperty("s")
    public int s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public PinCodeAddress d;

    public PinCodeAddress getD() {
        return d;
    }
}
