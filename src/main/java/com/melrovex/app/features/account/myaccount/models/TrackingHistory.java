package com.melrovex.app.features.account.myaccount.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Camel-case JSON keys map onto snake-case fields. There is no ignoreUnknown, so unknown keys fail
 * binding unless the mapper is configured otherwise.
 */
public class TrackingHistory implements Serializable {

    @JsonProperty("primaryStatus")
    public String primary_status;
    @JsonProperty("secondaryStatusList")
    public ArrayList<SecondaryStatusList> secondary_status_list;

    @Override
    public String toString() {
        return "TrackingHistory{" +
                "primary_status='" + primary_status + '\'' +
                ", secondary_status_list=" + secondary_status_list +
                '}';
    }

    /**
     * Jackson creator; both values may arrive null if their keys are absent.
     */
    public TrackingHistory(@JsonProperty("primaryStatus") String primary_status, @JsonProperty("secondaryStatusList") ArrayList<SecondaryStatusList> secondary_status_list) {
        this.primary_status = primary_status;
        this.secondary_status_list = secondary_status_list;
    }
}
