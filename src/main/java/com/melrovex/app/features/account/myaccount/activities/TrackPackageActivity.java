package com.melrovex.app.features.account.myaccount.activities;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.interactors.TrackShipmentInteractorImpl;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.models.TrackingDetailsV2;
import com.melrovex.app.features.account.myaccount.models.agentlocation.AgentD;
import com.melrovex.app.features.account.myaccount.models.agentlocation.AgentLocationListResponseBody;
import com.melrovex.app.features.account.myaccount.models.offline.OfflineOrder;
import com.melrovex.app.features.account.myaccount.presenters.TrackShipmentPresenter;
import com.melrovex.app.features.account.myaccount.presenters.TrackShipmentPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.ShipmentsStatusView;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.AnimationUtils;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.MapUtils;
import com.melrovex.app.utils.PermissionUtils;
import com.melrovex.app.utils.SphericalUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.maps.DirectionsApi;
import com.google.maps.DirectionsApiRequest;
import com.google.maps.GeoApiContext;
import com.google.maps.PendingResult;
import com.google.maps.model.DirectionsLeg;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.DirectionsStep;
import com.google.maps.model.EncodedPolyline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order tracking screen. It shows the route, markers and status panels for one order, drives the
 * presenter as its view, and reacts to map readiness and location permission results.
 */
