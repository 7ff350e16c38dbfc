package com.melrovex.app.features.purchase.checkout.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Holder for the other-payment-options row; it declares no bound views and only keeps the context.
 */
public class OtherPaymentOptionsViewHolder extends RecyclerView.ViewHolder {

    private final Context context;

    public OtherPaymentOptionsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }
}
