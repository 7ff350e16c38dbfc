/*
 * Binds each payment option to a row_item_payment_option holder. Every holder gets the page's
 * listener, so a tap reaches the page, and the shared prepaid message, so each row can show it.
 */
package com.melrovex.app.features.purchase.checkout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.checkout.viewholders.PaymentOptionViewHolder;
import com.melrovex.app.features.purchase.payment.model.PaymentOption;
import com.melrovex.app.features.purchase.payment.ui.PaymentInteractionListener;

import java.util.List;

/**
 * The payment page's list of payment options, each row telling the page which was chosen.
 */
public class PaymentOptionAdapter extends RecyclerView.Adapter<PaymentOptionViewHolder> {

    private final Context context;
    private final List<PaymentOption> paymentOptions;
    private final PaymentInteractionListener listener;
    /**
     * Starts empty. setPrepaidMsg changes only later binds, since this adapter sends no notify, so
     * rows already on screen keep the old text until rebound.
     */
    private String prepaidMsg = "";

    public PaymentOptionAdapter(Context context, List<PaymentOption> paymentOptions, PaymentInteractionListener listener) {
        this.context = context;
        // The caller's list is held by reference, so its changes show once the adapter is
        // notified.
        this.paymentOptions = paymentOptions;
        this.listener = listener;
    }

    public void setPrepaidMsg(String prepaidMsg) {
        this.prepaidMsg = prepaidMsg;
    }

    @NonNull
    @Override
    public PaymentOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaymentOptionViewHolder(LayoutInflater.from(context).inflate(R.layout.row_item_payment_option, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentOptionViewHolder holder, int position) {
        holder.setData(paymentOptions.get(position), prepaidMsg);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return paymentOptions.size();
    }
}
