package com.melrovex.app.features.discovery.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.discovery.home.events.AddressUpdateDelete;
import com.melrovex.app.features.discovery.home.events.SelectedAddressPincode;
import com.melrovex.app.features.discovery.home.location.LocationPresentrator;
import com.melrovex.app.features.discovery.home.location.LocationView;
import com.melrovex.app.features.oba.ui.addressBook.ConfirmLocationActivity;
import com.melrovex.app.features.oba.ui.addressBook.ConfirmOpenStreetLocationActivity;
import com.melrovex.app.features.oba.ui.addressBook.NewAddressBottomSheet;
import com.melrovex.app.features.oba.ui.addressBook.SelectedAddressListener;
import com.melrovex.app.features.oba.ui.addressBook.adapter.AddressListAdapters;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.address.existingaddress.AddressContract;
import com.melrovex.app.features.purchase.address.listeners.AddressSelectedListener;
import com.melrovex.app.features.splash.ui.LoginManagerDialog;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.event.CustomUpdateAddressEvent;
import com.melrovex.app.helper.event.SelectedAddressPincodes;
import com.melrovex.app.utils.AppFunction;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom sheet that lists saved addresses and serves as the callback target for the location
 * presenter, the address adapter and the address contracts. It listens on the default EventBus
 * only between onResume and onStop.
 */
