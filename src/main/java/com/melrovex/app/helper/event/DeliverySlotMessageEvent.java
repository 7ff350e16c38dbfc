package com.melrovex.app.helper.event;

/**
 * Holds delivery date, time and comment as plain, unparsed strings.
 */
public class DeliverySlotMessageEvent {

    public String dateStr, timeStr, comment;


    public DeliverySlotMessageEvent(String dateStr, String timeStr, String comment) {
        this.dateStr = dateStr;
        this.timeStr = timeStr;
        this.comment = comment;
    }
}
