package com.melrovex.app.features.account.myaccount.listeners;

import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.Shipment;

/**
 * Sets some basic data on the implementer viz order - shipment, title and subtitle.
 * */
public interface CancellationInteractions {
    /**
     * Order and shipment arrive through separate calls, so an implementer may hold one before the
     * other is set.
     */
    void setCurrentOrder(Order order);

    void setCurrentShipment(Shipment shipment);

    void setTitle(String title);

    void setSubTitle(String gstin);
}
