package com.melrovex.app.features.account.myaccount.presenters;

import android.content.Context;

import com.melrovex.app.features.account.myaccount.models.TrackingDetailsV2;
import com.melrovex.app.features.account.myaccount.models.agentlocation.AgentLocationListResponseBody;

/**
 * Presenter for shipment tracking. Each fetch is paired with success and failure callbacks that
 * the interactor invokes.
 */
public interface TrackShipmentPresenter {

    void fetchTrackingInfo();

    void onTrackingSuccess(TrackingDetailsV2 trackingDetails);

    void onTrackingFailure(String errorMessage);

    /**
     * Takes the order number first and the shipment id second.
     */
    void fetchAgentLocation(String orderNumber, String shipmentId);

    void onSuccessFetchAgentLocation(AgentLocationListResponseBody agentLocationListResponseBody);
    void onFailureFetchAgentLocation(String error);

    void logisticTrackingDetails(Context context, String trackingUrl);
}
