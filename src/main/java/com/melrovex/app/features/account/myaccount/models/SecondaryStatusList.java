package com.melrovex.app.features.account.myaccount.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Serializable so that lists of these statuses can be passed between screens.
 */
public class SecondaryStatusList implements Serializable {

    @JsonProperty("status")
    public String status;

    @JsonProperty("currentStatusLabel")
    public String current_status_label;

    @JsonProperty("createdAt")
    public String actual_delivery_timestamp;

    @JsonProperty("message")
    public String message;

    @JsonProperty("location")
    public String location;

    /**
     * partnerTime is not a creator argument. Jackson sets it through the field after construction,
     * and it stays null when the key is absent.
     */
    @JsonProperty("partnerTime")
    public String partnerTime;

    public SecondaryStatusList(@JsonProperty("status") String status,
                               @JsonProperty("currentStatusLabel") String current_status_label,
                               @JsonProperty("actualDeliveryTimestamp") String actual_delivery_timestamp,
                               @JsonProperty("message") String message,
                               @JsonProperty("location") String location) {
        this.status = status;
        this.current_status_label = current_status_label;
        this.actual_delivery_timestamp = actual_delivery_timestamp;
        this.message = message;
        this.location = location;
    }

    /**
     * Leaves out partnerTime.
     */
    @Override
    public String toString() {
        return "SecondaryStatusList{" +
                "status='" + status + '\'' +
                ", current_status_label='" + current_status_label + '\'' +
                ", actual_delivery_timestamp='" + actual_delivery_timestamp + '\'' +
                ", message='" + message + '\'' +
                ", location='" + location + '\'' +
                '}';
    }
}
