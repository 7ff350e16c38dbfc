package com.melrovex.app.features.account.myaccount.activities;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.adapters.OrderListAdapter;
import com.melrovex.app.features.account.myaccount.interactors.TrackShipmentInteractorImpl;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.models.TrackingDetailsV2;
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
import com.melrovex.app.utils.AnimationUtils;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.MapUtils;
import com.melrovex.app.utils.PermissionUtils;
import com.melrovex.app.utils.networking.ToastUtils;
import com.google.android.gms.maps.CameraUpdate;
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
 * Map screen that follows the courier agent for one shipment. Once tracking info arrives it polls
 * the agent's location, draws the route once, and moves the cab marker on each update.
 */
public class TrackCourierActivity extends AppCompatActivity implements OnMapReadyCallback, ShipmentsStatusView{

    private final int REQUEST_CODE = 101;


    LinearLayoutManager layoutManager;
    OrderListAdapter adapter;

    private Unbinder binder;
    private GoogleMap googleMap;

    private Marker movingCabMarker,originMarker,destinationMarker;
    private Polyline greyPolyLine;
    private Polyline blackPolyLine;

    private ArrayList<LatLng> pointss;

    boolean isWattingResponse = false;

    private String duration;
    private String distance;

    private LatLng sourceLocation;
    private LatLng dropLocation;

    private Timer timer = null;
    /** The agent-location request that setData starts; the timer runs it while the screen is resumed. */
    private Runnable poll;
    /**
     * Poll interval in milliseconds (10000 = every 10 s). Delay 0 makes the first poll run as soon
     * as it is scheduled.
     */
    long period = 10000;
    long delay = 0;

    /**
     * Set on the first update where both ends are known, so the route is requested and drawn only
     * once.
     */
    boolean isLocationGet = false;

    TrackShipmentPresenter presenter;

    private LatLng previousLatLngFromServer;
    private LatLng currentLatLngFromServer;
    private ArrayList<LatLng> points;

   private Order order;
   private String address;
    ProximaNovaTextViewBold distance_level_value;
    ProximaNovaTextViewBold duration_value;