public class TrackPackageActivity extends AppCompatActivity implements
        OnMapReadyCallback, ShipmentsStatusView, GoogleMap.OnMapLoadedCallback, View.OnClickListener {

    public static final int PATTERN_DASH_LENGTH_PX = 20;
    public static final int PATTERN_GAP_LENGTH_PX = 20;
    public static final PatternItem DOT = new Dot();
    public static final PatternItem DASH = new Dash(PATTERN_DASH_LENGTH_PX);
    public static final PatternItem GAP = new Gap(PATTERN_GAP_LENGTH_PX);

    /**
     * Alternates a 20 px gap with a 20 px dash, starting with the gap.
     */
    public static final List<PatternItem> PATTERN_POLYGON_ALPHA = Arrays.asList(GAP, DASH);
    ImageView img_src;
    private Context mContext;
    private Handler mHandler;
    private GoogleMap mGoogleMap;
    private SupportMapFragment map;
    private Polyline blackPolyLine, greyPolyLine;
    private ArrayList<LatLng> points, pointsss;
    private LatLng c_lat_lng, s_lat_lng;
    private GeoApiContext contextGeo;
    private Timer timer;
    private Order order;
    private String address;
    private AgentD agentInfo;
    private String duration;
    String end_point_address, start_point_address;
    private LatLng sourceLocation, dropLocation;
    private TrackShipmentPresenter presenter;
    ProximaNovaTextViewBold header_title;
    private RelativeLayout rl_map, recycler_layout, rl_other_section, rl_seller_shop, rl_agent_view;
    private ProximaNovaTextViewRegular txt_address;
    ProximaNovaTextViewRegular txt_time_dates;
    private ProximaNovaTextViewBold txt_level_time_min;
    private Gson gson;
    private final int REQUEST_CODE = 101;
    private boolean isMarkerRotating;
    private ActivityResultLauncher<String[]> requestPermissionLauncher ;
    /**
     * registerForActivityResult must run before the activity is started, so the launcher is
     * registered at construction rather than in onCreate.
     */
    public TrackPackageActivity () {
        requestPermissionLauncher= registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
                    // An empty map means the request was interrupted. Every value must be true, so
                    // granting only coarse or only fine location falls through to the dialog. On
                    // success initMapView runs again, which re-binds views, re-requests the map
                    // and replaces presenter with a new instance.
                    if (!permissions.isEmpty() && !permissions.containsValue(false)) {
                        // Permission is granted. Continue the action or workflow in your
                        // app.
                        initMapView();
                        Toast.makeText(TrackPackageActivity.this,"Granted All Location Permissions",Toast.LENGTH_LONG).show();

                    } else {
                        // Explain to the user that the feature requires a permission
                        // that the user has denied.
                        showDialogOK("Location Services Permission required for this app",
                                new LocationPermissionDialogListener(TrackPackageActivity.this));
                    }

                }
        );
    }

    /**
     * 1 * 10000 = 10 000 ms, a 10 second period with no initial delay.
     */
    long period = (long)(1 * 10000),delay = 0;

    /**
     * Order matters: initMapView creates presenter and buildRoute creates contextGeo before
     * anything uses them, and fetchIntent sets order before order.orderId is read. The intent must
     * carry an "order" extra, or the last line dereferences null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_package);
        mContext = this;
        mHandler = new Handler();
        points = new ArrayList<>();
        pointsss = new ArrayList<>();
        timer = new Timer();
        gson = new Gson();
        initMapView();
        buildRoute();
        fetchIntent();
     presenter.logisticTrackingDetails(this,order.orderId);
    }
  boolean isLocationGet = false;
    private void fetchIntent() {
        order = getIntent().getParcelableExtra("order");
        address = getIntent().getStringExtra("address");

        // Fall back to a fixed pickup location when the order has no pickup address
        if(order == null || order.getPickupAddress() == null){
                   s_lat_lng = new LatLng(22.72507833613756, 75.92083674690996);
        }
    }

    /**
     * Directions context keyed from the google_access_key string resource.
     * drawLineCustomerToSeller needs it to exist first.
     */
    private void buildRoute() {
        contextGeo = new GeoApiContext.Builder()
                .apiKey(getResources().getString(com.melrovex.app.R.string.google_access_key))
                .build();
    }


    /**
     * The same listener is passed for both buttons, so OK and Cancel run identical code.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    private void setHeaderData(Order orderDetails) {
        header_title.setText("Order#" + orderDetails.getOrderID());
        txt_time_dates.setText(orderDetails.getOrderDate());
    }

    /**
     * Binds every view and starts the async map load. It requests both location permissions if
     * either is missing, then builds the presenter from the "orderId", "shipment" and "itemId"
     * extras.
     */
    private void initMapView() {
        img_src = findViewById(R.id.img_src);
        rl_map = findViewById(R.id.rl_map);
        recycler_layout = findViewById(R.id.recycler_layout);
        rl_other_section = findViewById(R.id.rl_other_section);
        rl_seller_shop = findViewById(R.id.rl_seller_shop);
        txt_address = findViewById(R.id.txt_address);
        txt_level_time_min = findViewById(R.id.txt_level_time_min);
        rl_agent_view = findViewById(R.id.rl_agent_view);
        header_title = findViewById(R.id.header_title);
        txt_time_dates = findViewById(R.id.txt_datatime);
        img_src.setOnClickListener(this);
        map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if("1".equalsIgnoreCase("1")){
            map.getView().setVisibility(View.VISIBLE);
            map.getMapAsync(this);
            if (!PermissionUtils.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    !PermissionUtils.isPermissionGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                requestPermissionLauncher.launch(PERMISSIONS);
            }
        }else{
            map.getView().setVisibility(View.GONE);
        }

        // Presenter and interactor refer to each other, so setInteractor must be called before the
        // presenter issues any request.
        TrackShipmentPresenterImpl shipmentPresenter = new TrackShipmentPresenterImpl(this, getIntent().getStringExtra("orderId"), (Shipment)
                getIntent().getParcelableExtra("shipment"), getIntent().getStringExtra("itemId"));
        shipmentPresenter.setInteractor(new TrackShipmentInteractorImpl(shipmentPresenter));
        presenter = shipmentPresenter;

    }

    /**
     * Route runs from seller (origin) to customer (destination). The Directions request runs on the
     * library's own thread, and the views are updated back on the main thread. Any exception is
     * only printed.
     */
    private void drawLineCustomerToSeller(LatLng customerLatLng, LatLng sellerLatLng) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sellerLatLng, 6));

        String origin = sellerLatLng.latitude + "," + sellerLatLng.longitude;
        String destination = customerLatLng.latitude + "," + customerLatLng.longitude;
        DirectionsApiRequest directions = DirectionsApi.getDirections(contextGeo, origin, destination);

        directions.setCallback(new PendingResult.Callback<DirectionsResult>() {
            @Override
            public void onResult(DirectionsResult res) {
                runOnUiThread(() -> {
                    try {
                        if (res != null) {
                            if (res.routes != null && res.routes.length > 0) {
                                DirectionsRoute route = res.routes[0];
                                if (route.legs != null) {
                                    for (int i = 0; i < route.legs.length; i++) {
                                        DirectionsLeg leg = route.legs[i];
                                        // duration is overwritten on each leg, so only the last leg's text is
                                        // shown. A request without waypoints has exactly one leg.
                                        duration = route.legs[i].duration.humanReadable;
                                        String distance = route.legs[i].distance.toString();
                                        long distances = route.legs[i].distance.inMeters;
                                        if (leg.steps != null) {
                                            for (int j = 0; j < leg.steps.length; j++) {
                                                DirectionsStep step = leg.steps[j];
                                                // Steps with nested sub-steps contribute the sub-step
                                                // polylines; otherwise the step's own polyline is decoded.
                                                // points is a field and is not cleared here, so repeated calls
                                                // append to earlier routes.
                                                if (step.steps != null && step.steps.length > 0) {
                                                    for (int k = 0; k < step.steps.length; k++) {
                                                        DirectionsStep step1 = step.steps[k];
                                                        EncodedPolyline points1 = step1.polyline;
                                                        if (points1 != null) {
                                                            //Decode polyline and add points to list of route coordinates
                                                            List<com.google.maps.model.LatLng> coords1 = points1.decodePath();
                                                            for (com.google.maps.model.LatLng coord1 : coords1) {
                                                                points.add(new LatLng(coord1.lat, coord1.lng));
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    EncodedPolyline points1 = step.polyline;
                                                    if (points != null) {
                                                        //Decode polyline and add points to list of route coordinates
                                                        List<com.google.maps.model.LatLng> coords1 = points1.decodePath();
                                                        for (com.google.maps.model.LatLng coord1 : coords1) {
                                                            points.add(new LatLng(coord1.lat, coord1.lng));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    txt_level_time_min.setText("Arriving in " + duration);
                                    // Removes every marker and polyline already on the map before the new ones
                                    // are added.
                                    mGoogleMap.clear();
                                    if (points.size() > 0) {
                                        if(!isLocationGet) {
                                            addSellerMarker(points.get(points.size() - 1), start_point_address);
                                            addCustomerMarker(points.get(0), end_point_address, true);
                                        }
                                        showCurvedPolyline(points.get(0), points.get(points.size() - 1), 10d);
                                    }
                                }
                            } else {
                                Toast.makeText(TrackPackageActivity.this, "tracking data is not available", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(TrackPackageActivity.this, "tracking data is not available", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Callers pass a non-empty list. LatLngBounds.Builder.build() throws IllegalStateException
     * when nothing was included.
     */
    private void showPath(ArrayList<LatLng> latLngList) {
        mGoogleMap.clear();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            builder.include(new LatLng(latLng.latitude, latLng.longitude));
        }

        LatLngBounds bounds = builder.build();

        List dash = Arrays.asList(new Dot(), new Gap(20), new Dash(30), new Gap(20));

        // Fits the whole route with 10 px padding.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));

        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.GRAY);
        polylineOptions.width(5);
        polylineOptions.addAll(latLngList);

        greyPolyLine = mGoogleMap.addPolyline(polylineOptions);

        PolylineOptions blackPolylineOptions = new PolylineOptions();
        blackPolylineOptions.color(Color.GRAY);
        polylineOptions.pattern(dash);
        blackPolylineOptions.width(5);
        blackPolylineOptions.addAll(latLngList);
        blackPolyLine = mGoogleMap.addPolyline(blackPolylineOptions);

        // The route runs from sourceLocation to dropLocation, so the first point is the agent and
        // the last is the customer's home.
        Marker agentMarker = addAgentMarker(latLngList.get(0));
        Marker end = addCustomerMarker(latLngList.get(latLngList.size() - 1), end_point_address, true);
        AnimationUtils.polyLineAnimator().start();
        // Turns the new agent marker to 210 degrees over one second.
        rotateMarker(agentMarker, 210);

    }

    private Marker addCustomerMarker(LatLng latLng, String address, boolean needToMove) {
        if (needToMove) {
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10f));
        }
        return mGoogleMap.addMarker(new MarkerOptions().position(latLng)
                .title(address)
                .flat(false)
                .icon(BitmapDescriptorFactory.fromBitmap(MapUtils.getHomeBitmap(this))));
    }

    private Marker addSellerMarker(LatLng latLng, String address) {
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10f));
        mGoogleMap.setOnMapLoadedCallback(this);
        return mGoogleMap.addMarker(new MarkerOptions().position(latLng)
                .title(address)
                .flat(false)
                .icon(BitmapDescriptorFactory
                        .fromBitmap(MapUtils.getSellerIconBitmap(this))));
    }

    /**
     * Linear turn from the marker's current rotation to toRotation over 1000 ms, redrawn every 16
     * ms (about 60 frames per second). While isMarkerRotating is true, a new call is ignored.
     */
    private void rotateMarker(final Marker marker, final float toRotation) {
        if (!isMarkerRotating) {
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            final float startRotation = marker.getRotation();
            final long duration = 1000;

            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    isMarkerRotating = true;

                    long elapsed = SystemClock.uptimeMillis() - start;
                    // elapsed can pass 1000 on the last frame, and LinearInterpolator returns its
                    // input unchanged. For example, 1010 ms gives t = 1.01, slightly beyond
                    // toRotation.
                    float t = interpolator.getInterpolation((float) elapsed / duration);

                    float rot = t * toRotation + (1 - t) * startRotation;

                    // Only an interpolated value below -180 is halved, for example -200 becomes
                    // -100. Values from 0 to 210 pass through unchanged.
                    float bearing = -rot > 180 ? rot / 2 : rot;

                    marker.setRotation(bearing);

                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        isMarkerRotating = false;
                    }
                }
            });
        }
    }

    private Marker addAgentMarker(LatLng latLng) {
        return mGoogleMap.addMarker(new MarkerOptions().position(latLng)
                .flat(false)
                .icon(BitmapDescriptorFactory
                        .fromBitmap(MapUtils.getAgentBitmap(this))));
    }

    /**
     * Splits the straight line into 2 × zoom segments. At zoom 10 that is 20 segments, each 1/20
     * of the lat/lng difference. Every segment after the first starts a quarter step in, leaving a
     * quarter-step gap. The width parameter is used as the ARGB colour; stroke width is fixed at
     * 5. A fractional segment count such as 20.6 runs 21 iterations, so the last dash ends past
     * dest.
     */
    public static void createDashedLine(GoogleMap googleMap, LatLng src, LatLng dest, int width) {
        LatLng currentDest = src;
        double latDiff = dest.latitude - src.latitude;
        double lngDiff = dest.longitude - src.longitude;
        double segments = 2.0 * googleMap.getCameraPosition().zoom;
        double latStep = latDiff / segments;
        double lngStep = lngDiff / segments;
        for (int i = 0; i < segments; i++) {
            LatLng startPoint = currentDest;
            if (i > 0) {
                startPoint = new LatLng(currentDest.latitude + (0.25 * latStep), currentDest.longitude + (0.25 * lngStep));
            }
            googleMap.addPolyline(new PolylineOptions()
                    .add(startPoint)
                    .add(new LatLng(currentDest.latitude + latStep, currentDest.longitude + lngStep))
                    .color(width)
                    .width(5));
            currentDest = new LatLng(currentDest.latitude + latStep, currentDest.longitude + lngStep);
        }
    }

    /**
     * Draws a circular arc from p1 to p2, with k controlling how flat it is. The centre sits x
     * from the chord midpoint at right angles, with radius r, and the arc bulges d / (2k) from the
     * chord. For k = 10, x = -99d/40 = -2.475d and r = 101d/40 = 2.525d. A 100 km chord then
     * bulges 5 km. k = 1 gives a semicircle, and k = 0 divides by zero.
     */
    private void showCurvedPolyline(LatLng p1, LatLng p2, double k) {

        //Calculate distance and heading between two points
        double d = SphericalUtil.computeDistanceBetween(p1, p2);
        double h = SphericalUtil.computeHeading(p1, p2);

        //Midpoint position
        LatLng p = SphericalUtil.computeOffset(p1, d * 0.5, h);

        //Apply some mathematics to calculate position of the circle center
        double x = (1 - k * k) * d * 0.5 / (2 * k);
        double r = (1 + k * k) * d * 0.5 / (2 * k);

        LatLng c = SphericalUtil.computeOffset(p, x, h + 90.0);

        PolylineOptions polylineOptions = new PolylineOptions();
        List pattern = Arrays.asList(
                new Dash(30),
                new Gap(20));

        //Calculate heading between circle center and two points
        double h1 = SphericalUtil.computeHeading(c, p1);
        double h2 = SphericalUtil.computeHeading(c, p2);

        //Calculate positions of points on circle border and add them to polyline options
        int numpoints = 100;
        // 100 points at i = 0..99 are added, so the last point lies one step short of p2.
        double step = (h2 - h1) / numpoints;

        for (int i = 0; i < numpoints; i++) {
            LatLng pi = SphericalUtil.computeOffset(c, r, h1 + i * step);
            polylineOptions.add(pi);
        }
        //Draw polyline
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGoogleMap.addPolyline(polylineOptions.width(10).color(0xff000000)
                        .geodesic(false).pattern(pattern));
            }
        }, 1000);


    }

    private void updateAgentLocation(LatLng newLatLng) {

    }


    private void assignJobToAgent(LatLng latLng) {
        rl_agent_view.setVisibility(View.VISIBLE);
    }


    private void assignJobToSeller(LatLng latLng, String addr) {
        rl_seller_shop.setVisibility(View.GONE);
        addSellerMarker(latLng, addr);
    }

    private void readyForPickup() {
        rl_agent_view.setVisibility(View.VISIBLE);
        rl_seller_shop.setVisibility(View.VISIBLE);
    }

    /**
     * Agent and end points arrive as strings. Non-numeric values throw NumberFormatException.
     */
    private void trackingStart(AgentD agentInfo) {
        rl_agent_view.setVisibility(View.VISIBLE);
        rl_seller_shop.setVisibility(View.GONE);

          sourceLocation = new LatLng(Double.parseDouble(agentInfo.agent_point.latitude), Double.parseDouble(agentInfo.agent_point.longitude));
          dropLocation = new LatLng(Double.parseDouble(agentInfo.end_point.latitude), Double.parseDouble(agentInfo.end_point.longitude));

        // Once the map finishes loading, onMapLoaded calls getMapAsync again, and onMapReady
        // redraws the agent and customer markers at the locations set above.
        mGoogleMap.setOnMapLoadedCallback(this);
        ride();
    }

    private void trackingCancel() {
        rl_agent_view.setVisibility(View.VISIBLE);
        rl_seller_shop.setVisibility(View.GONE);
    }

    private void trackingEnd() {
        rl_agent_view.setVisibility(View.VISIBLE);
        rl_seller_shop.setVisibility(View.GONE);
    }


    /**
     * A cancelled Timer cannot schedule again. Any later schedule call on it throws
     * IllegalStateException.
     */
    private void stopJob() {
        timer.cancel();
    }

    /**
     * Runs on the first load and again each time onMapLoaded re-requests the map. Markers are
     * drawn only once sourceLocation is known.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.setBuildingsEnabled(true);
        mGoogleMap.setTrafficEnabled(true);
        mGoogleMap.getUiSettings().setZoomControlsEnabled(true);


 if(sourceLocation!=null){
     addAgentMarker(sourceLocation);
     addCustomerMarker(dropLocation,address,true);
 }

    }

    @Override
    public void showAddresses(ArrayList<Address> addresses, Order order) {

    }

    @Override
    public void showAddressUpdateStatus(String status, Address address, String errorMessage) {

    }

    @Override
    public void setData(List<OrderAdapterModel> orders, int requestType) {

    }

    @Override
    public void setData(List<Order> orders) {

    }

    /**
     * The drop location is geocoded from "address,city,state,country,pincode" when the shipment
     * address is present. Otherwise the "address" extra is used.
     */
    @Override
    public void setData(TrackingDetailsV2 orderTrackingDetails) {

        if (orderTrackingDetails != null) {
            if (orderTrackingDetails.d != null && orderTrackingDetails.d.shipmentAddress != null && !TextUtils.isEmpty(orderTrackingDetails.d.shipmentAddress.address)) {
                String complete_address = orderTrackingDetails.d.shipmentAddress.address + "," + orderTrackingDetails.d.shipmentAddress.city + "," + orderTrackingDetails.d.shipmentAddress.state +
                        "," + orderTrackingDetails.d.shipmentAddress.country + "," + orderTrackingDetails.d.shipmentAddress.pincode;
                dropLocation = AppFunction.fetchAddresstoLocations(this, complete_address);
            } else if (address != null) {
                dropLocation = AppFunction.fetchAddresstoLocations(this, address);
            }

            if("1".equalsIgnoreCase("1") && orderTrackingDetails.d != null){
                if (orderTrackingDetails.d.agentId != 0 && orderTrackingDetails.d.shipment_id != 0) {
                    map.getView().setVisibility(View.VISIBLE);
                } else if (s_lat_lng != null) {
                    // s_lat_lng is set only by the fallback in fetchIntent or by the Accepted and
                    // DISPATCHED branches of setStatus.
                    drawLineCustomerToSeller(dropLocation, s_lat_lng);
                }
            }else{
                map.getView().setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(TrackPackageActivity.this, "Tracking for this item not available at this point..", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setAllOrdersLoadCompleted() {

    }

    @Override
    public void showLoadingIndicator(String errMsg) {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void toggleProgress(boolean show, boolean animate) {

    }

    @Override
    public void toggleError(boolean show, String errMsg, boolean animate) {

    }

    @Override
    public void setOfflineData(List<OfflineOrder> offlineOrders, int type) {

    }

    /**
     * A null body or null d leaves the screen unchanged.
     */
    @Override
    public void onSuccessAgentLiveLocation(AgentLocationListResponseBody agentLocationListResponseBody) {
        if (agentLocationListResponseBody != null) {
            if (agentLocationListResponseBody.d != null)
                setStatus(agentLocationListResponseBody.d);
        }
    }

    @Override
    public void onFailureMessage(String errMsg) {
        if(!TextUtils.isEmpty(errMsg)){
            // Anchored to txt_address, so initMapView must have bound it.
            final Snackbar snackbar = Snackbar.make(txt_address, errMsg, Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
    }

    /**
     * Same route walk as drawLineCustomerToSeller, but from agent to drop, with a fresh
     * GeoApiContext on each call. pointsss is a field that is not cleared, so repeated calls append
     * to earlier routes.
     */
    private void ride() {
        String origin = sourceLocation.latitude + "," + sourceLocation.longitude;
        String destination = dropLocation.latitude + "," + dropLocation.longitude;
        GeoApiContext contextGeo = new GeoApiContext.Builder()
                .apiKey(getResources().getString(R.string.google_access_key))
                .build();
        DirectionsApiRequest directions = DirectionsApi.getDirections(contextGeo, origin, destination);

        directions.setCallback(new PendingResult.Callback<DirectionsResult>() {
            @Override
            public void onResult(DirectionsResult res) {
                runOnUiThread(() -> {
                    try {
                        if (res != null) {
                            if (res.routes != null && res.routes.length > 0) {
                                DirectionsRoute route = res.routes[0];
                                if (route.legs != null) {
                                    for (int i = 0; i < route.legs.length; i++) {
                                        DirectionsLeg leg = route.legs[i];
                                        duration = route.legs[i].duration.humanReadable;
                                        String distance = route.legs[i].distance.toString();
                                        long distances = route.legs[i].distance.inMeters;
                                        if (leg.steps != null) {
                                            for (int j = 0; j < leg.steps.length; j++) {
                                                DirectionsStep step = leg.steps[j];
                                                if (step.steps != null && step.steps.length > 0) {
                                                    for (int k = 0; k < step.steps.length; k++) {
                                                        DirectionsStep step1 = step.steps[k];
                                                        EncodedPolyline points1 = step1.polyline;
                                                        if (points1 != null) {
                                                            //Decode polyline and add points to list of route coordinates
                                                            List<com.google.maps.model.LatLng> coords1 = points1.decodePath();
                                                            for (com.google.maps.model.LatLng coord1 : coords1) {
                                                                pointsss.add(new LatLng(coord1.lat, coord1.lng));
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    EncodedPolyline points1 = step.polyline;
                                                    if (pointsss != null) {
                                                        //Decode polyline and add points to list of route coordinates
                                                        List<com.google.maps.model.LatLng> coords1 = points1.decodePath();
                                                        for (com.google.maps.model.LatLng coord1 : coords1) {
                                                            pointsss.add(new LatLng(coord1.lat, coord1.lng));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    txt_level_time_min.setText("Arriving in " + duration);
                                    if (pointsss.size() > 0) {
                                        showPath(pointsss);
                                    }
                                }
                            } else {
                                Toast.makeText(TrackPackageActivity.this, "tracking data is not available", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(TrackPackageActivity.this, "tracking data is not available", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Status is matched case-insensitively against four values; any other status changes nothing.
     * Ready For Pickup places the customer marker only when end_point is given. Accepted and
     * DISPATCHED dereference end_point after the address check regardless of its result, so there
     * it must be non-null with numeric latitude and longitude.
     */
    private void setStatus(AgentD agentInfo) {

        if (agentInfo.order_details.status != null) {
            if (agentInfo.order_details.status.equalsIgnoreCase("Ready For Pickup")) {
                txt_address.setVisibility(View.VISIBLE);
                rl_map.setVisibility(View.VISIBLE);
                rl_other_section.setVisibility(View.VISIBLE);
                recycler_layout.setVisibility(View.GONE);

                if (agentInfo.end_point != null && !TextUtils.isEmpty(agentInfo.end_point.address)) {
                    end_point_address = agentInfo.end_point.address;
                    txt_address.setText("to Home -" + agentInfo.end_point.address);
                } else if (!TextUtils.isEmpty(address)) {
                    end_point_address = address;
                    txt_address.setText("to Home -" + address);
                }
                if (agentInfo.end_point != null) {
                    addCustomerMarker(new LatLng(Double.parseDouble(agentInfo.end_point.latitude), Double.parseDouble(agentInfo.end_point.longitude)), end_point_address, true);
                }
                // The start point must be present with numeric coordinates.
                addSellerMarker(new LatLng(Double.parseDouble(agentInfo.start_point.latitude), Double.parseDouble(agentInfo.start_point.longitude)), agentInfo.start_point.address);

            } else if (agentInfo.order_details.status.equalsIgnoreCase("Accepted")) {
                txt_address.setVisibility(View.VISIBLE);
                rl_map.setVisibility(View.VISIBLE);
                rl_other_section.setVisibility(View.VISIBLE);
                recycler_layout.setVisibility(View.GONE);

                if (agentInfo.end_point != null && !TextUtils.isEmpty(agentInfo.end_point.address)) {
                    end_point_address = agentInfo.end_point.address;
                    txt_address.setText("to Home -" + agentInfo.end_point.address);
                } else if (!TextUtils.isEmpty(address)) {
                    rl_map.setVisibility(View.VISIBLE);
                    rl_other_section.setVisibility(View.VISIBLE);
                    recycler_layout.setVisibility(View.GONE);
                    end_point_address = address;
                    txt_address.setText("to Home -" + address);
                }
                s_lat_lng = new LatLng(Double.parseDouble(agentInfo.agent_point.latitude), Double.parseDouble(agentInfo.agent_point.longitude));
                dropLocation = new LatLng(Double.parseDouble(agentInfo.end_point.latitude), Double.parseDouble(agentInfo.end_point.longitude));

                if(!isLocationGet) {
                    addSellerMarker(s_lat_lng, start_point_address);
                    addCustomerMarker(dropLocation, end_point_address, true);
                }
                // Arc from the customer's home to the agent, with the same flatness as the seller
                // route (k = 10).
                showCurvedPolyline(dropLocation,s_lat_lng, 10d);

            } else if (agentInfo.order_details.status.equalsIgnoreCase("DISPATCHED")) {
                txt_address.setVisibility(View.VISIBLE);
                rl_map.setVisibility(View.VISIBLE);
                rl_other_section.setVisibility(View.VISIBLE);
                recycler_layout.setVisibility(View.GONE);

                if (agentInfo.end_point != null && !TextUtils.isEmpty(agentInfo.end_point.address)) {
                    end_point_address = agentInfo.end_point.address;
                    txt_address.setText("to Home -" + agentInfo.end_point.address);
                } else if (!TextUtils.isEmpty(address)) {
                    rl_map.setVisibility(View.VISIBLE);
                    rl_other_section.setVisibility(View.VISIBLE);
                    recycler_layout.setVisibility(View.GONE);
                    end_point_address = address;
                    txt_address.setText("to Home -" + address);
                }
                s_lat_lng = new LatLng(Double.parseDouble(agentInfo.agent_point.latitude), Double.parseDouble(agentInfo.agent_point.longitude));
                dropLocation = new LatLng(Double.parseDouble(agentInfo.end_point.latitude), Double.parseDouble(agentInfo.end_point.longitude));
                // trackingStart parses the agent and end points again and fetches the road route.
                trackingStart(agentInfo);

            } else if (agentInfo.order_details.status.equalsIgnoreCase("Delivered")) {
                txt_address.setVisibility(View.VISIBLE);
                rl_map.setVisibility(View.GONE);
                rl_other_section.setVisibility(View.GONE);
                recycler_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the bundled logistic_details resource. A "d" object is used only when "s" is 1. A
     * JSONException becomes an unchecked exception and ends the activity.
     */
    private void localResponse() {
        String json = AppFunction.fetchJson(this, R.raw.logistic_details);
        Log.d("test===>",json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int s = jsonObject.getInt("s");
            if(s == 1){

                JSONObject jsonObject1 = jsonObject.getJSONObject("d");
                agentInfo = gson.fromJson(jsonObject1.toString(),AgentD.class);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setStatus(agentInfo);
                    }
                },500);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Requests the map again. The map is already ready, so onMapReady runs again and redraws
     * markers from sourceLocation and dropLocation.
     */
    @Override
    public void onMapLoaded() {
        map.getMapAsync(this);
    }

    /**
     * Stores the agent for setStatus and arms the map-loaded callback, which leads to onMapReady
     * running again.
     */
    private void listener(AgentD agentInfo) {

        this.agentInfo = agentInfo;
        mGoogleMap.setOnMapLoadedCallback(this);
    }

    @Override
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel modelResponse, int requestType) {
        
    }

    @Override
    public void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel addNoteDetailsResponseModel) {

    }

    @Override
    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel modelResponse, String notes,int requestType) {

    }

    @Override
    public void getAddressFromPinCodeSuccess(PinCodeAddress pinCodeAddressList) {

    }

    @Override
    public void getAddressFromPinCodeFailure(String msg) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_src:
                onBackPressed();
                break;
        }
    }
}
