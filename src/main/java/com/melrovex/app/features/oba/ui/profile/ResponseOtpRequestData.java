package com.melrovex.app.features.oba.ui.profile;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to verifyOtp, keyed "s", "m" and "d" like the other responses.
 */
public class ResponseOtpRequestData {
    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public Data d;

    @Override
    public String toString() {
        return "OtpResponseData{" +
                "s=" + s +
                ", m='" + m + '\'' +
                ", d=" + d +
                '}';
    }

    /**
     * The outer fields use Jackson annotations, while this class maps "status" with a Gson
     * annotation.
     */
    public class Data {

        @SerializedName("status")
        int status;


        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
