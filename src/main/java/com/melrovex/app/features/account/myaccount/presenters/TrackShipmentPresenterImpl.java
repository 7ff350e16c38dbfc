package com.melrovex.app.features.account.myaccount.presenters;

import android.content.Context;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.features.account.myaccount.interactors.TrackShipmentInteractor;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.models.ShipmentStatus;
import com.melrovex.app.features.account.myaccount.models.TrackingDetailsV2;
import com.melrovex.app.features.account.myaccount.models.agentlocation.AgentLocationListResponseBody;
import com.melrovex.app.features.account.myaccount.views.ShipmentsStatusView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the view weakly. The order id, shipment and item id are fixed at construction.
 * setInteractor must be called before any fetch or callback that uses the interactor.
 */
public class TrackShipmentPresenterImpl implements TrackShipmentPresenter {

    WeakReference<ShipmentsStatusView> view;

    private String itemId;
    Shipment shipment;
    ShipmentStatus shipmentStatus;
    String orderId;
    TrackShipmentInteractor interactor;
    boolean isRequestInProgress;
    ArrayList<Order> ordersList = new ArrayList<>();

    Context context;

    public TrackShipmentPresenterImpl(ShipmentsStatusView view, String orderId, Shipment shipment, String itemId) {
        this.view = new WeakReference<>(view);

        this.orderId = orderId;
        this.shipment = shipment;
        this.itemId = itemId;

        // Holds the application context rather than an Activity.
        context = MelrovexApplication.getInstance();
    }

    @Override
    public void fetchTrackingInfo() {
        // Allows one tracking request at a time. The success and failure callbacks clear the flag.
        if (!isRequestInProgress) {
            isRequestInProgress = true;
            // Tracks by item id plus the shipment's id, so the shipment given at construction must
            // be non-null.
            interactor.trackShipment(itemId, shipment.getShipmentId());
            if (view.get() != null)
                view.get().toggleProgress(true, true);
        }
    }

    @Override
    public void onTrackingFailure(String errorMessage) {
        isRequestInProgress = false;
        if (view.get() != null) {
            // On failure the view gets an empty list, not the error message.
            view.get().setData(new ArrayList<>());
        }
    }

    @Override
    public void onTrackingSuccess(TrackingDetailsV2 trackingDetails) {
        isRequestInProgress = false;
        if (view.get() != null)
            view.get().setData(trackingDetails);
    }

    @Override
    public void fetchAgentLocation(String orderNumber, String ShipmentID) {
        // the interactor takes the shipment id first
        interactor.fetchAgentLocation( ShipmentID,orderNumber);
    }

    @Override
    public void onSuccessFetchAgentLocation(AgentLocationListResponseBody agentLocationListResponseBody) {
        if (view.get() != null)
            view.get().onSuccessAgentLiveLocation(agentLocationListResponseBody);
    }

    @Override
    public void onFailureFetchAgentLocation(String error) {
        // A failed agent-location lookup also clears the flag that guards tracking requests.
        isRequestInProgress = false;

        // Also checks the reference itself before dereferencing the view.
        if (view != null && view.get() != null) {
            view.get().onFailureMessage(error);
        }
    }

    @Override
    public void logisticTrackingDetails(Context context, String trackingUrl) {
        interactor.logisticTrackingDetails(context, trackingUrl);
    }

    public void setInteractor(TrackShipmentInteractor interactor) {
        this.interactor = interactor;
    }

    public void setShipmentStatus(ShipmentStatus shipmentStatus) {
        this.shipmentStatus = shipmentStatus;
    }
}
