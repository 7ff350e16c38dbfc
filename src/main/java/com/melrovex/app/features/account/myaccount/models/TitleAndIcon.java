package com.melrovex.app.features.account.myaccount.models;

import com.melrovex.app.features.purchase.payment.model.TitleAndMessage;

public class TitleAndIcon extends TitleAndMessage {

    public boolean shouldShowIcon;

    public int icon;
    public int tintColor;

    /**
     * The icon is shown by default. icon and tintColor stay 0 until a caller sets them.
     */
    public TitleAndIcon(String title, String message) {
        super(title, message);
        shouldShowIcon = true;
    }
}
