package com.melrovex.app.features.purchase.payment.netbanking.presenter;

import com.melrovex.app.features.purchase.card.model.CardPaymentModel;

/**
 * createOrder, orderPrepaidStatus and placeCodOrder start work; the other methods report results
 * or progress back.
 */
public interface NetBankingPresenterInterface {


    void createOrder(String addressId, String mNetBankingMode, int mNetbankingTotalAmount, int currencyID, String orderStatus, String currencyCode,
                 boolean isVoucherApplied);
    void createOrderSuccess(CardPaymentModel CreateOrderModel);
    void createOrderFailure();

    void showProgressDialog(String message,boolean IsCancelable,boolean IsIndeterminate);
    void hideProgressDialog();

    void orderPrepaidStatus(String orderId); //call the prepaidstatus API for given orderID
    void orderPrepaidStatusSuccess(String orderId);//sending orderID for success prepaid status
    void orderPrepaidStatusFailure(); //failure prepaid status

    void placeCodOrder(String orderId);
    void codOrderPlaced(String orderId);
    /**
     * NetBankingPresenter forwards only the order id and the flag to the view, not the message.
     */
    void codOrderNotPlaced(String orderId, boolean isAddToCartAvailable,
                           String message);

}
