package com.melrovex.app.features.account.myaccount.adapters;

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
 * Shows the products of one offline order inside that order's row.
 */
public class OfflineProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Product> dataSet;

    public OfflineProductListAdapter(ArrayList<Product> dataSet) {
        this.dataSet = dataSet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offline_product, parent, false);

        // Return a new holder instance
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        product = dataSet.get(position);
        try {
            // A null entry binds nothing, and the holder keeps any earlier row's values.
            if (product != null) {
                ((MyViewHolder) holder).name.setText(product.getName());
                ((MyViewHolder) holder).txtQty.setText(((MyViewHolder) holder).name.getContext().getString(R.string.sold_qty, product.getQty()));
                // With false, the image loader does not read the view's measured size when
                // decoding.
                ImageViewAware imageViewAware = new ImageViewAware(((MyViewHolder) holder).image, false);
                // The image path is appended directly to the small-image base URL.
                MelrovexApplication.getImageLoader().displayImage(URLConstants.IMAGE_SMALL_URL + product.getImage(), imageViewAware);
                ((MyViewHolder) holder).discounted_price.setText(((MyViewHolder) holder).name.getContext().getString(R.string.common_label_rupee, "" + (int) Float.parseFloat(product.getPrice())));

            }
        } catch (Exception e) {
            // A failure is printed and the price is cleared; other fields after the bad one stay unbound.
            e.printStackTrace();
            ((MyViewHolder) holder).discounted_price.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView txtQty, discounted_price, name, txtDate, txtEan, txtReturn, txtOrderId, txtAmountEarned, txtIsreturned, txtShipmentId, txtCustomerName;
        RelativeLayout layItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            layItem = (RelativeLayout) itemView.findViewById(R.id.layItem);
            txtQty = (TextView) itemView.findViewById(R.id.txtQty);
            discounted_price = (TextView) itemView.findViewById(R.id.discounted_price);
            name = (TextView) itemView.findViewById(R.id.name);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtEan = (TextView) itemView.findViewById(R.id.txtEan);
            txtOrderId = (TextView) itemView.findViewById(R.id.txtOrderId);
            txtAmountEarned = (TextView) itemView.findViewById(R.id.txtAmountEarned);
            txtShipmentId = (TextView) itemView.findViewById(R.id.txtShipmentId);
            txtCustomerName = (TextView) itemView.findViewById(R.id.txtCustomerName);

        }
    }


    Product product;

    public interface LoadMoreItems {
        void LoadItems();
    }

}
