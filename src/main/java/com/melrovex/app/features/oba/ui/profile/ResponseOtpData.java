package com.melrovex.app.features.oba.ui.profile;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply to the request for a mobile verification code, keyed "s" and "m" like the other responses.
 */
public class ResponseOtpData {
    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
}
