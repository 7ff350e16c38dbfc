package com.melrovex.app.features.account.myaccount.presenters;

import com.melrovex.app.features.account.myaccount.interactors.AddCourierDetailsInteractor;

/**
 * Sends the courier details of a return and reports the outcome.
 */
public interface AddCourierDetailsPresenter {

    void bindInteractor(AddCourierDetailsInteractor interactor);

    void submitDetails(String courierName, String returnTrackingNumber);

    void onSuccess();

    void onFailure(String message);
}
