package com.melrovex.app.features.oba.ui.referralOrders.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.oba.ui.referralOrders.model.Shipment;

import java.util.ArrayList;

/**
 * Adapter for the shipments of one order. It shows the shipment id, its earning, a coloured status
 * and a nested product list.
 */
public class ShipmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Shipment> dataSet;
    ProductListAdapter.onProductClick onProductClick;

    public ShipmentListAdapter(ArrayList<Shipment> data, ProductListAdapter.onProductClick onProductClick) {
        this.dataSet = data;
        this.onProductClick = onProductClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_referal_shipment, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int listPosition) {
        Shipment shipment = dataSet.get(listPosition);
        try {


            ((MyViewHolder) viewHolder).txtShipmentId.setText(shipment.shipment_id);

            // Only the exact string "0" counts as nothing earned, so "0.0" still shows the
            // commission line. When an amount is shown, the potential-earning label and value are
            // hidden. Otherwise they are shown instead. The potential earning text is set either
            // way.
            if(shipment.amount_earned!=null && !shipment.amount_earned.equals("0") ){
                ((MyViewHolder) viewHolder).txtAmountEarned.setText(((MyViewHolder) viewHolder).txtAmountEarned.getContext().getResources().getString(R.string.txt_commission_eraned)+" "+shipment.amount_earned);
                ((MyViewHolder) viewHolder).txtAmountEarned.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).txtearning.setVisibility(View.GONE);
                ((MyViewHolder) viewHolder).txtLableEarning.setVisibility(View.GONE);
            }else {
                ((MyViewHolder) viewHolder).txtAmountEarned.setVisibility(View.GONE);
                ((MyViewHolder) viewHolder).txtearning.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).txtLableEarning.setVisibility(View.VISIBLE);
            }

            ((MyViewHolder) viewHolder).txtearning.setText(((MyViewHolder) viewHolder).txtShipmentId.getContext().getString(R.string.common_label_rupee,shipment.potential_earning));

            ((MyViewHolder) viewHolder).txtStatus.setText(shipment.status);
            // Statuses in STATUS_FOR_COMMISSION show in green and all others in dark red. The
            // colour is set on every bind, so recycled rows never keep the wrong one.
            if(Constants.STATUS_FOR_COMMISSION.contains(shipment.status)){
                ((MyViewHolder) viewHolder).txtStatus.setTextColor(Color.parseColor("#4CAF50"));
            }else {
                ((MyViewHolder) viewHolder).txtStatus.setTextColor(Color.parseColor("#981937"));
            }

            RecyclerView list   = ((MyViewHolder) viewHolder).list;
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));

            // The first row has no divider, so dividers appear only between shipments.
            if(listPosition==0){
                ((MyViewHolder) viewHolder).viewDivider.setVisibility(View.GONE);
            }else {
                ((MyViewHolder) viewHolder).viewDivider.setVisibility(View.VISIBLE);
            }

            // If products is null or empty, the nested list is hidden.
            if(shipment!=null && shipment.products!=null && shipment.products.size()>0){
                list.setVisibility(View.VISIBLE);
                list.setAdapter(new ProductListAdapter(shipment.products,onProductClick));
            }else{
                list.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // Failures are only logged, so later steps of this bind are skipped.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView txtAmountEarned,txtShipmentId,txtStatus,txtearning,txtLableEarning;
        RecyclerView list;
        View viewDivider;
        public MyViewHolder(View itemView) {
            super(itemView);
            txtAmountEarned = (TextView) itemView.findViewById(R.id.txtAmountEarned);
            txtShipmentId = (TextView) itemView.findViewById(R.id.txtShipmentId);
            txtStatus = (TextView) itemView.findViewById(R.id.txtStatus);
            txtearning = (TextView) itemView.findViewById(R.id.txtearning);
            txtLableEarning = (TextView) itemView.findViewById(R.id.txtLableEarning);
            list = (RecyclerView) itemView.findViewById(R.id.list);
            viewDivider = (View) itemView.findViewById(R.id.viewDivider);

        }
    }
}
