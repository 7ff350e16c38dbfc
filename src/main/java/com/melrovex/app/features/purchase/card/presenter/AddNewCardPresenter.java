/*
 * Forwards the card screen's order requests to AddNewCardInteractor and relays the interactor's
 * callbacks to the view, adding a single check of its own. The interactor can be replaced after
 * construction, and later calls go to whichever one was set last.
 */
package com.melrovex.app.features.purchase.card.presenter;

import com.melrovex.app.features.purchase.card.interactor.AddNewCardInteractor;
import com.melrovex.app.features.purchase.card.model.CardPaymentModel;
import com.melrovex.app.features.purchase.card.ui.AddNewCardInterface;

/**
 * Passes the card screen's requests to AddNewCardInteractor and its results back to the screen.
 */
public class AddNewCardPresenter {

    private final AddNewCardInterface view;
    /**
     * Not final, so setAddNewCardInteractor can replace it after construction.
     */
    private AddNewCardInteractor interactor;

    public AddNewCardPresenter(AddNewCardInterface view, AddNewCardInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    public void setAddNewCardInteractor(AddNewCardInteractor interactor) {
        this.interactor = interactor;
    }

    public void createOrder(String quoteId, String cardType, int moneyAmount, int coinAmount, String nameOnCard, String cardNumber, String cvv, String expiryYear, String expiryMonth, String bankCode) {
        interactor.getCreateOrderResponse(quoteId, cardType, moneyAmount, coinAmount, nameOnCard, cardNumber, cvv, expiryYear, expiryMonth, bankCode);
    }

    public void placeCodOrder(String quoteId) {
        interactor.placeCodOrder(quoteId);
    }

    public void createOrderSuccess(CardPaymentModel cardPaymentModel) {
        view.createOrderSuccess(cardPaymentModel);
    }

    public void createOrderFailure() {
        view.createOrderFailure();
    }

    public void showProgressDialog(String message, boolean isIndeterminate, boolean cancelable) {
        view.showProgressDialog(message, isIndeterminate, cancelable);
    }

    public void hideProgressDialog() {
        view.hideProgressDialog();
    }

    public void codOrderPlaced(String orderId) {
        view.codOrderPlaced(orderId);
    }

    public void codOrderNotPlaced(String message, boolean backToCart) {
        // The only callback guarded by isViewAvailable: a refused or failed cash-on-delivery
        // message is dropped when the screen is gone, while every other callback is forwarded
        // unconditionally.
        if (view.isViewAvailable()) {
            view.codOrderNotPlaced(message, backToCart);
        }
    }
}
