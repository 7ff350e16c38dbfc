package com.melrovex.app.features.account.myaccount.interactors;

import android.content.Context;

/**
 * Loads order details, and reads, creates and updates a customer's quote notes.
 */
public interface OrderDetailInteractor {
    void fetchOrder(String orderId);

    void updateNotes(Context applicationContext, String customerId, String notes);

    void createNotes(Context applicationContext, String customerId, String notes);

    void fetchQuotesNotes(Context applicationContext, String customerId);
}
