package com.melrovex.app.features.account.myaccount.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.SecondaryStatusList;
import com.melrovex.app.features.account.myaccount.models.offline.OfflineOrder;

import java.util.ArrayList;

/**
 * Adapter for the secondary statuses of one primary step. Each row shows a message, a location and
 * a timestamp between upper and lower connector lines.
 */
public class SecondaryTrackingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SecondaryStatusList> dataSet;
    OfflineOrder shipment;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtStatus;
        TextView txtLocation,txtDate;
        View upper_view, lower_view;
        ImageView dot_image;
        RecyclerView list;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.txtStatus = (TextView) itemView.findViewById(R.id.tracking_text1);
            this.txtLocation = (TextView) itemView.findViewById(R.id.tracking_text2);
            this.txtDate = (TextView) itemView.findViewById(R.id.tracking_text3);
            this.upper_view=(View)itemView.findViewById(R.id.upper_view);
            this.lower_view=(View)itemView.findViewById(R.id.lower_view);
            this.dot_image=(ImageView)itemView.findViewById(R.id.dot_image);
        }
    }

    public SecondaryTrackingAdapter(ArrayList<SecondaryStatusList> data) {
        this.dataSet = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tracking_details_secondary, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int listPosition) {

        // This read happens before the try block, so an out-of-range position is not caught by it.
        SecondaryStatusList tracking_sec = dataSet.get(listPosition);
        try {

            // The last row hides its lower connector and the first row hides its upper one. Lines
            // therefore join only between adjacent rows.
            if (listPosition == (dataSet.size()-1))
            {
                ((MyViewHolder) holder2).lower_view.setVisibility(View.INVISIBLE);
            }
            if (listPosition==0){
                ((MyViewHolder) holder2).upper_view.setVisibility(View.INVISIBLE);
            }

            // A single row hides both connectors, the same result as being both first and last.
            if (dataSet.size()==1){
                ((MyViewHolder) holder2).upper_view.setVisibility(View.INVISIBLE);
                ((MyViewHolder) holder2).lower_view.setVisibility(View.INVISIBLE);
            }

            ((MyViewHolder) holder2).txtStatus.setText(tracking_sec.message);
            ((MyViewHolder) holder2).txtLocation.setText(tracking_sec.location);
            ((MyViewHolder) holder2).txtDate.setText(tracking_sec.actual_delivery_timestamp);
        }
        catch (Exception ex)
        {
            // Failures are printed, and the row may keep text from an earlier bind.
            ex.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public interface LoadMoreItems {
        void LoadItems();
    }
}
