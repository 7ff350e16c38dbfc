package com.melrovex.app.features.account.myaccount.listeners;

/**
 * Receives the selected cancellation reason.
 * */

public interface CancelReasonInterface {
    /**
     * @param id takes the id of the cancellation reason
     * */
    void selectReasonId(String id);
}
