/*
 * Keeps the customer and shipment ids given at construction and sends both on each fetch.
 * bindInteractor must run before fetchBankDetails. The interactor's answer comes back through
 * onBankDetailsSuccess or onBankDetailsFailure, and each hides the progress shown by
 * fetchBankDetails before passing the result or message to the view.
 */
package com.melrovex.app.features.account.myaccount.presenters;

import com.melrovex.app.features.account.myaccount.interactors.BankDetailsInteractor;
import com.melrovex.app.features.account.myaccount.models.BankDetails;
import com.melrovex.app.features.account.myaccount.views.BankDetailsView;

/**
 * Loads the refund bank account of the customer's shipment into the form.
 */
public class BankDetailsPresenterImpl implements BankDetailsPresenter {

    private final BankDetailsView view;
    private final String customerId;
    private final String shipmentId;
    private BankDetailsInteractor interactor;

    public BankDetailsPresenterImpl(BankDetailsView view, String customerId, String shipmentId) {
        this.view = view;
        this.customerId = customerId;
        this.shipmentId = shipmentId;
    }

    @Override
    public void bindInteractor(BankDetailsInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void fetchBankDetails() {
        view.toggleProgress(true);
        interactor.fetchBankDetails(customerId, shipmentId);
    }

    @Override
    public void onBankDetailsSuccess(BankDetails details) {
        view.toggleProgress(false);
        // Passed unchanged, including null, so the view decides what an empty result looks like.
        view.setData(details);
    }

    @Override
    public void onBankDetailsFailure(String message) {
        view.toggleProgress(false);
        view.showError(message);
    }
}
