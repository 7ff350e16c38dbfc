package com.melrovex.app.features.purchase.payment.presenter;

import com.melrovex.app.features.purchase.payment.model.slot.DeliveryTimeSlotResponseBody;

/**
 * Receives the result of a delivery-slot fetch: success or a message.
 */
public interface DeliveryTimeSlotView {
    void onSuccessSlotTime(DeliveryTimeSlotResponseBody deliveryTimeSlotResponseBody);
    void onFailureSlotTime(String msg);
}
