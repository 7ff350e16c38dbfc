/*
 * Turns a list of wishlist products into grid cells of row_wishlist_product. Each cell shows the
 * name and the discounted price, shows the struck-through regular price and the percentage off
 * only when the product is discounted, and loads the image with Picasso. Taps are not acted on
 * here; they go to the selection callback. A cell tap opens the product, the remove button reports
 * the product id and position, and move-to-cart calls onMessageEvent with "add" on whichever of
 * the two host types the callback is. The constructor stores the list itself, so the host must
 * notify the adapter after changing it.
 */
package com.melrovex.app.features.discovery.wishlist;

import android.content.Context;
import android.graphics.Paint;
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
import com.melrovex.app.features.common.managers.WishList.WishListSelectionInterface;
import com.melrovex.app.features.common.managers.WishListManagerInterface;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.event.UpdateQtyProduct;
import com.melrovex.app.utils.networking.URLConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The wishlist grid: each product with its prices, a button that moves it to the cart and one that
 * removes it. A tap opens the product. The wishlist screen (activity or home tab) does the moving
 * and removing.
 */
public class WishListRecyclerAdapterNew extends RecyclerView.Adapter<WishListRecyclerAdapterNew.ViewHolder> {

    /**
     * The host screen. For move-to-cart it is cast to WishListActivity or WishListFragmentNew;
     * with any other implementation that button does nothing.
     */
    private final WishListSelectionInterface selection;
    private final Context mContext;
    /**
     * The caller's own list; the positions passed to callbacks index into it.
     */
    private final ArrayList<WishCategoryProducts> products;

    public WishListRecyclerAdapterNew(WishListSelectionInterface selection, Context context, ArrayList<WishCategoryProducts> products,
                                      WishListManagerInterface wishListManagerInterface) {
        this.selection = selection;
        this.mContext = context;
        this.products = products;
    }

    /** The grid changes no quantity; the hosts hand themselves in all the same. */
    public void setLQtyProduct(UpdateQtyProduct updateQtyProduct) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_wishlist_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WishCategoryProducts product = products.get(position);
        // The currency symbol is put in front of the number and the whole string is parsed as
        // HTML, so an HTML entity in the symbol renders as its character.
        String currency = PreferenceManager.getInstance(mContext).getCurrencyIcon(mContext);
        holder.name.setText(product.productName);
        holder.price.setText(Html.fromHtml(currency + product.discountedPrice));
        // Example: discounted 80 and regular 100 shows both prices and the off label. Equal prices
        // hide both, leaving a full-price product with a single price.
        boolean discounted = product.discountedPrice < product.regularPrice;
        holder.mrp.setVisibility(discounted ? View.VISIBLE : View.GONE);
        holder.mrp.setText(Html.fromHtml(currency + product.regularPrice));
        // The strike-through flag is OR-ed in on every bind and never cleared; this view only ever
        // shows the regular price.
        holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.off.setVisibility(discounted ? View.VISIBLE : View.GONE);
        // The percentage is cut to an int, not rounded, so 33.9 shows as 33. The text is set even
        // while the label is hidden.
        holder.off.setText(mContext.getString(R.string.percentageoff, String.valueOf((int) product.discountPercentage)));
        // The else branch matters for recycled cells: cancelling a pending load stops an earlier
        // product's image from landing in this cell after the placeholder is set.
        if (!TextUtils.isEmpty(product.imgUrl)) {
            Picasso.get().load(URLConstants.getImageUrl(product.imgUrl, URLConstants.ImageType.MEDIUM))
                    .placeholder(R.drawable.ic_placeholders).into(holder.image);
        } else {
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.ic_placeholders);
        }
        holder.itemView.setOnClickListener(v -> selection.openProductDetailActivity(product.productId));
        // getAdapterPosition is read at tap time rather than bind time, so it stays correct after
        // earlier rows are removed; it is -1 (NO_POSITION) while the row is being removed.
        // productId must parse as an int at this point.
        holder.remove.setOnClickListener(v -> selection.onWishListItemClick(Integer.parseInt(product.productId),
                holder.getAdapterPosition(), true));
        holder.moveToCart.setOnClickListener(v -> {
            if (selection instanceof WishListActivity) {
                ((WishListActivity) selection).onMessageEvent(product, "add", product.productId, holder.getAdapterPosition());
            } else if (selection instanceof WishListFragmentNew) {
                ((WishListFragmentNew) selection).onMessageEvent(product, "add", product.productId, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return products == null ? 0 : products.size();
    }

    /**
     * Caches a cell's views once when it is inflated, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;
        final TextView mrp;
        final TextView off;
        final View remove;
        final View moveToCart;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_wishlist_product);
            name = itemView.findViewById(R.id.txt_wishlist_name);
            price = itemView.findViewById(R.id.txt_wishlist_price);
            mrp = itemView.findViewById(R.id.txt_wishlist_mrp);
            off = itemView.findViewById(R.id.txt_wishlist_off);
            remove = itemView.findViewById(R.id.img_wishlist_remove);
            moveToCart = itemView.findViewById(R.id.btn_wishlist_move_to_cart);
        }
    }
}
