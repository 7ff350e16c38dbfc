package com.melrovex.app.features.account.myaccount.models;

/**
 * One step of the order timeline. status is "1" once the step is reached, "0" before.
 */
public class OrderTrackTimeModel {
    public String title;
    public String dateTime;
    public String status;

    public OrderTrackTimeModel(String title, String dateTime, String status) {
        this.title = title;
        this.dateTime = dateTime;
        this.status = status;
    }
}
