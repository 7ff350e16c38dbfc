package com.melrovex.app.features.oba.ui.stores.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.stores.Store;

/**
 * The window over a store's marker: the store's name and address, and a "visit store" line when
 * the map leads on to the store. The map's info-window click reports the store.
 */
public class CustomInfoWindowGoogleMap implements GoogleMap.InfoWindowAdapter {

    private final Context context;
    private final boolean showVisit;
    private final onStoreVisit listener;

    public CustomInfoWindowGoogleMap(Context context, boolean showVisit, onStoreVisit listener) {
        this.context = context;
        this.showVisit = showVisit;
        this.listener = listener;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        Store store = (Store) marker.getTag();
        View view = LayoutInflater.from(context).inflate(R.layout.store_info_window, null);
        ((TextView) view.findViewById(R.id.txtName)).setText(store.name);
        ((TextView) view.findViewById(R.id.txtAddress)).setText(store.address);
        view.findViewById(R.id.txtVisit).setVisibility(showVisit ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    public interface onStoreVisit {
        void onStoreClick(Store store);
    }
}
