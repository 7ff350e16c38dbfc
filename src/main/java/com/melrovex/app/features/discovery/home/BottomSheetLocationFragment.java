package com.melrovex.app.features.discovery.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.discovery.home.events.AddressUpdateDelete;
import com.melrovex.app.features.discovery.home.events.ApplyCurrency;
import com.melrovex.app.features.discovery.home.location.LocationPresentrator;
import com.melrovex.app.features.discovery.home.location.LocationView;
import com.melrovex.app.features.oba.ui.addressBook.ConfirmLocationActivity;
import com.melrovex.app.features.oba.ui.addressBook.ConfirmOpenStreetLocationActivity;
import com.melrovex.app.features.oba.ui.addressBook.SelectedAddressListener;
import com.melrovex.app.features.oba.ui.addressBook.adapter.AddressListAdapters;
import com.melrovex.app.features.oba.ui.addressBook.NewAddressBottomSheet;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.address.existingaddress.AddressContract;
import com.melrovex.app.features.purchase.address.listeners.AddressSelectedListener;
import com.melrovex.app.features.splash.ui.LoginManagerDialog;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.BackgroundShapes;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.event.CustomUpdateAddressEvent;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.SweetAlertDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom sheet that lists saved addresses and opens the location screens. It also serves as the
 * adapter, selection and address-contract callback.
 */
