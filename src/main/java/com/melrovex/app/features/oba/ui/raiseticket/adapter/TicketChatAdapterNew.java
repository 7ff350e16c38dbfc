package com.melrovex.app.features.oba.ui.raiseticket.adapter;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.raiseticket.model.Comments;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.utils.LogUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Chat rows for a ticket. Comment text is rendered as HTML, timestamps are reformatted, and one
 * ticket-wide attachment image is loaded into every row.
 */
public class TicketChatAdapterNew extends RecyclerView.Adapter<TicketChatAdapterNew.ViewHolder> {
    ArrayList<Comments> listdata = new ArrayList<>();
    String file_upload_url;

    /**
     * file_upload_url belongs to the whole ticket, not to a single comment. When it is null or
     * empty, no image load is started.
     */
    public TicketChatAdapterNew(ArrayList<Comments> listdata, String file_upload_url) {
        this.listdata = listdata;
        this.file_upload_url = file_upload_url;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View listItem = layoutInflater.inflate(R.layout.ticket_chat_new, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Comments comments = listdata.get(position);

        if (!TextUtils.isEmpty(listdata.get(position).commentUser)) {
            holder.messenger.setText(listdata.get(position).commentUser);
        } else {
            holder.messenger.setText("Anonymous");
        }

        if (!TextUtils.isEmpty(listdata.get(position).commentDescription)) {
            // The description is parsed as HTML, so tags such as <b> show as styling rather than
            // as literal text.
            holder.message.setText(Html.fromHtml(listdata.get(position).commentDescription));
        } else {
            holder.message.setText(R.string.unable_to_display_message_at_this_point);
        }

        if (!TextUtils.isEmpty(listdata.get(position).createdAt)) {
            // If the timestamp cannot be parsed, the raw server string is shown unchanged.
            holder.date.setText(createdOnDateTime(listdata.get(position).createdAt));
        } else {
            holder.date.setText(R.string.date_not_found);
        }


        // With no URL no load is started, and the image view is left as it was.
        if (!TextUtils.isEmpty(file_upload_url)) {
            LogUtils.logD("file_upload_url - " + file_upload_url);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Picasso.get().load(file_upload_url).into(holder.ticket_image);
            } else {
                Picasso.get().load(file_upload_url).into(holder.ticket_image);
            }
        }
    }

    /**
     * Converts a server timestamp for display. For example, "2021-03-05 04:30:00" becomes "05 Mar
     * 2021, 04:30 AM". Any parse failure returns the input as it is.
     */
    private String createdOnDateTime(String createdAt) {
        String DateFormated = createdAt;
        try {
            // Locale.US keeps month names and AM/PM markers in English whatever the device locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);  //Date format from server.
            Date date = dateFormat.parse(createdAt);
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm aaa", Locale.US); //Date format to show.

            DateFormated = format.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return DateFormated;
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CustomViewTextView messenger;
        public CustomViewTextView message;
        public CustomViewTextView date;
        private AppCompatImageView ticket_image;


        public ViewHolder(View itemView) {
            super(itemView);
            this.messenger = (CustomViewTextView) itemView.findViewById(R.id.user_name);
            this.message = (CustomViewTextView) itemView.findViewById(R.id.comment);
            this.date = (CustomViewTextView) itemView.findViewById(R.id.comment_date);
            this.ticket_image = (AppCompatImageView) itemView.findViewById(R.id.ticket_image);
        }
    }
}
