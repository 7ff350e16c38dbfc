package com.melrovex.app.features.account.myaccount.views;

import com.melrovex.app.features.account.myaccount.models.TrackingDetailsV2;
import com.melrovex.app.features.account.myaccount.models.agentlocation.AgentLocationListResponseBody;

/**
 * A tracking screen: the shipment's tracking history and the delivery agent's live location.
 */
public interface ShipmentsStatusView extends OrdersView {

    void onFailureMessage(String message);

    void setData(TrackingDetailsV2 trackingDetails);

    void onSuccessAgentLiveLocation(AgentLocationListResponseBody response);
}