public class BottomSheetLocationFragment extends BottomSheetDialogFragment implements LocationView,
        AddressListAdapters.onClicks, AddressContract, AddressSelectedListener, SelectedAddressListener {
    public LocationPresentrator presentrator;

       private Context mContext;
       public String selectAddress;
       private Address mAddress;
    private boolean isCount = false;

    private int screen;


       @BindView(R.id.search_box)
       AppCompatEditText search_box;
       @BindView(R.id.img_close)
       ImageView img_close;
       @BindView(R.id.rl_gps)
       RelativeLayout rl_gps;
       @BindView(R.id.rl_dummy_image)
       RelativeLayout rl_dummy_image;
       @BindView(R.id.rl_addRess)
       RelativeLayout rl_addRess;
       @BindView(R.id.recycler_address)
       RecyclerView recycler_address;
       @BindView(R.id.txt_saved_add_level)
       ProximaNovaTextViewBold txt_saved_add_level;

       @BindView(R.id.txt_location)
       ProximaNovaTextViewBold txt_location;
       @BindView(R.id.img_locat)
       ImageView img_locat;
       @BindView(R.id.fragment_container_bottom)
       RelativeLayout fragment_container_bottom;


       @Override
       public void onAttach(@NonNull Activity context) {
              super.onAttach(context);
              this.mContext = context;
    }

       @Nullable
       @Override
       public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
              View root = inflater.inflate(R.layout.bottomsheet_location_layout, container, false);
              // Views must be bound before any of the code below touches them.
              ButterKnife.bind(this, root);

              // Prefers the inflated view's context over the one stored in onAttach.
              if (root.getContext() != null) {
                     mContext = root.getContext();
              } else if (container.getContext() != null) {
                     mContext = container.getContext();
              } else if (requireActivity() != null) {
                     mContext = requireActivity();
              }


              // "screen" arrives as a string of digits and is later passed to
              // NewAddressBottomSheet. If it is absent or empty, screen stays 0. Any other
              // non-numeric text makes parseInt throw NumberFormatException.
              if (getArguments() != null) {

                     String str_screen = getArguments().getString("screen");

                     if (!TextUtils.isEmpty(str_screen)) {
                            screen = Integer.parseInt(str_screen);

                     }
              }


              // Starts the address fetch; results come back through onSuccessFetAddress.
              presentrator = new LocationPresentrator(this);
              presentrator.fetchAddress(mContext);


              img_close.setOnClickListener(view -> dismiss());

              // Theme colour from preferences; with none stored, the text, icon and button keep
              // their layout styling.
              if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor())) {

                     if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()) && AppFunction.isValidColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()) && PreferenceManager.getInstance(mContext).getDorvanexDefaultColor().equalsIgnoreCase("#000000")) {

                            txt_location.setTextColor(Color.parseColor("#FFFFFF"));

                     } else if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()) && !AppFunction.isValidColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()) && PreferenceManager.getInstance(mContext).getDorvanexDefaultColor().equalsIgnoreCase("#ffffff") || PreferenceManager.getInstance(mContext).getDorvanexDefaultColor().equalsIgnoreCase("#FFFFFF")) {

                            txt_location.setTextColor(Color.parseColor("#000000"));

                     } else {

                            // Color.parseColor throws IllegalArgumentException unless the stored
                            // value is a colour string such as "#RRGGBB".
                            txt_location.setTextColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));

                     }
                     // setImageTintList exists only from API 21, so older devices keep the icon
                     // untinted.
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            img_locat.setImageTintList(ColorStateList.valueOf(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor())));
                     }

                     // Eight entries, all 40, so every corner gets the same rounding.
                     float[] radii = {40, 40, 40, 40, 40, 40, 40, 40};
                     new BackgroundShapes().
                             drawView(rl_addRess, radii, Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));

              }

              rl_addRess.setOnClickListener(view -> {
                     // Marks that the user acted, so the next fetch that finds the stored address
                     // broadcasts it as AddressUpdateDelete with page_index 0.
                     isCount = true;
                     if ("0".equalsIgnoreCase("1")) {
                            startActivity(new Intent(view.getContext(), ConfirmOpenStreetLocationActivity.class)
                                    .putExtra("state", "0")
                                    .putExtra("address", ""));
                     } else {
                            startActivity(new Intent(view.getContext(), ConfirmLocationActivity.class)
                                    .putExtra("state", "0")
                                    .putExtra("address", ""));
                     }

                     // The sheet closes as soon as the location screen is started.
                     dismiss();
              });


              search_box.setOnClickListener(view -> {

                     isCount = true;
                     if ("0".equalsIgnoreCase("1")) {
                            startActivity(new Intent(view.getContext(), ConfirmOpenStreetLocationActivity.class)
                                    .putExtra("state", "0")
                                    .putExtra("address", ""));
                     } else {
                            startActivity(new Intent(view.getContext(), ConfirmLocationActivity.class)
                                    .putExtra("state", "0")
                                    .putExtra("address", ""));
                     }
                     dismiss();

              });


              rl_gps.setOnClickListener(view -> {
                     isCount = true;
                     if ("0".equalsIgnoreCase("1")) {
                            startActivity(new Intent(view.getContext(), ConfirmOpenStreetLocationActivity.class)
                                    .putExtra("state", "0")
                                    .putExtra("address", ""));
                     } else {
                            startActivity(new Intent(view.getContext(), ConfirmLocationActivity.class)
                                    .putExtra("state", "0")
                                    .putExtra("address", ""));
                     }
                     dismiss();
              });


              return root;
       }


       @Subscribe(threadMode = ThreadMode.POSTING)
       public void onMessageEvent(AddressUpdateDelete event) {

              // page_index 2 is only logged here; 0 and 1 are posted by this class itself.
              if (event.page_index == 2) {
                     Log.d("onMessageEvent==>update", "tewst");

                     }
    }


       @Override
       public void onResume() {
              super.onResume();
              // EventBus throws if the same subscriber registers twice, hence the check. Events
              // reach this sheet from onResume until onStop.
              if (!EventBus.getDefault().isRegistered(this))
                     EventBus.getDefault().register(this);

    }

       @Override
       public void onStop() {
              super.onStop();
              if (EventBus.getDefault().isRegistered(this))
                     EventBus.getDefault().unregister(this);

    }


       /**
        * Any String posted on the bus triggers a refetch. POSTING delivers on the poster's thread
        * at once, so the "1" and address text posted in onSelectedAddress land here before that
        * method reaches dismiss().
        */
       @Subscribe(threadMode = ThreadMode.POSTING)
