package com.melrovex.app.features.account.myaccount.models;

public class ExpandableMessage {
    public  String title;
    /**
     * Defaults to false until a caller sets it.
     */
    public boolean isExpanded;
}
