package com.melrovex.app.features.oba.ui.notification.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Response envelope. Unknown JSON properties are ignored, and null fields are left out when
 * written. showNotification reads the list from d.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "s",
        "m",
        "d"
})
public class NotificationData {

    @JsonProperty("s")
    public Integer s;
    @JsonProperty("m")
    public String m;
    @JsonProperty("d")
    public NotificationListObject d;

    /**
     * No args constructor for use in serialization
     *
     */
    public NotificationData() {
    }

    @NonNull
    @Override
    public String toString() {
        return "NotificationListData{" + "s=" + s + ", m='" + m + '\'' + ", d=" + d + '}';
    }
}
