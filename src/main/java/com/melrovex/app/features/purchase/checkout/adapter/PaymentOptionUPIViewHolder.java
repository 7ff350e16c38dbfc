/*
 * Wraps the UPI row's view and stores the payment listener passed in; the constructor looks up no
 * child views.
 */
package com.melrovex.app.features.purchase.checkout.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.features.purchase.payment.ui.PaymentInteractionListener;

/**
 * The UPI row of the checkout list (row_item_upi).
 */
public class PaymentOptionUPIViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private, so only classes in this package can read it.
     */
    final PaymentInteractionListener listener;

    public PaymentOptionUPIViewHolder(View itemView, PaymentInteractionListener listener) {
        super(itemView);
        this.listener = listener;
    }
}
