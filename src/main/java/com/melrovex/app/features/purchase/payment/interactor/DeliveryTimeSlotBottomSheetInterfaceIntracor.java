package com.melrovex.app.features.purchase.payment.interactor;

import com.melrovex.app.features.purchase.payment.model.slot.DeliveryTimeSlotResponseBody;

/**
 * Contract for loading delivery slots and getting the outcome back.
 */
public interface DeliveryTimeSlotBottomSheetInterfaceIntracor {
    void fetchDeliverySlot();

    void onSuccessSlotTime(DeliveryTimeSlotResponseBody d);

    void onFailureSlotTime(String message);
}