public class AddressListBottomSheetFragment extends BottomSheetDialogFragment implements LocationView, AddressListAdapters.onClicks, AddressContract, AddressSelectedListener, SelectedAddressListener {
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_locat)
    ImageView img_locat;
    @BindView(R.id.search_box)
    CustomViewEditTextView search_box;
    @BindView(R.id.btn_address)
    CustomViewTextView btn_address;
    @BindView(R.id.rl_gps)
    RelativeLayout rl_gps;
    @BindView(R.id.rl_addRess)
    RelativeLayout rl_addRess;
    @BindView(R.id.txt_location)
    CustomViewTextView txt_location;
    @BindView(R.id.txt_close)
    CustomViewTextView txt_close;
    @BindView(R.id.rl_dummy_image)
    RelativeLayout rl_dummy_image;
    @BindView(R.id.txt_saved_add_level)
    CustomViewTextView txt_saved_add_level;
    @BindView(R.id.recycler_address)
    RecyclerView recycler_address;
    public LocationPresentrator presentrator;
    public String selectAddress;
    @BindView(R.id.fragment_container_bottom)
    RelativeLayout fragment_container_bottom;
    private ArrayList<Address> addresses;

    private int screen;
    private Context mContext;
    private ProgressDialog mProgressDialog;
    /**
     * isCount marks that the next fetched list should push the stored address into preferences and
     * post an AddressUpdateDelete. setAddresses clears it only when that address is found.
     * isVisible gates the progress dialog so it is not shown after dismissal.
     */
    private boolean isCount = false, isVisible = false;
    /**
     * Set once a default-address update succeeds, so every later fetch result dismisses the sheet
     * instead of listing again.
     */
    private boolean isFromSelectAddress = false;
    private int mCount = 0;
    private String TAG = "BottomSheetLocationFragment";
    private Address mAddress;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_location_layout, container, false);
        ButterKnife.bind(this, view);
        isVisible = true;
        // The inflated view's context replaces the activity kept in onAttach.
        if (view.getContext() != null) {
            mContext = view.getContext();
        } else if (container.getContext() != null) {
            mContext = container.getContext();
        } else if (requireActivity() != null) {
            mContext = requireActivity();
        }
        mProgressDialog = new ProgressDialog(mContext);
        presentrator = new LocationPresentrator(this);

        // "screen" arrives as a string. A non-empty, non-numeric value makes parseInt throw
        // NumberFormatException. A missing value leaves screen at 0.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("screen"))) {
            screen = Integer.parseInt(getArguments().getString("screen"));
        }
        if (getArguments() != null && getArguments().getSerializable("list") != null) {
            presentrator.fetchAddress(mContext);
        } else {
            presentrator.fetchAddress(mContext);
        }
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                isVisible = false;
            }
        });

        rl_addRess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With hyperlocal on, the add action leaves for a location activity and closes
                // this sheet. Otherwise it opens an empty new-address sheet as a child and this
                // sheet stays open.
                if (PreferenceManager.getInstance(v.getContext()).isHyperLocalEnable() == 1) {
                    isCount = true;
                    if ("0".equalsIgnoreCase("1")) {
                        startActivity(new Intent(v.getContext(), ConfirmOpenStreetLocationActivity.class)
                                .putExtra("state", "0").putExtra("address", ""));
                    } else {
                        startActivity(new Intent(v.getContext(), ConfirmLocationActivity.class)
                                .putExtra("state", "0").putExtra("address", ""));
                    }
                    dismiss();
                    isVisible = false;

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("address", "");
                    bundle.putString("pincode", "");
                    bundle.putString("country", "");
                    bundle.putString("country_code", "");
                    bundle.putString("district", "district");
                    bundle.putBoolean("IS_NEW_ADDRESS", true);
                    bundle.putBoolean("isAddressListSizeZero", true);
                    // Shown through the child fragment manager, so it lives only as long as this
                    // sheet.
                    NewAddressBottomSheet newAddressBottomSheetFragment = NewAddressBottomSheet.newInstance(10, true, null, true);
                    newAddressBottomSheetFragment.setArguments(bundle);
                    newAddressBottomSheetFragment.show(getChildFragmentManager(), TAG);
                }
            }
        });
        search_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCount = true;
                if ("0".equalsIgnoreCase("1")) {
                    startActivity(new Intent(v.getContext(), ConfirmOpenStreetLocationActivity.class)
                            .putExtra("state", "0").putExtra("address", ""));
                } else {
                    startActivity(new Intent(v.getContext(), ConfirmLocationActivity.class)
                            .putExtra("state", "0").putExtra("address", ""));
                }
                dismiss();
                isVisible = false;
            }
        });
        injectTheme();

        rl_gps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCount = true;
                if ("0".equalsIgnoreCase("1")) {
                    startActivity(new Intent(v.getContext(), ConfirmOpenStreetLocationActivity.class)
                            .putExtra("state", "0").putExtra("address", ""));
                } else {
                    startActivity(new Intent(v.getContext(), ConfirmLocationActivity.class)
                            .putExtra("state", "0").putExtra("address", ""));
                }
                dismiss();
                isVisible = false;
            }
        });

        return view;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddressUpdateDelete event) {
        if (event.page_index == 2) {
            Log.d("onMessageEvent==>update", "tewst");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering an already registered subscriber makes EventBus throw. The check lets
        // onResume run again after a pause that did not reach onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(String event) {
        //fetch address
        presentrator.fetchAddress(mContext);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CustomUpdateAddressEvent event) {
        if (!TextUtils.isEmpty(event.addressIdNotify())) {
            // Only the first such event refetches until setAddresses clears isCount. Setting it
            // also makes that fetch write the stored address to preferences and post the update.
            if (!isCount) {
                isCount = true;
                presentrator.fetchAddress(mContext);
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // BottomSheetDialogFragment builds a BottomSheetDialog, so the cast holds. The sheet opens
        // fully expanded at full height. Skipping the collapsed state makes a swipe down hide it
        // directly.
        final View view = ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(view).setSkipCollapsed(true);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);
        }
        getDialog().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onSuccessFetAddress(ArrayList<Address> addresses) {
        // A null or empty list dismisses the sheet, as does any fetch after a default update.
        if (isFromSelectAddress || addresses == null || addresses.size() <= 0) {
            dismiss();
            isVisible = false;
        } else {
            Log.d("onSuccessFetAddress===>", "2");
            setAddresses(addresses);

        }
    }

    private void setAddresses(ArrayList<Address> addresses) {
        txt_saved_add_level.setVisibility(View.VISIBLE);
        Log.d("onSuccessFetAddress===>", "3");
        String strAdd = PreferenceManager.getInstance(mContext).getAddressId();
        int positon = -1;

        // First pass: find the address whose id matches the stored id. The comparison ignores
        // case, and every address needs a non-null addressId.
        for (int index = 0; index < addresses.size(); index++) {
            Log.d("onSuccessFetAddress===>", "4");
            if (addresses.get(index).addressId.equalsIgnoreCase(strAdd)) {
                Log.d("onSuccessFetAddress===>", "5");
                mAddress = addresses.get(index);
                positon = index;
                if (isCount) {
                    mCount++;
                    AddressUpdateDelete event = new AddressUpdateDelete();
                    PreferenceManager.getInstance(mContext).setCityName(addresses.get(index).getCity());
                    PreferenceManager.getInstance(mContext).setAddressId(addresses.get(index).getAddressId());
                    LatLng latLng = AppFunction.fetchAddresstoLocations(mContext, addresses.get(index).getAddress());
                    // A latitude of 0 is taken as a failed lookup by address text, so the pincode
                    // is geocoded instead.
                    if (latLng.latitude == 0) {
                        latLng = AppFunction.fetchAddresstoLocations(mContext, addresses.get(index).pincode);
                    }
                    // Stored as "lat,lng"; latitude 12.5 and longitude 77.25 give "12.5,77.25".
                    PreferenceManager.getInstance(mContext).saveSearchSelectedLatLng(latLng.latitude + "," + latLng.longitude);
                    PreferenceManager.getInstance(mContext).saveSearchSelectedLocation(addresses.get(index).getPincode());
                    event.page_index = 0;
                    event.address = addresses.get(index).getPincode();
                    // mCount rises once per pushed selection over this fragment's life, so
                    // receivers can tell repeated updates apart.
                    event.count = mCount;
                    EventBus.getDefault().post(event);
                    isCount = false;
                    // Stops at the first match, so only one event is posted per list.
                    break;
                }
            }
        }

        // Second pass runs after the first, so a default address overrides the matched position
        // and the stored id. If several are marked default, the last one wins. positon stays -1
        // when neither pass matches.
        for (int index = 0; index < addresses.size(); index++) {
            if (addresses.get(index).defaultAddress != null && addresses.get(index).defaultAddress == 1) {
                PreferenceManager.getInstance(mContext).setAddressId(addresses.get(index).addressId);
                PreferenceManager.getInstance(mContext).setUserContactNumber(addresses.get(index).phoneNo);
                PreferenceManager.getInstance(mContext).setOldAddressId(addresses.get(index).addressId);
                positon = index;
                Log.d("onSuccessFetAddress===>", "6");
            }
        }
        Log.d("onSuccessFetAddress===>", "positon=====>" + addresses.toString());
        Log.d("onSuccessFetAddress===>", "positon=====>" + positon);
        recycler_address.setVisibility(View.VISIBLE);
        // A span count of 1 gives a single-column list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 1);
        recycler_address.setLayoutManager(mLayoutManager);
        rl_dummy_image.setVisibility(View.GONE);
        AddressListAdapters addressListAdapters = new AddressListAdapters(addresses, positon,
                this, this, this, this);
        recycler_address.setAdapter(addressListAdapters);

    }


    @Override
    public void updateAddressSuccessDefault() {
        isFromSelectAddress = true;
        presentrator.fetchAddress(mContext);
    }

    @Override
    public void attachAddressToCartSuccess(String message) {

    }

    @Override
    public void attachAddressToCartonFailure(String message) {

    }

    @Override
    public void openNewAddressDialogFragment(int screen, boolean isNewAddress, Address address, boolean isFromList) {

    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    public void showProgressDialog(String message, boolean isCubeGrid, boolean isProgressShow) {
        try {
            if (isVisible) {
                mProgressDialog.setIndeterminate(isCubeGrid);
                mProgressDialog.setMessage(message);
                mProgressDialog.setCancelable(isProgressShow);
                mProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void setOrderPhoneNumber(String phone) {

    }

    @Override
    public void onEdit(Address address) {
        // The form gets a field-by-field copy, so edits there do not touch the object held by the
        // list adapter.
        Address newAddress = new Address();
        newAddress.addressId = address.addressId;
        newAddress.defaultAddress = address.defaultAddress;
        newAddress.firstName = address.firstName;
        newAddress.lastName = address.lastName;
        newAddress.pincode = address.pincode;
        newAddress.city = address.city;
        newAddress.state = address.state;
        newAddress.address = address.address;
        newAddress.phoneNo = address.phoneNo;
        newAddress.email = address.email;
        newAddress.country = address.country;
        newAddress.countryPhoneCode = address.countryPhoneCode;
        newAddress.locality = address.locality;
        newAddress.building = address.building;
        newAddress.label = address.label;
        newAddress.landmark = address.landmark;

        // Without a customer id the user is sent to log in instead of the edit form.
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getCustomerId())) {
            NewAddressBottomSheet mNewAddressBottom = NewAddressBottomSheet.newInstance(screen, false, newAddress, false);
            // Shown in this sheet's own fragment manager rather than as a child, so it survives
            // this sheet being dismissed.
            mNewAddressBottom.show(getFragmentManager(), "AddNewAddressDialog");
        } else {
            LoginManagerDialog mLoginModal = new LoginManagerDialog();
            mLoginModal.show(getFragmentManager(), "LoginManagerDialog");
        }

        // This sheet closes 500 ms after the edit or login dialog is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                isVisible = false;
            }
        }, 500);
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageUpdate(Boolean event) {
        dismiss();
        isVisible = false;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageUpdates(Float isUpdate) {
        //fetch address
        presentrator.fetchAddress(mContext);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onRemove(String address) {

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme);
        mBottomSheetDialog.setContentView(R.layout.app_delete_address_modal);

        CustomViewTextView delet = mBottomSheetDialog.findViewById(R.id.delete_addr);
        CustomViewTextView your = mBottomSheetDialog.findViewById(R.id.are_you_sur);
        CustomViewButtonView do_not = mBottomSheetDialog.findViewById(R.id.do_not_dele);
        CustomViewButtonView delet_button = mBottomSheetDialog.findViewById(R.id.btn_delete);

        ImageView cross = mBottomSheetDialog.findViewById(R.id.img_alert);
        CustomStyles.icon_location(cross);
        CustomStyles.txtDarkColor_16SP(delet);
        CustomStyles.txtDarkColorRegular_12SP(your);
        CustomStyles.btn_box_stroke(delet_button);
        CustomStyles.btn_box_fill(do_not);

        do_not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        delet_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recycler_address != null && recycler_address.getAdapter() instanceof AddressListAdapters) {
                    AddressListAdapters addressListAdapters1 = (AddressListAdapters) recycler_address.getAdapter();
                    // Removing the only remaining address sets the stored address count to 0
                    // before the removal request goes out.
                    if (addressListAdapters1.dataSet.size() == 1) {
                        PreferenceManager.getInstance(v.getContext()).setAddressCount(0);
                    }
                }
                mBottomSheetDialog.dismiss();
                presentrator.removeAddress(mContext, address);
                // If the removed address is the stored address id, the stored id, pincode,
                // coordinates and city are reset to fixed values.
                if (address.equals(PreferenceManager.getInstance(v.getContext()).getAddressId())) {
                    PreferenceManager.getInstance(mContext).setAddressId("");
                    PreferenceManager.getInstance(mContext).saveSearchSelectedLocation("400088");
                    PreferenceManager.getInstance(v.getContext()).saveSearchSelectedLatLng("19.0500,72.9394");
                    PreferenceManager.getInstance(v.getContext()).setCityName("Nagpur");
                }
                // page_index 1 marks a deletion. The pincode read here already reflects any reset
                // above.
                AddressUpdateDelete event = new AddressUpdateDelete();
                event.page_index = 1;
                event.count = 1;
                event.address = PreferenceManager.getInstance(v.getContext()).getSearchSelectedLocation();
                EventBus.getDefault().post(event);
                dismiss();
            }
        });

        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.show();
    }

    @Override
    public void onAddressSelected(Address address) {
        CartManager.getInstance().setShippingAddress(address);
    }

    @Override
    public void onSelectedAddress(Address address) {
        PreferenceManager.getInstance(mContext).setAddressId(address.getAddressId());
        presentrator.updateDefaultAddress(mContext, PreferenceManager.getInstance(mContext).getCustomerId(), address.getAddressId(), 1);

        // Both pincode event types are posted, each for its own listeners.
        EventBus.getDefault().post(new SelectedAddressPincode(address.getPincode()));
        EventBus.getDefault().post(new SelectedAddressPincodes(address.getPincode()));
        LatLng latLng;
        // Geocodes the address text when present, else the pincode. A longitude of 0 is treated as
        // a failed lookup and retried with the pincode.
        if (!TextUtils.isEmpty(address.getAddress())) {
            latLng = AppFunction.fetchAddresstoLocation(mContext, address.getAddress());
        } else {
            latLng = AppFunction.fetchAddresstoLocation(mContext, address.getPincode());
        }
        if (latLng.longitude == 0) {
            latLng = AppFunction.fetchAddresstoLocation(mContext, address.getPincode());
        }
        PreferenceManager.getInstance(mContext).saveSearchSelectedLatLng(latLng.latitude + "," + latLng.longitude);
        PreferenceManager.getInstance(mContext).saveSearchSelectedLocation(address.getPincode());

        PreferenceManager.getInstance(mContext).setCityName(address.getCity());
        // Address text and country joined by a comma, without a space.
        selectAddress = address.getAddress() + "," + address.country;
        mAddress = address;


    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void injectTheme() {
        CustomStyles.icon_close(img_close);
        CustomStyles.txtDarkColor(txt_close);
        CustomStyles.boxEdtStrokeSearchShape(search_box);
        CustomStyles.edit_boxRegular(search_box);
        CustomStyles.map_location_button(rl_gps);
        CustomStyles.icon_location(img_locat);
        CustomStyles.txtActiveLabelColor(txt_location);
        CustomStyles.txtDarkColor(txt_saved_add_level);
        CustomStyles.btn_box_fill(rl_addRess);
        CustomStyles.txtPrimaryLightColor_14SP(btn_address);
    }
}
