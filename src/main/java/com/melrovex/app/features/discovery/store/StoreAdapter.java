/*
 * Keeps its own growing list of stores, appended page by page through addMoreStore, and binds each
 * one to a card showing name, locality and logo. The mode fixed at construction decides card
 * width: 1 gives a fixed-width card for a horizontal strip, and any other value keeps the layout's
 * own width. A tap starts StoreProductListActivity with that store's id and name.
 */
package com.melrovex.app.features.discovery.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.store.model.StoreDataModel;
import com.melrovex.app.features.discovery.storeProducts.StoreProductListActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores as cards: a vertical list (mode 0) or a horizontal strip (mode 1). A tap opens the
 * store's products.
 */
public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

    private final Context mContext;
    private final int mode;
    private final List<StoreDataModel> stores = new ArrayList<>();

    public StoreAdapter(Context context, int mode) {
        this.mContext = context;
        this.mode = mode;
    }

    /**
     * Appends without replacing; a null list is ignored. New rows are announced from the old size,
     * e.g. 10 stores plus 5 more inserts positions 10 to 14.
     */
    public void addMoreStore(List<StoreDataModel> more) {
        if (more != null) {
            // Must be read before addAll, or the range would start past the new rows.
            int start = stores.size();
            stores.addAll(more);
            notifyItemRangeInserted(start, more.size());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_store_card, parent, false);
        if (mode == 1) {
            // 160 dp converted to pixels and truncated: at density 2.0 that is 320 px, at 1.5 it
            // is 240 px.
            view.getLayoutParams().width = (int) (160 * mContext.getResources().getDisplayMetrics().density);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StoreDataModel store = stores.get(position);
        holder.name.setText(store.storeName);
        holder.locality.setText(store.locality);
        if (!TextUtils.isEmpty(store.storeLogo)) {
            Picasso.get().load(store.storeLogo).placeholder(R.drawable.ic_placeholders).into(holder.logo);
        } else {
            holder.logo.setImageResource(R.drawable.ic_placeholders);
        }
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The store id travels as a one-element string list under "storeId", inside a Bundle
            // passed as the "bundle" extra.
            bundle.putStringArrayList("storeId", new ArrayList<>(Collections.singletonList(store.storeId)));
            bundle.putString("storeName", store.storeName);
            mContext.startActivity(new Intent(mContext, StoreProductListActivity.class).putExtra("bundle", bundle));
        });
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;
        final TextView locality;

        ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.img_store_logo);
            name = itemView.findViewById(R.id.txt_store_card_name);
            locality = itemView.findViewById(R.id.txt_store_card_locality);
        }
    }
}
