package com.melrovex.app.features.account.myaccount.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.TrackingHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the primary tracking statuses. A row can nest a list of its secondary statuses,
 * driven by a SecondaryTrackingAdapter.
 */
public class PrimaryTrackingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TrackingHistory> dataSet;
    /**
     * Holds the item bound most recently. Every bind overwrites it.
     */
    TrackingHistory tracking_his;


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView primary_tracking_text;
        View upper_view, lower_view;
        ImageView dot_image;
        LottieAnimationView dot_anim;
        RecyclerView secondary_list;


        public MyViewHolder(View itemView) {
            super(itemView);
            this.primary_tracking_text = (TextView) itemView.findViewById(R.id.primary_tracking_text);
            this.upper_view = (View) itemView.findViewById(R.id.upper_view);
            this.lower_view = (View) itemView.findViewById(R.id.lower_view);
            this.dot_image = (ImageView) itemView.findViewById(R.id.dot_image);
            this.dot_anim = (LottieAnimationView) itemView.findViewById(R.id.dot_anim);
            this.secondary_list = (RecyclerView) itemView.findViewById(R.id.secondary_list);

        }
    }

    public PrimaryTrackingAdapter(ArrayList<TrackingHistory> data) {
        this.dataSet = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tracking_details_primary_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int listPosition) {

        // This read happens before the try block, so an out-of-range position is not caught by it.
        tracking_his = dataSet.get(listPosition);
        // The defaults come first: static dot shown, animation hidden. The end-row branches below
        // then override them, because a recycled holder may still carry another row's state.
        try {

            ((MyViewHolder) holder2).dot_anim.setAnimation("flashing.json");
            ((MyViewHolder) holder2).primary_tracking_text.setText(tracking_his.primary_status);
            ((MyViewHolder) holder2).dot_anim.setVisibility(View.GONE);
            ((MyViewHolder) holder2).dot_image.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder2).upper_view.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder2).lower_view.setVisibility(View.VISIBLE);
            // the last entry shows the flashing dot instead of the static one
            if (listPosition == (dataSet.size() - 1)) {
                ((MyViewHolder) holder2).lower_view.setVisibility(View.INVISIBLE);
                ((MyViewHolder) holder2).dot_anim.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder2).dot_image.setVisibility(View.GONE);

            }
            // The first row hides its upper connector so the timeline starts at its dot.
            if (listPosition == 0) {
                ((MyViewHolder) holder2).upper_view.setVisibility(View.INVISIBLE);
            }

            // A single row hides both connectors and shows the flashing dot. This is the first-row
            // and last-row cases combined.
            if (dataSet.size() == 1) {
                ((MyViewHolder) holder2).upper_view.setVisibility(View.INVISIBLE);
                ((MyViewHolder) holder2).lower_view.setVisibility(View.INVISIBLE);
                ((MyViewHolder) holder2).dot_anim.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder2).dot_image.setVisibility(View.GONE);

            }
            ((MyViewHolder) holder2).secondary_list.setLayoutManager(new LinearLayoutManager(((MyViewHolder) holder2).secondary_list.getContext()));

            // The nested list is shown only when secondary statuses exist. Each bind creates a new
            // SecondaryTrackingAdapter for it.
            if (tracking_his != null && tracking_his.secondary_status_list.size() > 0) {
                ((MyViewHolder) holder2).secondary_list.setVisibility(View.VISIBLE);
                SecondaryTrackingAdapter adapter = new SecondaryTrackingAdapter(tracking_his.secondary_status_list);
                ((MyViewHolder) holder2).secondary_list.setAdapter(adapter);
            } else {
                ((MyViewHolder) holder2).secondary_list.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Any failure while binding is printed, and the row keeps whatever was set before the
            // failure.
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
