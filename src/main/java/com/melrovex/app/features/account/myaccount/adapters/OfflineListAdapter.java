package com.melrovex.app.features.account.myaccount.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.offline.OfflineOrder;

import java.util.List;

/**
 * Lists offline orders. Each order row holds a nested list of its products.
 */
public class OfflineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OfflineOrder> dataSet;

    public OfflineListAdapter(List<OfflineOrder> dataSet) {
        this.dataSet = dataSet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offline_orders, parent, false);

        // Return a new holder instance
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfflineOrder offlineOrder = dataSet.get(position);
        // Any exception while binding a row is caught and printed. The row then keeps whatever was
        // set before the failure. An order without seller info shows an empty seller text.
        try {
            ((MyViewHolder) holder).txtSeller.setText(offlineOrder.getSellerInfo() != null ? offlineOrder.getSellerInfo().getName() : "");
            ((MyViewHolder) holder).txtMode.setText(offlineOrder.getPaymentMode());
            ((MyViewHolder) holder).txtDate.setText(offlineOrder.getOrderDate());
            ((MyViewHolder) holder).list.setLayoutManager(new LinearLayoutManager(((MyViewHolder) holder).list.getContext()));
            // A row with no products hides the nested list. It is set back to VISIBLE when the row
            // is reused for an order that has products.
            if (offlineOrder != null && offlineOrder.getProducts().size() > 0) {
                ((MyViewHolder) holder).list.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).list.setAdapter(new OfflineProductListAdapter(offlineOrder.getProducts()));
            } else
                ((MyViewHolder) holder).list.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtDate, txtMode, txtSeller;
        RecyclerView list;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtMode = (TextView) itemView.findViewById(R.id.txtMode);
            txtSeller = (TextView) itemView.findViewById(R.id.txtSeller);
            list = (RecyclerView) itemView.findViewById(R.id.list);
        }
    }


    OfflineOrder shipment;

    public interface LoadMoreItems {
        void LoadItems();
    }

}
