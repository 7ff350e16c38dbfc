/*
 * Binds each ItemDetails of the list to a row_placed_product row: its name, its quantity through a
 * formatted string, the currency icon plus sale price rendered as HTML, and a small image loaded
 * with Picasso. A row tap passes the item's product id to the SimilarProductListener, which is
 * called without a null check, so one must be supplied.
 */
package com.melrovex.app.features.discovery.productDetail.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.purchase.payment.model.ItemDetails;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.URLConstants;
import com.squareup.picasso.Picasso;

import java.util.List;

/** The products of an order just placed, each with its quantity and price; a tap opens the product. */
public class PlacedProductAdapter extends RecyclerView.Adapter<PlacedProductAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ItemDetails> items;
    private final SimilarProductListener listener;

    public PlacedProductAdapter(Context context, List<ItemDetails> items, SimilarProductListener listener, String productType,
                                String fromWhichScreen) {
        this.mContext = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_placed_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemDetails item = items.get(position);
        holder.name.setText(item.nameO);
        // The quantity is formatted into the placed_qty_value string resource, so that resource
        // decides how it reads.
        holder.qty.setText(mContext.getString(R.string.placed_qty_value, item.qty));
        // The currency icon is prefixed to the price and the whole string is parsed as HTML, so an
        // icon stored as an HTML entity renders as its symbol. A null sale price leaves only the
        // icon.
        holder.price.setText(Html.fromHtml(PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext)
                + (item.salePrice == null ? "" : String.valueOf(item.salePrice))));
        // An image is requested only for a non-empty URL, at the SMALL size, with the placeholder
        // shown while it loads.
        if (!TextUtils.isEmpty(item.imgUrl)) {
            Picasso.get().load(URLConstants.getImageUrl(item.imgUrl, URLConstants.ImageType.SMALL))
                    .placeholder(R.drawable.ic_placeholders).into(holder.image);
        }
        holder.itemView.setOnClickListener(v -> listener.openProductActivity(item.productId));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before its items arrive.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the four views, looked up once per inflated row, so binding makes no findViewById
     * calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView qty;
        final TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_placed_product);
            name = itemView.findViewById(R.id.txt_placed_product_name);
            qty = itemView.findViewById(R.id.txt_placed_product_qty);
            price = itemView.findViewById(R.id.txt_placed_product_price);
        }
    }
}
