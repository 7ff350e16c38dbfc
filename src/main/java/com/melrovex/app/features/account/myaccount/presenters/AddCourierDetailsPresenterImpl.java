/*
 * bindInteractor must run before submitDetails, which builds the details, shows progress and hands
 * them to the interactor. The interactor's answer comes back through onSuccess or onFailure, and
 * both hide the progress again. submitDetails keeps the details it built in a field, so the
 * success event carries what was sent, and only the most recent submission if several overlap.
 */
package com.melrovex.app.features.account.myaccount.presenters;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.features.account.myaccount.interactors.AddCourierDetailsInteractor;
import com.melrovex.app.features.account.myaccount.models.CourierDetails;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.views.AddCourierDetailsView;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;

/**
 * Sends the courier name and return tracking number of the shipment. Once they are saved, the
 * shipment no longer waits for them, the order lists are told the order changed, and the host
 * moves on to the success screen (event 106) with the details that were sent.
 */
public class AddCourierDetailsPresenterImpl implements AddCourierDetailsPresenter {

    private final CancellationListener cancellationListener;
    private final AddCourierDetailsView view;
    private final Shipment shipment;
    private AddCourierDetailsInteractor interactor;
    private CourierDetails courierDetails;

    public AddCourierDetailsPresenterImpl(CancellationListener cancellationListener, AddCourierDetailsView view, Shipment shipment) {
        this.cancellationListener = cancellationListener;
        this.view = view;
        this.shipment = shipment;
    }

    @Override
    public void bindInteractor(AddCourierDetailsInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void submitDetails(String courierName, String returnTrackingNumber) {
        // The shipment id comes from the shipment given at construction, which must not be null.
        courierDetails = new CourierDetails().setName(courierName).setTrackingNumber(returnTrackingNumber)
                .setShipmentId(shipment.getId());
        view.toggleProgress(true);
        interactor.updateCourierDetails(courierDetails);
    }

    @Override
    public void onSuccess() {
        view.toggleProgress(false);
        // Changes the shared Shipment in place, so any screen holding that same object sees the
        // new sub-status without a reload.
        shipment.setSubStatus(Shipment.Status.COURIER_DETAILS_ADDED.toString());
        // Uses the application instance, not a screen context, as the broadcast manager's context.
        LocalBroadcastManager.getInstance(MelrovexApplication.getInstance()).sendBroadcast(new Intent(Order.ORDER_UPDATED));
        GenericWrapperCartAdapterModel event = new GenericWrapperCartAdapterModel(106);
        event.setData(courierDetails);
        // Without a listener the shipment is still updated and the broadcast still sent, but no
        // success screen opens.
        if (cancellationListener != null) {
            cancellationListener.handleEvent(event);
        }
    }

    @Override
    public void onFailure(String message) {
        view.toggleProgress(false);
        // On failure the shipment keeps its sub-status and no broadcast goes out.
        view.toggleError(message);
    }
}
