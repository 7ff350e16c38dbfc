package com.melrovex.app.features.account.myaccount.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ResellerPaymentDetailsRespone implements Serializable {


    @JsonProperty("s")
    public Integer s;

    @JsonProperty("m")
    public String m;

    @JsonProperty("d")
    public ResellerPaymentDetailsData d;

    public ResellerPaymentDetailsRespone(@JsonProperty("s") Integer s,
                                        @JsonProperty("m") String m,
                                        @JsonProperty("d") ResellerPaymentDetailsData d) {
        this.s = s;
        this.m = m;
        this.d = d;
    }


}
