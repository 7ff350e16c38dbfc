/*
 * Builds on PaymentProductListAdapterOld, passing the context and margin listener to the parent
 * constructor and adding the checkout interactions and a handler for undeliverable products.
 */
package com.melrovex.app.features.purchase.checkout.adapter;

import android.content.Context;

import com.melrovex.app.features.purchase.checkout.listeners.CheckoutInteractions;
import com.melrovex.app.features.purchase.checkout.listeners.RemoveUndeliverableProduct;
import com.melrovex.app.features.purchase.checkout.listeners.ResellerTotalMargin;

/**
 * The payment page's product rows: PaymentProductListAdapterOld with its +, - and remove
 * buttons reporting to the page.
 */
public class PaymentProductListAdapter extends PaymentProductListAdapterOld {

    final RemoveUndeliverableProduct removeUndeliverableProduct;

    public PaymentProductListAdapter(Context context, CheckoutInteractions interactions, ResellerTotalMargin listener, RemoveUndeliverableProduct removeUndeliverableProduct) {
        super(context, listener);
        // Assigned after super returns, so the parent constructor runs without these interactions
        // set.
        this.interactions = interactions;
        this.removeUndeliverableProduct = removeUndeliverableProduct;
    }
}
