package com.melrovex.app.features.discovery.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter with no rows. Because getItemCount always returns 0, RecyclerView never asks it to
 * create or bind a holder.
 */
public class BottomSheetPickupAddressAdapter extends RecyclerView.Adapter<BottomSheetPickupAddressAdapter.BottomSheetPickupAddressViewHolder> {


    private Context mContext;

    public BottomSheetPickupAddressAdapter(Context mContext) {
        this.mContext = mContext;


    }

    @Override
    public void onBindViewHolder(@NonNull BottomSheetPickupAddressViewHolder holder, int position) {
    }

    public class BottomSheetPickupAddressViewHolder extends RecyclerView.ViewHolder {

        public BottomSheetPickupAddressViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {

        return 0;
    }

    @NonNull
    @Override
    public BottomSheetPickupAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return null;
    }

}
