package com.melrovex.app.features.purchase.payment.presenter;

import android.content.Context;

import com.melrovex.app.features.purchase.payment.interactor.DeliveryTimeSlotBottomSheetInterfaceIntracor;
import com.melrovex.app.features.purchase.payment.interactor.DeliveryTimeSlotBottomSheetIntractor;
import com.melrovex.app.features.purchase.payment.model.slot.DeliveryTimeSlotResponseBody;

/**
 * Relays delivery-slot requests to the interactor and passes its results straight to the view.
 */
public class DeliveryTimeSlotPresentrator implements DeliveryTimeSlotBottomSheetInterfaceIntracor {
    private DeliveryTimeSlotView timeSlotView;
    private DeliveryTimeSlotBottomSheetIntractor intracor;
    public DeliveryTimeSlotPresentrator(Context context, DeliveryTimeSlotView timeSlotView) {
        this.timeSlotView = timeSlotView;
        // The interactor is built with this presenter as its callback, so results come back
        // through onSuccessSlotTime and onFailureSlotTime below.
        intracor  = new DeliveryTimeSlotBottomSheetIntractor(context, this);
    }

    @Override
    public void onSuccessSlotTime(DeliveryTimeSlotResponseBody deliveryTimeSlotResponseBody) {
        // Forwards without any check that the view is still available.
        timeSlotView.onSuccessSlotTime(deliveryTimeSlotResponseBody);
    }

    @Override
    public void onFailureSlotTime(String msg) {
        timeSlotView.onFailureSlotTime(msg);
    }

    @Override
    public void fetchDeliverySlot() {
        intracor.fetchDeliverySlot();
    }
}
