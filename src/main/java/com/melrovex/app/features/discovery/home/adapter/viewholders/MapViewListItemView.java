package com.melrovex.app.features.discovery.home.adapter.viewholders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrovex.app.R;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.Widget;
import com.melrovex.app.features.discovery.storeProducts.StoreProductListActivity;
import com.melrovex.app.features.oba.ui.stores.Store;
import com.melrovex.app.features.oba.ui.stores.StoresActivity;
import com.melrovex.app.features.oba.ui.stores.helpers.CustomInfoWindowGoogleMap;
import com.melrovex.app.utils.GeneralUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Home widget showing the widget's stores as markers on an embedded map. The caller forwards the
 * map lifecycle.
 */
public class MapViewListItemView extends LinearLayout implements OnMapReadyCallback {

    private GoogleMap mMap;

    protected CustomMapView mMapView;
    /**
     * Initial camera target, shown at zoom 3 before markers are added.
     */
    double lats = 23.5574739;
    double longs = 80.1959733;
    private Widget widget;
    private TextView store_title;
    private Context context;
    private Button txt_view_more;

    public MapViewListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.row_item_home_map_v2, this);
        mMapView = view.findViewById(R.id.fragment_embedded_map_view_mapview);
        store_title = view.findViewById(R.id.store_title);
        txt_view_more = view.findViewById(R.id.txt_view_more);
        setOrientation(VERTICAL);

    }

    public void mapViewOnCreate(Bundle savedInstanceState) {
        if (mMapView != null) {
            mMapView.onCreate(savedInstanceState);
        }
    }

    /**
     * Both constructors set the context field, which onMapReady and onStoreClick use.
     */
    public MapViewListItemView(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * mapViewOnCreate must run first. The widget is stored before getMapAsync because onMapReady
     * reads it.
     */
    public void mapViewOnResume(Widget widgetList) {
        if (mMapView != null) {
            mMapView.onResume();
        }
        this.widget = widgetList;
        mMapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        LatLng mapCentre = new LatLng(lats, longs);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapCentre, 3));
        CustomInfoWindowGoogleMap customInfoWindow = new CustomInfoWindowGoogleMap(context, true, new CustomInfoWindowGoogleMap.onStoreVisit() {
            @Override
            public void onStoreClick(Store store) {
                MapViewListItemView.this.onStoreClick(store);
            }
        });
        mMap.setInfoWindowAdapter(customInfoWindow);
        // Each marker's tag is set to its Store in the loop below, and is cast back here.
        mMap.setOnInfoWindowClickListener(marker -> onStoreClick((Store) marker.getTag()));
        if (TextUtils.isEmpty(widget.title)) {
            store_title.setVisibility(View.GONE);
        } else {
            store_title.setVisibility(View.VISIBLE);
            store_title.setText(widget.title);
            GeneralUtils.setParamsForOrientation(store_title, widget.titleOrientation);
        }

        txt_view_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, StoresActivity.class));
            }
        });


        // The first malformed element or store stops all remaining markers; the exception is only
        // printed.
        try {
            for (int i = 0; i < widget.elements.size(); i++) {
                for (int j = 0; j < widget.elements.get(i).data.stores.size(); j++) {
                    Store store = widget.elements.get(i).data.stores.get(j);
                    // Stores with latitude 0 or longitude 0 get no marker.
                    if (store.latitude != 0 && store.longitude != 0)
                        mMap.addMarker(Utils.drawMarker(context, store)).setTag(store);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onStoreClick(Store store) {
        Intent mIntent = new Intent(context, StoreProductListActivity.class);
        // NEW_TASK allows starting from a non-Activity context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("storeObject", store);

        // The store id goes in a one-element list under "storeId", next to its name and
        // coordinates.
        Bundle bundle = new Bundle();
        ArrayList<String> list = new ArrayList<>();
        list.add(store.storeId);
        bundle.putStringArrayList("storeId", list);
        bundle.putString("storeName", store.name);
        bundle.putDouble("storeLat", store.latitude);
        bundle.putDouble("storeLon", store.longitude);
        mIntent.putExtra("bundle", bundle);
        context.startActivity(mIntent);
    }
}
