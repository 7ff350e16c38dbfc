/*
 * Finds each of the announcement row's views by id once, when the holder is built, so later binds
 * set text and images on the stored fields instead of searching the row again.
 */
package com.melrovex.app.features.purchase.cart.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;

/**
 * The cart's announcement row (annoucement_layout); the adapter fills it.
 */
public class AnnouncementViewHolder extends RecyclerView.ViewHolder {

    public View li_announcement;
    public RelativeLayout rl_top_container;
    public RelativeLayout rl_image;
    public TextView txt_top_marqueeText;
    public ImageView img_p;

    public AnnouncementViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id the inflated row lacks, and the field then stays
        // null for whoever binds it.
        li_announcement = itemView.findViewById(R.id.li_announcement);
        rl_top_container = itemView.findViewById(R.id.rl_top_container);
        rl_image = itemView.findViewById(R.id.rl_image);
        txt_top_marqueeText = itemView.findViewById(R.id.txt_top_marqueeText);
        img_p = itemView.findViewById(R.id.img_p);
    }
}
