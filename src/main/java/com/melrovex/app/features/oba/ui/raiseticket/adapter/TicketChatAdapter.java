package com.melrovex.app.features.oba.ui.raiseticket.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.raiseticket.model.Comments;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegularHtml;

import java.util.ArrayList;

/**
 * Shows ticket comments as chat rows, one per Comments entry, using the ticket_chat layout.
 */
public class TicketChatAdapter extends RecyclerView.Adapter<TicketChatAdapter.ViewHolder>{
    ArrayList<Comments> listdata = new ArrayList<>();
    /**
     * Keeps the caller's list itself, so the caller must notify the adapter after changing it.
     */
    public TicketChatAdapter(ArrayList<Comments> listdata) {
        this.listdata = listdata;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View listItem= layoutInflater.inflate(R.layout.ticket_chat, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

          // Every text field is set on each bind, with a fallback when empty, so a recycled row
          // never keeps the previous comment's text.
          Comments comments = listdata.get(position);
        // TextUtils.isEmpty treats null and "" alike, so either one shows the fallback.
        if (!TextUtils.isEmpty(listdata.get(position).commentUser)){
            holder.messenger.setText(listdata.get(position).commentUser);
        } else {
            holder.messenger.setText("Anonymous");
        }
        if (!TextUtils.isEmpty(listdata.get(position).commentDescription)){
            holder.message.setText(listdata.get(position).commentDescription);
        } else {
            holder.message.setText("Unable to display message at this point");
        }
        if (!TextUtils.isEmpty(listdata.get(position).createdAt)){
            holder.date.setText(listdata.get(position).createdAt);
        } else {
            holder.date.setText("Date not found");
        }
    }
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView messenger;
        public ProximaNovaTextViewRegularHtml message;
        public TextView date;
        public TextView time;
        public RelativeLayout relativeLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            this.messenger = (TextView)  itemView.findViewById(R.id.user_name);
            this.message = (ProximaNovaTextViewRegularHtml)  itemView.findViewById(R.id.comment);
            this.date = (TextView)  itemView.findViewById(R.id.comment_date);
            this.relativeLayout = (RelativeLayout) itemView.findViewById(R.id.product_idN);
        }
    }
}
