package com.melrovex.app.features.account.myaccount.activities;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.adapters.OrderListAdapter;
import com.melrovex.app.features.account.myaccount.adapters.PrimaryTrackingAdapter;
import com.melrovex.app.features.account.myaccount.interactors.TrackShipmentInteractorImpl;
import com.melrovex.app.features.account.myaccount.listeners.OrdersListListener;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.models.TrackingDetailsV2;
import com.melrovex.app.features.account.myaccount.models.agentlocation.AgentLocationListResponseBody;
import com.melrovex.app.features.account.myaccount.models.offline.OfflineOrder;
import com.melrovex.app.features.account.myaccount.presenters.TrackShipmentPresenter;
import com.melrovex.app.features.account.myaccount.presenters.TrackShipmentPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.ShipmentsStatusView;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.discovery.home.BaseActivity;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.utils.AnimationUtils;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.MapUtils;
import com.melrovex.app.utils.PermissionUtils;
import com.melrovex.app.utils.networking.ToastUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows a shipment's tracking history and, once location permissions are held, a map that polls
 * the delivery agent's location, follows it with a car marker and draws the route to the drop
 * point.
 */
public class TrackShipmentActivity extends BaseActivity<BasePresenter<NotificationContract.View>> implements ShipmentsStatusView, OrdersListListener , OnMapReadyCallback{

