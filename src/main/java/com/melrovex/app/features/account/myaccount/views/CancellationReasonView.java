/*
 * Holds the callbacks a presenter uses to drive the reason screen, from loading state and rows to
 * storing the chosen reason and ending the flow with a message. getMessage gives the presenter
 * text by resource id.
 */
package com.melrovex.app.features.account.myaccount.views;

import com.melrovex.app.features.account.myaccount.models.CancellationReason;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;

import java.util.List;

/**
 * A screen where the customer picks why a product is cancelled or returned.
 */
public interface CancellationReasonView {

    void toggleProgress(boolean show);

    void toggleError(String message);

    void setData(List<OrderAdapterModel> rows);

    void showConfirmationDialog();

    String getMessage(int resId);

    void abortAndNotify(String message);

    void storeCancellationReason(CancellationReason reason);

    void fetchCancellationReasons();

    void uploadImage();
}
