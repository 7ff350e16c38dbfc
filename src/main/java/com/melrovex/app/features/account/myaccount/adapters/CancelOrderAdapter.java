package com.melrovex.app.features.account.myaccount.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

import java.util.List;

/**
 * Shows one cancel_order_list_item row per Product in list.
 */
public class CancelOrderAdapter extends RecyclerView.Adapter<CancelOrderAdapter.CancelOrderViewHolder> {

    private Context mContext;
    private String order_status;
    private List<Product> list;

    /**
     * list is kept by reference, and getItemCount reads its size directly, so it must not be null.
     */
    public CancelOrderAdapter(Context mContext, String order_status, List<Product> list) {
        this.mContext = mContext;
        this.order_status = order_status;
        this.list = list;
    }

    @NonNull
    @Override
    public CancelOrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with mContext applies that context's theme. attachToRoot is false because
        // RecyclerView attaches the row itself, and parent only supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.cancel_order_list_item, viewGroup, false);
        return new CancelOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CancelOrderViewHolder holder, int position) {
        if (list != null) {
            int size = list.size();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the status, image, name, quantity, date and button views of one row.
     */
    public class CancelOrderViewHolder extends RecyclerView.ViewHolder {
        private CustomViewTextView txt_status;
        private ImageView img_pr;
        private CustomViewTextView txt_product_name_with_qty;
        private CustomViewTextView with_qty;
        private CustomViewTextView txt_order_place_date;
        private CustomViewTextView btn_status;


        public CancelOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_status = (CustomViewTextView) itemView.findViewById(R.id.txt_status);
            img_pr = (ImageView) itemView.findViewById(R.id.img_pr);
            txt_product_name_with_qty = (CustomViewTextView) itemView.findViewById(R.id.txt_product_name_with_qty);
            with_qty = (CustomViewTextView) itemView.findViewById(R.id.with_qty);
            txt_order_place_date = (CustomViewTextView) itemView.findViewById(R.id.txt_order_place_date);
            btn_status = (CustomViewTextView) itemView.findViewById(R.id.btn_status);
        }
    }
}
