/*
 * Binds one list_item_wallet_info row per WalletInfo.Header, showing its title and description.
 * The list is kept by reference, so the caller's later changes show after a notify call, and
 * getItemCount follows its size. Rows take no clicks.
 */
package com.melrovex.app.features.oba.ui.wallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.oba.ui.wallet.model.WalletInfo;

import java.util.List;

/**
 * The headers of the wallet's "know more" dialog: one title and description per row.
 */
public class WalletHeaderInfoAdapter extends RecyclerView.Adapter<WalletHeaderInfoAdapter.MyViewHolder> {

    /**
     * Headers from WalletInfo.Data's walletInfoHeaders; a null list would fail in getItemCount.
     */
    private final List<WalletInfo.Header> dataSet;
    private final OnItemClickListener mListener;

    public WalletHeaderInfoAdapter(List<WalletInfo.Header> data, OnItemClickListener listener) {
        dataSet = data;
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_wallet_info, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int listPosition) {
        // Only title and description are bound; the header's imageResources is not read here.
        holder.txtTitle.setText(dataSet.get(listPosition).title);
        holder.txtDescription.setText(dataSet.get(listPosition).description);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return dataSet.size();
    }

    /**
     * Callbacks receive a Product, not a WalletInfo.Header.
     */
    public interface OnItemClickListener {
        void onItemClick(Product item);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtDescription;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
        }
    }
}
