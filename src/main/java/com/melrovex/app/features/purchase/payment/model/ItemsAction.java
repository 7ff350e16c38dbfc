package com.melrovex.app.features.purchase.payment.model;

/**
 * Action row content; the action is hidden unless shouldShowAction is set.
 */
public class ItemsAction {
    public boolean shouldShowAction;
    public String title;
    public String actionTitle;
    public int textColor;
    public int actionTextColor;




}
