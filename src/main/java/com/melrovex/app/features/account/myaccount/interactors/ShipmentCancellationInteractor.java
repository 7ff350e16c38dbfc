package com.melrovex.app.features.account.myaccount.interactors;

import com.melrovex.app.features.account.myaccount.models.CancelShipmentRequest;
import com.melrovex.app.features.account.myaccount.presenters.CancelShipmentListener;

/**
 * Sends a product's cancellation or return.
 */
public interface ShipmentCancellationInteractor {

    /** type is "return" for a return; any other value sends a cancellation. */
    void cancelShipment(CancelShipmentRequest request, CancelShipmentListener listener, String type);
}
