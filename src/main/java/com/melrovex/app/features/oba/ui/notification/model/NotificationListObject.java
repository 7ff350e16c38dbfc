package com.melrovex.app.features.oba.ui.notification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds the notification list. The initializer gives an empty, non-null list when the JSON lacks
 * the field.
 */
public class NotificationListObject implements Serializable {

    @Expose
    @SerializedName("notifications")
    public ArrayList<Notification> notifications = new ArrayList<>();
}
