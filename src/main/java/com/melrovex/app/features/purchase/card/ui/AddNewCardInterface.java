/*
 * Callbacks through which AddNewCardPresenter updates the card entry screen.
 */
package com.melrovex.app.features.purchase.card.ui;

import com.melrovex.app.features.purchase.card.model.CardPaymentModel;

/**
 * The card entry screen as AddNewCardPresenter reports to it.
 */
public interface AddNewCardInterface {

    void createOrderSuccess(CardPaymentModel cardPaymentModel);

    void createOrderFailure();

    void showProgressDialog(String title, boolean isIndeterminate, boolean canBeCancelable);

    void hideProgressDialog();

    void orderPrepaidStatusSuccess(String orderId);

    void orderPrepaidStatusFailure();

    void codOrderPlaced(String orderId);

    void codOrderNotPlaced(String message, boolean backToCart);

    /**
     * Consulted by the presenter only before codOrderNotPlaced; returning false drops that
     * message.
     */
    boolean isViewAvailable();
}
