package com.melrovex.app.features.oba.ui.raiseticket.adapter;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.raiseticket.model.RaisedTicketListData;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * List of raised tickets. Each row shows the ticket, its status and, when the ticket has an order,
 * a product block with order, shipment and price details.
 */
public class TicketListAdapter extends RecyclerView.Adapter<TicketListAdapter.ViewHolder> {
    ArrayList<RaisedTicketListData> listdata = new ArrayList<>();
    private final onTiketClick listner;
    /**
     * listner must not be null, because it is called on every row tap without a check.
     */
    public TicketListAdapter(ArrayList<RaisedTicketListData> listdata, onTiketClick listner) {
        this.listdata = listdata;
        this.listner = listner;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View tiketView= inflater.inflate(R.layout.list_item_ticket, parent, false);
        ViewHolder viewHolder = new ViewHolder(tiketView);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The client label always shows the app name tinted with the stored default color.
        // Color.parseColor throws IllegalArgumentException if that preference is not a valid color
        // string.
        holder.client.setText(R.string.app_name);
        holder
                .client
                .setTextColor(Color.parseColor(PreferenceManager.getInstance(holder.client.getContext()).getDorvanexDefaultColor()));

        RaisedTicketListData data = listdata.get(position);

        if (!TextUtils.isEmpty(listdata.toString())) {
            // toString is called on ticket_id only when it is not null.
            if (listdata.get(position).ticket_id != null && !TextUtils.isEmpty(listdata.get(position).ticket_id.toString())) {
                holder.ticket_id.setText("Ticket id #" + listdata.get(position).ticket_id);
            } else {
                holder.ticket_id.setText("Ticket id #000000");
            }
            if (!TextUtils.isEmpty(listdata.get(position).created_at)) {
                holder.created_at.setText(listdata.get(position).created_at);
            } else {
                holder.created_at.setText("Not Available");
            }
            // Any non-empty status is shown in teal. Only a missing status falls back to "Pending"
            // in orange.
            if (!TextUtils.isEmpty(listdata.get(position).status)) {
                holder.status.setText(listdata.get(position).status);
                holder.status
                        .setTextColor(ContextCompat.getColor(holder.status.getContext(), R.color.teal));
            } else {
                holder.status.setText("Pending");
                holder.status
                        .setTextColor(ContextCompat.getColor(holder.status.getContext(), R.color.orange));
            }
            if (!TextUtils.isEmpty(listdata.get(position).subject)) {
                holder.issue_type.setText(listdata.get(position).subject);
            } else {
                holder.issue_type.setText("Unknown");
            }

            // A null order_id hides the product block. An empty but non-null order_id still shows
            // it, with "Unavailable" in the order line.
            if (listdata.get(position).order_id != null) {
                holder.product_idN.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(listdata.get(position).product_name)) {
                    holder.context.setText(listdata.get(position).product_name);
                } else {
                    holder.context.setText("Product name not available for this ticket");
                }
                if (!TextUtils.isEmpty(listdata.get(position).order_id)) {
                    holder.order_id.setText("Order id #" + listdata.get(position).order_id);
                } else {
                    holder.order_id.setText("Order id #Unavailable");
                }
                // Price text is prefixed with "MRP". An empty value shows " -- ".
                if (!TextUtils.isEmpty(listdata.get(position).product_prize)) {
                    holder.product_price.setText("MRP " + listdata.get(position).product_prize);
                } else {
                    holder.product_price.setText(" -- ");
                }

                if (!TextUtils.isEmpty(listdata.get(position).shipment_id)) {
                    holder.shipment_id.setText("Shipment id #" + listdata.get(position).shipment_id);
                } else {
                    holder.shipment_id.setText("Shipment id #N/A");
                }
                // The image loads only on Lollipop and above and only for a non-empty URL.
                // An empty URL clears the image view.
                if (!TextUtils.isEmpty(listdata.get(position).product_image)) {
                    LogUtils.logD("url - Test===" + listdata.get(position).product_image);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (!TextUtils.isEmpty(listdata.get(position).product_image)) {
                            Picasso.get().load(listdata.get(position).product_image).into(holder.product_image);
                        } else {
                            Picasso.get().load(listdata.get(position).product_image).into(holder.product_image);
                        }
                    }
                } else {
                    Picasso.get().cancelRequest(holder.product_image);
                    holder.product_image.setImageDrawable(null);
                }
            } else {
                holder.product_idN.setVisibility(View.GONE);
            }
        } else  {
            holder.product_idN.setVisibility(View.GONE);
        }


        // The listener captures the position at bind time, so it reports that index until the row
        // is bound again.
        holder.product_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View argument) {
                listner.onTiketClick(listdata.get(position), position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ticket_id;
        private TextView created_at;
        private TextView status;
        private TextView context;
        private TextView issue_type;
        private TextView order_id;
        private TextView product_price;
        private TextView shipment_id;
        private ImageView product_image;
        private RelativeLayout product_idN;
        private RelativeLayout product_card;
        private TextView client;


        public ViewHolder(View itemView) {
            super(itemView);
            this.ticket_id = (TextView)  itemView.findViewById(R.id.ticketName);
            this.created_at = (TextView)  itemView.findViewById(R.id.created_at);
            this.status = (TextView)  itemView.findViewById(R.id.processing);
            this.context= (TextView)  itemView.findViewById(R.id.product_name);
            this.issue_type= (TextView)  itemView.findViewById(R.id.issue_selected);
            this.order_id= (TextView)  itemView.findViewById(R.id.product_order_id);
            this.shipment_id= (TextView)  itemView.findViewById(R.id.product_shipment_id);
            this.product_image= (ImageView)  itemView.findViewById(R.id.imageView);
            this.product_idN= (RelativeLayout)  itemView.findViewById(R.id.product_card);
            this.product_card= (RelativeLayout)  itemView.findViewById(R.id.product_idN);
            this.product_price= (TextView)  itemView.findViewById(R.id.product_price);
            this.client= itemView.findViewById(R.id.client);
        }
    }

    /**
     * Callback for row taps. It receives the tapped ticket and its adapter position.
     */
    public interface onTiketClick {
        void onTiketClick(RaisedTicketListData data, int pos);
    }
}
