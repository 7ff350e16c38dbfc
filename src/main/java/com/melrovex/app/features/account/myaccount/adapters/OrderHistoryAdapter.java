package com.melrovex.app.features.account.myaccount.adapters;

import android.content.Context;

/**
 * Holds a Context only. It has no adapter base class and no rows.
 */
public class OrderHistoryAdapter {

    private Context mContext;

    public OrderHistoryAdapter(Context mContext) {
        this.mContext = mContext;
    }


}
