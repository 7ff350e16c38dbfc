package com.melrovex.app.features.purchase.payment.presenter;

import android.content.Context;

/**
 * Contract for fetching delivery slots; the call needs a Context.
 */
public interface DeliveryTimePresentratorIntractor {
    void fetchDeliverySlot(Context context);
}
