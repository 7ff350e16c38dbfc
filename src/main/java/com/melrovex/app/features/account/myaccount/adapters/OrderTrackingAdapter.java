package com.melrovex.app.features.account.myaccount.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.OrderTrackTimeModel;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.List;

/**
 * Adapter for the order tracking timeline. Each row shows a date, a title, a checkmark and a
 * connector line, and is drawn grey when its status is "0".
 */
public class OrderTrackingAdapter extends RecyclerView.Adapter<OrderTrackingAdapter.OrderTrackingViewModel> {

    private Context mContext;
    private List<OrderTrackTimeModel> list;

    public  OrderTrackingAdapter(Context mContext,List<OrderTrackTimeModel> list) {

        this.mContext = mContext;
        this.list = list;
    }

    public class OrderTrackingViewModel extends RecyclerView.ViewHolder {

        private CustomViewTextView txt_order_created, txt_date;
        private ImageView time_view;
        private View v_line;
        public  OrderTrackingViewModel(@NonNull View itemView, int viewType) {

            super(itemView);

            time_view = itemView.findViewById(R.id.time_view);
            txt_order_created = itemView.findViewById(R.id.txt_order_created);
            txt_date = itemView.findViewById(R.id.txt_date);
            v_line = itemView.findViewById(R.id.v_line);

        }
    }

    @NonNull
    @Override
    public OrderTrackingViewModel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.time_line_track_view, parent, false);

        return new OrderTrackingViewModel(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderTrackingViewModel holder, int position) {

        // Rows are bound only when the list holds entries.
        if (list != null && list.size() > 0) {
            OrderTrackTimeModel item = list.get(position);

            holder.txt_date.setText(item.dateTime);
        holder.txt_order_created.setText(item.title);
        // A status of "0" draws the step grey: the checkmark, both texts and the line. Any other
        // status gives a dark date and a green title and line.
        if (item.status.equalsIgnoreCase("0")) {
            holder.time_view.setImageResource(R.drawable.grey_checkmark_circle);
            holder.txt_date.setTextColor(Color.parseColor("#C7C6C6"));
            holder.txt_order_created.setTextColor(Color.parseColor("#C7C6C6"));
            holder.v_line.setBackgroundColor(Color.parseColor("#C7C6C6"));
        } else {
            holder.time_view.setImageResource(R.drawable.checkmark_circle__2_);
            holder.txt_date.setTextColor(Color.parseColor("#121212"));
            holder.txt_order_created.setTextColor(Color.parseColor("#629E58"));
            holder.v_line.setBackgroundColor(Color.parseColor("#629E58"));
        }

        // Only the fourth row (position 3) hides its connector line. Every other row shows
        // the line.
        if (position==3){
            holder.v_line.setVisibility(View.GONE);
        } else {
            holder.v_line.setVisibility(View.VISIBLE);
        }

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from TimelineView, based on the position and the item count. The
        // holder receives it, but every type inflates the same layout.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }
}
