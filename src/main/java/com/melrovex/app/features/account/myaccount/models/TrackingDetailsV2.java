package com.melrovex.app.features.account.myaccount.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Serializable and built by Jackson through the annotated constructor. Null fields are left out
 * when written back to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TrackingDetailsV2 implements Serializable {

    @JsonProperty("d")
    public Data d;
    @JsonProperty("m")
    public String m;
    @JsonProperty("s")
    public Integer s;

    @Override
    public String toString() {
        return "TrackingDetailsV2{" +
                "d=" + d +
                ", m='" + m + '\'' +
                ", s=" + s +
                '}';
    }

    public TrackingDetailsV2(@JsonProperty("d") Data d, @JsonProperty("m") String m, @JsonProperty("s") Integer s) {
        this.d = d;
        this.m = m;
        this.s = s;
    }

}
