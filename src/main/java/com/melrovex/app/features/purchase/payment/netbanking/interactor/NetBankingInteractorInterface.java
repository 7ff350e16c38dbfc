package com.melrovex.app.features.purchase.payment.netbanking.interactor;

/**
 * The calls that the net banking and gateway wallet payment makes.
 */
public interface NetBankingInteractorInterface {

    void getCreateOrderResponse(String quoteId, String modeCode, int moneyAmount, int coinAmount, String bankCode, String paymentCategory, boolean isNetBanking);

    void getOrderPrepaidStatus(String orderId);

    void placeCodOrder(String quoteId);
}