public void onMessageEvent(String event) {

    presentrator.fetchAddress(mContext);
}


       @Subscribe(threadMode = ThreadMode.POSTING)
       public void onMessageEvent(CustomUpdateAddressEvent event) {
              // Only a non-empty address id refreshes the list and arms the isCount broadcast.
              if (!TextUtils.isEmpty(event.addressIdNotify())) {
                     isCount = true;
                     presentrator.fetchAddress(mContext);
              }


       }


       @Override
       public void onStart() {
              super.onStart();
              // The dialog built by BottomSheetDialogFragment is a BottomSheetDialog, which the
              // cast relies on.
              BottomSheetDialog d = (BottomSheetDialog) getDialog();
              assert d != null;
              View bottomSheetInternal = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
              if (bottomSheetInternal != null) {
                     // Opens fully expanded and skips the collapsed state, so dragging down hides
                     // the sheet in one step. MATCH_PARENT height makes it fill the screen.
                     BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
                     BottomSheetBehavior.from(bottomSheetInternal).setSkipCollapsed(true);
                     ViewGroup.LayoutParams layoutParams = bottomSheetInternal.getLayoutParams();
                     layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                     bottomSheetInternal.setLayoutParams(layoutParams);
              }
              // FLAG_LAYOUT_NO_LIMITS lets the dialog window extend past the screen insets, such
              // as under the system bars.
              Objects.requireNonNull(getDialog()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Chooses which row to highlight; -1 means none. The stored address id is matched first. With
     * no match, an address flagged defaultAddress 1 is chosen and becomes the stored id. Neither
     * loop breaks, so the last hit wins. Example: ids [a, b, c], stored "x", b and c flagged
     * default, gives select 2 with "c" stored.
     */
    @Override
       public void onSuccessFetAddress(ArrayList<Address> address) {
                     if (!address.isEmpty()) {
                            txt_saved_add_level.setVisibility(View.VISIBLE);
                            int select = -1;
                            //check if address available in preference
                            String addressID = PreferenceManager.getInstance(mContext).getAddressId();
                            // With no stored id, nothing is highlighted and the preference is
                            // rewritten as empty.
                            if (!addressID.equalsIgnoreCase("")) {
                                   for (int i = 0; i < address.size(); i++) {
                                          if (address.get(i).addressId.equalsIgnoreCase(addressID)) {
                                                 select = i;
                                                 mAddress = address.get(i);
                                                 if (isCount) {
                                                       AddressUpdateDelete event = new AddressUpdateDelete();
                                                        event.page_index = 0;
                                                        event.address = address.get(i).getAddress();
                                                        EventBus.getDefault().post(event);

                                                 }

                                          }
                                   }
                                   if (select == -1) {
                                          for (int i = 0; i < address.size(); i++) {
                                                 // defaultAddress is boxed, so it is null-checked
                                                 // before the comparison unboxes it.
                                                 if (address.get(i).defaultAddress != null && address.get(i).defaultAddress == 1) {
                                                        select = i;
                                                        PreferenceManager.getInstance(mContext).setAddressId(address.get(i).addressId);
                                                        PreferenceManager.getInstance(mContext).setUserContactNumber(address.get(i).phoneNo);
                                                 }
                                          }


                                   }
                            } else {
                                   //not selected any address
                                   PreferenceManager.getInstance(mContext).setAddressId("");


                            }

                            recycler_address.setVisibility(View.VISIBLE);
                            // A one-column grid lays the rows out as a plain vertical list.
                            GridLayoutManager llm = new GridLayoutManager(mContext, 1);
                            recycler_address.setLayoutManager(llm);
                            rl_dummy_image.setVisibility(View.GONE);
                            AddressListAdapters addressListAdapters = new AddressListAdapters(address, select, this, this,
                                    this, this);
                            recycler_address.setAdapter(addressListAdapters);
                            }



                     else {

                            rl_dummy_image.setVisibility(View.VISIBLE);

                            // An empty address list also broadcasts ApplyCurrency(true).
                            EventBus.getDefault().post(new ApplyCurrency(true));

                            txt_saved_add_level.setVisibility(View.GONE);
                            recycler_address.setVisibility(View.GONE);
                     }
              }


       @Override
       public void onEdit(Address address) {
              // The edit dialog gets a copy holding only the fields listed here, not the list's
              // own Address object.
              Address mnewAddress = new Address();
              mnewAddress.addressId = address.addressId;
              mnewAddress.defaultAddress = address.defaultAddress;
              mnewAddress.firstName = address.firstName;
              mnewAddress.lastName = address.lastName;
              mnewAddress.pincode = address.pincode;
              mnewAddress.city = address.city;
              mnewAddress.state = address.state;
              mnewAddress.address = address.address;
              mnewAddress.phoneNo = address.phoneNo;
              mnewAddress.email = address.email;
              mnewAddress.country = address.country;
              mnewAddress.countryPhoneCode = address.countryPhoneCode;
              mnewAddress.locality = address.locality;
              mnewAddress.building = address.building;



              // Editing needs a customer id; without one the login dialog is shown instead.
              if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getCustomerId())) {
                     FragmentManager mFragManager = getChildFragmentManager();
                     String mDialogTag = "AddNewAddressDialog";
                     NewAddressBottomSheet mAddAddressDialogFrag = NewAddressBottomSheet.newInstance(screen, false, mnewAddress, false);
                     mAddAddressDialogFrag.show(mFragManager, mDialogTag);

              } else {

                     LoginManagerDialog fragment = new LoginManagerDialog();
                     fragment.show(getFragmentManager(), "LoginManagerDialog");
              }

       }

       @Subscribe(threadMode = ThreadMode.POSTING)
