/*
 * Shows one row per store found by a search, with a logo, a name and a rounded distance. The list
 * is owned by the adapter. addChildList appends pages to it, or clears it when given null, and
 * reset() clears it. Every change redraws the whole list. A tap passes the store's productId to
 * the listener.
 */
package com.melrovex.app.features.discovery.search.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.search.SellerIdClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/** The stores a search found, nearest first as the server sends them; tapping one opens its products. */
public class StoreNearmeAdapter extends RecyclerView.Adapter<StoreNearmeAdapter.ViewHolder> {

    private final Context mContext;
    private final SellerIdClickListener listener;
    /**
     * Public and mutable, so outside code may change it directly. It must then call a notify
     * method for the rows to update.
     */
    public List<CategoryProducts> storeList = new ArrayList<>();

    public StoreNearmeAdapter(Context context, SellerIdClickListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    /** null empties the list; any other list is appended, unless it is the adapter's own list. */
    public void addChildList(List<CategoryProducts> stores) {
        // null is the signal to clear. The identity check matters because addAll on the list
        // itself would duplicate every entry: 5 stores would become 10.
        if (stores == null) {
            storeList.clear();
        } else if (stores != storeList) {
            storeList.addAll(stores);
        }
        notifyDataSetChanged();
    }

    public void reset() {
        storeList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_store_near_me, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryProducts store = storeList.get(position);
        // Falls back to vendorName when storeName is empty.
        holder.name.setText(TextUtils.isEmpty(store.storeName) ? store.vendorName : store.storeName);
        // Rounded to whole kilometres, so 3.6 shows "4 km" and 0.4 shows "0 km". A distance of
        // zero or less leaves the text empty.
        holder.distance.setText(store.distance > 0 ? Math.round(store.distance) + " km" : "");
        // Picasso shows the placeholder while the logo loads. Without a logo URL the placeholder
        // is set directly.
        if (!TextUtils.isEmpty(store.vendorLogo)) {
            Picasso.get().load(store.vendorLogo).placeholder(R.drawable.ic_placeholders).into(holder.logo);
        } else {
            holder.logo.setImageResource(R.drawable.ic_placeholders);
        }
        // productId is read from the store bound here and passed as the id the listener receives.
        holder.itemView.setOnClickListener(v -> listener.onClick(store.productId));
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;
        final TextView distance;

        ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.img_shop);
            name = itemView.findViewById(R.id.txt_store_name);
            distance = itemView.findViewById(R.id.txt_distnace);
        }
    }
}
