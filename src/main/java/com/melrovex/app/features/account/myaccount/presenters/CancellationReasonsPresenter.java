package com.melrovex.app.features.account.myaccount.presenters;

/**
 * Gives the cancellation screen the reasons a shipment can be cancelled or returned for.
 */
public interface CancellationReasonsPresenter {

    void fetchCancellationReasons();
}
