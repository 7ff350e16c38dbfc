package com.melrovex.app.features.oba.ui.stores;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrovex.app.R;
import com.melrovex.app.features.base.BaseActivity;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.discovery.storeProducts.StoreProductListActivity;
import com.melrovex.app.features.oba.ui.stores.adapter.StoreListAdapter;
import com.melrovex.app.features.oba.ui.stores.helpers.CustomInfoWindowGoogleMap;
import com.melrovex.app.utils.networking.ToastUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Random;

/**
 * Shows stores as a horizontal card list and as map markers. Tapping a card or a marker's info
 * window opens that store's products.
 */
public class StoresActivity extends BaseActivity<StorePresenter> implements
    StoresContract.View,
    StoreListAdapter.onAddressClick,
    OnMapReadyCallback,
    CustomInfoWindowGoogleMap.onStoreVisit
{

    private SupportMapFragment mapFragment;
    ArrayList<Store> storeArrayList;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private GoogleMap mMap;
    @BindView(R.id.list)
    RecyclerView recyclerView;

    /**
     * Camera centre used in onMapReady at zoom 4, before any store marker exists.
     */
    double lats = 11.1568992;
    double longs = 76.4269753;
    @BindView(R.id.loading_backgroung)
    LinearLayout loading_back;
    @BindView(R.id.layoutMap)
    LinearLayout layoutMap;

    @BindView(R.id.loading_text_one)
    TextView loading_text_one;
    @BindView(R.id.loading_text_two)
    TextView loading_text_two;


    @Override
    protected int getLayout() {
        return R.layout.activity_stores;
    }

    @Override
    protected void setUpViews() {
        ((TextView) findViewById(R.id.mTextViewToolbarTitle)).setText(R.string.melrovex_stores);
        ((RelativeLayout) findViewById(R.id.mRelativeLayoutCart)).setVisibility(View.GONE);
        findViewById(R.id.mImageViewBackButton).setOnClickListener(view -> finish());
        ((AppCompatImageView) findViewById(R.id.mImageViewToolbarSearch)).setVisibility(View.GONE);

        storeArrayList = new ArrayList<>();
        // Item changes never resize the RecyclerView itself, so it can skip a full relayout.
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        mapFragment = ((SupportMapFragment) this.getSupportFragmentManager()
                .findFragmentById(R.id.map));
        // showStoreResponse adds markers through mMap once this callback has set it; stores that
        // arrive before it get their markers in onMapReady.
        mapFragment.getMapAsync(this);

        if (isNetworkAvailable(true)) {
            getPresenter().getStores(this.getApplicationContext());
        }
        try {
            mapFragment = ((SupportMapFragment) this.getSupportFragmentManager()
                    .findFragmentById(R.id.map));
            mapFragment.getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter();
    }

    @Override
    public void showStoreResponse(StoreResponseData response) {
        // If response, d or stores is null, the list and the map are left as they were.
        if (response != null && response.d != null && response.d.stores != null) {

            adapter = new StoreListAdapter(response.d.stores, "store_map", this);

            recyclerView.setAdapter(adapter);

            // Kept so that onMapReady can add the markers when the map arrives after this response.
            storeArrayList.clear();
            storeArrayList.addAll(response.d.stores);

            for (int i = 0; mMap != null && i < response.d.stores.size(); i++) {

                // A longitude of exactly 0, which is the value when the field is absent, gets no
                // marker.
                if (!TextUtils.isEmpty("" + response.d.stores.get(i).latitude) && response.d.stores.get(i).longitude != 0) {
                    Marker marker = mMap.addMarker(Utils.drawMarker(this, response.d.stores.get(i)));
                    // The info-window click listener reads the Store back from this tag.
                    marker.setTag(response.d.stores.get(i));
                    LatLng latLng = new LatLng(response.d.stores.get(i).latitude, response.d.stores.get(i).longitude);

                }
            }
            // Brings the first card into view after a new adapter is set.
            recyclerView.scrollToPosition(0);
        }

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int messageId) {
        ToastUtils.showToast(this, messageId);
    }

    @Override
    public void parseLatLong(Store store) {
        try {
            // Java's double-to-string conversion always uses '.', so the coordinates stay valid in
            // any locale, e.g. "loc:18.9067,72.8147".
            Intent intent = new Intent(
                    android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?q=loc:" + store.latitude + "," + store.longitude));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When Google Maps is installed it is targeted directly. Otherwise any app that
            // handles the URL receives it. A missing handler is caught below.
            if (Utils.isAppInstalled(this, "com.google.android.apps.maps")) {
                intent.setClassName("com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity");
                intent.setPackage("com.google.android.apps.maps");
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        boolean addPendingMarkers = mMap == null;
        mMap = googleMap;

        LatLng latLng = new LatLng(lats, longs);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4));

        //initializing our infowindowadapter
        CustomInfoWindowGoogleMap customInfoWindow = new CustomInfoWindowGoogleMap(this, true, this);
        //setting our infowindowadapter to the google map
        mMap.setInfoWindowAdapter(customInfoWindow);

        // Every marker on this map must carry a Store tag. An untagged marker gives a null store
        // to onStoreClick.
        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(final Marker marker) {
                Store store = (Store) marker.getTag();
                onStoreClick(store);

            }
        });

        // Stores that arrived before the map was ready get their markers now.
        if (addPendingMarkers) {
            for (Store store : storeArrayList) {
                if (store.longitude != 0) {
                    Marker marker = mMap.addMarker(Utils.drawMarker(this, store));
                    marker.setTag(store);
                }
            }
        }

    }

    @Override
    public void showLoadingIndicator() {
        loading_back.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        layoutMap.setVisibility(View.GONE);
        loading_text_one.setText("Please wait ...");

        // The fallback string is used only when the config list is missing or empty. If an empty
        // quote is picked, the previous text stays.
        if (ConfigManager.getInstance() != null &&
                ConfigManager.getInstance().getQuotes() != null &&
                ConfigManager.getInstance().getQuotes().size() > 0) {
            Random r = new Random();
            // nextInt(size) yields an index from 0 to size - 1. For example, 3 quotes give 0, 1 or
            // 2.
            String text = ConfigManager.getInstance().getQuotes().get(r.nextInt(ConfigManager.getInstance().getQuotes().size()));

            if (!TextUtils.isEmpty(text)) {
                loading_text_two.setText(text);
            }
        } else {
            loading_text_two.setText(getString(R.string.quotes));
        }

    }

    @Override
    public void hideLoadingIndicator() {
        // Handler() binds to the calling thread's Looper, so this must run on the main thread. The
        // content appears 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may have finished during the delay, so its views are touched only
                // while it is alive.
                if (isAlive()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutMap.setVisibility(View.VISIBLE);
                    loading_back.setVisibility(View.GONE);
                }
            }
        }, 2000);
    }

    @Override
    public void onStoreClick(Store store) {
        Intent intent = new Intent(this, StoreProductListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The extras travel inside a Bundle under "bundle". The store id is sent as a one-element
        // list under "storeId".
        Bundle bundle = new Bundle();
        ArrayList<String> storeIds = new ArrayList<>();
        storeIds.add(store.storeId);
        bundle.putStringArrayList("storeId", storeIds);
        bundle.putString("storeName", store.name);

        intent.putExtra("bundle", bundle);

        startActivity(intent);
    }

}
