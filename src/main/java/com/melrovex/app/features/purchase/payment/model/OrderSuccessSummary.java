package com.melrovex.app.features.purchase.payment.model;

/**
 * No JSON annotations; fields start at 0 and false until assigned.
 */
public class OrderSuccessSummary {

    public float total;
    public boolean isExpanded;
    public int orderCount;


}
