package com.melrovex.app.features.purchase.payment.interactor;

import android.content.Context;

/**
 * Calls from the order success screen; order lookups take both the order id and the delivery pin
 * code.
 */
public interface PaymentSuccessInteractor {
    void fetchOrderDetails(String orderId, String pinCode);

    void retrieveDeliveryInformation(String orderId, String pinCode);

    void fetchSimilarProducts(String pinCode);

    void getWidgets(Context context, String screenName, String widgetType);

    void fetchQuotesNotes(Context mContext, String mQuoteId);

    void createNotes(Context mContext, String notes, String quoteId);

    void updateNotes(Context mContext, String notes, String quoteId);
}
