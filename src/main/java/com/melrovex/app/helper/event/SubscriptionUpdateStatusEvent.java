package com.melrovex.app.helper.event;

/**
 * Event carrying a single isUpdate flag that is fixed at construction.
 */
public class SubscriptionUpdateStatusEvent {


    public boolean isUpdate() {
        return isUpdate;
    }

    boolean isUpdate;


    public SubscriptionUpdateStatusEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
