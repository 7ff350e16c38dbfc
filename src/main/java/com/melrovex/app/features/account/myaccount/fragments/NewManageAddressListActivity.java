package com.melrovex.app.features.account.myaccount.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.discovery.home.events.AddressUpdateDelete;
import com.melrovex.app.features.discovery.home.events.ApplyCurrency;
import com.melrovex.app.features.discovery.home.events.SelectedAddressPincode;
import com.melrovex.app.features.discovery.home.location.LocationPresentrator;
import com.melrovex.app.features.discovery.home.location.LocationView;
import com.melrovex.app.features.oba.ui.addressBook.NewAddressBottomSheet;
import com.melrovex.app.features.oba.ui.addressBook.SelectedAddressListener;
import com.melrovex.app.features.oba.ui.addressBook.adapter.AddressListAdapters;
import com.melrovex.app.features.oba.ui.addressBook.adapter.ManageAddressListAdapters;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.address.existingaddress.AddressContract;
import com.melrovex.app.features.purchase.address.listeners.AddressSelectedListener;
import com.melrovex.app.features.splash.ui.LoginManagerDialog;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.event.CustomUpdateAddressEvent;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.LogUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for viewing, selecting, editing, adding and deleting saved addresses. It listens on the
 * default EventBus only between onResume and onStop, so events posted while it is stopped are not
 * received.
 */
public class NewManageAddressListActivity extends AppCompatActivity implements LocationView, AddressListAdapters.onClicks , AddressContract, AddressSelectedListener, SelectedAddressListener,ManageAddressListAdapters.onClicks {

