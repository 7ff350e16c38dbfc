package com.melrovex.app.features.oba.ui.addressBook;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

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
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.PermissionUtils;
import com.melrovex.app.utils.networking.URLConstants;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lets the user confirm a delivery location on a map, from GPS, a geocoded address extra, Places
 * autocomplete or a map gesture. The result is passed on to NewAddressBottomSheet. The address
 * labels are rebuilt from a reverse-geocoded, comma-separated address in several places below,
 * each with its own pincode rule.
 */
public class ConfirmLocationActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener, GoogleMap.OnMapLoadedCallback, AddressContract, GoogleMap.OnMarkerDragListener {
    private GoogleMap mMap;
    private LatLng latlong;

    @BindView(R.id.txt_address1) CustomViewTextView txt_address1;
    @BindView(R.id.txt_address2) CustomViewTextView txt_address2;
    @BindView(R.id.txt_pincode) CustomViewTextView txt_pincode;
    @BindView(R.id.btn_change) CustomViewTextView btn_change;
    @BindView(R.id.txt_order_delivered_) CustomViewTextView txt_order_delivered_;
    @BindView(R.id.txt_order_delivered_sub) CustomViewTextView txt_order_delivered_sub;
    @BindView(R.id.txt_app) CustomViewTextView txt_app;
    @BindView(R.id.search_box) CustomViewEditTextView search_box;
    @BindView(R.id.btn_confirm) CustomViewButtonView btn_confirm;
    @BindView(R.id.img_back) ImageView img_back;
    @BindView(R.id.img_locat) ImageView img_locat;
    @BindView(R.id.rl_current_location) RelativeLayout rl_current_location;
    @BindView(R.id.rl_toolbar) RelativeLayout rl_toolbar;
    @BindView(R.id.rl_level_description) RelativeLayout rl_level_description;
    @BindView(R.id.txt_select_delivery_add) CustomViewTextView txt_select_delivery_add;

    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 12;
    private String state = "";
    /**
     * Must match the request code checked in onActivityResult, or autocomplete results are
     * ignored.
     */
    private static int AUTOCOMPLETE_REQUEST_CODE = 1006;
    private Context mContext;
    private String TAG = ConfirmLocationActivity.class.getSimpleName();
    /**
     * Created while the activity is constructed on the main thread, so posted runnables may touch
     * views.
     */
    Handler handler = new Handler();
    private int countMap = 0;
    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
                if (Boolean.TRUE.equals(isGranted.get(Manifest.permission.ACCESS_FINE_LOCATION)) || Boolean.TRUE.equals(isGranted.get(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                    Toast.makeText(this, this.getResources().getString(R.string.location_permission_msg), Toast.LENGTH_LONG).show();
                    // On grant, latlong is set here. If the map is already ready, onMapReady is
                    // run again so the labels and camera follow.
                    GPSTracker gps = new GPSTracker(this);
                    Location locationA = gps.getLocation();
                    if (null != locationA) {
                        latlong = new LatLng(gps.getLatitude(), gps.getLongitude());
                    }
                    if (mMap != null) {
                        onMapReady(mMap);
                    }
                } else {
                    Toast.makeText(this, this.getResources().getString(R.string.txt_denied_permission), Toast.LENGTH_LONG).show();
                }
            });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar colouring uses API 21 window methods. Color.parseColor throws
        // IllegalArgumentException on a malformed stored colour, so only a non-empty preference is
        // applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).getDorvanexDefaultColor())) {
                window.setStatusBarColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
            }
        }
        setContentView(R.layout.activity_confirm_location);
        // Binding must follow setContentView. Otherwise every @BindView field, and renderTheme
        // below, would see null views.
        ButterKnife.bind(this);
        // The Places SDK must be initialised before placeApi builds an autocomplete intent.
        Places.initialize(getApplicationContext(), getString(R.string.google_map_key_access), Locale.US);
        renderTheme();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getView().setVisibility(View.VISIBLE);
        mapFragment.getMapAsync(this);
        mContext = this;
        // State "0" starts from the device's GPS fix. Any other value, or no extra, starts from
        // geocoding the "address" intent extra.
        if (getIntent().hasExtra("state") && getIntent().getStringExtra("state").equalsIgnoreCase("0")) {
            state = getIntent().getStringExtra("state");
            if (PermissionUtils.isPermissionGranted(ConfirmLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                    PermissionUtils.isPermissionGranted(ConfirmLocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // Do something with granted permission
                GPSTracker gps = new GPSTracker(this);
                StringBuilder strBuilder = new StringBuilder();
                Location locationA = gps.getLocation();
                if (null != locationA) {
                    latlong = new LatLng(gps.getLatitude(), gps.getLongitude());
                    // getMapAsync is asynchronous, so mMap may still be null after two seconds. In
                    // that case the refresh is skipped, and latlong is picked up when onMapReady
                    // fires on its own.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mMap != null) {
                                mMap.setOnMapLoadedCallback(ConfirmLocationActivity.this);
                            }
                        }
                    }, 2000);
                    String city = AppFunction.fetchCity(ConfirmLocationActivity.this, gps.getLatitude(), gps.getLongitude());
                    PreferenceManager.getInstance(mContext).setCityName(city);
                    String address = AppFunction.fetchAddress(ConfirmLocationActivity.this, gps.getLatitude(), gps.getLongitude());
                    String locality = AppFunction.fetchLocality(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                    String buildingName = AppFunction.fetchBuilding(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                    PreferenceManager.getInstance(mContext).saveLocality(locality);
                    PreferenceManager.getInstance(mContext).saveBuildingName(buildingName);
                    // Worked example: "12, MG Road, Bengaluru, Karnataka 560001, India" splits
                    // into five parts. Part 0 ("12") and part 1 (" MG Road") both go to
                    // txt_address1, so it ends as "MG Road". " Karnataka 560001" is 6+ chars with
                    // digits, so the pincode shows "560001 - Home". txt_address2 ends as
                    // "Bengaluru, Karnataka 560001, India," with its trailing comma.
                    String[] address1 = address.split(",");
                    for (int i = 0; i < address1.length; i++) {
                        // A whole-part digit match only works without surrounding spaces. After
                        // the split, every part but the first keeps its leading space, so "
                        // 560001" fails isDigitsOnly and falls through to the digit extraction
                        // below.
                        if (address1[i].length() >= 6 && TextUtils.isDigitsOnly(address1[i])) {
                            txt_pincode.setText(address1[i].trim() + " - Home");
                        } else {
                            if (i == 0 || i == 1) {
                                txt_address1.setText(address1[i].trim());
                            } else {
                                StringBuilder strBuilderPincode = new StringBuilder();
                                for (char c : address1[i].toCharArray()) {
                                    // The 6-character test counts the whole part, spaces and
                                    // letters included, not just digits. So " Sector 21" yields
                                    // "21" as the pincode. Each later matching part overwrites the
                                    // earlier one.
                                    if (address1[i].length() >= 6 && Character.isDigit(c)){
                                        strBuilderPincode.append(c);
                                    }
                                }
                                if (!TextUtils.isEmpty(strBuilderPincode.toString())) {
                                    txt_pincode.setText(strBuilderPincode.toString() + " - Home");
                                }
                                strBuilder.append(address1[i]);
                                strBuilder.append(",");
                                txt_address2.setText(strBuilder.toString().trim());
                            }
                        }
                    }
                }
            } else {
                // With permissions missing, latlong stays null until the user answers. Until then,
                // Confirm does nothing and onMapReady returns early.
                requestPermissionLauncher.launch(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION});
            }
        } else {
            // This is null when the intent carries no "state" extra.
            state = getIntent().getStringExtra("state");
            if (PermissionUtils.isPermissionGranted(ConfirmLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                    PermissionUtils.isPermissionGranted(ConfirmLocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // Geocoding the "address" extra can yield null. The labels then stay unset, but
                // the delayed map refresh below is still posted.
                latlong = AppFunction.getLocationFromAddress(ConfirmLocationActivity.this, getIntent().getStringExtra("address"));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mMap != null) {
                            mMap.setOnMapLoadedCallback(ConfirmLocationActivity.this);
                        }
                    }
                }, 2000);
                if (latlong != null) {
                    StringBuilder strBuilder = new StringBuilder();
                    String city = AppFunction.fetchCity(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                    PreferenceManager.getInstance(mContext).setCityName(city);
                    String address = AppFunction.fetchAddress(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                    String locality = AppFunction.fetchLocality(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                    String buildingName = AppFunction.fetchBuilding(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                    PreferenceManager.getInstance(mContext).saveLocality(locality);
                    PreferenceManager.getInstance(mContext).saveBuildingName(buildingName);
                    String[] address1 = address.split(",");
                    for (int i = 0; i < address1.length; i++) {
                        // Here the threshold is more than 2 characters rather than 6, so a short
                        // all-digit first part such as "221" becomes the pincode text.
                        if (address1[i].length()> 2 && TextUtils.isDigitsOnly(address1[i])) {
                            txt_pincode.setText(address1[i].trim() + " - Home");
                        } else {
                            if (i == 0 || i == 1) {
                                txt_address1.setText(address1[i].trim());

                            } else {
                                StringBuilder strBuilderPincode = new StringBuilder();
                                for (char c : address1[i].toCharArray()) {
                                    if (address1[i].length() >= 6 && Character.isDigit(c)){
                                        strBuilderPincode.append(c);
                                    }
                                }
                                if (!TextUtils.isEmpty(strBuilderPincode.toString())) {
                                    txt_pincode.setText(strBuilderPincode.toString() + " - Home");
                                }
                                strBuilder.append(address1[i]);
                                strBuilder.append(",");
                                txt_address2.setText(strBuilder.toString().trim());

                            }
                        }
                    }
                }
            } else {
                requestPermissionLauncher.launch(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION});
            }
        }

        btn_change.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        img_back.setOnClickListener(this);
        search_box.setOnClickListener(this);
        rl_current_location.setOnClickListener(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // A RESULT_OK intent from the autocomplete activity always carries a Place, with
                // the fields requested in placeApi.
                Place place = Autocomplete.getPlaceFromIntent(data);
                PreferenceManager.getInstance(mContext).setCityName(place.getName());
                LogUtils.logI(TAG, "Place: 1" + place.getLatLng().latitude + " longitude:" + place.getLatLng().longitude);
                StringBuilder strBuilder = new StringBuilder();
                latlong = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
                // The labels set below are replaced again when the map next reports loaded. At
                // that point onMapReady reverse-geocodes latlong with the index 0/1 rule.
                mMap.setOnMapLoadedCallback(this);
                String address = AppFunction.fetchAddress(ConfirmLocationActivity.this, place.getLatLng().latitude, place.getLatLng().longitude);
                // The loop below never writes txt_address1, so the place name stays there. Every
                // address part, including the first two, is appended to txt_address2.
                txt_address1.setText(place.getName());
                String locality = AppFunction.fetchLocality(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                String buildingName = AppFunction.fetchBuilding(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                PreferenceManager.getInstance(mContext).saveLocality(locality);
                PreferenceManager.getInstance(mContext).saveBuildingName(buildingName);
                String[] address1 = address.split(",");
                for (int i = 0; i < address1.length; i++) {
                    // TextUtils.isDigitsOnly returns true for an empty string, so an empty part
                    // between two commas sets the pincode text to just " - Home".
                    if (TextUtils.isDigitsOnly(address1[i])) {
                        txt_pincode.setText(address1[i].trim() + " - Home");
                    } else {
                        if (address1[i].length()> 5 && TextUtils.isDigitsOnly(address1[i])) {
                            txt_pincode.setText(address1[i].trim() + " - Home");
                        } else {
                            StringBuilder strBuilderPincode = new StringBuilder();
                            for (char c : address1[i].toCharArray()) {
                                if (address1[i].length() >= 6 && Character.isDigit(c)){
                                    strBuilderPincode.append(c);
                                }
                            }
                            if (!TextUtils.isEmpty(strBuilderPincode.toString())) {
                                txt_pincode.setText(strBuilderPincode.toString() + " - Home");
                            }
                            strBuilder.append(address1[i]);
                            strBuilder.append(",");
                            txt_address2.setText(strBuilder.toString().trim());
                        }

                    }
                }
                PreferenceManager.getInstance(this).setCityName(place.getName());
                PreferenceManager.getInstance(this).saveSearchSelectedLocation(place.getAddress());
                // Stored as one "lat,lng" string, e.g. "12.97,77.59". The same format is used when
                // confirming.
                PreferenceManager.getInstance(this).saveSearchSelectedLatLng(place.getLatLng().latitude + "," + place.getLatLng().longitude);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // On RESULT_ERROR the status message is only logged. The labels and latlong keep
                // their previous values.
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i(TAG, status.getStatusMessage());
            }
        }
    }
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        // The map is cleared on every call, because onMapLoaded re-enters this method for each
        // refresh.
        mMap.clear();
        // This returns only when both permissions are missing. setMyLocationEnabled throws a
        // SecurityException unless at least one location permission is held, so this guard must
        // stay ahead of it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.clear();
        mMap.setMyLocationEnabled(true);
        if (latlong != null && mMap != null) {
            StringBuilder strBuilder = new StringBuilder();
            String city = AppFunction.fetchCity(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
            PreferenceManager.getInstance(mContext).setCityName(city);
            String address = AppFunction.fetchAddress(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
            String locality = AppFunction.fetchLocality(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
            String buildingName = AppFunction.fetchBuilding(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
            PreferenceManager.getInstance(mContext).saveLocality(locality);
            PreferenceManager.getInstance(mContext).saveBuildingName(buildingName);
            String[] address1 = address.split(",");
            for (int i = 0; i < address1.length; i++) {
                if (address1[i].length()> 2 && TextUtils.isDigitsOnly(address1[i])) {
                    txt_pincode.setText(address1[i].trim() + " - Home");
                } else {
                    if (i == 0 || i == 1) {
                        txt_address1.setText(address1[i].trim());
                    } else {
                        StringBuilder strBuilderPincode = new StringBuilder();
                        for (char c : address1[i].toCharArray()) {
                            if (address1[i].length() >= 6 && Character.isDigit(c)){
                                strBuilderPincode.append(c);
                            }
                        }
                        if (!TextUtils.isEmpty(strBuilderPincode.toString())) {
                            txt_pincode.setText(strBuilderPincode.toString() + " - Home");
                        }
                        strBuilder.append(address1[i]);
                        strBuilder.append(",");
                        txt_address2.setText(strBuilder.toString().trim());
                    }
                }
            }
        }
        if(latlong != null) {
            // Zoom 15 is roughly street level. This runs on every refresh, whether or not latlong
            // changed.
            CameraUpdate place = CameraUpdateFactory.newLatLngZoom(latlong, 15.0f);
            mMap.animateCamera(place);
        }
        mMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int i) {
                // Only user gestures trigger a lookup. The programmatic animateCamera in
                // onMapReady reports a different reason, so re-centring cannot loop back into
                // geocoding.
                if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    CameraPosition cameraPosition = mMap.getCameraPosition();
                    if (cameraPosition.target != null) {
                        // The target is read one second after the gesture starts and stored in the
                        // latlong field, so Confirm uses the new position.
                        // Resolve the address of the new camera target after the gesture settles
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mMap != null) {
                                    latlong = mMap.getCameraPosition().target;
                                    StringBuilder strBuilder = new StringBuilder();
                                    String city = AppFunction.fetchCity(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                                    // An empty city skips the whole update, so the labels keep the
                                    // previous location's text when reverse geocoding finds
                                    // nothing.
                                    if (!TextUtils.isEmpty(city)){
                                        PreferenceManager.getInstance(mContext).setCityName(city);
                                        String address = AppFunction.fetchAddress(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                                        String locality = AppFunction.fetchLocality(mContext, latlong.latitude, latlong.longitude);
                                        String buildingName = AppFunction.fetchBuilding(mContext, latlong.latitude, latlong.longitude);
                                        PreferenceManager.getInstance(mContext).saveLocality(locality);
                                        PreferenceManager.getInstance(mContext).saveBuildingName(buildingName);
                                        String[] address1 = address.split(",");
                                        for (int i = 0; i < address1.length; i++) {
                                            if (address1[i].length()> 2 && TextUtils.isDigitsOnly(address1[i])) {
                                                txt_pincode.setText(address1[i].trim() + " - Home");
                                            } else {
                                                if (i == 0 || i == 1) {
                                                    txt_address1.setText(address1[i].trim());
                                                } else {
                                                    StringBuilder strBuilderPincode = new StringBuilder();
                                                    for (char c : address1[i].toCharArray()) {
                                                        if (address1[i].length() >= 6 && Character.isDigit(c)){
                                                            strBuilderPincode.append(c);
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(strBuilderPincode.toString())) {
                                                        txt_pincode.setText(strBuilderPincode.toString() + " - Home");
                                                    }
                                                    strBuilder.append(address1[i]);
                                                    strBuilder.append(",");
                                                    txt_address2.setText(strBuilder.toString().trim());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }, 1000);
                    }
                }
            }
        });
    }

    private void placeApi(){
        // Only these four fields are returned by autocomplete. onActivityResult reads the name,
        // lat/lng and address, so each of those must stay in this list.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,Place.Field.LAT_LNG,Place.Field.ADDRESS);
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .setCountry(URLConstants.INDIA_REGION)
                .build(this);
        // The result comes back in onActivityResult under this same request code.
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_confirm:
                // Confirm needs a logged-in customer id. Without one, the login sheet opens
                // instead. With one but no latlong, the tap does nothing.
                if(!TextUtils.isEmpty( PreferenceManager.getInstance(view.getContext()).getCustomerId()))
                {
                    if(latlong != null) {

                        String city = AppFunction.fetchCity(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                        String country = AppFunction.fetchCountry(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                        String countryCode = AppFunction.fetchCountryCode(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                        String address = AppFunction.fetchAddress(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                        String locality = AppFunction.fetchLocality(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                        String buildingName = AppFunction.fetchBuilding(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                        String district = AppFunction.fetchDistrict(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);

                        PreferenceManager.getInstance(mContext).saveLocality(locality);
                        PreferenceManager.getInstance(mContext).saveBuildingName(buildingName);
                        String[] address1 = address.split(",");
                        for (int i = 0; i < address1.length; i++) {
                            // The last non-digit part among indexes 0 and 1 wins. For the example
                            // above, the saved location becomes " MG Road" trimmed plus
                            // ",Bengaluru", i.e. "MG Road,Bengaluru".
                            if (!TextUtils.isDigitsOnly(address1[i]) && (i == 0 || i == 1)) {
                                String strAddress = address1[i].trim();
                                PreferenceManager.getInstance(this).setCityName(city);
                                PreferenceManager.getInstance(this).saveSearchSelectedLocation(strAddress  + "," + city);
                            }
                        }
                        // This is the same "lat,lng" format as the autocomplete path, so readers
                        // of this preference see one shape.
                        PreferenceManager.getInstance(this).saveSearchSelectedLatLng( latlong.latitude + "," + latlong.longitude);
                        Bundle bundle = new Bundle();
                        // Joined with a bare comma, e.g. "MG Road,Bengaluru, Karnataka 560001,
                        // India,".
                        bundle.putString("address", txt_address1.getText().toString()+","+txt_address2.getText().toString());
                        // The pincode is recovered by cutting the " - Home" suffix added when the
                        // label was set. If the label was never set, its existing text is passed
                        // through unchanged.
                        bundle.putString("pincode", txt_pincode.getText().toString().split(" - Home")[0]);
                        bundle.putString("country", country);
                        bundle.putString("country_code", countryCode);
                        bundle.putString("district", district);
                        bundle.putBoolean("IS_NEW_ADDRESS", true);
                        bundle.putBoolean("isAddressListSizeZero", true);

                        NewAddressBottomSheet newAddressBottomSheet = NewAddressBottomSheet.newInstance(10, true, null,true);
                        newAddressBottomSheet.setArguments(bundle);
                        newAddressBottomSheet.show(getSupportFragmentManager(), TAG);
                    }
                } else {
                    // "which_from" "1" tells the login sheet where it was opened from. The sheet
                    // reads the value itself.
                    LoginRegisterManagerSheet loginRegisterManagerSheet = new LoginRegisterManagerSheet() ;
                    Bundle bundle = new Bundle();
                    bundle.putString("which_from", "1");
                    loginRegisterManagerSheet.setArguments(bundle);
                    loginRegisterManagerSheet.show(getSupportFragmentManager(),"LoginManagerDialog");
                }
                break;
            case R.id.btn_change:
                placeApi();
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.search_box:
                placeApi();
                break;
            case R.id.rl_current_location:
                if (PermissionUtils.isPermissionGranted(ConfirmLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                        PermissionUtils.isPermissionGranted(ConfirmLocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // Do something with granted permission
                    GPSTracker gps = new GPSTracker(this);
                    StringBuilder strBuilder = new StringBuilder();
                    Location locationA = gps.getLocation();
                    if (null != locationA) {
                        latlong = new LatLng(gps.getLatitude(), gps.getLongitude());
                        String city = AppFunction.fetchCity(ConfirmLocationActivity.this, gps.getLatitude(), gps.getLongitude());
                        PreferenceManager.getInstance(mContext).setCityName(city);
                        String address = AppFunction.fetchAddress(ConfirmLocationActivity.this, gps.getLatitude(), gps.getLongitude());
                        String locality = AppFunction.fetchLocality(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                        String buildingName = AppFunction.fetchBuilding(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
                        PreferenceManager.getInstance(mContext).saveLocality(locality);
                        PreferenceManager.getInstance(mContext).saveBuildingName(buildingName);
                        String[] address1 = address.split(",");
                        for (int i = 0; i < address1.length; i++) {
                            if (address1[i].length()>= 6 && TextUtils.isDigitsOnly(address1[i])) {
                                txt_pincode.setText(address1[i].trim() + " - Home");
                            } else {
                                if (i == 0 || i == 1) {
                                    txt_address1.setText(address1[i].trim());
                                } else {
                                    StringBuilder strBuilderPincode = new StringBuilder();
                                    for (char c : address1[i].toCharArray()) {
                                        if (address1[i].length() >= 6 && Character.isDigit(c)){
                                            strBuilderPincode.append(c);
                                        }
                                    }
                                    if (!TextUtils.isEmpty(strBuilderPincode.toString())) {
                                        txt_pincode.setText(strBuilderPincode.toString() + " - Home");
                                    }
                                    strBuilder.append(address1[i]);
                                    strBuilder.append(",");
                                    txt_address2.setText(strBuilder.toString().trim());
                                }
                            }
                        }
                        // This re-centres the map through onMapLoaded. If no GPS fix is available,
                        // nothing changes and no message is shown.
                        mMap.setOnMapLoadedCallback(this);
                    }
                }
                break;
        }
    }

    @Override
    public void onMapLoaded() {
        // Handing the map back to onMapReady makes every setOnMapLoadedCallback(this) call a full
        // refresh. It clears the map, reverse-geocodes latlong into the labels again and animates
        // the camera to it. This is how the map is re-centred after latlong changes.
        onMapReady(mMap);
    }


    @Override
    public void onMarkerDragStart(@NonNull Marker marker) {
    }

    @Override
    public void onMarkerDrag(@NonNull Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(@NonNull Marker marker) {

        mMap.clear();
        // Unlike a camera gesture, a marker drag does update the latlong field, so Confirm uses
        // the dropped position. The map is cleared first.
        latlong = marker.getPosition();
        if(latlong != null) {
            StringBuilder strBuilder = new StringBuilder();
            String city = AppFunction.fetchCity(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
            PreferenceManager.getInstance(mContext).setCityName(city);
            String address = AppFunction.fetchAddress(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
            String locality = AppFunction.fetchLocality(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
            String buildingName = AppFunction.fetchBuilding(ConfirmLocationActivity.this, latlong.latitude, latlong.longitude);
            PreferenceManager.getInstance(mContext).saveLocality(locality);
            PreferenceManager.getInstance(mContext).saveBuildingName(buildingName);
            String[] address1 = address.split(",");
            for (int i = 0; i < address1.length; i++) {
                if (address1[i].length()> 2 && TextUtils.isDigitsOnly(address1[i])) {
                    txt_pincode.setText(address1[i].trim() + " - Home");
                } else {
                    if (i == 0 || i == 1) {
                        txt_address1.setText(address1[i].trim());
                    } else {
                        StringBuilder strBuilderPincode = new StringBuilder();
                        for (char c : address1[i].toCharArray()) {
                            if (address1[i].length() >= 6 && Character.isDigit(c)){
                                strBuilderPincode.append(c);
                            }
                        }
                        if (!TextUtils.isEmpty(strBuilderPincode.toString())) {
                            txt_pincode.setText(strBuilderPincode.toString() + " - Home");
                        }
                        strBuilder.append(address1[i]);
                        strBuilder.append(",");
                        txt_address2.setText(strBuilder.toString().trim());
                    }
                }
            }
        }
    }

    @Override
    public void setOrderPhoneNumber(String phoneNumber) {

    }
    /**
     * Needs the bound views, so call it only after ButterKnife.bind.
     */
    public void renderTheme() {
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
}
