package com.melrovex.app.features.oba.ui.otp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unknown JSON fields are ignored. s is the status, where 1 means success, m is the server message
 * and d is the payload.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "s",
        "m",
        "d"
})
public class OtpResponseData {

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

    public class Data {

        /**
         * Maps the server's "Authorization" key. getToken returns this value.
         */
        @JsonProperty("Authorization")
        String Authorization;
        /**
         * Defaults to 0 when absent, which verifyOtp treats as a failed verification.
         */
        @JsonProperty("customerId")
        int customerId;

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public String getToken() {
            return Authorization;
        }

        public void setToken(String authorization) {
            this.Authorization = authorization;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "Authorization='" + Authorization + '\'' +
                    ", customerId=" + customerId +
                    '}';
        }
    }
}
