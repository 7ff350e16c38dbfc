/*
 * Of its constructor arguments, only the view and the shipment are kept. fetchCancellationReasons
 * aborts with a generic message when the shipment has no reasons; otherwise it builds exactly two
 * rows for the view's list.
 */
package com.melrovex.app.features.account.myaccount.presenters;

import com.melrovex.app.features.account.myaccount.interactors.ShipmentCancellationInteractorImpl;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.views.CancellationReasonView;
import com.melrovex.app.R;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.helper.base.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The reasons come with the order: each shipment carries the reasons it may be cancelled or
 * returned for. They are handed to the view as one reason row that holds the shipment, followed
 * by the button that goes on with the picked reason.
 */
public class CancellationReasonsPresenterImpl implements CancellationReasonsPresenter {

    private final CancellationReasonView view;
    private final Shipment shipment;

    public CancellationReasonsPresenterImpl(CancellationReasonView view, String itemId, Order order, Shipment shipment,
                                            ShipmentCancellationInteractorImpl interactor, CancellationListener cancellationListener,
                                            PreferenceManager preferenceManager, CancelShipmentListener cancelShipmentListener) {
        this.view = view;
        this.shipment = shipment;
    }

    @Override
    public void fetchCancellationReasons() {
        // Checks run left to right, so a null shipment or a null list stops before isEmpty is
        // reached; in any of the three cases the view gets abortAndNotify and setData is never
        // called.
        if (shipment == null || shipment.getCancellationReasons() == null || shipment.getCancellationReasons().isEmpty()) {
            view.abortAndNotify(view.getMessage(R.string.something_went_wrong));
            return;
        }
        // The spinner row carries the whole shipment rather than a copy of its reasons.
        GenericWrapperCartAdapterModel<Shipment, String> reasons = new GenericWrapperCartAdapterModel<>(OrderAdapterModel.SPINNER);
        reasons.setData(shipment);
        List<OrderAdapterModel> rows = new ArrayList<>();
        rows.add(new OrderAdapterModel(OrderAdapterModel.SPINNER, reasons));
        // Added after the spinner row, so it is the second and last row.
        GenericWrapperCartAdapterModel proceed = new GenericWrapperCartAdapterModel(OrderAdapterModel.BUTTON);
        // The title text comes from the view's getMessage, the same lookup used for the error
        // text.
        proceed.setTitle(view.getMessage(R.string.myaccount_cancel_continue));
        rows.add(new OrderAdapterModel(OrderAdapterModel.BUTTON, proceed));
        view.setData(rows);
    }
}
