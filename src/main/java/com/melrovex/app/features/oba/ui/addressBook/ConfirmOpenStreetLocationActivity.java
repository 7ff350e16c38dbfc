package com.melrovex.app.features.oba.ui.addressBook;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.address.existingaddress.AddressContract;
import com.melrovex.app.features.splash.ui.LoginRegisterManagerSheet;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.location.GPSTracker;
import com.melrovex.app.helper.osm.SelectedAddressEvent;
import com.melrovex.app.helper.osm.model.PlacePickerOSMs;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.PermissionUtils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * Screen for picking a delivery location on an osmdroid map. It fills the address and pincode
 * labels from GPS, from a geocoded address extra, from a Places result or from a
 * SelectedAddressEvent. Confirm opens NewAddressBottomSheet, or the login sheet when no customer
 * id is stored.
 */
public class ConfirmOpenStreetLocationActivity extends AppCompatActivity implements View.OnClickListener, MapListener, GetAddressListener, AddressContract {
    @BindView(R.id.txt_address1)
    CustomViewTextView txt_address1;
    @BindView(R.id.txt_address2)
    CustomViewTextView txt_address2;
    @BindView(R.id.btn_change)
    CustomViewTextView btn_change;
    @BindView(R.id.rl_current_location)
    RelativeLayout rl_current_location;
    @BindView(R.id.btn_confirm)
    CustomViewButtonView btn_confirm;
    @BindView(R.id.search_box)
    CustomViewEditTextView search_box;
    @BindView(R.id.txt_pincode)
    CustomViewTextView txt_pincode;
    @BindView(R.id.txt_select_delivery_add)
    CustomViewTextView txt_select_delivery_add;
    @BindView(R.id.rl_level_description)
    RelativeLayout rl_level_description;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.txt_app)
    CustomViewTextView txt_app;
    @BindView(R.id.img_locat)
    ImageView img_locat;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.txt_order_delivered_sub)
    CustomViewTextView txt_order_delivered_sub;
    @BindView(R.id.txt_order_delivered_)
    CustomViewTextView txt_order_delivered_;

    Request.Builder builder;

    AppFunction appFunction;
    private String state = "";
    private String TAG = "ConfirmLocationActivity";
    private static int AUTOCOMPLETE_REQUEST_CODE = 1006, REQUEST_CODE = 1007;
    private LatLng latlong;
    private GoogleMap mMap;
    Handler handler = new Handler();
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 12;
    MapView mMapOss;
    IMapController controller;
    private GeoPoint geoPoint;
    MyLocationNewOverlay mMyLocationOverlay;
    private Marker marker;
    private Context mContext;

    /**
     * registerForActivityResult from Activity gives you an ActivityResultLauncher<I>
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
        @Override
        public void onActivityResult(Map<String, Boolean> isGranted) {
            // Fine or coarse location must be granted. Neither is handled as a denial.
            if (Boolean.TRUE.equals(isGranted.get(Manifest.permission.ACCESS_FINE_LOCATION)) || Boolean.TRUE.equals(isGranted.get(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                Toast.makeText(ConfirmOpenStreetLocationActivity.this, "com.melrovex.app " + getResources().getString(R.string.location_permission_msg), Toast.LENGTH_LONG).show();
                GPSTracker gpsTracker = new GPSTracker(ConfirmOpenStreetLocationActivity.this);
                // With no GPS fix, nothing on screen changes and no message is shown.
                if (gpsTracker.getLocation() != null) {
                    StringBuilder builder = new StringBuilder();
                    latlong = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                    geoPoint = new GeoPoint(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                    controller.animateTo(geoPoint);
                    addMarker(geoPoint);
                    String city = AppFunction.fetchCity(ConfirmOpenStreetLocationActivity.this, gpsTracker.getLatitude(), gpsTracker.getLongitude());
                    PreferenceManager.getInstance(mContext).setCityName(city);
                    String address = AppFunction.fetchAddress(ConfirmOpenStreetLocationActivity.this, gpsTracker.getLatitude(), gpsTracker.getLongitude());
                    String locality = AppFunction.fetchLocality(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                    String buliding = AppFunction.fetchBuilding(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                    PreferenceManager.getInstance(mContext).saveLocality(locality);
                    PreferenceManager.getInstance(mContext).saveBuildingName(buliding);

                    // Splits the geocoded address on commas. Segments keep their leading space, so
                    // the digits-only test can only match one with no space, in practice the
                    // first. Example: "12 Park St, Andheri, Mumbai 400069, India" puts "Andheri"
                    // in address1 because segment 1 overwrites segment 0. Pincode becomes "400069
                    // - Home", and address2 becomes "Mumbai 400069, India,".
                    String[] addressComma = address.split(",");
                    for (int i = 0; i < addressComma.length; i++) {
                        // A digits-only segment counts as a pincode only when it has at least 6
                        // characters.
                        if (addressComma[i].length() >= 6 && TextUtils.isDigitsOnly(addressComma[i])) {
                            txt_pincode.setText(addressComma[i].trim() + " - Home");
                        } else if (i == 0 || i == 1) {
                            txt_address1.setText(addressComma[i].trim());
                        } else {
                            // For segments 2 and later, every digit in a segment of 6 or more
                            // characters is joined into one number. "Flat 12 Block 3" gives "123".
                            // The last segment that yields digits sets the pincode label.
                            StringBuilder strNumber = new StringBuilder();
                            for (char c : addressComma[i].toCharArray()) {
                                if (addressComma[i].length() >= 6) {
                                    if (Character.isDigit(c)) strNumber.append(c);
                                }
                            }
                            if (!TextUtils.isEmpty(strNumber.toString())) {
                                txt_pincode.setText(strNumber.toString() + " - Home");
                            }
                            // The builder collects segments 2 and later, each followed by a comma.
                            // The label is rewritten on every pass, so after the loop it holds all
                            // of them.
                            builder.append(addressComma[i]);
                            builder.append(",");
                            txt_address2.setText(builder.toString().trim());
                        }
                    }
                }
            } else {
                Toast.makeText(ConfirmOpenStreetLocationActivity.this, getResources().getString(R.string.txt_denied_permission), Toast.LENGTH_LONG).show();
            }

        }
    });


    private int countMap = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager preferenceManager = PreferenceManager.getInstance(this);
        // osmdroid settings are loaded before setContentView inflates the MapView, so the map
        // reads them when it is created.
        Configuration.getInstance().load(this, PreferenceManager.getSharedPreferencesInstance());
        appFunction = new AppFunction();
        builder = new Request.Builder();
        // registering the eventBus connection
        EventBus.getDefault().register(this);
        //statusBar color change
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The status bar colour is applied only when a theme colour is stored.
            // Color.parseColor throws IllegalArgumentException on a malformed value.
            if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).getDorvanexDefaultColor()))
                window.setStatusBarColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        }
        setContentView(R.layout.activity_confirm_location);
        // Bound views are null until this runs, so injectTheme and every label update must come
        // after it.
        ButterKnife.bind(this);
        mMapOss = (MapView) findViewById(R.id.osmmap);
        mMapOss.setVisibility(View.VISIBLE);
        mMapOss.setTileSource(TileSourceFactory.OpenTopo);
        controller = mMapOss.getController();
        controller.setZoom(17);
        mMapOss.setMultiTouchControls(true);
        Rect rect = new Rect();
        mMapOss.getLocalVisibleRect(rect);
        // One Marker instance is reused, and addMarker moves it to each new point.
        marker = new Marker(mMapOss);
        mContext = ConfirmOpenStreetLocationActivity.this;

        this.mMyLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(this), this.mMapOss);
        // Styles the bound views, so it needs ButterKnife.bind to have run first.
        injectTheme();

        // State "0" centres the map on the current GPS fix. Any other state, or no state, geocodes
        // the "address" extra instead.
        if (getIntent().hasExtra("state") && getIntent().getStringExtra("state").equalsIgnoreCase("0")) {

            state = getIntent().getStringExtra("state");
            // GPS must be on and both location permissions granted. If GPS is on but permissions
            // are missing, they are requested and the launcher callback fills the screen.
            if (AppFunction.isGpsEnable(ConfirmOpenStreetLocationActivity.this)) {
                if (PermissionUtils.isPermissionGranted(ConfirmOpenStreetLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) && PermissionUtils.isPermissionGranted(ConfirmOpenStreetLocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    GPSTracker gpsTracker = new GPSTracker(ConfirmOpenStreetLocationActivity.this);
                    StringBuilder builder = new StringBuilder();

                    if (gpsTracker.getLocation() != null) {
                        latlong = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                        geoPoint = new GeoPoint(latlong.latitude, latlong.longitude);
                        addMarker(geoPoint);
                    controller.animateTo(geoPoint);
                    // The location overlay is switched on 2000 ms after animateTo starts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(mMapOss !=null)
                            {
                                mMyLocationOverlay.enableMyLocation();
                                mMyLocationOverlay.enableFollowLocation();
                                mMyLocationOverlay.setDrawAccuracyEnabled(true);


                            }
                        }
                    },2000);

                    String city = AppFunction.fetchCity(ConfirmOpenStreetLocationActivity.this, gpsTracker.getLatitude(), gpsTracker.getLongitude());
                    PreferenceManager.getInstance(mContext).setCityName(city);
                    String address = AppFunction.fetchAddress(ConfirmOpenStreetLocationActivity.this, gpsTracker.getLatitude(), gpsTracker.getLongitude());
                    String locality = AppFunction.fetchLocality(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                    String buliding = AppFunction.fetchBuilding(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                    PreferenceManager.getInstance(mContext).saveLocality(locality);
                    PreferenceManager.getInstance(mContext).saveBuildingName(buliding);

                    String[] addressComma = address.split(",");
                    for (int i = 0; i < addressComma.length; i++) {
                        if (addressComma[i].length() >= 6 && TextUtils.isDigitsOnly(addressComma[i])) {
                            txt_pincode.setText(addressComma[i].trim() + " - Home");
                        } else if (i == 0 || i == 1) {
                            txt_address1.setText(addressComma[i].trim());
                        } else {
                            StringBuilder strNumber = new StringBuilder();
                            for (char c : addressComma[i].toCharArray()) {
                                if (addressComma[i].length() >= 6) {
                                    if (Character.isDigit(c)) strNumber.append(c);
                                }
                            }
                            if (!TextUtils.isEmpty(strNumber.toString())) {
                                txt_pincode.setText(strNumber.toString() + " - Home");
                            }
                            builder.append(addressComma[i]);
                            builder.append(",");
                            // drop the trailing comma
                            String saveAddress = "";
                            int lenght = builder.toString().length() - 1;
                            if (lenght > 0) {
                                char last = builder.toString().charAt(lenght);
                                if (last == ',') {
                                    saveAddress = builder.toString().substring(0, lenght);
                                }
                            }
                            txt_address2.setText(saveAddress.trim());
                        }
                    }
                }

            } else {
                    requestPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                }
            }

        }
        else {
            // state is null here when the intent has no "state" extra.
            state = getIntent().getStringExtra("state");
            if (AppFunction.isGpsEnable(ConfirmOpenStreetLocationActivity.this)) {
                if (PermissionUtils.isPermissionGranted(ConfirmOpenStreetLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) && PermissionUtils.isPermissionGranted(ConfirmOpenStreetLocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (getIntent().hasExtra("address")) {
                        // Geocodes the free-text address passed by the caller into coordinates.
                        latlong = AppFunction.getLocationFromAddress(ConfirmOpenStreetLocationActivity.this, getIntent().getStringExtra("address"));
                        Handler handler = new Handler();
                        if (latlong != null) {
                            geoPoint = new GeoPoint(latlong.latitude, latlong.longitude);
                            controller.setCenter(geoPoint);
                            controller.animateTo(geoPoint);
                            addMarker(geoPoint);
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(mMapOss !=null)
                                {
                                    mMyLocationOverlay.enableMyLocation();
                                    mMyLocationOverlay.enableFollowLocation();
                                    mMyLocationOverlay.setDrawAccuracyEnabled(true);
                                }
                            }
                        }, 2000);


                        if (latlong != null) {
                            StringBuilder builder = new StringBuilder();

                            String city = AppFunction.fetchCity(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                            PreferenceManager.getInstance(mContext).setCityName(city);
                            String address = AppFunction.fetchAddress(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                            String locality = AppFunction.fetchLocality(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                            String buliding = AppFunction.fetchBuilding(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                            PreferenceManager.getInstance(mContext).saveLocality(locality);
                            PreferenceManager.getInstance(mContext).saveBuildingName(buliding);

                            String[] addressComma = address.split(",");
                            for (int i = 0; i < addressComma.length; i++) {
                                // Unlike the GPS paths, a digits-only segment of 3 or more
                                // characters counts as a pincode here.
                                if (addressComma[i].length() > 2 && TextUtils.isDigitsOnly(addressComma[i])) {
                                    txt_pincode.setText(addressComma[i].trim() + " - Home");
                                } else if (i == 0 || i == 1) {
                                    txt_address1.setText(addressComma[i].trim());
                                } else {
                                    StringBuilder strNumber = new StringBuilder();
                                    for (char c : addressComma[i].toCharArray()) {
                                        if (addressComma[i].length() >= 6) {
                                            if (Character.isDigit(c)) strNumber.append(c);
                                        }
                                    }
                                    if (!TextUtils.isEmpty(strNumber.toString())) {
                                        txt_pincode.setText(strNumber.toString() + " - Home");
                                    }
                                    builder.append(addressComma[i]);
                                    builder.append(",");
                                    txt_address2.setText(builder.toString().trim());
                                }
                            }
                        }

                    }

                } else if (AppFunction.isGpsEnable(ConfirmOpenStreetLocationActivity.this)) {

                    requestPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                }
            }

        }

        btn_change.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        img_back.setOnClickListener(this);
        search_box.setOnClickListener(this);
        rl_current_location.setOnClickListener(this);
    }


    /**
     * Handles the Places autocomplete result under AUTOCOMPLETE_REQUEST_CODE. RESULT_ERROR is
     * logged and a cancel does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The city name is set to the place name here and set again after the loop.
                PreferenceManager.getInstance(mContext).setCityName(place.getName());
                LogUtils.logI(TAG, "Place: 1" + place.getLatLng().latitude + " longitude:" + place.getLatLng().longitude);
                StringBuilder builder = new StringBuilder();

                latlong = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
                GeoPoint center = new GeoPoint(latlong.latitude, latlong.longitude);
                controller.animateTo(center);
                addMarker(center);
                String completeAddress = AppFunction.fetchAddress(ConfirmOpenStreetLocationActivity.this, place.getLatLng().latitude, place.getLatLng().longitude);
                // Here address1 holds the place name. Every segment that is not digits-only goes
                // to address2, including the first two.
                txt_address1.setText(place.getName());
                String locality = AppFunction.fetchLocality(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                String buliding = AppFunction.fetchBuilding(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                PreferenceManager.getInstance(mContext).saveLocality(locality);
                PreferenceManager.getInstance(mContext).saveBuildingName(buliding);

                String[] addressComma = completeAddress.split(",");
                for (int i = 0; i < addressComma.length; i++) {
                    if (TextUtils.isDigitsOnly(addressComma[i])) {
                        txt_pincode.setText(addressComma[i].trim() + " - Home");
                    } else if (addressComma[i].length() > 5 && TextUtils.isDigitsOnly(addressComma[i])) {
                        txt_pincode.setText(addressComma[i].trim() + " - Home");
                    } else {
                        StringBuilder strNumber = new StringBuilder();
                        for (char c : addressComma[i].toCharArray()) {
                            if (addressComma[i].length() >= 6) {
                                if (Character.isDigit(c)) strNumber.append(c);
                            }
                        }
                        if (!TextUtils.isEmpty(strNumber.toString())) {
                            txt_pincode.setText(strNumber.toString() + " - Home");
                        }
                        builder.append(addressComma[i]);
                        builder.append(",");
                        txt_address2.setText(builder.toString().trim());
                    }
                }
                PreferenceManager.getInstance(this).setCityName(place.getName());
                PreferenceManager.getInstance(this).saveSearchSelectedLocation(place.getAddress());
                // Saved as "lat,lon". For example, 19.076 and 72.8777 give "19.076,72.8777".
                PreferenceManager.getInstance(this).saveSearchSelectedLatLng(String.valueOf(place.getLatLng().latitude + "," + place.getLatLng().longitude));
                // The map listener is attached only after a location has been chosen from search.
                mMapOss.setMapListener(this);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i(TAG, status.getStatusMessage());
            } else if (resultCode == RESULT_CANCELED) {
                // The user canceled the operation.
            } else if (resultCode == RESULT_OK) {
                Log.d("onActivityResult==>", getIntent().getExtras().<PlacePickerOSMs>getParcelable("placePickerData").display_name);
            }
            return;
        }
    }

    /**
     * POSTING runs on the poster's thread. This handler touches views, so the event must be posted
     * from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SelectedAddressEvent event) {
        StringBuilder builder = new StringBuilder();
        final PlacePickerOSMs placePickerOSMs = event.placePickerOSMs;
        // lat and lon must be numeric strings. Double.parseDouble throws on null or non-numeric
        // input.
        GeoPoint center = new GeoPoint(Double.parseDouble(placePickerOSMs.lat), Double.parseDouble(placePickerOSMs.lon));
        if ((placePickerOSMs.address.postcode != null) && (placePickerOSMs.address.postcode.length() > 0))
            txt_pincode.setText(placePickerOSMs.address.postcode);
        txt_address1.setText(placePickerOSMs.name);
        // The pincode from the event is shown only when present and non-empty. address2 starts as
        // display_name, but the loop below overwrites both labels whenever the geocoded address
        // produces text for them.
        txt_address2.setText(placePickerOSMs.display_name);
        PreferenceManager.getInstance(mContext).setCityName(placePickerOSMs.name);
        LogUtils.logI(TAG, "Place: 1" + placePickerOSMs.lat + " longitude:" + placePickerOSMs.lon);
        latlong = new LatLng(Double.parseDouble(placePickerOSMs.lat), Double.parseDouble(placePickerOSMs.lon));
        controller.animateTo(center);
        // The marker is placed 500 ms after the camera starts moving to the point.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                addMarker(center);
            }
        }, 500);

        // The address is geocoded again from the same coordinates, so the labels follow the
        // reverse-geocoder's text rather than the event's.
        String address = AppFunction.fetchAddress(ConfirmOpenStreetLocationActivity.this, Double.parseDouble(placePickerOSMs.lat), Double.parseDouble(placePickerOSMs.lon));
        txt_address1.setText(placePickerOSMs.name);
        String locality = AppFunction.fetchLocality(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
        String buliding = AppFunction.fetchBuilding(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
        PreferenceManager.getInstance(mContext).saveLocality(locality);
        PreferenceManager.getInstance(mContext).saveBuildingName(buliding);

        String[] addressComma = address.split(",");
        for (int i = 0; i < addressComma.length; i++) {
            if (TextUtils.isDigitsOnly(addressComma[i])) {
                txt_pincode.setText(addressComma[i].trim() + " - Home");
            } else if (addressComma[i].length() > 5 && TextUtils.isDigitsOnly(addressComma[i])) {
                txt_pincode.setText(addressComma[i].trim());
            } else {
                StringBuilder strNumber = new StringBuilder();
                for (char c : addressComma[i].toCharArray()) {
                    if (addressComma[i].length() >= 6) {
                        if (Character.isDigit(c)) strNumber.append(c);
                    }
                }
                if (!TextUtils.isEmpty(strNumber.toString())) {
                    txt_pincode.setText(strNumber.toString() + " - Home");
                }
                builder.append(addressComma[i]);
                builder.append(",");
                txt_address2.setText(builder.toString().trim());
            }
        }
        // Persists the picked place the same way as the Places path: name, display text, and
        // "lat,lon".
        PreferenceManager.getInstance(this).setCityName(placePickerOSMs.name);
        PreferenceManager.getInstance(this).saveSearchSelectedLocation(placePickerOSMs.display_name);
        PreferenceManager.getInstance(this).saveSearchSelectedLatLng(String.valueOf(placePickerOSMs.lat + "," + placePickerOSMs.lon));
        mMapOss.setMapListener(this);
    }


    /**
     * Opens the OSM place picker with startActivity, so no result is read in onActivityResult. The
     * chosen place is handled in onMessageEvent as a SelectedAddressEvent.
     */
    private void placeApi() {
        startActivity(new Intent(this,PlacePickerOSMActivity.class));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_box:
                placeApi();
                break;
            case R.id.btn_change:
                placeApi();
                break;
            // Re-centres on the current GPS fix and refills the labels, using the same parsing as
            // onCreate's state "0" path.
            case R.id.rl_current_location:
                if (AppFunction.isGpsEnable(ConfirmOpenStreetLocationActivity.this)) {
                    if (PermissionUtils.isPermissionGranted(ConfirmOpenStreetLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) && PermissionUtils.isPermissionGranted(ConfirmOpenStreetLocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        GPSTracker gpsTracker = new GPSTracker(ConfirmOpenStreetLocationActivity.this);

                        if (gpsTracker.getLocation() != null) {
                            StringBuilder builder = new StringBuilder();
                            latlong = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                            geoPoint = new GeoPoint(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                            controller.animateTo(geoPoint);
                            addMarker(geoPoint);
                            String city = AppFunction.fetchCity(ConfirmOpenStreetLocationActivity.this, gpsTracker.getLatitude(), gpsTracker.getLongitude());
                            PreferenceManager.getInstance(mContext).setCityName(city);
                            String address = AppFunction.fetchAddress(ConfirmOpenStreetLocationActivity.this, gpsTracker.getLatitude(), gpsTracker.getLongitude());
                            String locality = AppFunction.fetchLocality(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                            String buliding = AppFunction.fetchBuilding(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                            PreferenceManager.getInstance(mContext).saveLocality(locality);
                            PreferenceManager.getInstance(mContext).saveBuildingName(buliding);

                            String[] addressComma = address.split(",");
                            for (int i = 0; i < addressComma.length; i++) {
                                if (addressComma[i].length() >= 6 && TextUtils.isDigitsOnly(addressComma[i])) {
                                    txt_pincode.setText(addressComma[i].trim() + " - Home");
                                } else if (i == 0 || i == 1) {
                                    txt_address1.setText(addressComma[i].trim());
                                } else {
                                    StringBuilder strNumber = new StringBuilder();
                                    for (char c : addressComma[i].toCharArray()) {
                                        if (addressComma[i].length() >= 6) {
                                            if (Character.isDigit(c)) strNumber.append(c);
                                        }
                                    }
                                    if (!TextUtils.isEmpty(strNumber.toString())) {
                                        txt_pincode.setText(strNumber.toString() + " - Home");
                                    }
                                    builder.append(addressComma[i]);
                                    builder.append(",");
                                    txt_address2.setText(builder.toString().trim());
                                }
                            }
                        }


                    } else {
                        // Permissions are requested only while GPS is on, so the callback can get
                        // a fix.
                        if (AppFunction.isGpsEnable(ConfirmOpenStreetLocationActivity.this)) {
                            requestPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                        }
                    }
                }

                break;
            case R.id.btn_confirm:
                // Confirming requires a stored customer id. Without one, the login sheet opens
                // with which_from "1".
                if (!TextUtils.isEmpty(PreferenceManager.getInstance(v.getContext()).getCustomerId())) {
                    // Does nothing until a location has been set by GPS, geocoding, search or the
                    // picker.
                    if (latlong != null) {
                        String city = AppFunction.fetchCity(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                        String country = AppFunction.fetchCountry(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                        String countryCode = AppFunction.fetchCountryCode(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                        String address = AppFunction.fetchAddress(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                        String locality = AppFunction.fetchLocality(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                        String buliding = AppFunction.fetchBuilding(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                        // This local state shadows the field and holds the district, which is sent
                        // under "district".
                        String state = AppFunction.fetchDistrict(ConfirmOpenStreetLocationActivity.this, latlong.latitude, latlong.longitude);
                        PreferenceManager.getInstance(mContext).saveLocality(locality);
                        PreferenceManager.getInstance(mContext).saveBuildingName(buliding);
                        // Saves "segment,city" for segments 0 and 1 when they are not digits-only,
                        // so segment 1 wins. Example: "12 Park St, Andheri, Mumbai" with city
                        // "Mumbai" saves "Andheri,Mumbai".
                        String[] addressComma = address.split(",");
                        for (int i = 0; i < addressComma.length; i++) {
                            if (!TextUtils.isDigitsOnly(addressComma[i])) {
                                if (i == 0 || i == 1) {
                                    String desired = addressComma[i].trim();
                                    PreferenceManager.getInstance(ConfirmOpenStreetLocationActivity.this).setCityName(city);
                                    PreferenceManager.getInstance(ConfirmOpenStreetLocationActivity.this).saveSearchSelectedLocation(desired + "," + city);
                                }
                            }
                        }

                        PreferenceManager.getInstance(ConfirmOpenStreetLocationActivity.this).saveSearchSelectedLatLng(String.valueOf(latlong.latitude + "," + latlong.longitude));
                        Bundle bundle = new Bundle();
                        // The sheet gets both address labels joined with a comma.
                        bundle.putString("address", txt_address1.getText().toString() + "," + txt_address2.getText().toString());
                        // Drops the " - Home" suffix: "400069 - Home" becomes "400069". A label
                        // without the suffix is passed whole.
                        bundle.putString("pincode", txt_pincode.getText().toString().split(" - Home")[0]);
                        bundle.putString("country", country);
                        bundle.putString("country_code", countryCode);
                        bundle.putString("district", state);
                        bundle.putBoolean("IS_NEW_ADDRESS", true);
                        bundle.putBoolean("isAddressListSizeZero", true);
                        NewAddressBottomSheet changeLocationBottomSheet = NewAddressBottomSheet.newInstance(10, true, null, true);
                        changeLocationBottomSheet.setArguments(bundle);
                        changeLocationBottomSheet.show(getSupportFragmentManager(), TAG);
                    }

                } else {
                    LoginRegisterManagerSheet loginManagerSheet = new LoginRegisterManagerSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("which_from", "1");
                    loginManagerSheet.setArguments(bundle);
                    loginManagerSheet.show(getSupportFragmentManager(), "LoginManagerDialog");
                }
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Guarded because onCreate already registered, and EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();
        // osmdroid's MapView must get onResume and onPause from the activity lifecycle to start
        // and stop tile loading and sensors.
        if (mMapOss != null) {
            mMapOss.onResume();
        }
    }


    @Override
    protected void onStop() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapOss != null)
            mMapOss.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mMyLocationOverlay != null)
            mMyLocationOverlay.disableMyLocation();
        // Stays registered while stopped: PlacePickerOSMActivity posts the picked place while it
        // covers this screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Moves the shared marker to the point and redraws the map.
     */
    private void addMarker(GeoPoint geoPoint) {
        Log.d("addMarker==>", "111");
        marker.setPosition(geoPoint);
        // The anchor is bottom-centre, so the tip of the pin sits on the point.
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        marker.setIcon(getResources().getDrawable(R.drawable.marker_default));
        // Clears every overlay before adding the marker, so only the marker is left on the map.
        mMapOss.getOverlays().clear();
        mMapOss.getOverlays().add(marker);
        mMapOss.invalidate();

    }


    private OkHttpClient getClient() {
        OkHttpClient client = new OkHttpClient();
        client.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                originalResponse.close();
                return originalResponse;
            }
        });
        return client;
    }

    /**
     * GetAddressListener callbacks replace the label text as given, without any parsing.
     */
    @Override
    public void onSelectAddress(String data) {
        Log.d("onSelectAddress===>", data);
        txt_address2.setText(data);
    }

    @Override
    public void onSelectCityName(String data) {
        txt_address2.setText(data);
    }

    @Override
    public void onSelectPinCode(String data) {
        txt_pincode.setText(data);
    }

    @Override
    public void setOrderPhoneNumber(String data) {

    }

    /**
     * Applies theme styles to the bound views. It must run after ButterKnife.bind.
     */
    public void injectTheme() {
        CustomStyles.arrow_back(img_back);
        CustomStyles.txtDarkColor(txt_select_delivery_add);
        CustomStyles.boxEdtStrokeSearchShape(search_box);
        CustomStyles.edit_boxRegular(search_box);
        CustomStyles.orderDeliveredHere(rl_level_description);
        CustomStyles.txtPrimaryLightColor_12SP(txt_order_delivered_);
        CustomStyles.txtPrimaryLightColor_10SP(txt_order_delivered_sub);
        CustomStyles.map_location_button(rl_current_location);
        CustomStyles.txtActiveLabelColor(txt_app);
        CustomStyles.icon_location(img_locat);
        CustomStyles.txtDarkColor(txt_pincode);
        CustomStyles.txtDarkColorRegular_12SP(txt_address1);
        CustomStyles.txtDarkColorRegular_12SP(txt_address2);
        CustomStyles.btn_box_fill(btn_confirm);
        CustomStyles.successBoxStroke(btn_change);
        CustomStyles.txtSuccessColorBold_12SP(btn_change);
        CustomStyles.btnPrimaryLightColor_14SP(btn_confirm);
    }

    /**
     * Scroll events trigger no action here.
     */
    @Override
    public boolean onScroll(ScrollEvent event) {
        return false;
    }

    @Override
    public void onSelectLocalityName(String data) {

    }

    /**
     * Zoom events trigger no action here.
     */
    @Override
    public boolean onZoom(ZoomEvent event) {
        return false;
    }
}
