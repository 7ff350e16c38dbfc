package com.melrovex.app.features.account.myaccount.presenters;

/**
 * Builds the rows of the screen shown once a cancellation, return or courier entry went through.
 */
public interface CancellationSuccessPresenter {

    void init();
}
