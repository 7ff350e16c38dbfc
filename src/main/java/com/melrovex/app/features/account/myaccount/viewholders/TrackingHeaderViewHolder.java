/*
 * Copies two values from a ShipmentStatus into the header's text views on each setData call; the
 * constructor only looks the views up.
 */
package com.melrovex.app.features.account.myaccount.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.ShipmentStatus;

/**
 * The head of a shipment's tracking: its tracking number and its latest update.
 */
public class TrackingHeaderViewHolder extends RecyclerView.ViewHolder {

    private final TextView trackingId;
    private final TextView latestUpdate;

    public TrackingHeaderViewHolder(View itemView) {
        super(itemView);
        trackingId = itemView.findViewById(R.id.tracking_id);
        latestUpdate = itemView.findViewById(R.id.latest_update);
    }

    public void setData(ShipmentStatus status) {
        trackingId.setText(status.getTrackingId());
        // A missing latest update gives empty text instead of throwing, and clears any title left
        // from an earlier bind.
        latestUpdate.setText(status.getLatestUpdate() == null ? "" : status.getLatestUpdate().getTitle());
    }
}
