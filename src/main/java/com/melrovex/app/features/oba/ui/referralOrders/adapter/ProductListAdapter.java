package com.melrovex.app.features.oba.ui.referralOrders.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.utils.networking.URLConstants;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;

/**
 * Adapter for the products of one shipment. Each row shows name, EAN, sold quantity, a small image
 * and a whole-number price, and a tap passes that row's product to the callback.
 */
public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Product> dataSet;
    onProductClick onProductClick;
    Product product;


    /**
     * The list is held as given, not copied, so the caller's changes show only after a notify
     * call.
     */
    public ProductListAdapter(ArrayList<Product> data, onProductClick onProductClick) {
        this.dataSet = data;
        this.onProductClick = onProductClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_referal_product, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int listPosition) {
        // This local hides the field of the same name, and the click lambda captures this local,
        // so each row reports its own product.
        Product product = dataSet.get(listPosition);
        try {

            // A null entry keeps the recycled row's old text and image but still gets a listener
            // that passes null. The price is parsed as a float and truncated, so "499.99" shows as
            // "499". A null or non-numeric price throws and jumps to the catch before the click
            // listener is set.
            if (product != null) {
                ((MyViewHolder) viewHolder).name.setText(product.getName());
                ((MyViewHolder) viewHolder).txtEan.setText(((MyViewHolder) viewHolder).name.getContext().getString(R.string.ean_val, product.getEan() != null ? product.getEan() : ""));
                ((MyViewHolder) viewHolder).txtQty.setText(((MyViewHolder) viewHolder).name.getContext().getString(R.string.sold_qty, product.getQty()));
                // With false, the loader does not measure the view's actual size when sizing the
                // image.
                ImageViewAware imageViewAware = new ImageViewAware(((MyViewHolder) viewHolder).image, false);
                MelrovexApplication.getImageLoader().displayImage(URLConstants.getImageUrl(product.getImage(), URLConstants.ImageType.SMALL), imageViewAware);
                ((MyViewHolder) viewHolder).discounted_price.setText("" + (int) Float.parseFloat(product.getPrice()));
            }
            ((MyViewHolder) viewHolder).layItem.setOnClickListener(view -> {
                onProductClick.onProductClick(product);
            });
         }catch (Exception e){
            // Any failure is only logged, so the row shows whatever was bound before the failing
            // step.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    /**
     * This adapter binds only image, layItem, txtQty, txtEan, name and discounted_price.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        RelativeLayout layItem;
        TextView txtQty,txtDate,txtOrderId,txtReturn,txtCustomerName,txtAmountEarned,txtShipmentId,txtEan;
        TextView  name, discounted_price;
        public MyViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            layItem = (RelativeLayout) itemView.findViewById(R.id.layItem);
            txtQty = (TextView) itemView.findViewById(R.id.txtQty);
            discounted_price = (TextView) itemView.findViewById(R.id.discounted_price);
            name = itemView.findViewById(R.id.name);

            txtDate = itemView.findViewById(R.id.txtDate);
            txtEan = itemView.findViewById(R.id.txtEan);
            txtOrderId = (TextView) itemView.findViewById(R.id.txtOrderId);
            txtAmountEarned = (TextView) itemView.findViewById(R.id.txtAmountEarned);
            txtShipmentId = (TextView) itemView.findViewById(R.id.txtShipmentId);
            txtCustomerName = (TextView) itemView.findViewById(R.id.txtCustomerName);


        }
    }

    /**
     * Passed unchanged from the order adapter through the shipment adapter to each product row.
     */
    public interface onProductClick{
        public void onProductClick(com.melrovex.app.features.account.myaccount.models.Product product);
    }
    public interface LoadMoreItems{
        public void LoadItems();
    }
}
