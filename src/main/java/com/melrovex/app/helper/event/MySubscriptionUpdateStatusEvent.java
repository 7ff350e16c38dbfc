package com.melrovex.app.helper.event;

/**
 * Event whose only payload is the isUpdate flag, fixed at construction.
 */
public class MySubscriptionUpdateStatusEvent {


    public boolean isUpdate() {
        return isUpdate;
    }

    boolean isUpdate;


    public MySubscriptionUpdateStatusEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
