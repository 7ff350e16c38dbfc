/*
 * Binds one list_item_wallet_transaction row per TransactionList, showing title, amount and date
 * as text. getItemCount reads the list's current size, so growth shows once the adapter is
 * notified. No click handling is attached to rows.
 */
package com.melrovex.app.features.oba.ui.wallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.oba.ui.wallet.model.TransactionList;

import java.util.ArrayList;

/**
 * Wallet transactions, one row each. The list is kept by reference, so rows the fragment adds
 * appear after notifyDataSetChanged.
 */
public class WalletTransactionAdapter extends RecyclerView.Adapter<WalletTransactionAdapter.MyViewHolder> {

    private final ArrayList<TransactionList> dataSet;
    private final String from;
    private final OnItemClickListener mListener;

    public WalletTransactionAdapter(ArrayList<TransactionList> data, String from, OnItemClickListener listener) {
        dataSet = data;
        this.from = from;
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_wallet_transaction, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int listPosition) {
        // Index listPosition runs from 0 to getItemCount() - 1 over the shared list.
        TransactionList transaction = dataSet.get(listPosition);
        holder.txtTitle.setText(transaction.title);
        // amount is a String, so setText shows it as is; an int here would select the resource-id
        // overload of setText.
        holder.txtAmount.setText(transaction.amount);
        holder.txtDate.setText(transaction.date);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows until rows are added and the adapter notified.
        return dataSet.size();
    }

    /**
     * Callbacks receive a Product, not a TransactionList.
     */
    public interface OnItemClickListener {
        void onItemClick(Product item);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtAmount;
        TextView txtDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtDate = itemView.findViewById(R.id.txtDate);
        }
    }
}
