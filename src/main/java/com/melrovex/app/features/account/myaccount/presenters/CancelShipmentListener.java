package com.melrovex.app.features.account.myaccount.presenters;

import com.melrovex.app.features.account.myaccount.models.CancelShipmentResponse;

/**
 * Told how a cancellation or return request ended.
 */
public interface CancelShipmentListener {

    void onCancellationSuccess(CancelShipmentResponse response);

    void onCancellationFailure(String message);
}
