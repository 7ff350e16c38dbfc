package com.melrovex.app.features.oba.ui.notification.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.notification.model.Notification;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Binds each Notification to a list_item_notification row. The list passed in is used as given, so
 * binding and getItemCount follow whatever that list holds.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Notification> dataSet;

    onNotificationClick onNotificationClick;

    public NotificationListAdapter(ArrayList<Notification> data,onNotificationClick onNotificationClick) {
        this.dataSet = data;

        this.onNotificationClick = onNotificationClick;


    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle,txtDescription,txt_time;
        ImageView imgNotification,image;
        LinearLayout layItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            this.txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            this.imgNotification = (ImageView) itemView.findViewById(R.id.imgNotification);
            this.txt_time = (TextView) itemView.findViewById(R.id.time_line);
            this.layItem = (LinearLayout) itemView.findViewById(R.id.layItem);
            this.image = (ImageView) itemView.findViewById(R.id.image);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_notification, parent, false);

        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int pos) {

        // The item is read before the null check. A null entry leaves the row's text, image and
        // time as last bound, but its click listeners are still set and pass null on.
        final Notification object = dataSet.get(pos);
        try {
            if (object != null) {

                ((MyViewHolder) holder).txtTitle.setText(object.notificationTitle);
                ((MyViewHolder) holder).txtDescription.setText(object.notificationDescription);

                // The image loads only for a non-empty value starting with "http". Otherwise it is
                // hidden, so a recycled row does not keep an earlier image on screen.
                if (object.notificationImage!=null && !TextUtils.isEmpty(object.notificationImage) && object.notificationImage.startsWith("http")){
                    ((MyViewHolder) holder).imgNotification.setVisibility(View.VISIBLE);
                    Picasso.get().load(object.notificationImage).into(((MyViewHolder) holder).imgNotification);
                }else {
                    ((MyViewHolder) holder).imgNotification.setVisibility(View.GONE);
                }
                timeago(object.notificationTime);
                // An empty result means the time could not be parsed. The time line is then hidden
                // rather than showing "Received " alone.
                if (!TextUtils.isEmpty(timeago(object.notificationTime))){
                    ((MyViewHolder) holder).txt_time.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).txt_time.setText("Received "+timeago(object.notificationTime));
                }else {
                    ((MyViewHolder) holder).txt_time.setVisibility(View.GONE);
                }
            }

            ((MyViewHolder) holder).layItem.setOnClickListener(view -> {

                onNotificationClick.onNotificationOpen(object);
            });

            ((MyViewHolder) holder).image.setVisibility(View.GONE);

            ((MyViewHolder) holder).image.setOnClickListener(view -> {
                onNotificationClick.onNotificationDelete(object);
            });
        }catch (Exception ex){
            // Any exception while binding is printed and swallowed, so one bad row does not stop
            // the list from drawing.
            ex.printStackTrace();
        }

    }

    /**
     * Turns an "E,dd MMM, yyyy" string into the largest whole unit below its limit. Only the date
     * is parsed, so the instant is local midnight of that day. A notification from today, read at
     * 15:20, shows "15 hours ago", and a 50-hour gap gives "2 days ago". Returns "" for null or
     * unparsable input.
     */
    private String timeago(String time){
        String dateFormat="";
        try {
            final Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, 1);
            cal.set(Calendar.MINUTE, 30);
            cal.set(Calendar.SECOND, 0);
            // Day and month names are read in English, whatever the device's language.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("E,dd MMM, yyyy", Locale.ENGLISH);
            // Strict parsing rejects out-of-range fields such as day 32 instead of rolling them
            // into the next month.
            sdf.setLenient(false);
            long millis = sdf.parse(time).getTime();
            Date now = new Date();
            long seconds = TimeUnit.MILLISECONDS.toSeconds(now.getTime()-millis);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(now.getTime()-millis);
            long hours = TimeUnit.MILLISECONDS.toHours(now.getTime()-millis);
            long days = TimeUnit.MILLISECONDS.toDays(now.getTime()-millis);
            // A time in the future gives a negative count, which is below 60 and so comes out in
            // seconds.
            if(seconds < 60) {
                dateFormat = seconds+(" seconds ago");
                return dateFormat;
            }else if(minutes < 60) {
                dateFormat = minutes+(" minutes ago");
                return dateFormat;
            }else if(hours < 24) {
                dateFormat = hours+(" hours ago");
                return dateFormat;
            }else {
                dateFormat = days+(" days ago");
                return dateFormat;
            }
        }catch (Exception e){

        }
        return "";
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Row tap callbacks. Each receives that row's Notification, which may be null.
     */
    public interface onNotificationClick {

        void onNotificationOpen(Notification notification);

        void onNotificationDelete(Notification notification);
    }
}
