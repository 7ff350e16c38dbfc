package com.melrovex.app.features.oba.ui.notification.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One notification as read from JSON. It is Serializable, so it can go into a Bundle or Intent
 * extra.
 */
public class Notification implements Serializable {

    @Expose
    @SerializedName("notificationId")
    public long notificationId;

    @Expose
    @SerializedName("notificationTitle")
    public String notificationTitle;

    @Expose
    @SerializedName("notificationDescription")
    public String notificationDescription;

    @Expose
    @SerializedName("notificationDeeplink")
    public String notificationDeeplink;

    @Expose
    @SerializedName("notificationImage")
    public String notificationImage;

    /**
     * Kept as the raw string from the JSON; nothing here converts it.
     */
    @Expose
    @SerializedName("isViewed")
    public String isViewed;

    /**
     * Must match "E,dd MMM, yyyy" for the adapter to show a "Received ..." line; any other form
     * hides it.
     */
    @Expose
    @SerializedName("notificationTime")
    public String notificationTime;

    @NonNull
    @Override
    public String toString() {
        return "Notification{" +
                "notificationId='" + notificationId + '\'' +
                ", notificationTitle='" + notificationTitle + '\'' +
                ", notificationDescription='" + notificationDescription + '\'' +
                ", notificationDeeplink='" + notificationDeeplink + '\'' +
                ", notificationImage='" + notificationImage + '\'' +
                ", isViewed='" + isViewed + '\'' +
                ", notificationTime='" + notificationTime + '\'' +
                '}';
    }
}