    @BindView(R.id.left_arrow)
    ImageView left_arrow;
    @BindView(R.id.rl_gps)
    RelativeLayout rl_gps;
    @BindView(R.id.rl_dummy_image)
    RelativeLayout rl_dummy_image;
    @BindView(R.id.rl_addRess)
    RelativeLayout rl_addRess;
    @BindView(R.id.btn_address)
    CustomViewTextView btn_address;
    @BindView(R.id.recycler_address)
    RecyclerView recycler_address;
    @BindView(R.id.txt_saved_add_level)
    CustomViewTextView txt_saved_add_level;
    @BindView(R.id.txt_location)
    CustomViewTextView txt_location;
    @BindView(R.id.img_locat)
    ImageView img_locat;
    @BindView(R.id.fragment_container_bottom)
    RelativeLayout fragment_container_bottom;
    /**
     * Set to true only by a CustomUpdateAddressEvent and never reset here. From then on, every
     * fetch that finds the saved address id re-posts its pincode.
     */
    private boolean isCount=false;
    private Context mContext;
    private ProgressDialog mProgressDialog;
    public LocationPresentrator presentrator;
    private String TAG="BottomSheetLocationFragment";
    private int screen;
    private Address mAddress;
    public String selectAddress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_manage_address);
        ButterKnife.bind(this);
        mContext=this;
        mProgressDialog = new ProgressDialog(mContext);
        // The "screen" extra must be a decimal integer string, or parseInt throws. When it is
        // absent or empty, screen stays 0.
        if (getIntent()!=null&& !TextUtils.isEmpty(getIntent().getStringExtra("screen"))){
            screen=Integer.parseInt(getIntent().getStringExtra("screen"));
        }
        presentrator = new LocationPresentrator(this);
        presentrator.fetchAddress(mContext);
        left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The add sheet always gets screen 10 and blank fields, whatever screen this activity was
        // opened with.
        rl_addRess.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("address", "");
            bundle.putString("pincode", "");
            bundle.putString("country", "");
            bundle.putString("country_code", "");
            bundle.putString("district", "");
            bundle.putBoolean("IS_NEW_ADDRESS", true);
            bundle.putBoolean("isAddressListSizeZero",true);
            NewAddressBottomSheet fragment = NewAddressBottomSheet.newInstance(10, true,null,true);
            fragment.getArguments().putAll(bundle);
            fragment.show(getSupportFragmentManager(), TAG);
        });
        injectTheme();
    }
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddressUpdateDelete event) {
        // Only page_index 2 is handled here, and it only logs.
        if (event.page_index==2) {
            Log.d("onMessageEvent==>update", "tewst");
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The guard keeps a second onResume from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    // To Get List
    public void onMessageEvent(Boolean isUpdate) {
        if(isUpdate){
            presentrator.fetchAddress(mContext);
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
    // To Get List
    public void onMessageEvent(String result) {
        presentrator.fetchAddress(mContext);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    // To Get List
    public void onMessageEvent(CustomUpdateAddressEvent result) {
        if (!TextUtils.isEmpty(result.addressIdNotify())) {
            isCount = true;
            presentrator.fetchAddress(mContext);
        }
    }

    @Override
    public void onSuccessFetAddress(ArrayList<Address> mAddressBooks) {
        // An empty list shows the placeholder image and posts ApplyCurrency(true) instead of
        // building an adapter.
        if (!mAddressBooks.isEmpty()) {
            txt_saved_add_level.setVisibility(View.VISIBLE);
            int selectedItem=-1;
            String addId = PreferenceManager.getInstance(mContext).getAddressId();
            // With no saved id, selectedItem stays -1 and the default-address fallback below is
            // skipped.
            if (!addId.equalsIgnoreCase("")){
                // The loop does not break, so if several entries match, the last one becomes
                // selected.
                for (int i = 0; i < mAddressBooks.size(); i++) {
                    if (mAddressBooks.get(i).addressId.equalsIgnoreCase(addId)) {
                        selectedItem=i;
                        mAddress =mAddressBooks.get(i);
                        if (isCount){
                            AddressUpdateDelete event = new AddressUpdateDelete();
                            event.page_index=0;
                            event.address=mAddressBooks.get(i).getPincode();
                            EventBus.getDefault().post(event);
                        }
                    }
                }
                // The saved id matched nothing, so the entry flagged defaultAddress == 1 is
                // selected and its id and phone are persisted. The null check comes before
                // comparing the boxed value.
                if(selectedItem==-1){
                    for (int i = 0; i < mAddressBooks.size(); i++) {
                        if (mAddressBooks.get(i).defaultAddress!=null&&mAddressBooks.get(i).defaultAddress==1){
                            PreferenceManager.getInstance(mContext).setAddressId(mAddressBooks.get(i).addressId);
                            PreferenceManager.getInstance(mContext).setUserContactNumber(mAddressBooks.get(i).phoneNo);
                            selectedItem=i;
                        }
                    }
                }
            }else {
                PreferenceManager.getInstance(mContext).setAddressId("");
            }
            recycler_address.setVisibility(View.VISIBLE);
            // A span count of 1 makes the grid a single-column list.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mContext, 1);
            recycler_address.setLayoutManager(mLayoutManager);
            rl_dummy_image.setVisibility(View.GONE);
            // The adapter is rebuilt on every fetch. A selectedItem of -1 means no row is
            // preselected.
            ManageAddressListAdapters addressAdapter = new ManageAddressListAdapters(mAddressBooks,selectedItem,this, this,this,this);
            recycler_address.setAdapter(addressAdapter);
        }else {
            rl_dummy_image.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new ApplyCurrency(true));
            txt_saved_add_level.setVisibility(View.GONE);
            recycler_address.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showProgressDialog(String message, boolean isIndeterminate, boolean isCancelable) {
        // Any exception from configuring or showing the dialog is discarded, so a failed show
        // leaves no dialog and reports nothing.
        try {
            mProgressDialog.setIndeterminate(isIndeterminate);
            mProgressDialog.setMessage(message);
            mProgressDialog.setCancelable(isCancelable);
            mProgressDialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void onEdit(Address mAddress) {
        // The sheet receives a fresh Address holding only the fields copied below, not the list's
        // own instance.
        Address address=new Address();
        address.addressId=mAddress.addressId;
        address.defaultAddress=mAddress.defaultAddress;
        address.firstName=mAddress.firstName;
        address.lastName=mAddress.lastName;
        address.pincode=mAddress.pincode;
        address.city=mAddress.city;
        address.state=mAddress.state;
        address.address=mAddress.address;
        address.phoneNo=mAddress.phoneNo;
        address.email=mAddress.email;
        address.country=mAddress.country;
        address.countryPhoneCode=mAddress.countryPhoneCode;
        address.locality=mAddress.locality;
        address.building=mAddress.building;
        address.label=mAddress.label;
        address.landmark=mAddress.landmark;
        // Only a user with a stored customer id gets the edit sheet. Anyone else is shown the
        // login dialog.
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getCustomerId())) {
            NewAddressBottomSheet sheet =  NewAddressBottomSheet.newInstance(screen, false, address,false);
            sheet.show(getSupportFragmentManager(),"AddNewAddressDialog");
        }else {
            LoginManagerDialog dialog = new LoginManagerDialog();
            dialog.show(getSupportFragmentManager(),"LoginManagerDialog");
        }
    }
    @Subscribe(threadMode = ThreadMode.POSTING)
    // To Get List
    public void onMessageUpdates(Float result) {
        presentrator.fetchAddress(mContext);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onRemove(String address) {
        // The dialog is not cancelable, so it closes only through one of its two buttons.
        BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(R.layout.app_delete_address_modal);
        CustomViewTextView delete_addr = dialog.findViewById(R.id.delete_addr);
        CustomViewTextView are_you_sur = dialog.findViewById(R.id.are_you_sur);
        CustomViewButtonView do_not_dele = dialog.findViewById(R.id.do_not_dele);
        CustomViewButtonView btn_delete = dialog.findViewById(R.id.btn_delete);
        ImageView img_alert = dialog.findViewById(R.id.img_alert);
        CustomStyles.icon_location(img_alert);
        CustomStyles.txtDarkColor_16SP(delete_addr);
        CustomStyles.txtDarkColorRegular_12SP(are_you_sur);
        CustomStyles.btn_box_stroke(btn_delete);
        CustomStyles.btn_box_fill(do_not_dele);
        do_not_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presentrator.removeAddress(mContext, address);
                // The stored address id is cleared as soon as removal is requested, without
                // waiting for its result. The next fetch then falls back to the default address.
                PreferenceManager.getInstance(mContext).setAddressId("");
                AddressUpdateDelete event = new AddressUpdateDelete();
                event.page_index=1;
                event.address="";
                EventBus.getDefault().post(event);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }
    @Override
    public void openNewAddressDialogFragment(int screen, boolean isAddressListSizeZero, Address mAddressBook, boolean isEditable) {

    }

    @Override
    public void setOrderPhoneNumber(String orderPhoneNumber) {

    }

    @Override
    public void onAddressSelected(Address address) {
        CartManager.getInstance().setShippingAddress(address);
    }

    @Override
    public void attachAddressToCartSuccess(String result) {

    }

    @Override
    public void updateAddressSuccessDefault() {

    }

    @Override
    public void attachAddressToCartonFailure(String error) {

    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onSelectedAddress(Address mAddress) {
        // The id is stored before "1" is posted. The POSTING subscriber refetches on this same
        // thread, so that fetch already sees the new id.
        PreferenceManager.getInstance(mContext).setAddressId(mAddress.getAddressId());
        EventBus.getDefault().post("1");
        LatLng mLatLng;
        if(!TextUtils.isEmpty(mAddress.getAddress())){
            mLatLng = AppFunction.fetchAddresstoLocation(mContext, mAddress.getAddress());
        }else {
            mLatLng = AppFunction.fetchAddresstoLocation(mContext, mAddress.getPincode());
        }
        // A longitude of exactly 0.0 triggers a second lookup using only the pincode. The result
        // is kept even if it is also 0.0.
        if (mLatLng.longitude==0.0){
            mLatLng = AppFunction.fetchAddresstoLocation(mContext, mAddress.getPincode());
        }
        LogUtils.logD("onSelectedAddress===>",mLatLng.latitude+", "+mLatLng.longitude);
        // Stored as "latitude,longitude", for example 19.07 and 72.87 become "19.07,72.87".
        PreferenceManager.getInstance(mContext).saveSearchSelectedLatLng(mLatLng.latitude + "," + mLatLng.longitude);
        PreferenceManager.getInstance(mContext).saveSearchSelectedLocation(mAddress.getPincode());
        PreferenceManager.getInstance(mContext).setCityName(mAddress.getCity());
        // The address text and country are joined with a single comma, for example "12 Main Road"
        // and "India" give "12 Main Road,India".
        selectAddress = mAddress.getAddress() + "," + (mAddress.country);
        EventBus.getDefault().post(new SelectedAddressPincode(mAddress.getPincode()));
        this.mAddress = mAddress;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void injectTheme() {
        CustomStyles.icon_close(left_arrow);
        CustomStyles.map_location_button(rl_gps);
        CustomStyles.icon_location(img_locat);
        CustomStyles.txtActiveLabelColor(txt_location);
        CustomStyles.txtDarkColor(txt_saved_add_level);
        CustomStyles.btn_box_fill(rl_addRess);
        CustomStyles.txtPrimaryLightColor_14SP(btn_address);
    }
}
