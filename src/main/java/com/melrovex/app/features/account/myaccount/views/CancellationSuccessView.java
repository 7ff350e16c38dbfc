package com.melrovex.app.features.account.myaccount.views;

import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;

import java.util.List;

/**
 * The screen shown once a cancellation, return or courier entry went through.
 */
public interface CancellationSuccessView {

    void setData(List<OrderAdapterModel> rows);
}
