package com.melrovex.app.features.account.myaccount.presenters;

import com.melrovex.app.features.account.myaccount.models.WalletResponse;

/**
 * Callbacks for a shipment cancellation: an error message or a wallet response.
 */
public abstract class ShipmentCancelationView {

    public abstract void onError(String error);

    public abstract void showResult(WalletResponse walletResponse);
}
