package com.melrovex.app.features.purchase.payment.model;

/**
 * Banner content; both should-show flags default to false, hiding title and image unless set.
 */
public class CartNotification {
    public boolean shouldShowTitle;
    public String title;
    public boolean shouldShowImage;
    public int textColor;
    public int backgroundColor;
    public String message;



}
