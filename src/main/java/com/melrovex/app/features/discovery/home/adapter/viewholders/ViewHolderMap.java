package com.melrovex.app.features.discovery.home.adapter.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.features.discovery.home.homeScreen.homemodel.Widget;

public class ViewHolderMap extends RecyclerView.ViewHolder  {
    private MapViewListItemView mMapViewListItemView;
    /**
     * Holds the map view so the adapter can forward resume calls to it.
     */
    public ViewHolderMap(MapViewListItemView itemView) {
        super(itemView);
        this.mMapViewListItemView = itemView;
    }

    /**
     * Forwards resume so the map view can rebind to the given widget.
     */
    public void mapViewListItemViewOnResume( Widget mWidget){
        if (mMapViewListItemView!=null) {
            mMapViewListItemView.mapViewOnResume(mWidget);
        }
    }
}
