package com.melrovex.app.features.account.myaccount.views;

import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;

import java.util.ArrayList;

/**
 * The summary of a cancellation or return, confirmed before it is sent.
 */
public interface CancellationSummaryView {

    void setData(ArrayList<OrderAdapterModel> rows);

    void toggleProgress(boolean show);

    void abortAndNotify(String message);

    void toggleError(String message);

    void showConfirmationDialog();
}
