package com.melrovex.app.features.oba.ui.obaInfo.model;

import com.melrovex.app.features.oba.ui.otp.OtpResponseData;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Null fields are left out when written, and unknown JSON keys are ignored when read, so extra
 * server fields do not break parsing.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
    "s",
    "m",
    "d"
})
public class ConverObaResponseData {
    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public OtpResponseData d;

    @Override
    public String toString() {
        // Prints all three fields; m is quoted, and d uses OtpResponseData's own toString.
        return "ConverObaResponseData{" +
                "s=" + s +
                ", m='" + m + '\'' +
                ", d=" + d +
                '}';
    }
}
