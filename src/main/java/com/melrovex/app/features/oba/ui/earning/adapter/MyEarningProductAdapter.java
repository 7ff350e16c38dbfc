package com.melrovex.app.features.oba.ui.earning.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.utils.networking.URLConstants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;

/**
 * Inner list of the products for one earnings entry. Taps on a product image are passed to the
 * listener.
 */
public class MyEarningProductAdapter extends RecyclerView.Adapter<MyEarningProductAdapter.MyViewHolder>  {

    private ArrayList<Product> dataSet;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(Product product);
    }
    public  MyEarningProductAdapter (ArrayList<Product> data, OnItemClickListener context) {
        dataSet = data;
        mListener = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_earning_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {

        TextView txtAmount = holder.txtAmount;
        TextView txtDate = holder.txtDate;
        TextView txtName = holder.txtName;
        TextView txtStatus=holder.txtStatus;
        ImageView imgProduct=holder.imgProduct;

        // The txtDate view shows the product name.
        txtDate.setText("" + dataSet.get(listPosition).getName());
        // The earning is turned into a String and formatted by Utils.getAmountString.
        txtAmount.setText(Utils.getAmountString(String.valueOf(dataSet.get(listPosition).getEarning())));
        // A missing EAN or SKU is shown as "--". For example, a null EAN with SKU "A1" reads "EAN:
        // --" then "SKU: A1" on the next line.
        txtName.setText("EAN: "+(dataSet.get(listPosition).getEan()!=null?dataSet.get(listPosition).getEan():"--")+"\nSKU: "+(dataSet.get(listPosition).getSku()!=null?dataSet.get(listPosition).getSku():"--"));
        // Every row is labelled "Earned", whatever the product data says.
        txtStatus.setText("Earned");

        imgProduct.setOnClickListener(v -> {
            // The lambda captures the position at bind time, and the listener receives the product
            // at that index when tapped.
            mListener.onItemClick(dataSet.get(listPosition));
        });


        ImageLoader mImageLoader = MelrovexApplication.getImageLoader();
        // With false, the image loader sizes the image from the view's layout parameters rather
        // than its measured width and height.
        ImageViewAware imageViewAwareSize = new ImageViewAware(imgProduct, false);
        // The product's image path is appended directly to the small-image base URL.
        mImageLoader.displayImage(URLConstants.IMAGE_SMALL_URL +dataSet.get(listPosition).getImage(),imageViewAwareSize);

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtAmount;
        TextView txtDate;
        TextView txtName;
        LinearLayout layItem;
        TextView txtStatus;
        ImageView imgProduct;
        Activity mCtx;



        public MyViewHolder(View itemView) {
            super(itemView);

            txtName = itemView.findViewById(R.id.txtName);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            layItem=itemView.findViewById(R.id.layItem);
            txtStatus=itemView.findViewById(R.id.txtStatus);
            imgProduct=itemView.findViewById(R.id.imgProduct);
        }
    }


}
