/*
 * Receives the loading state, the rows to show and an error message; the presenter passes null to
 * clear the error.
 */
package com.melrovex.app.features.account.myaccount.views;

import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;

import java.util.List;

/**
 * The next steps of a return.
 */
public interface NextStepView {

    void toggleProgress(boolean show);

    void toggleError(String message);

    void setData(List<OrderAdapterModel> rows);
}
