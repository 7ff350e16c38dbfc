package com.melrovex.app.features.oba.ui.raiseticket.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.raiseticket.model.RaisedTicketListData;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Newer ticket list. The status text decides the label color and the unread marker, and the first
 * uploaded file is shown as a thumbnail.
 */
public class TicketListAdapterNew extends RecyclerView.Adapter<TicketListAdapterNew.ViewHolder> {
    ArrayList<RaisedTicketListData> listdata = new ArrayList<>();
    private final onTiketClick listner;
    public TicketListAdapterNew(ArrayList<RaisedTicketListData> listdata, onTiketClick listner) {
        this.listdata = listdata;
        this.listner = listner;
    }

    @Override
    public TicketListAdapterNew.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View tiketView= inflater.inflate(R.layout.list_item_ticket_new, parent, false);
        TicketListAdapterNew.ViewHolder viewHolder = new TicketListAdapterNew.ViewHolder(tiketView);
        return viewHolder;
    }

    /**
     * Reformats a server date for display. For example, "05 Mar 2021" becomes "Fri, 05 Mar 2021,
     * 12:00 AM". The input has no time, so the shown time is always midnight. Both patterns use
     * the device default locale, so month names must match it. On failure the input is returned
     * unchanged.
     */
    private String createdOnDateTime(String createdAt) {
        String DateFormated = createdAt;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");  //Date format from server.
            Date date = dateFormat.parse(createdAt);
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy, hh:mm aaa"); //Date format to show.

            DateFormated = format.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return DateFormated;
    }


    @Override
    public void onBindViewHolder(final TicketListAdapterNew.ViewHolder holder, final int position) {
        RaisedTicketListData data = listdata.get(position);

        if (!TextUtils.isEmpty(listdata.toString())) {
            // toString is called on ticket_id only when it is not null.
            if (data.ticket_id != null && !TextUtils.isEmpty(data.ticket_id.toString())) {
                holder.ticket_id.setText("Ticket: " + data.ticket_id);
            } else {
                holder.ticket_id.setText("Ticket: " + "000000");
            }
            if (!TextUtils.isEmpty(data.created_at)) {
                holder.created_at.setText("Created on " + createdOnDateTime(data.created_at));
            } else {
                holder.created_at.setText(R.string.not_Available);
            }
            if (!TextUtils.isEmpty(data.status)) {
                // Matching is a case-insensitive substring test. "closed" is checked first, so a
                // status containing both words counts as closed and hides the unread marker. A
                // status containing "active ticket" is relabelled "Open".
                if (data.status.toLowerCase().contains("closed")) {
                    holder.status.setText(data.status);
                    holder.readUnreadImg.setVisibility(View.GONE);
                    holder.status
                            .setTextColor(ContextCompat.getColor(holder.status.getContext(), R.color.pink_color));
                } else if (data.status.toLowerCase().contains("active ticket")) {
                    holder.status.setText("Open");
                    holder.readUnreadImg.setVisibility(View.VISIBLE);
                    holder.status
                            .setTextColor(ContextCompat.getColor(holder.status.getContext(), R.color.primary_success_color));
                } else {
                    holder.status.setText(data.status);
                    holder.readUnreadImg.setVisibility(View.VISIBLE);
                    holder.status
                            .setTextColor(ContextCompat.getColor(holder.status.getContext(), R.color.primary_success_color));
                }
            } else {
                holder.status.setText("Pending");
                holder.readUnreadImg.setVisibility(View.VISIBLE);
                holder.status
                        .setTextColor(ContextCompat.getColor(holder.status.getContext(), R.color.orange));
            }
            if (!TextUtils.isEmpty(data.subject)) {
                holder.issue_type.setText(data.subject);
            } else {
                holder.issue_type.setText("Unknown");
            }

            if(!TextUtils.isEmpty(data.content)) {
                holder.issue_desc.setText(data.content);
            } else {
                holder.issue_desc.setText("Unknown");
            }

            try {
                // Only the first fileUpload entry is used. A null list, an empty list or an empty
                // first URL skips loading. Exceptions are caught so one bad image entry does not
                // stop the bind.
                if (data.fileUpload != null && data.fileUpload.size() > 0 && !TextUtils.isEmpty(data.fileUpload.get(0))) {
                    Picasso.get()
                            .load(data.fileUpload.get(0))
                            .placeholder(R.drawable.image_placeholder)
                            .into(holder.ticket_image);
                } else {
                    Picasso.get().cancelRequest(holder.ticket_image);
                    holder.ticket_image.setImageDrawable(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The position is stored as the view tag and read back on click, so the callback gets the
        // index from this row's latest bind.
        holder.product_idN.setTag(position);

        holder.product_idN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View argument) {
                int position = (int) argument.getTag();

                listner.onTiketClick(listdata.get(position), position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CustomViewTextView ticket_id;
        private CustomViewTextView issue_desc;
        private CustomViewTextView created_at;
        private CustomViewTextView status;
        private CustomViewTextView issue_type;
        private RelativeLayout product_idN;
        private AppCompatImageView ticket_image;
        private AppCompatImageView readUnreadImg;


        public ViewHolder(View itemView) {
            super(itemView);
            this.ticket_id = (CustomViewTextView)  itemView.findViewById(R.id.ticketName);
            this.issue_desc = (CustomViewTextView)  itemView.findViewById(R.id.issue_desc);
            this.created_at = (CustomViewTextView)  itemView.findViewById(R.id.created_at);
            this.status = (CustomViewTextView)  itemView.findViewById(R.id.processing);
            this.issue_type= (CustomViewTextView)  itemView.findViewById(R.id.issue_selected);
            this.ticket_image= (AppCompatImageView)  itemView.findViewById(R.id.ticket_image);
            this.readUnreadImg= (AppCompatImageView)  itemView.findViewById(R.id.readUnreadImg);
            this.product_idN= (RelativeLayout)  itemView.findViewById(R.id.product_idN);
        }
    }

    /**
     * Callback for row taps. It receives the tapped ticket and its position.
     */
    public interface onTiketClick {
        void onTiketClick(RaisedTicketListData data, int pos);
    }
}