public void onMessageUpdate(Boolean update) {

    // Any boolean posted on the bus closes the sheet, whatever its value.
    dismiss();

}

@Subscribe(threadMode = ThreadMode.POSTING)
public void onMessageUpdates(Float event) {

    // Any float posted on the bus triggers a refetch.
    presentrator.fetchAddress(mContext);
}


@Override
       public void onRemove(String address) {


       new SweetAlertDialog(mContext, 3)
    .setTitleText(getString(R.string.remove_address))
               .setContentText(getString(R.string.are_u_sure_delete_address))
               .setConfirmText("Yes")
               .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

    @Override
    public void onClick(SweetAlertDialog sDialog) {
           sDialog.dismissWithAnimation();

           // The sheet does not wait for the removal result. It clears the stored selection,
           // broadcasts page_index 1 with an empty address, and closes.
           presentrator.removeAddress(mContext, address);

           PreferenceManager.getInstance(mContext).setAddressId("");
           AddressUpdateDelete event = new AddressUpdateDelete();
           event.page_index = 1;
           event.address = "";
           EventBus.getDefault().post(event);
           dismiss();

       }
    })
             .setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
    @Override
    public void onClick(SweetAlertDialog sDialog) {
           sDialog.dismissWithAnimation();
       }
    })
             .show();


       }

       @Override
       public void openNewAddressDialogFragment(int code, boolean hasAddress, Address address, boolean isEdit) {

       }

       @Override
       public void onAddressSelected(Address address) {
              // Picking an address here changes only the cart's shipping address.
              CartManager.getInstance().setShippingAddress(address);

       }

       @Override
       public void onFailure(String error) {

       }

       @Override
       public void setOrderPhoneNumber(String phonenumber) {

       }

       @Override
       public void attachAddressToCartSuccess(String string) {

       }

       @Override
       public void attachAddressToCartonFailure(String error) {

       }

       @Override
       public void onSelectedAddress(Address address) {
              // The id is stored before "1" is posted, so subscribers that read preferences see
              // the new selection.
              PreferenceManager.getInstance(mContext).setAddressId(address.getAddressId());
              EventBus.getDefault().post("1");

              LatLng currentPosition = AppFunction.fetchAddresstoLocation(mContext, address.getAddress());

              PreferenceManager.getInstance(mContext).saveSearchSelectedLocation(address.getAddress() + "," + address.country);
              // Saved as "lat,lng", e.g. 12.9 and 77.6 become "12.9,77.6"; the location text is
              // saved as "address,country".
              PreferenceManager.getInstance(mContext).saveSearchSelectedLatLng(currentPosition.latitude + "," + currentPosition.longitude);
              PreferenceManager.getInstance(mContext).setCityName(address.getCity());

              selectAddress = address.getAddress() + "," + address.country;

              // Posted as a String, so every String subscriber refetches, including this sheet
              // while it is still registered.
              EventBus.getDefault().post(address.getAddress());
              mAddress = address;
              dismiss();

       }
}
