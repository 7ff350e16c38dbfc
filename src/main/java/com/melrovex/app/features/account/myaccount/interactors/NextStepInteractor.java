package com.melrovex.app.features.account.myaccount.interactors;

/**
 * Loads the next steps for one shipment of a customer.
 */
public interface NextStepInteractor {
    void fetchNextSteps(String customerId, String shipmentId);
}
