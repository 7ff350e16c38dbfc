package com.melrovex.app.helper.location.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.events.SelectedAddressPincode;
import com.melrovex.app.features.oba.ui.addressBook.ConfirmLocationActivity;
import com.melrovex.app.features.oba.ui.addressBook.ConfirmOpenStreetLocationActivity;
import com.melrovex.app.features.oba.ui.addressBook.NewAddressBottomSheet;
import com.melrovex.app.features.oba.ui.addressBook.PlacePickerOSMActivity;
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
import com.melrovex.app.utils.networking.URLConstants;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom sheet that asks the user for a delivery location: from GPS, a place search, or a new
 * address. Whichever way it closes, a pincode ends up saved in PreferenceManager and announced as
 * SelectedAddressPincode.
 */
public class LocationBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    private String TAG = "LocationBottomSheet";
    @BindView(R.id.rl_current_location)
    RelativeLayout rl_current_location;
    @BindView(R.id.btn_skip)
    CustomViewButtonView btn_skip;
    @BindView(R.id.btn_address)
    CustomViewButtonView btn_address;
    @BindView(R.id.ic_close)
    ImageView ic_close;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.img_search)
    ImageView img_search;
    @BindView(R.id.ic_compass)
    ImageView ic_compass;
    @BindView(R.id.txt_current_location)
    CustomViewTextView txt_current_location;
    @BindView(R.id.ic_banner)
    ImageView ic_banner;
    @BindView(R.id.edt_search)
    CustomViewEditTextView edt_search;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.to_shop_fro)
    CustomViewTextView to_shop_fro;
    GradientDrawable gradientDrawable;
    private Context pageContext;
    private ActivityResultLauncher<String[]> requestPermissionLauncher;

    private LatLng latlong;
    private Handler mHandler;

    /**
     * Request code for the Places autocomplete screen. It must match the check in
     * onActivityResult, or the picked place is ignored.
     */
    private static int AUTOCOMPLETE_REQUEST_CODE = 1006;

    /**
     * Initialize Activity result launcher
     */
    public LocationBottomSheet() {
        // The launcher is registered in the constructor because registerForActivityResult must be
        // called before the fragment reaches STARTED. onClick only launches it.
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                isGranted -> {
                    if (Boolean.TRUE.equals(isGranted.get(Manifest.permission.ACCESS_FINE_LOCATION)) || Boolean.TRUE.equals(isGranted.get(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        Toast.makeText(pageContext, pageContext.getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.location_permission_msg), Toast.LENGTH_LONG).show();

                        // When a location fix is available, this saves the same values as the GPS
                        // branch of onClick and then closes the sheet. With no fix, nothing is
                        // saved and the sheet stays open.
                        GPSTracker gpsTracker = new GPSTracker(pageContext);
                        if (gpsTracker.getLocation() != null) {
                            String city = AppFunction.fetchCity(pageContext, gpsTracker.getLatitude(), gpsTracker.getLongitude());
                            String pincode = AppFunction.fetchPincode(pageContext, gpsTracker.getLatitude(), gpsTracker.getLongitude());
                            latlong = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());

                            // Stored as "latitude,longitude", for example "19.1,72.9".
                            PreferenceManager.getInstance(pageContext).saveSearchSelectedLatLng(gpsTracker.getLatitude() + "," + gpsTracker.getLongitude());
                            PreferenceManager.getInstance(pageContext).setCityName(city);
                            PreferenceManager.getInstance(pageContext).saveSearchSelectedLocation(pincode);
                            EventBus.getDefault().post(new SelectedAddressPincode(pincode));
                            dismiss();

                        }
                    } else {
                        Toast.makeText(pageContext, getResources().getString(R.string.txt_denied_permission), Toast.LENGTH_LONG).show();
                    }
                });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Installs an on-show hook that writes the fallback location when nothing has been saved
        // yet. Listeners of SelectedAddressPincode then get a pincode even if the user never picks
        // one.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                if (behavior.isDraggable()) {
                    // The same fallback values appear in onShow, close, skip and onStop. Keep all
                    // four identical.
                    if (TextUtils.isEmpty(PreferenceManager.getInstance(d.getContext()).getSearchSelectedLocation())) {
                        PreferenceManager.getInstance(pageContext).saveSearchSelectedLatLng("19.0500,72.9394");
                        PreferenceManager.getInstance(pageContext).setCityName("Nagpur");
                        PreferenceManager.getInstance(pageContext).saveSearchSelectedLocation("400088");
                        EventBus.getDefault().post(new SelectedAddressPincode("400088"));
                    }
                }
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hyper_loacal_location_dialog_layout, container, false);
        // Views must be bound before click() and injectTheme(), which use the bound fields.
        ButterKnife.bind(this, view);
        if (view.getContext() != null) {
            pageContext = view.getContext();
        } else if (container.getContext() != null) {
            pageContext = (Activity) container.getContext();
        } else if (requireActivity() != null) {
            pageContext = requireActivity();
        }
        // Created on the thread running onCreateView, so delayed posts run on that looper, the
        // main thread.
        mHandler = new Handler();
        click();
        injectTheme();
        return view;
    }

    private void click() {
        ic_close.setOnClickListener(this);
        rl_current_location.setOnClickListener(this);
        btn_address.setOnClickListener(this);
        btn_skip.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        edt_search.setOnClickListener(this);
    }

    private void setBanner() {
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(pageContext).getDorvanexDefaultBanner())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Picasso.get().load(PreferenceManager.getInstance(pageContext).getDorvanexDefaultBanner()).into(ic_banner);
            }
        }
    }

    /**
     * Every path that records a location also posts SelectedAddressPincode and dismisses the
     * sheet.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_close:
                // Close and skip both dismiss. The fallback location is written only when no
                // location has been saved yet.
                if (TextUtils.isEmpty(PreferenceManager.getInstance(v.getContext()).getSearchSelectedLocation())) {
                    PreferenceManager.getInstance(pageContext).saveSearchSelectedLatLng("19.0500,72.9394");
                    PreferenceManager.getInstance(pageContext).setCityName("Nagpur");
                    PreferenceManager.getInstance(pageContext).saveSearchSelectedLocation("400088");
                    EventBus.getDefault().post(new SelectedAddressPincode("400088"));
                    dismiss();
                } else {
                    dismiss();
                }
                break;
            case R.id.rl_search:
                place(v);
                break;
            case R.id.edt_search:
                place(v);
                break;
            case R.id.rl_current_location:
                // A hyper-local value of exactly 1 hands off to the confirm screen with state "0"
                // and an empty address. Any other value reads the device location here.
                if (PreferenceManager.getInstance(v.getContext()).isHyperLocalEnable() == 1) {
                    // map type "1" uses the OSM map
                    if ("0".equalsIgnoreCase("1")) {
                        startActivity(new Intent(v.getContext(), ConfirmOpenStreetLocationActivity.class).putExtra("state", "0").putExtra("address", ""));
                    } else {
                        startActivity(new Intent(v.getContext(), ConfirmLocationActivity.class).putExtra("state", "0").putExtra("address", ""));
                    }
                    dismiss();
                } else {
                    // With GPS off, this click does nothing.
                    if (AppFunction.isGpsEnable(v.getContext())) {
                        if (PermissionUtils.isPermissionGranted(v.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) && PermissionUtils.isPermissionGranted(v.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            GPSTracker gpsTracker = new GPSTracker(v.getContext());
                            // Both permissions must already be granted. Otherwise the request goes
                            // through requestPermissionLauncher, and its result is handled in the
                            // constructor callback.
                            if (gpsTracker.getLocation() != null) {
                                String city = AppFunction.fetchCity(pageContext, gpsTracker.getLatitude(), gpsTracker.getLongitude());
                                String pincode = AppFunction.fetchPincode(pageContext, gpsTracker.getLatitude(), gpsTracker.getLongitude());
                                latlong = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());

                                PreferenceManager.getInstance(pageContext).saveSearchSelectedLatLng(gpsTracker.getLatitude() + "," + gpsTracker.getLongitude());
                                PreferenceManager.getInstance(pageContext).setCityName(city);
                                PreferenceManager.getInstance(pageContext).saveSearchSelectedLocation(pincode);
                                EventBus.getDefault().post(new SelectedAddressPincode(pincode));
                                dismiss();

                            }
                        } else {
                            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                            requestPermissionLauncher.launch(permissions);
                        }
                    }
                }
                break;

            case R.id.btn_address:
                // An empty customer id means no signed-in user, so the login sheet opens first
                // with which_from "1".
                if (TextUtils.isEmpty(PreferenceManager.getInstance(v.getContext()).getCustomerId())) {
                    LoginRegisterManagerSheet bottomSheet = new LoginRegisterManagerSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("which_from", "1");
                    bottomSheet.setArguments(bundle);
                    bottomSheet.show(getParentFragmentManager(), TAG);
                    dismiss();
                } else {
                    if (PreferenceManager.getInstance(v.getContext()).isHyperLocalEnable() == 1) {
                        if ("0".equalsIgnoreCase("1")) {
                            startActivity(new Intent(pageContext, ConfirmOpenStreetLocationActivity.class));
                        } else {
                            startActivity(new Intent(pageContext, ConfirmLocationActivity.class));
                        }
                        dismiss();
                    } else {
                        // Empty strings for every address field and IS_NEW_ADDRESS true open the
                        // address form blank, as a new entry.
                        Bundle bundle = new Bundle();
                        bundle.putString("address", "");
                        bundle.putString("pincode", "");
                        bundle.putString("country", "");
                        bundle.putString("country_code", "");
                        bundle.putString("district", "");
                        bundle.putBoolean("IS_NEW_ADDRESS", true);
                        bundle.putBoolean("isAddressListSizeZero", true);
                        NewAddressBottomSheet newAttributeDialog = NewAddressBottomSheet.newInstance(10, true, null, true);
                        newAttributeDialog.setArguments(bundle);
                        newAttributeDialog.show(getParentFragmentManager(), TAG);
                        dismiss();
                    }
                }
                break;

            case R.id.btn_skip:
                if (TextUtils.isEmpty(PreferenceManager.getInstance(v.getContext()).getSearchSelectedLocation())) {
                    PreferenceManager.getInstance(pageContext).saveSearchSelectedLatLng("19.0500,72.9394");
                    PreferenceManager.getInstance(pageContext).setCityName("Nagpur");
                    PreferenceManager.getInstance(pageContext).saveSearchSelectedLocation("400088");
                    EventBus.getDefault().post(new SelectedAddressPincode("400088"));
                    dismiss();
                } else {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // EventBus.register throws if this subscriber is already registered, so a repeated
        // onResume needs the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();
    }


    @Override
    public void onStop() {
        // Covers leaving the sheet without any button, for example by dragging it down or going
        // back. The fallback is saved before the sheet goes away.
        if (TextUtils.isEmpty(PreferenceManager.getInstance(pageContext).getSearchSelectedLocation())) {
            PreferenceManager.getInstance(pageContext).saveSearchSelectedLatLng("19.0500,72.9394");
            PreferenceManager.getInstance(pageContext).setCityName("Nagpur");
            PreferenceManager.getInstance(pageContext).saveSearchSelectedLocation("400088");
            EventBus.getDefault().post(new SelectedAddressPincode("400088"));
            dismiss();
        }
        // Unregistering in onStop means SelectedAddressEvent is delivered only between onResume
        // and onStop.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    private void place(View view) {
        // map type "1" uses the OSM map
        if ("0".equalsIgnoreCase("1")) {
            startActivity(new Intent(view.getContext(), PlacePickerOSMActivity.class));
        } else {
            // Set the fields to specify which types of place data to
            // return after the user has made a selection.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

            // Start the autocomplete intent.
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setCountry(URLConstants.INDIA_REGION).build(view.getContext());
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are passed to super and otherwise ignored.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Pincode, locality and building name are derived from the picked coordinates, not
                // from the place name. The name is stored as the city.
                Place place = Autocomplete.getPlaceFromIntent(data);
                PreferenceManager.getInstance(pageContext).setCityName(place.getName());
                LogUtils.logI(TAG, "Place: 1" + place.getLatLng().latitude + " longitude:" + place.getLatLng().longitude);
                latlong = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
                AppFunction.fetchAddress(pageContext, place.getLatLng().latitude, place.getLatLng().longitude);
                final String pincode = AppFunction.fetchPincode(pageContext, place.getLatLng().latitude, place.getLatLng().longitude);
                String locality = AppFunction.fetchLocality(pageContext, latlong.latitude, latlong.longitude);
                String build = AppFunction.fetchBuilding(pageContext, latlong.latitude, latlong.longitude);
                PreferenceManager.getInstance(pageContext).saveLocality(locality);
                PreferenceManager.getInstance(pageContext).saveBuildingName(build);
                PreferenceManager.getInstance(pageContext).setCityName(place.getName());
                PreferenceManager.getInstance(pageContext).saveSearchSelectedLatLng(latlong.latitude + "," + latlong.longitude);
                PreferenceManager.getInstance(pageContext).saveSearchSelectedLocation(pincode);

                // The event is posted and the sheet dismissed 100 ms after the preferences are
                // written, on the main thread through mHandler.
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        EventBus.getDefault().post(new SelectedAddressPincode(pincode));
                        dismiss();
                    }
                }, 100);

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i(TAG, String.valueOf(status.getStatusMessage()));
            }
            return;
        }
    }


    /**
     * POSTING delivers on the sender's thread. This handler writes to edt_search, so the event
     * must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SelectedAddressEvent event) {
        PlacePickerOSMs place = event.placePickerOSMs;
        PreferenceManager.getInstance(pageContext).setCityName(place.name);
        LogUtils.logI(TAG, "Place: 1" + place.lat + " longitude:" + place.lon);
        // place.lat and place.lon must be decimal strings. Double.parseDouble throws
        // NumberFormatException otherwise.
        latlong = new LatLng(Double.parseDouble(place.lat), Double.parseDouble(place.lon));
        edt_search.setText(place.display_name);

        String locality = AppFunction.fetchLocality(pageContext, latlong.latitude, latlong.longitude);
        final String pincode = AppFunction.fetchPincode(pageContext, latlong.latitude, latlong.longitude);
        String build = AppFunction.fetchBuilding(pageContext, latlong.latitude, latlong.longitude);
        PreferenceManager.getInstance(pageContext).saveLocality(locality);
        PreferenceManager.getInstance(pageContext).saveBuildingName(build);
        PreferenceManager.getInstance(pageContext).setCityName(place.name);

        // The raw lat and lon strings are stored in the same "latitude,longitude" form as the GPS
        // path.
        PreferenceManager.getInstance(pageContext).saveSearchSelectedLatLng(place.lat + "," + place.lon);
        PreferenceManager.getInstance(pageContext).saveSearchSelectedLocation(pincode);
        mHandler.postDelayed(new Runnable() {
            public void run() {
                EventBus.getDefault().post(new SelectedAddressPincode(pincode));
                dismiss();
            }
        }, 100);

    }


    @Override
    public void onStart() {
        super.onStart();
        // super.onStart shows the dialog, so the sheet view can be found only after it.
        View view = ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            // Opened fully expanded. With skipCollapsed set, dragging it down hides it instead of
            // stopping at the peek height.
            BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(view).setSkipCollapsed(true);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // MATCH_PARENT makes the sheet fill the window height.
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(lp);
        }
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void injectTheme() {
        CustomStyles.icon_close(ic_close);
        CustomStyles.icon_location(ic_compass);
        CustomStyles.icon_close(img_search);
        CustomStyles.header_title(to_shop_fro);
        CustomStyles.boxStrokeSearchShape(rl_search);
        CustomStyles.map_location_button(rl_current_location);
        CustomStyles.edit_boxRegular(edt_search);
        CustomStyles.txtActiveLabelColor(txt_current_location);
        CustomStyles.btn_box_stroke(btn_skip);
        CustomStyles.btn_box_fill(btn_address);
    }


    @Override
    public int getTheme() {
        // The dialog created in onCreateDialog uses this style.
        return R.style.AppBottomSheetDialogTheme;
    }

}
