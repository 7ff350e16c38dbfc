package com.melrovex.app.features.account.myaccount.models;

/**
 * Holds the info and action texts for a shipment
 * */
public class InfoAction {
    /**
     * The info and action texts are kept beside the shipment they describe.
     */
    public Shipment shipment;
    public String info;
    public String action;
}