    SupportMapFragment map;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tracking_courier_activity);
        binder = ButterKnife.bind(this);

        distance_level_value = findViewById(R.id.distance_level_value);
        duration_value = findViewById(R.id.duration_value);
        map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        initView();

    }



    /**
     * Reads the "order" and "address" extras. The map loads asynchronously. initMap runs here only
     * if both location permissions are already held, otherwise from the permission callback.
     */
    public void initView(){
        order = getIntent().getParcelableExtra("order");
        address = getIntent().getStringExtra("address");
        map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        // track courier feature flag is enabled
        if ("1".equalsIgnoreCase("1")) {

            map.getView().setVisibility(View.VISIBLE);
            map.getMapAsync(this);

            // Both fine and coarse location must be granted. If either is missing, both are
            // requested together.
            if (PermissionUtils.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION) && PermissionUtils.isPermissionGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                initMap();
            } else {
                String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

                requestPermissionLauncher.launch(permission);
            }
        } else {
            map.getView().setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }

    /** A cancelled Timer takes no new tasks, so polling starts again on a new one. */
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

    /** The back button stays bound while the screen lives; a binding unbinds only once. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.binder != null) {
            this.binder.unbind();
        }
    }


    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissionsMap -> {
        // Any single denial takes this branch. Neither dialog button calls initMap, so tracking
        // does not start.
        if(permissionsMap.containsValue(false)) {
            // at least one location permission was denied
            showDialogOK("Location Services Permission required for this app", (dialog, which) -> {
                PermissionUtils.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
                PermissionUtils.isPermissionGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            });
        } else {
            initMap();
            Toast.makeText(TrackCourierActivity.this, "Granted All Location Permissions", Toast.LENGTH_LONG).show();
        }
    });


    /**
     * OK and Cancel share one listener, so both buttons behave the same.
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
     * Also bound to the on-screen back button through the generated binding, so it behaves like
     * system back.
     */
    @Override
    @OnClick(R.id.mImageViewBackButton)
    public void onBackPressed() {
        super.onBackPressed();
    }



    @Override
    public void showAddressUpdateStatus(@NonNull String title, Address thisAddress, @NonNull String message) {

    }

    @Override
    public void showAddresses(@NonNull ArrayList<Address> addressList, @NonNull Order order) {

    }

    @Override
    public void showLoadingIndicator(String message) {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void setData(List<Order> orderList) {

    }

    @Override
    public void setData(@NonNull List<OrderAdapterModel> orderAdapterModels, int status) {

    }

    @Override
    public void setOfflineData(@NonNull List<OfflineOrder> orderAdapterModels, int status) {

    }

    @Override
    public void onFailureMessage(String error) {

    }

    @Override
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel responseModel, int position) {

    }

    @Override
    public void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel responseModel) {

    }

    @Override
    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel responseModel, String status, int position) {

    }

    @Override
    public void setAllOrdersLoadCompleted() {

    }

    /**
     * Errors are only shown as a toast. The other view callbacks here do nothing on this screen.
     */
    @Override
    public void toggleError(boolean shouldShow, @NonNull String string, boolean isNetworkError) {
      ToastUtils.showToastNormal(TrackCourierActivity.this, string);
    }

    @Override
    public void toggleProgress(boolean showProgress, boolean shouldCancelable) {

    }

    /**
     * Entry point for tracking data. It resolves the drop location, then starts polling the
     * agent's location.
     */
    @Override
    public void setData(TrackingDetailsV2 trackingDetails) {
        if (trackingDetails != null) {
            // The drop point is geocoded from "<address>,<city>,<state>,<country>,<pincode>". If
            // the shipment address is absent, the "address" extra is used instead. If neither
            // exists, dropLocation stays unset and the route is never drawn.
            if (trackingDetails.d != null && trackingDetails.d.shipmentAddress != null && !TextUtils.isEmpty(trackingDetails.d.shipmentAddress.address)){
                dropLocation = AppFunction.fetchAddresstoLocations(this, trackingDetails.d.shipmentAddress.address + ","
                        + trackingDetails.d.shipmentAddress.city + "," + trackingDetails.d.shipmentAddress.state + ","
                        + trackingDetails.d.shipmentAddress.country + "," + trackingDetails.d.shipmentAddress.pincode);
            } else {
                if (address != null) {
                    dropLocation = AppFunction.fetchAddresstoLocations(this, address);
                }
            }

            // track courier feature flag is enabled
            if ("1".equalsIgnoreCase("1") && trackingDetails.d != null) {
                if (trackingDetails.d.agentId == 0 || trackingDetails.d.shipment_id == 0) {
                    map.getView().setVisibility(View.GONE);
                } else {
                    map.getView().setVisibility(View.VISIBLE);
                    // Runs on the Timer's background thread: first call after delay, then every
                    // period ms. The same agentId and shipment_id are sent each time.
                    poll = () -> presenter.fetchAgentLocation(String.valueOf(trackingDetails.d.agentId), String.valueOf(trackingDetails.d.shipment_id));
                    if (timer != null) {
                        schedulePoll();
                    }
                }
            } else {
                map.getView().setVisibility(View.GONE);
            }
        } else {
            // Without tracking data there is nothing to show, so the screen closes.
            Toast.makeText(TrackCourierActivity.this, "Tracking for this item not available at this point..", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    private void schedulePoll() {
        timer.scheduleAtFixedRate(new TimerTask() {
                                      @Override
                                      public void run() {
                                          poll.run();
                                      }
                                  },
                delay, period);
    }

    @Override
    public void getAddressFromPinCodeSuccess(PinCodeAddress address) {

    }

    @Override
    public void getAddressFromPinCodeFailure(String title) {

    }

    /**
     * Handles each poll result. It updates the agent position, requests the route once, then moves
     * the cab marker.
     */
    @Override
    public void onSuccessAgentLiveLocation(AgentLocationListResponseBody agentLocationResponseBody) {
        if (agentLocationResponseBody != null && agentLocationResponseBody.d != null) {

            // Skips the update when there are no route points or no agent point.
            if (agentLocationResponseBody.d.all_point_locations == null || agentLocationResponseBody.d.all_point_locations.size() == 0 || agentLocationResponseBody.d.agent_point == null)
                return;

            if (agentLocationResponseBody.d.agent_point != null) {

                // Only the exact text "0.0" counts as "no fix". In that case sourceLocation keeps
                // its previous value.
                if (!agentLocationResponseBody.d.agent_point.latitude.equalsIgnoreCase("0.0")
                        && !agentLocationResponseBody.d.agent_point.longitude.equalsIgnoreCase("0.0")) {
                    sourceLocation = new LatLng(Double.parseDouble(agentLocationResponseBody.d.agent_point.latitude), Double.parseDouble(agentLocationResponseBody.d.agent_point.longitude));
                }
            }

            if (isLocationGet == false) {

                // Both ends must be known and non-zero before asking for directions.
                if (dropLocation != null && dropLocation.latitude != 0.0 && dropLocation.longitude != 0.0 && sourceLocation != null && sourceLocation.latitude != 0.0 &&
                        sourceLocation.longitude != 0.0)
                {
                    // Set before ride(), so a failed route request is not retried on later polls.
                    isLocationGet = true;
                    ride();
                }
            }
            // Until the agent's first fix, or the map, there is no position to show.
            if (sourceLocation != null && googleMap != null) {
                updateCabLocation(sourceLocation);
            }
        }
    }

    /**
     * Requests driving directions from agent to drop point as "lat,lng" strings. It fills points,
     * shows distance and duration, then draws the path.
     */
    private void ride() {
        String origin = sourceLocation.latitude + "," + sourceLocation.longitude;
        String destination = dropLocation.latitude + "," + dropLocation.longitude;
        Log.d("sour_la==>0", origin);
        Log.d("sour_la==>1", destination);

        GeoApiContext context = new GeoApiContext.Builder().apiKey(getResources().getString(R.string.google_access_key)).build();
        DirectionsApiRequest directionsApiRequest = DirectionsApi.getDirections(
                context,
                origin,
                destination);
        // The request runs on the library's own thread, and its result is read and drawn back on
        // the main thread. Any exception is printed and swallowed, and no route is drawn.
        directionsApiRequest.setCallback(new PendingResult.Callback<DirectionsResult>() {
            @Override
            public void onResult(DirectionsResult result) {
                runOnUiThread(() -> {
                    try {
                        if (result != null) {
                            if (result.routes != null && result.routes.length > 0) {
                                DirectionsRoute route = result.routes[0];
                                if (route.legs != null) {
                                    for (int i = 0; i < route.legs.length; i++) {

                                        DirectionsLeg leg = route.legs[i];
                                        // Overwritten per leg, so the last leg's values are shown. A request
                                        // with only origin and destination yields one leg.
                                        distance = route.legs[i].distance.humanReadable;
                                        duration = route.legs[i].duration.humanReadable;
                                        String drDistance = route.legs[i].distance.toString();
                                        long disTMeters = route.legs[i].distance.inMeters;


                                        if (leg.steps != null) {

                                            for (int j = 0; j < leg.steps.length; j++) {

                                                DirectionsStep step = leg.steps[j];
                                                // When a step has sub-steps, only their polylines are used, so
                                                // the same stretch is not added twice.
                                                if (step.steps != null && step.steps.length > 0) {
                                                    for (int k = 0; k < step.steps.length; k++) {
                                                        DirectionsStep step1 = step.steps[k];
                                                        EncodedPolyline polyline = step1.polyline;

                                                        if (polyline != null) {

                                                            List<com.google.maps.model.LatLng> coords1 = polyline.decodePath();

                                                            for (com.google.maps.model.LatLng coord1 : coords1) {

                                                                points.add(new LatLng(coord1.lat, coord1.lng));
                                                            }
                                                        }

                                                    }

                                                } else {
                                                    EncodedPolyline polyline = step.polyline;

                                                    if (points != null) {

                                                        List<com.google.maps.model.LatLng> coords1 = polyline.decodePath();

                                                        for (com.google.maps.model.LatLng coord1 : coords1) {

                                                            points.add(new LatLng(coord1.lat, coord1.lng));
                                                        }
                                                    }

                                                }

                                            }
                                        }
                                    }


                                    // Shows "NA" when no distance text came back. Duration is shown as
                                    // returned.
                                    if (!TextUtils.isEmpty(distance)) {
                                        distance_level_value.setText(distance);
                                    } else {
                                        distance_level_value.setText("NA");
                                    }
                                    duration_value.setText(duration);

                                    // showPath needs at least one point: bounds building and the first/last
                                    // markers both read the list.
                                    if (points.size() > 0) {

                                        showPath(points);
                                    }
                                }
                            } else {

                                Toast.makeText(TrackCourierActivity.this, "tracking data is not available", Toast.LENGTH_LONG).show();
                            }
                        } else {

                            Toast.makeText(TrackCourierActivity.this, "tracking data is not available", Toast.LENGTH_LONG).show();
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
     * Fits the camera to the whole route with 2 px padding. Draws the route twice and animates the
     * second line growing from the start.
     */
    private void showPath(ArrayList<LatLng> latLngList) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            builder.include(new LatLng(latLng.latitude, latLng.longitude));
        }
        LatLngBounds bounds = builder.build();
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 2));

        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.GRAY);
        polylineOptions.width(5);
        polylineOptions.addAll(latLngList);
        greyPolyLine = googleMap.addPolyline(polylineOptions);

        PolylineOptions blackPolylineOptions = new PolylineOptions();
        blackPolylineOptions.color(Color.GRAY);
        blackPolylineOptions.width(5);
        blackPolylineOptions.addAll(latLngList);
        blackPolyLine = googleMap.addPolyline(blackPolylineOptions);

        // The route's first point gets the MapUtils destination bitmap. The last point gets the
        // default marker.
        originMarker = addOriginDestinationMarkerAndGet(latLngList.get(0));
        originMarker.setAnchor(0.5f, 0.5f);
        destinationMarker = addOriginDestinationMarkerAndGets(latLngList.get(latLngList.size() - 1));
        destinationMarker.setAnchor(0.5f, 0.5f);

        ValueAnimator polyLineAnimator = AnimationUtils.polyLineAnimator();
        polyLineAnimator.addUpdateListener(valueAnimator -> {
            int percentValue = (int) valueAnimator.getAnimatedValue();
            // The animator value is read as an int percentage. Example: 200 points at 25 gives
            // index 50, so points 0–49 are drawn. At 100 the whole route is drawn.
            int index = (int) ((greyPolyLine.getPoints().size()) * (percentValue / 100.0f));
            blackPolyLine.setPoints(greyPolyLine.getPoints().subList(0, index));
        });
        polyLineAnimator.start();
    }

    private Marker addOriginDestinationMarkerAndGet(LatLng latLng) {
        return googleMap.addMarker(new MarkerOptions().position(latLng).flat(true).icon(BitmapDescriptorFactory.fromBitmap(MapUtils.getDestinationBitmap())));
    }

    private Marker addOriginDestinationMarkerAndGets(LatLng latLng) {
        return googleMap.addMarker(new MarkerOptions().position(latLng).flat(true));
    }

    private Marker addCarMarkerAndGet(LatLng latLng) {
        return googleMap.addMarker(new MarkerOptions().position(latLng).flat(true).icon(BitmapDescriptorFactory.fromBitmap(MapUtils.getCarBitmap(this))));
    }

    private void animateCamera(LatLng latLng) {
        // Fixed zoom 15.5 centred on the given point.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(15.5f).build());
        googleMap.animateCamera(cameraUpdate);
    }

    /**
     * The first call places the cab marker and centres the camera without animation. Later calls
     * animate the marker between the previous and current positions.
     */
    void updateCabLocation(final LatLng latLng) {
        if (movingCabMarker == null) {
            movingCabMarker = addCarMarkerAndGet(latLng);
        }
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
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                if (currentLatLngFromServer != null && previousLatLngFromServer != null) {
                    // Linear interpolation. With fraction 0.5 between latitudes 10.0 and 12.0 the
                    // marker sits at 11.0, and longitude works the same.
                    float multiplier = valueAnimator1.getAnimatedFraction();
                    LatLng nextLocation = new LatLng(
                            multiplier * currentLatLngFromServer.latitude + (1 - multiplier) * previousLatLngFromServer.latitude,
                            multiplier * currentLatLngFromServer.longitude + (1 - multiplier) * previousLatLngFromServer.longitude
                    );
                    movingCabMarker.setPosition(nextLocation);
                    Float rotation = MapUtils.getRotation(previousLatLngFromServer, currentLatLngFromServer);
                    // A NaN rotation is ignored, so the marker keeps its last heading.
                    if (!rotation.isNaN()) {
                        movingCabMarker.setRotation(rotation);
                    }
                    movingCabMarker.setAnchor(0.5f, 0.5f);
                    // The camera follows the marker on every animation frame.
                    animateCamera(nextLocation);
                }
            });
            valueAnimator.start();
        }
        // Cleared after every location update.
        isWattingResponse = false;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Markers, polylines and camera moves all use this reference, so they need the map to be
        // ready.
        this.googleMap = googleMap;
        this.googleMap.setBuildingsEnabled(true);
        this.googleMap.setTrafficEnabled(true);
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
    }


    private void initMap() {

        // The timer is created before tracking info is fetched, because setData schedules polling
        // on it.
        timer = new Timer();
        points = new ArrayList<>();
        pointss = new ArrayList<>();
        // The presenter is built from the "orderId", "shipment" and "itemId" extras. The presenter
        // and interactor hold references to each other.
        TrackShipmentPresenterImpl presenter = new TrackShipmentPresenterImpl(this, getIntent().getStringExtra("orderId"), (Shipment) getIntent().getParcelableExtra("shipment"), getIntent().getStringExtra("itemId"));
        presenter.setInteractor(new TrackShipmentInteractorImpl(presenter));

        this.presenter = presenter;
        presenter.fetchTrackingInfo();

    }

}
