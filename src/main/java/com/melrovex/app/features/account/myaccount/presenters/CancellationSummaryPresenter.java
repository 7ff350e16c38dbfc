package com.melrovex.app.features.account.myaccount.presenters;

import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;

/**
 * Presenter for the cancellation summary; also receives cancel and cancellation callbacks.
 */
public interface CancellationSummaryPresenter extends CancelShipmentListener, CancellationListener {
    void initPrepaidCancel();
    void init();
    void proceedWithReturn();
    void proceedWithCancel();
    void retry();
}
