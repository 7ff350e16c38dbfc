package com.melrovex.app.features.purchase.payment.netbanking.ui;

import com.melrovex.app.features.purchase.card.model.CardPaymentModel;

/**
 * View side of the net banking flow. The presenter is built with this and reports order and
 * progress events through it.
 */
public interface NetBankingInterface {
    void createOrderSuccess(CardPaymentModel cardPaymentModel);

    void createOrderFailure();

    void showProgressDialog(String title, boolean isIndeterminate, boolean canBeCancelable);

    void hideProgressDialog();

    void orderPrepaidStatusSuccess(String orderId);

    void orderPrepaidStatusFailure();

    void codOrderPlaced(String orderId);

    void codOrderNotPlaced(String message, boolean backToCart);

    boolean isViewAvailable();
}
