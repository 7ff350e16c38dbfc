package com.melrovex.app.features.account.myaccount.models;

/**
 * Plain holder pairing a Shipment with its Order plus two flags. It is neither Parcelable nor
 * annotated for Jackson.
 */
public class ShipmentWrapper {

    public boolean isInlined;
    public boolean isShipmentHeaderHidden;
    public Shipment shipment;
    public Order order;

}
