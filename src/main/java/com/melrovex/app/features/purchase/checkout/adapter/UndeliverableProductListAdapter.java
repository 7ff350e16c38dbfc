package com.melrovex.app.features.purchase.checkout.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.checkout.listeners.CheckoutInteractions;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.utils.networking.URLConstants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists products that cannot be delivered. The remove action on each row is passed to
 * CheckoutInteractions.
 */
public class UndeliverableProductListAdapter extends RecyclerView.Adapter<UndeliverableProductListAdapter.PaymentProductListViewHolder> {

    private Context mContext;
    private List<Product> productList;
    CheckoutInteractions interactions;
    /**
     * These two values apply to all rows at once. The setters do not notify, so rows that are
     * already bound keep the old values until they are rebound.
     */
    private boolean isOutOfStock = false;
    private String itemStatus = "";

    public UndeliverableProductListAdapter(Context context, CheckoutInteractions interactions) {
        this.mContext = context;
        this.productList = new ArrayList<>();
        this.interactions = interactions;
    }

    public boolean isOutOfStock() {
        return isOutOfStock;
    }

    public void setOutOfStock(boolean outOfStock) {
        isOutOfStock = outOfStock;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    @NonNull
    @Override
    public PaymentProductListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_product_not_serviceable, parent, false);
        return new PaymentProductListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentProductListViewHolder holder, int position) {
        Product product= productList.get(position);
        // The product is stored on the holder so the listener, which is set once in the holder's
        // constructor, reports the product currently bound to the row.
        holder.data = product;

        String productName=product.productName;
        try {
            // Names longer than 14 characters keep their first 14 characters followed by "...".
            // The quantity label comes from cart_text_qty with its colons removed. If an exception
            // occurs, for example when the name is null, the raw name is kept.
            if (product.productName.length() > 14) {
                productName = product.productName.substring(0, 14) + "... (" + product.qty + " " + mContext.getString(R.string.cart_text_qty).replaceAll(":", "").trim() + ")";
            } else {
                productName = productName + "(" + product.qty + " " + mContext.getString(R.string.cart_text_qty).replaceAll(":", "").trim() + ")";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isOutOfStock()) {
            // INVISIBLE is used rather than GONE so the row keeps its space and the layout does
            // not shift.
            holder.removeText.setVisibility(View.INVISIBLE);
        } else {
            holder.removeText.setVisibility(View.VISIBLE);
        }

        holder.status.setText(getItemStatus());
        holder.mTextViewItemTitle.setText(productName);

        ImageViewAware imageViewAware = new ImageViewAware(holder.mImageViewCartItem, false);
        ImageLoader imageLoader = MelrovexApplication.getImageLoader();
        if (!TextUtils.isEmpty(product.imgUrl)) {
            // URLs containing "http" are used as given. Other values are resolved through
            // URLConstants to a SMALL image URL.
            if (!(product.imgUrl).contains("http") && !(product.imgUrl).contains("https")) {
                imageLoader.displayImage(URLConstants.getImageUrl(product.imgUrl, URLConstants.ImageType.SMALL), imageViewAware);
            } else {
                imageLoader.displayImage(product.imgUrl, imageViewAware);
            }
        }

        holder.removeText.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Returns zero for both a null list and an empty list.
        if(productList != null && productList.size()>0) {
            return productList.size();
        }
        return 0;
    }

    /**
     * Empties the current list object and then adopts the passed list itself. Changes the caller
     * makes to that list later will show after the next notify.
     */
    public void addCartProductList(List<Product> productList) {
        this.productList.clear();
        this.productList = productList;
        notifyDataSetChanged();
    }

    public class PaymentProductListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mImageViewCartItem)
        AppCompatImageView mImageViewCartItem;
        @BindView(R.id.mTextViewItemTitle)
        CustomViewTextView mTextViewItemTitle;
        @BindView(R.id.removeText)
        CustomViewTextView removeText;
        @BindView(R.id.status)
        CustomViewTextView status;

        private Product data;

        public PaymentProductListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            removeText.setOnClickListener(view -> {
                interactions.onCloseClicked(data);

            });
        }
    }
}
