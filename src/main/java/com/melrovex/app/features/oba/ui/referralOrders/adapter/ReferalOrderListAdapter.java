package com.melrovex.app.features.oba.ui.referralOrders.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.referralOrders.model.CustomerInfo;
import com.melrovex.app.features.oba.ui.referralOrders.model.ReferralOrder;

import java.util.ArrayList;

/**
 * Outer list: one row per order, holding a nested shipment list, which in turn nests product
 * lists.
 */
public class ReferalOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ReferralOrder> dataSet;
    ReferralOrder order;
    ProductListAdapter.onProductClick onProductClick;

    /**
     * The data list is held as given, and the click callback is handed down to every nested
     * adapter.
     */
    public ReferalOrderListAdapter(ArrayList<ReferralOrder> data, ProductListAdapter.onProductClick onProductClick) {
        this.dataSet = data;
        this.onProductClick = onProductClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_referal_order, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int listPosition) {
        // This field always holds the most recently bound order, not the order a given row shows.
        order = dataSet.get(listPosition);
        try {

            ((MyViewHolder) viewHolder).txtOrderId.setText(order.orderId);
            ((MyViewHolder) viewHolder).txtOrderDate.setText(order.orderDate);

            // A null customerInfo shows an empty name, and the nested list is still bound below.
            CustomerInfo customerInfo   = order.customerInfo;
            ((MyViewHolder) viewHolder).txtCustomerName.setText(customerInfo != null ? customerInfo.name : "");

            RecyclerView list   = ((MyViewHolder) viewHolder).list;
            // A new layout manager and adapter are made on every bind, so nested rows are rebuilt
            // each time a row scrolls in.
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));

            // A null or empty shipment list hides the nested list.
            if(order.shipments!=null && order.shipments.size()>0){
                list.setVisibility(View.VISIBLE);
                list.setAdapter(new ShipmentListAdapter(order.shipments,onProductClick));
            }else{
                list.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        RelativeLayout layItem;
        TextView txtOrderId,txtCustomerName,txtOrderDate;
        RecyclerView list;
        public MyViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            layItem = (RelativeLayout) itemView.findViewById(R.id.layItem);
            txtOrderId = (TextView) itemView.findViewById(R.id.txtOrderId);
            txtCustomerName = (TextView) itemView.findViewById(R.id.txtCustomerName);
            list = (RecyclerView) itemView.findViewById(R.id.list);
            txtOrderDate = (TextView) itemView.findViewById(R.id.txtOrderDate);


        }
    }


}
