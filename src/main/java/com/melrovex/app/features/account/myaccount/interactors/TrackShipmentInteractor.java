package com.melrovex.app.features.account.myaccount.interactors;

import android.content.Context;

/**
 * The tracking screens' server calls: a shipment's tracking history, its delivery agent's
 * location, and an order's logistics status.
 */
public interface TrackShipmentInteractor {

    void trackShipment(String itemId, String shipmentId);

    void fetchAgentLocation(String shipmentId, String agentId);

    void logisticTrackingDetails(Context context, String orderId);
}