    TrackShipmentPresenter presenter;
     LinearLayoutManager layoutManager;
    boolean isWattingResponse = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mTextViewToolbarTitle)
    TextView title;
    @BindView(R.id.error_anim)
    LottieAnimationView error_anim;

    @BindView(R.id.loadingBack)
    RelativeLayout loadingBack;

    @BindView(R.id.errorText)
    TextView errorText;

    @BindView(R.id.errorBack)
    RelativeLayout errorBack;

    @BindView(R.id.tracking_main_list)
    RecyclerView tracking_main_list;

    private Order order;
    private Marker movingCabMarker;
    private Polyline greyPolyLine, blackPolyLine;
    private LatLng sourceLocation;
    private Marker originMarker, destinationMarker;
    private ArrayList<LatLng> points;
    private ArrayList<LatLng> pointss;
    private LatLng previousLatLngFromServer, currentLatLngFromServer;
    private LatLng dropLocation;
    private final int REQUEST_CODE = 101;
    SupportMapFragment map;
    OrderListAdapter adapter;
    private GoogleMap googleMap;
    private Timer timer = null;
    /** The agent-location request that setData starts; the timer runs it while the screen is resumed. */
    private Runnable poll;
    private String address;
    private ActivityResultLauncher<String> requestFineLocationPermissionLauncher;
    private ActivityResultLauncher<String> requestPermissionLauncher;
    /**
     * The launchers are registered in the constructor because the Activity Result API accepts
     * registration only before the activity reaches STARTED. Registering them in a later callback
     * would throw.
     */
    public TrackShipmentActivity() {
        TrackShipmentActivity activity = this;
        // This is the second step of the chain, reached only after fine location was granted, so a
        // grant here means both permissions are held.
        requestFineLocationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        activity.initMap();
                        Toast.makeText(activity, "Granted All Location Permissions", Toast.LENGTH_LONG).show();
                    } else {
                        activity.showDialogOK("Location Services Permission required for this app",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        PermissionUtils.isPermissionGranted(activity, android.Manifest.permission.ACCESS_FINE_LOCATION);
                                        PermissionUtils.isPermissionGranted(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION);
                                    }
                                });
                    }
                });
        // This is the first step of a two-step chain. Fine location is asked first, and only its
        // grant launches the coarse-location request, whose grant in turn calls initMap. A denial
        // at either step shows the dialog and leaves the map uninitialised.
        requestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        activity.requestFineLocationPermissionLauncher.launch(android.Manifest.permission.ACCESS_COARSE_LOCATION);
                    } else {
                        activity.showDialogOK("Location Services Permission required for this app",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        PermissionUtils.isPermissionGranted(activity, android.Manifest.permission.ACCESS_FINE_LOCATION);
                                        PermissionUtils.isPermissionGranted(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION);
                                    }
                                });

                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tracking_deatils_ui);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(getResources().getDimension(R.dimen.dimen_12dp));
        }
        order = getIntent().getParcelableExtra("order");
        // This address text is used as the drop point only when the tracking details have no
        // shipment address.
        address = getIntent().getStringExtra("address");
        Log.d("orders==>",String.valueOf(address));
        // The map fragment comes from the layout; the GoogleMap itself arrives later in
        // onMapReady.
        map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if ("1".equalsIgnoreCase("1")) {
            map.getView().setVisibility(View.VISIBLE);
            map.getMapAsync(this);
            // If both location permissions are already held, the map starts at once; otherwise the
            // permission chain set up in the constructor decides.
            if (PermissionUtils.isPermissionGranted(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    &&
                    PermissionUtils.isPermissionGranted(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)) {
                initMap();
            } else {
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
     }else {
            map.getView().setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A cancelled Timer cannot take new tasks, and scheduling on one throws
        // IllegalStateException, so it is dropped here and onResume makes a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This is the same cancellation as in onStop, so polling stops as soon as the activity
        // leaves the foreground.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** Polling that onPause stopped starts again on a new timer once tracking has started. */
    @Override
    protected void onResume() {
        super.onResume();
        if (timer == null && presenter != null) {
            timer = new Timer();
            if (poll != null) {
                schedulePoll();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE:
                // Two results are read here, so a request made with REQUEST_CODE must ask for fine
                // and coarse location together.
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    initMap();
                    Toast.makeText(this, "Granted All Location Permissions", Toast.LENGTH_LONG).show();
                } else {
                    showDialogOK("Location Services Permission required for this app",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PermissionUtils.isPermissionGranted(TrackShipmentActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION);
                                    PermissionUtils.isPermissionGranted(TrackShipmentActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
                                }
                            });
                }
                break;
        }
    }

    /**
     * OK and Cancel share the one listener, so both buttons react the same way.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * The trackBack view is bound to the same handler as the system back key.
     */
    @Override
    @OnClick(R.id.trackBack)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void toggleProgress(boolean show, boolean cancelable) {

    }

    @Override
    public void toggleError(boolean show, String message, boolean cancelable) {
        ToastUtils.showToastNormal(this, message);
    }

    @Override
    public void onCancelShipment(Order order, Shipment shipment, String itemId) {
        Intent i = new Intent(this, ShipmentCancellationActivity.class);
        i.putExtra("order", order);
        i.putExtra("shipment", shipment);
        i.putExtra("itemId", itemId);
        startActivity(i);
    }

    @Override
    public void getAddressFromPinCodeFailure(String msg) {

    }

    @Override
    public void getAddressFromPinCodeSuccess(PinCodeAddress body) {

    }

    @Override
    public void onFailureMessage(String msg) {

    }

    @Override
    public void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel body) {

    }

    @Override
    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel body, String itemlineId, int position) {

    }

    @Override
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel body, int position) {

    }

    @Override
    public void onTrackShipment(Shipment shipment, Order order, String itemId) {

        Log.d("onTrackShipment==>",shipment.getShipmentId());
    }

    @Override
    public void onViewDetailsClicked(Order order) {
        Intent i = new Intent(this, OrderDetailActivity.class);
        i.putExtra("orderId", order.getOrderId());
        startActivity(i);
    }

    @Override
    public void showAddressUpdateStatus(String status, Address address, String message) {

    }

    @Override
    public void onDisputeRaise(Order order, Shipment shipment, Product product) {

    }

    @Override
    public void onProductDetailsClicked(Product product) {

        // Navigation is skipped when isAlive reports false.
        if (isAlive()) {
            Intent i = new Intent(this, ProductDetailActivity.class);
            Bundle b = new Bundle();
            b.putString("product_id", product.getId());
            // The product id travels inside a nested Bundle stored under the "bundle" key, not as
            // a top-level extra.
            i.putExtra("bundle", b);
            startActivity(i);

        }

    }

    @Override
    public void onAddressEdit(Order order) {

    }

    @Override
    public void showAddresses(ArrayList<Address> addresses, Order order) {

    }

    @Override
    public void setData(List<OrderAdapterModel> orderItemList, int totalCount) {

    }

    @Override
    public void setOfflineData(List<OfflineOrder> offlineOrders, int totalCount) {

    }

    @Override
    public void setAllOrdersLoadCompleted() {

    }

    @Override
    public void showLoadingIndicator(String message) {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    /**
     * The interval is in milliseconds: 10000 means one agent-location request every 10 seconds,
     * and the first one goes out at once because delay is 0.
     */
    long period = 10000;
    long delay = 0;
    /**
     * This flag latches after the route is requested, so later location updates only move the
     * marker instead of asking for directions again.
     */
    boolean isLocationGet=false;
    @Override
    public void setData(TrackingDetailsV2 trackingDetails) {
        Log.d("setData===>",String.valueOf(address));
        loadingBack.setVisibility(View.GONE);
        tracking_main_list.setVisibility(View.VISIBLE);
        // With no tracking details, the user is told so and the screen closes through
        // onBackPressed.
        if (trackingDetails != null) {
            String tractAdd = "";
            // The drop point is geocoded from "address,city,state,country,pincode" built from the
            // shipment address. The intent's address text is the fallback when the shipment
            // carries none.
            if (trackingDetails.d!=null && trackingDetails.d.shipmentAddress != null && !TextUtils.isEmpty(trackingDetails.d.shipmentAddress.address)) {
                tractAdd = trackingDetails.d.shipmentAddress.address + "," + trackingDetails.d.shipmentAddress.city + "," +
                        trackingDetails.d.shipmentAddress.state + "," + trackingDetails.d.shipmentAddress.country + "," +
                        trackingDetails.d.shipmentAddress.pincode;
                dropLocation = AppFunction.fetchAddresstoLocations(this, tractAdd);
            } else if(address!=null){
                dropLocation = AppFunction.fetchAddresstoLocations(this, address);
            }

            // The map may not be ready yet; the route drawn later marks the drop point too.
            if (dropLocation != null && googleMap != null) {
                destinationMarker = addOriginDestinationMarkerAndGets(dropLocation);
                destinationMarker.setAnchor(0.5f, 0.5f);
            }
            if ("1".equalsIgnoreCase("1") && trackingDetails.d != null) {
                // The map stays hidden unless both an agent id and a shipment id are assigned (a
                // missing id reads 0).
                if (trackingDetails.d.agentId == 0 || trackingDetails.d.shipment_id == 0) {
                    map.getView().setVisibility(View.GONE);
                } else {
                    map.getView().setVisibility(View.VISIBLE);
                    // Poll the delivery agent's location at a fixed rate
                    poll = () -> presenter.fetchAgentLocation(String.valueOf(trackingDetails.d.agentId), String.valueOf(trackingDetails.d.shipment_id));
                    if (timer != null) {
                        schedulePoll();
                    }
                }
            } else {
                map.getView().setVisibility(View.GONE);
            }
            // No details or an empty tracking history replaces the list with the 404 animation
            // and a wait message.
            if (trackingDetails.d != null && trackingDetails.d.trackingHistory != null && trackingDetails.d.trackingHistory.size() > 0) {
                tracking_main_list.setLayoutManager(new LinearLayoutManager(tracking_main_list.getContext()));
                if (trackingDetails.d.trackingHistory != null && trackingDetails.d.trackingHistory.size() > 0) {
                    tracking_main_list.setVisibility(View.VISIBLE);
                    PrimaryTrackingAdapter mAdapter = new PrimaryTrackingAdapter(trackingDetails.d.trackingHistory);
                    tracking_main_list.setAdapter(mAdapter);
                } else {
                    tracking_main_list.setVisibility(View.GONE);
                }
            } else {
                loadingBack.setVisibility(View.GONE);
                tracking_main_list.setVisibility(View.GONE);
                errorBack.setVisibility(View.VISIBLE);
                error_anim.setAnimation("animation_404.json");
                errorText.setText("Tracking info is not available, Please wait for few moments.");
            }
        } else {
            Toast.makeText(this,"Tracking for this item not available at this point..",Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    private void schedulePoll() {
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                poll.run();
            }
        }, delay, period);
    }

    @Override
    public void onSuccessAgentLiveLocation(AgentLocationListResponseBody data) {
        // All of these must hold before the marker moves: a response body, at least one entry in
        // all_point_locations, and an agent_point.
        if (data != null && data.d != null) {
            if (data.d.all_point_locations != null && data.d.all_point_locations.size() != 0) {
                if(data.d.agent_point != null ){
                    LogUtils.logD("onSuccessAgentLiveLocation==>",data.d.toString());
                    // Coordinates arrive as strings. A "0.0" latitude or longitude is skipped, and
                    // sourceLocation keeps its previous value.
                    if (data.d.agent_point != null &&  !data.d.agent_point.latitude.equalsIgnoreCase("0.0") && !data.d.agent_point.longitude.equalsIgnoreCase("0.0")) {
                        sourceLocation = new LatLng(Double.parseDouble(data.d.agent_point.latitude), Double.parseDouble(data.d.agent_point.longitude));
                    }
                    // The route is requested only once, and only when both endpoints are known and
                    // neither has a zero coordinate. Until then each poll just moves the marker.
                    if(!isLocationGet){
                        if (dropLocation != null && dropLocation.latitude != 0.0 && dropLocation.longitude != 0.0) {
                            if (sourceLocation != null && sourceLocation.latitude != 0.0 && sourceLocation.longitude != 0.0) {
                                isLocationGet=true;
                                ride();
                            }
                        }
                    }
                    // Until the agent's first fix, or the map, there is no position to show.
                    if (sourceLocation != null && googleMap != null) {
                        updateCabLocation(sourceLocation);
                    }
                }

            }
        }
    }

    private void ride() {
        String start = sourceLocation.latitude + "," + sourceLocation.longitude;
        String end = dropLocation.latitude + "," + dropLocation.longitude;
        // The directions request runs on the library's own thread, and its result is read and drawn
        // back on the main thread. Endpoints are sent as "lat,lng" text, so (12.5, 77.25) becomes
        // "12.5,77.25".
        DirectionsApiRequest result = DirectionsApi.getDirections(new GeoApiContext.Builder().apiKey(getResources().getString(R.string.google_access_keys)).build(), start, end);

        result.setCallback(new PendingResult.Callback<DirectionsResult>() {
            @Override
            public void onResult(DirectionsResult res) {
                runOnUiThread(() -> {
                    try {
                        if (res != null) {
                            if (res.routes != null && res.routes.length > 0) {
                                // Only the first route is drawn; any alternatives are ignored.
                                DirectionsRoute route = res.routes[0];
                                if (route.legs != null) {
                                    for (int i = 0; i < route.legs.length; i++) {
                                        DirectionsLeg leg = route.legs[i];
                                        if (leg.steps != null) {
                                            for (int j = 0; j < leg.steps.length; j++) {
                                                DirectionsStep step = leg.steps[j];
                                                // A step with sub-steps contributes only its sub-steps'
                                                // polylines, since they cover the same stretch. Adding the
                                                // parent polyline as well would duplicate points.
                                                if (step.steps != null && step.steps.length > 0) {
                                                    for (int k = 0; k < step.steps.length; k++) {
                                                        DirectionsStep step1 = step.steps[k];
                                                        EncodedPolyline encodedPolyline1 = step1.polyline;
                                                        if (encodedPolyline1 != null) {
                                                            List<com.google.maps.model.LatLng> coords1 = encodedPolyline1.decodePath();
                                                            for (com.google.maps.model.LatLng coord1 : coords1) {
                                                                // points is created in initMap and never cleared
                                                                // here. The isLocationGet latch keeps this to one
                                                                // pass.
                                                                points.add(new LatLng(coord1.lat, coord1.lng));
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    EncodedPolyline encodedPolyline = step.polyline;
                                                    if (points != null) {
                                                        List<com.google.maps.model.LatLng> coords = encodedPolyline.decodePath();
                                                        for (com.google.maps.model.LatLng coord : coords) {
                                                            points.add(new LatLng(coord.lat, coord.lng));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    if (points.size() > 0) {
                                        showPath(points);
                                    }
                                }
                            } else {
                                Toast.makeText(TrackShipmentActivity.this, "tracking data is not available", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(TrackShipmentActivity.this, "tracking data is not available", Toast.LENGTH_LONG).show();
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

    private void showPath(ArrayList<LatLng> latLngList) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            builder.include(new LatLng(latLng.latitude, latLng.longitude));
        }
        LatLngBounds bounds = builder.build();
        // The camera is padded by 2 pixels around the bounds of every route point.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 2));
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.GRAY);
        polylineOptions.width(5);
        polylineOptions.addAll(latLngList);
        greyPolyLine = googleMap.addPolyline(polylineOptions);


        // This line uses the same points as the grey line. The animator below overwrites its
        // points with a growing prefix of the route.
        PolylineOptions blackPolylineOptions = new PolylineOptions();
        blackPolylineOptions.color(Color.GRAY);
        blackPolylineOptions.width(5);
        blackPolylineOptions.addAll(latLngList);
        blackPolyLine = googleMap.addPolyline(blackPolylineOptions);

        // The route's first point gets the destination bitmap and its last point a default marker.
        // Both markers are flat and centred.
        originMarker = addOriginDestinationMarkerAndGet(latLngList.get(0));
        originMarker.setAnchor(0.5f, 0.5f);
        destinationMarker = addOriginDestinationMarkerAndGets(latLngList.get(latLngList.size() - 1));
        destinationMarker.setAnchor(0.5f, 0.5f);

        ValueAnimator polyLineAnimator = AnimationUtils.polyLineAnimator();
        polyLineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The animator must produce Integer values, or this cast fails.
                int percentValue = (int) valueAnimator.getAnimatedValue();
                // The animated value is read as a percentage of the grey line's points. With 200
                // points, 25 gives index 50, so the black line shows the first 50; 100 gives the
                // full list, the largest end subList accepts.
                int index = (int) ((greyPolyLine.getPoints().size()) * (percentValue / 100.0f));
                blackPolyLine.setPoints(greyPolyLine.getPoints().subList(0, index));
            }
        });
        polyLineAnimator.start();
    }

    /**
     * Flat markers lie on the map surface and rotate with it. This one carries the destination
     * bitmap even though it marks the route's start.
     */
    private Marker addOriginDestinationMarkerAndGet(LatLng latLng) {

        return googleMap.addMarker(new MarkerOptions().position(latLng)
                .flat(true)
                .icon(BitmapDescriptorFactory.fromBitmap(MapUtils.getDestinationBitmap())));
    }

    private Marker addOriginDestinationMarkerAndGets(LatLng latLng) {
        return googleMap.addMarker(new MarkerOptions().position(latLng)
                .flat(true));

    }

    /**
     * The car marker is the one moved by updateCabLocation; it is created on the first location
     * fix.
     */
    private Marker addCarMarkerAndGet(LatLng latLng) {

        return googleMap.addMarker(new MarkerOptions().position(latLng)
                .flat(true)
                .icon(BitmapDescriptorFactory.fromBitmap(MapUtils.getCarBitmap(this))));
    }


    private void animateCamera(LatLng latLng) {
        // Zoom 15.5 keeps the camera close in on the moving marker.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(15.5f).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }
    void updateCabLocation(LatLng latLng) {

        if (movingCabMarker == null) {
            movingCabMarker = addCarMarkerAndGet(latLng);
        }


        // The first fix places the marker and centres the camera without animation. Later fixes
        // animate between the stored previous and current positions.
        if (previousLatLngFromServer == null) {
            currentLatLngFromServer = latLng;
            previousLatLngFromServer = currentLatLngFromServer;
            movingCabMarker.setPosition(currentLatLngFromServer);
            movingCabMarker.setAnchor(0.5f, 0.5f);
            animateCamera(currentLatLngFromServer);
        } else {
            previousLatLngFromServer = currentLatLngFromServer;
            currentLatLngFromServer = latLng;

            ValueAnimator valueAnimator = AnimationUtils.cabAnimator();
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (currentLatLngFromServer != null && previousLatLngFromServer != null) {
                        // Interpolate the marker between the previous and current positions
                        float multiplier = valueAnimator.getAnimatedFraction();
                        // This is linear interpolation by the animated fraction. With fraction
                        // 0.25, previous latitude 10 and current latitude 12, the marker is placed
                        // at 10.5.
                        LatLng nextLocation = new LatLng(
                                multiplier * currentLatLngFromServer.latitude + (1 - multiplier) * previousLatLngFromServer.latitude,
                                multiplier * currentLatLngFromServer.longitude + (1 - multiplier) * previousLatLngFromServer.longitude
                        );

                        movingCabMarker.setPosition(nextLocation);
                        Float rotation = MapUtils.getRotation(previousLatLngFromServer, currentLatLngFromServer);
                        // A NaN bearing is not applied, so the marker keeps its last rotation.
                        if (!rotation.isNaN()) {
                            movingCabMarker.setRotation(rotation);
                        }
                        movingCabMarker.setAnchor(0.5f, 0.5f);
                        animateCamera(nextLocation);
                    }
                }
            });
            valueAnimator.start();

        }
        isWattingResponse = false;

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // All marker, polyline and camera calls use this field, so they depend on this callback
        // having run. getMapAsync delivers it asynchronously.
        this.googleMap = googleMap;
        this.googleMap.setBuildingsEnabled(true);
        this.googleMap.setTrafficEnabled(true);
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
    }

    /**
     * This runs only once location access is held. It creates the timer and the point lists that
     * setData and ride use, then builds the presenter from the intent's orderId, shipment and
     * itemId extras and starts fetching tracking info.
     */
    private void initMap() {
        timer = new Timer();
        points = new ArrayList<>();
        pointss = new ArrayList<>();
        loadingBack.setVisibility(View.VISIBLE);
        tracking_main_list.setVisibility(View.GONE);
        title.setText(R.string.myaccount_track_order);
        presenter = new TrackShipmentPresenterImpl(this,
                getIntent().getStringExtra("orderId"),
                (Shipment) getIntent().getParcelableExtra("shipment"),
                getIntent().getStringExtra("itemId")
        );
        ((TrackShipmentPresenterImpl) presenter).setInteractor(new TrackShipmentInteractorImpl(((TrackShipmentPresenterImpl) presenter)));
        ((TrackShipmentPresenterImpl) presenter).fetchTrackingInfo();
    }
}
