package com.melrovex.app.features.oba.ui.bankDetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Response envelope keyed "s", "m" and "d". Unknown keys are ignored, so extra server fields don't
 * break parsing.
 */
@JsonPropertyOrder({ "s", "m", "d"})

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MyBankDetailResponseData {
    @JsonProperty("s")
    public Integer s ;
    @JsonProperty("m")
    public String m ;
    @JsonProperty("d")
    public MyBankDetailData d ;

    @Override
    public String toString() {
        return "MyBankDetailResponseData{" +
                "s=" + s +
                ", m='" + m + '\'' +
                ", d=" + d +
                '}';
    }
}
