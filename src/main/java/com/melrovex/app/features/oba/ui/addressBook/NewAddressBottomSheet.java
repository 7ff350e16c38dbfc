package com.melrovex.app.features.oba.ui.addressBook;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.fragments.NewManageAddressListActivity;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.search.store.NewCategoryActivity;
import com.melrovex.app.features.oba.ui.bottomsheet.CountryCodePickerBottomSheetFragment;
import com.melrovex.app.features.oba.ui.bottomsheet.EventSelectCountryCode;
import com.melrovex.app.features.oba.ui.stores.Store;
import com.melrovex.app.features.purchase.address.addnewaddress.AddNewAddressInterface;
import com.melrovex.app.features.purchase.address.addnewaddress.AddNewAddressPresenter;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.address.addresspojo.CountryDataModel;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;
import com.melrovex.app.features.purchase.address.addresspojo.SaveAddressData;
import com.melrovex.app.features.purchase.address.existingaddress.AddressActivity;
import com.melrovex.app.features.purchase.address.existingaddress.ExistingAddressFragment;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.event.CustomUpdateAddressEvent;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.ToastUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom sheet that adds a new address or edits an existing one. The mode comes from the
 * IS_NEW_ADDRESS argument, and the button text set in onCreateView carries that mode forward:
 * onClick and updateAddressSuccessDefault compare that text again. Presenter callbacks arrive
 * through AddNewAddressInterface.
 */
public class NewAddressBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener, AddNewAddressInterface, View.OnFocusChangeListener, View.OnLongClickListener {
    /**
     * Static and shared by every instance. newInstance sets it only when it is given a non-null
     * Address, and the edit branch of onCreateView reads with it.
     */
    public static ObjectMapper objectMapper;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id.edt_name)
    CustomViewEditTextView edt_name;
    @BindView(R.id.txt_address_level)
    CustomViewTextView txt_address_level;
    @BindView(R.id.left_arrow)
    ImageView left_arrow;
    @BindView(R.id.rl_mobile)
    RelativeLayout rl_mobile;
    @BindView(R.id.edt_mobile_no)
    CustomViewEditTextView edt_mobile_no;
    @BindView(R.id.txt_country_input)
    CustomViewTextView txt_country_input;
    @BindView(R.id.edt_email)
    CustomViewEditTextView edt_email;
    @BindView(R.id.edit_pincode)
    CustomViewEditTextView edit_pincode;
    @BindView(R.id.edt_locality)
    CustomViewEditTextView edt_locality;
    @BindView(R.id.edt_building)
    CustomViewEditTextView edt_building;
    @BindView(R.id.edt_state)
    CustomViewEditTextView edt_state;
    @BindView(R.id.txt_save_address)
    CustomViewTextView txt_save_address;
    @BindView(R.id.btn_address)
    CustomViewButtonView btn_address;
    @BindView(R.id.edt_address)
    CustomViewEditTextView edt_address;
    @BindView(R.id.edt_country)
    CustomViewEditTextView edt_country;
    @BindView(R.id.edt_district)
    CustomViewEditTextView edt_district;
    @BindView(R.id.txt_home)
    CustomViewButtonView txt_home;
    @BindView(R.id.txt_work)
    CustomViewButtonView txt_work;
    @BindView(R.id.txt_hotel)
    CustomViewButtonView txt_hotel;
    @BindView(R.id.txt_other)
    CustomViewButtonView txt_other;
    AddNewAddressPresenter addNewAddressPresenter;
    @BindView(R.id.line_v_Edit)
    View line_v_Edit;
    @BindView(R.id.edt_landmark)
    CustomViewEditTextView edt_landmark;
    Handler mHandle;
    int fromScreen;
    private String TAG = "NewAddressBottomSheet";
    private int type = 0;
    private int sectionType = 0;
    private String selected_country_name = "IN";
    private String selected_country_code = "IN";
    private String address;
    private String country;
    private String district;
    private String country_code;
    private String pincode;
    private Context pageContext;
    private ProgressDialog mProgressDialog;
    private Address addressList;
    private String addressId;
    private String addressType;
    private boolean isNewAddressFlag = false,isAddressListSizeZero;
    /**
     * Creating an instance also sets ExistingAddressFragment.isAddressDialogOpen to true, before
     * any dialog is shown. The Address is passed as a JSON string so it survives in the Bundle.
     */
    public static NewAddressBottomSheet newInstance(int fromWhichScreen, boolean isNewAddress, Address AddressList, boolean isAddressListSizeZero) {
        ExistingAddressFragment.isAddressDialogOpen = true;
        Bundle args = new Bundle();
        args.putInt("FROM_WHICH_SCREEN", fromWhichScreen);
        args.putBoolean("IS_NEW_ADDRESS", isNewAddress);
        args.putBoolean("isAddressListSizeZero", isAddressListSizeZero);
        if (AddressList != null) {
            objectMapper = new ObjectMapper();
            try {
                // If serialization fails, the stack trace is printed and the "AddressList" key is
                // left out of the arguments.
                args.putString("AddressList", objectMapper.writeValueAsString(AddressList));
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        }
        NewAddressBottomSheet fragment = new NewAddressBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.add_new_address_dialog, container, false);
        ButterKnife.bind(this, view);

        // Prefers the inflated view's context; pageContext is used for every toast, preference and
        // presenter call below.
        if (view.getContext() != null)
            pageContext = view.getContext();
        else if (container.getContext() != null)
            pageContext = (Activity) container.getContext();
        else if (requireActivity() != null)
            pageContext = requireActivity();

        mHandle = new Handler();
        mProgressDialog = new ProgressDialog(pageContext);
        addNewAddressPresenter = new AddNewAddressPresenter(pageContext, this);
        // Defaults to 0 when the caller gives no screen. Screen 0 takes its own branch after a
        // successful add.
        fromScreen = getArguments().getInt("FROM_WHICH_SCREEN", 0);
        isNewAddressFlag = getArguments().getBoolean("IS_NEW_ADDRESS");
        isAddressListSizeZero = getArguments().getBoolean("isAddressListSizeZero");
        // Runs before the mode-specific texts and values are filled in.
        injectTheme();
        if (isNewAddressFlag) {
            if(isAddressListSizeZero){
                txt_address_level.setText(getResources().getString(R.string.add_address));
            }else {
                txt_address_level.setText(getResources().getString(R.string.Add_New_Address));
            }
            // This exact string is compared in onClick and updateAddressSuccessDefault to decide
            // between add and update, so it must stay equal to R.string.add_address.
            btn_address.setText(getResources().getString(R.string.add_address));
            btn_address.setVisibility(View.VISIBLE);
            addNewAddressPresenter.fetchCountry(pageContext);
            type = 0;
            // Preselects Home for a new address. The styling and addressType are applied 500 ms
            // later by toggleAddressType.
            toggleAddressType();
            InputMethodManager imm = (InputMethodManager) pageContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is forced open only when adding a new address.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            edt_mobile_no.setText(PreferenceManager.getInstance(pageContext).getUserContactNumber());
            edt_email.setText(PreferenceManager.getInstance(pageContext).getEmail());
            // Built from the stored first and last names. The placeholder "Mr/Ms Anonymous" is
            // compared case-insensitively, and on a match the field is cleared.
            String userName = PreferenceManager.getInstance(pageContext).getFirstNames() + " " + PreferenceManager.getInstance(pageContext).getLastNames();
            if (!TextUtils.isEmpty(userName) && !userName.equalsIgnoreCase("Mr/Ms Anonymous")) {
                edt_name.setText(PreferenceManager.getInstance(pageContext).getFirstNames() + " " + PreferenceManager.getInstance(pageContext).getLastNames());
            } else {
                edt_name.setText("");
            }
        } else {
            try {
                // Reads the JSON written by newInstance. Any failure in this block, including one
                // thrown by setView, is only logged.
                addressList = objectMapper.readValue(getArguments().getString("AddressList"), Address.class);
                txt_address_level.setText(getResources().getString(R.string.Edit_Address));
                // Sets the update mode marker that onClick compares against
                // R.string.update_address.
                btn_address.setText(getResources().getString(R.string.update_address));
                if (addressList != null)
                    setView(addressList);

            } catch (Exception e) {
                LogUtils.logD("EditAddress", "initView: Exception" + e);
            }

        }
        // Listeners are attached after the initial values are set.
        click();
        // Runs after setView, so any optional argument keys it finds overwrite the values just
        // loaded.
        setData();
        edit_pincode.setOnFocusChangeListener(this);
        edt_address.setOnLongClickListener(this);
        return view;
    }

    /**
     * Copies a stored address into the form. addressId is kept for the success handler; the update
     * request itself uses addressList.addressId.
     */
    private void setView(Address addressList) {
        addressId = addressList.getAddressId();

        // The name is filled only when both first and last name are non-empty.
        if (!TextUtils.isEmpty(addressList.getFirstName()) && !TextUtils.isEmpty(addressList.getLastName()))
            edt_name.setText(addressList.getFirstName() + " " + addressList.getLastName());

        // Only the phone code "IN" is mapped, to "+91". Any other code leaves the picker text from
        // the layout unchanged.
        if (addressList.getCountryPhoneCode().equalsIgnoreCase("IN")) {
            txt_country_input.setText("+91");
            selected_country_code = "IN";
        }

        edt_mobile_no.setText(addressList.getPhoneNo());
        edt_email.setText(addressList.email);
        edit_pincode.setText(addressList.getPincode());
        // Both "IN" and "India" (case-insensitive) show "India" with "+91". Other countries leave
        // the country field unchanged.
        if (addressList.getCountry().equalsIgnoreCase("IN")) {
            edt_country.setText("India");
            txt_country_input.setText("+91");
            selected_country_name = "IN";
        } else if (addressList.getCountry().equalsIgnoreCase("India")) {
            edt_country.setText("India");
            txt_country_input.setText("+91");
            selected_country_name = "IN";
        }
        if (!TextUtils.isEmpty(addressList.getLandmark())) {
            edt_landmark.setText(addressList.getLandmark());
        }
        // The label is matched with contains, checked in the order Home, Work, Hotel, Other, and
        // the first match wins. If nothing matches, type is unchanged and no toggle is scheduled.
        if (!TextUtils.isEmpty(addressList.label) && addressList.label.contains("Home")) {
            type = 0;
            toggleAddressType();
        } else if (!TextUtils.isEmpty(addressList.label) && addressList.label.contains("Work")) {
            type = 1;
            toggleAddressType();
        } else if (!TextUtils.isEmpty(addressList.label) && addressList.label.contains("Hotel")) {
            type = 2;
            toggleAddressType();
        } else if (!TextUtils.isEmpty(addressList.label) && addressList.label.contains("Other")) {
            type = 3;
            toggleAddressType();
        }
        edt_building.setText(addressList.building);
        edt_locality.setText(addressList.locality);
        edt_landmark.setText(addressList.landmark);
        // Geocodes the free-text address. The district field is still filled from getCity() on the
        // next lines.
        LatLng latLng = AppFunction.fetchAddresstoLocation(pageContext, addressList.address);
        AppFunction.fetchDistrict(pageContext, latLng.latitude,latLng.longitude);
        edt_district.setText(addressList.getCity());
        edt_state.setText(addressList.state);
        // The full address is written last, after every lookup above.
        edt_address.setText(addressList.getAddress());
    }


    private void click() {
        rl_code.setOnClickListener(this);
        txt_home.setOnClickListener(this);
        txt_work.setOnClickListener(this);
        txt_hotel.setOnClickListener(this);
        txt_other.setOnClickListener(this);
        left_arrow.setOnClickListener(this);
        btn_address.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, hence the check. Events are
        // received only between onResume and onStop.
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

    /**
     * POSTING delivers on the poster's thread. The setText calls here need that thread to be the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EventSelectCountryCode event) {
        txt_country_input.setText(event.selectCode);
        // Only "+91" changes the country field. Other codes update the dial code only.
        if (event.selectCode.equalsIgnoreCase("+91")) {
            edt_country.setText("India");
        }
    }


    /**
     * The type values are 0 Home, 1 Work, 2 Hotel, 3 Other. Any other value schedules nothing.
     * addressType is assigned inside the delayed runnable, so it stays at its previous value (null
     * before the first run) for 500 ms after a tap, and that is the value a save sends in that
     * window.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void toggleAddressType() {
        switch (type) {
            case 0:
                mHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressType = "Home";
                        CustomStyles.boxActiveLabelPrimary(txt_home);
                        CustomStyles.boxInActiveLabelPrimary(txt_work);
                        CustomStyles.boxInActiveLabelPrimary(txt_hotel);
                        CustomStyles.boxInActiveLabelPrimary(txt_other);
                        CustomStyles.btnDarkColor(txt_work);
                        CustomStyles.btnActiveLabelColor(txt_home);
                        CustomStyles.btnDarkColor(txt_hotel);
                        CustomStyles.btnDarkColor(txt_other);
                    }
                }, 500);
                break;
            case 1:
                mHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressType = "Work";

                        CustomStyles.boxActiveLabelPrimary(txt_work);
                        CustomStyles.boxInActiveLabelPrimary(txt_home);
                        CustomStyles.boxInActiveLabelPrimary(txt_hotel);
                        CustomStyles.boxInActiveLabelPrimary(txt_other);
                        CustomStyles.btnDarkColor(txt_home);
                        CustomStyles.btnActiveLabelColor(txt_work);
                        CustomStyles.btnDarkColor(txt_hotel);
                        CustomStyles.btnDarkColor(txt_other);
                    }
                }, 500);
                break;
            case 2:
                mHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressType = "Hotel";

                        CustomStyles.boxActiveLabelPrimary(txt_hotel);
                        CustomStyles.boxInActiveLabelPrimary(txt_home);
                        CustomStyles.boxInActiveLabelPrimary(txt_work);
                        CustomStyles.boxInActiveLabelPrimary(txt_other);
                        CustomStyles.btnDarkColor(txt_home);
                        CustomStyles.btnActiveLabelColor(txt_hotel);
                        CustomStyles.btnDarkColor(txt_work);
                        CustomStyles.btnDarkColor(txt_other);
                    }
                }, 500);
                break;
            case 3:
                mHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressType = "Other";

                        CustomStyles.boxActiveLabelPrimary(txt_other);
                        CustomStyles.boxInActiveLabelPrimary(txt_home);
                        CustomStyles.boxInActiveLabelPrimary(txt_work);
                        CustomStyles.boxInActiveLabelPrimary(txt_hotel);
                        CustomStyles.btnDarkColor(txt_home);
                        CustomStyles.btnActiveLabelColor(txt_other);
                        CustomStyles.btnDarkColor(txt_work);
                        CustomStyles.btnDarkColor(txt_hotel);
                    }
                }, 500);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog d = (BottomSheetDialog) getDialog();
        View bottomSheetInternal = d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheetInternal != null) {
            BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheetInternal).setSkipCollapsed(true);
            ViewGroup.LayoutParams layoutParams = bottomSheetInternal.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheetInternal.setLayoutParams(layoutParams);
        }
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_arrow:
                dismiss();
                break;
            case R.id.rl_code:
                // The picker reports its choice through EventSelectCountryCode, which
                // onMessageEvent handles.
                CountryCodePickerBottomSheetFragment bottomSheet = new CountryCodePickerBottomSheetFragment();
                bottomSheet.show(getChildFragmentManager(), TAG);
                break;
            case R.id.txt_home:
                type = 0;
                toggleAddressType();
                break;
            case R.id.txt_work:
                type = 1;
                toggleAddressType();
                break;
            case R.id.txt_hotel:
                type = 2;
                toggleAddressType();
                break;
            case R.id.txt_other:
                type = 3;
                toggleAddressType();
                break;
            case R.id.btn_address:
                // isValidation shows a toast for the first failing field, and in that case nothing
                // is sent.
                if (isValidation()) {
                    String firstName = "";
                    String lastName = "";
                    if (!TextUtils.isEmpty(edt_name.getText().toString())) {
                        // The name is split on single spaces. For example "Asha Rao" gives first
                        // "Asha" and last "Rao", "Asha" gives last "", "Asha K Rao" gives first
                        // "Asha" and last "", and "Asha  Rao" (two spaces) splits into three
                        // parts, so last is "".
                        String[] mStrArray = edt_name.getText().toString().split(" ");
                        if (mStrArray.length > 0) {
                            firstName = edt_name.getText().toString().split(" ")[0];
                        }
                        if (mStrArray.length == 2)
                            lastName = edt_name.getText().toString().split(" ")[1];
                    }
                    // The mode is read back from the button text, case-insensitively. If the text
                    // matches neither string, nothing is sent.
                    if (btn_address.getText().toString().equalsIgnoreCase(v.getContext().getResources().getString(R.string.add_address))) {
                        // The add request passes selected_country_name (the country, "IN" by
                        // default) together with the dial code from the picker text and
                        // selected_country_code.
                        addNewAddressPresenter.addNewAddress(fromScreen,getActivity(),edt_email.getText().toString(),firstName,
                                lastName,edt_address.getText().toString(),edit_pincode.getText().toString(),edt_district.getText().toString(),
                                edt_state.getText().toString(),edt_mobile_no.getText().toString(),String.valueOf(selected_country_name),
                                "",txt_country_input.getText().toString(),selected_country_code,edt_building.getText().toString(),
                                edt_locality.getText().toString(),addressType,edt_landmark.getText().toString());
                    } else if (btn_address.getText().toString().equalsIgnoreCase(v.getContext().getResources().getString(R.string.update_address))) {

                        // A non-empty stored phone code takes precedence over the picker, so the
                        // picker's choice is sent only when the stored code is empty.
                        String countryCode = "";
                        if(!TextUtils.isEmpty(addressList.countryPhoneCode)){
                            countryCode = addressList.countryPhoneCode;
                        } else {
                            countryCode = txt_country_input.getText().toString();
                        }
                        // Every fromScreen branch sends the same update request. The screen
                        // matters only afterwards, in updateAddressSuccessDefault.
                        if (fromScreen == 3) {
                            addNewAddressPresenter.updateAddressV1(pageContext,edt_email.getText().toString(),
                                    firstName,lastName,edt_address .getText().toString(),edit_pincode.getText().toString(),
                                    edt_district.getText().toString(),edt_state.getText().toString(),edt_mobile_no.getText().toString(),
                                    "","",countryCode,
                                    selected_country_code,addressList.addressId,edt_building.getText().toString(),
                                    edt_locality.getText().toString(),addressType,edt_landmark.getText().toString());
                        } else if (fromScreen == 9) {
                            addNewAddressPresenter.updateAddressV1(pageContext,edt_email.getText().toString(),
                                    firstName,lastName,edt_address .getText().toString(),edit_pincode.getText().toString(),
                                    edt_district.getText().toString(),edt_state.getText().toString(),edt_mobile_no.getText().toString(),
                                    "","",countryCode,
                                    selected_country_code,addressList.addressId,edt_building.getText().toString(),
                                    edt_locality.getText().toString(),addressType,edt_landmark.getText().toString());
                        }
                        else if (fromScreen == 14) {
                            addNewAddressPresenter.updateAddressV1(pageContext,edt_email.getText().toString(),
                                    firstName,lastName,edt_address .getText().toString(),edit_pincode.getText().toString(),
                                    edt_district.getText().toString(),edt_state.getText().toString(),edt_mobile_no.getText().toString(),
                                    "","",countryCode,
                                    selected_country_code,addressList.addressId,edt_building.getText().toString(),
                                    edt_locality.getText().toString(),addressType,edt_landmark.getText().toString());
                        }
                        else if (fromScreen == 15) {
                            addNewAddressPresenter.updateAddressV1(pageContext,edt_email.getText().toString(),
                                    firstName,lastName,edt_address .getText().toString(),edit_pincode.getText().toString(),
                                    edt_district.getText().toString(),edt_state.getText().toString(),edt_mobile_no.getText().toString(),
                                    "","",countryCode,
                                    selected_country_code,addressList.addressId,edt_building.getText().toString(),
                                    edt_locality.getText().toString(),addressType,edt_landmark.getText().toString());
                        }
                        else {
                            addNewAddressPresenter.updateAddressV1(pageContext,edt_email.getText().toString(),
                                    firstName,lastName,edt_address .getText().toString(),edit_pincode.getText().toString(),
                                    edt_district.getText().toString(),edt_state.getText().toString(),edt_mobile_no.getText().toString(),
                                    "","",countryCode,
                                    selected_country_code,addressList.addressId,edt_building.getText().toString(),
                                    edt_locality.getText().toString(),addressType,edt_landmark.getText().toString());
                        }

                    }
                }
                break;
        }
    }

    /**
     * Reads optional keys "address", "country", "district", "country_code" and "pincode".
     * newInstance does not put any of them, so each is applied only when present. Any exception is
     * swallowed.
     */
    private void setData() {
        try {
            if (getArguments().getString("address") != null) {
                address = getArguments().getString("address");
                edt_address.setText(getArguments().getString("address"));
            }
            if (getArguments().getString("country") != null) {
                country = getArguments().getString("country");
                edt_country.setText(getArguments().getString("country"));
            }

            if (getArguments().getString("district") != null) {
                district = getArguments().getString("district");
                edt_district.setText(getArguments().getString("district"));
            }
            if (getArguments().getString("country_code") != null) {
                country_code = getArguments().getString("country_code");
                // The match is case-sensitive: "IN" or "INDIA" sets "+91", "India" does not.
                if (getArguments().getString("country_code") != null && getArguments().getString("country_code").length() > 0 && getArguments().getString("country_code").contains("IN")) {
                    txt_country_input.setText("+91");
                }
            }
            if (getArguments().getString("pincode") != null) {
                pincode = getArguments().getString("pincode");
                edit_pincode.setText(getArguments().getString("pincode"));
                // A pincode that arrives as an argument starts the lookup at once, without waiting
                // for a focus change.
                addNewAddressPresenter.getPinCodeData(pageContext, edit_pincode.getText().toString());

            }
        } catch (Exception e) {

        }

    }

    @Override
    public void showProgressDialog(String message, boolean isIndeterminate, boolean isCancelable) {
        // The dialog is created in onCreateView. Before that, these calls do nothing.
        if (mProgressDialog != null) {
            mProgressDialog.setMessage(message);
            mProgressDialog.setIndeterminate(isIndeterminate);
            mProgressDialog.setCancelable(isCancelable);
            mProgressDialog.show();
        }
    }

    @Override
    public void cancelProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();

    }

    @Override
    public void showErrorField(String requestFor) {
        // Maps presenter error keys to localized text. A key not listed here is shown as the toast
        // text unchanged. "Mobile" and "MobileInValid" share a message.
        switch (requestFor) {
            case "FirstNameInValid":
                requestFor = getResources().getString(R.string.Enter_Valid_First_Name);
                break;
            case "FirstName":
                requestFor = getResources().getString(R.string.Enter_First_Name);
                break;
            case "LastNameInValid":
                requestFor = getResources().getString(R.string.Enter_Valid_Last_Name);
                break;
            case "LastName":
                requestFor = getResources().getString(R.string.Enter_Last_Name);
                break;
            case "AddressInvalid":
                requestFor = getResources().getString(R.string.Enter_Valid_Full_Address);
                break;
            case "Address":
                requestFor = getResources().getString(R.string.validation_full_address);
                break;
            case "PinCodeInvalid":
                requestFor = getResources().getString(R.string.Enter_Valid_PinCode);
                break;
            case "PinCode":
                requestFor = getResources().getString(R.string.Enter_PinCode);
                break;
            case "City":
                requestFor = getResources().getString(R.string.Enter_City);
                break;
            case "State":
                requestFor = getResources().getString(R.string.Enter_State);
                break;
            case "MobileInValid":
                requestFor = getResources().getString(R.string.Enter_Valid_Mobile_Number);
                break;
            case "Mobile":
                requestFor = getResources().getString(R.string.Enter_Valid_Mobile_Number);
                break;
            case "EmailInvalid":
                requestFor = getResources().getString(R.string.txt_email_error);
                break;
            case "EmailEmpty":
                requestFor = getResources().getString(R.string.txt_email_not_empty);
                break;
            case "building_name":
                requestFor = getResources().getString(R.string.validation_build_name);
                break;
            case "locatalty":
                requestFor = getResources().getString(R.string.validation_locatality);
                break;
        }
        Toast.makeText(pageContext, requestFor, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void saveAddressSuccess(SaveAddressData saveAddressData) {
        PreferenceManager.getInstance(pageContext).setAddressId(saveAddressData.addressId);
        addNewAddressPresenter.updateDefaultAddress(PreferenceManager.getInstance(pageContext).getCustomerId(), saveAddressData.addressId, 1);
    }

    @Override
    public void onSuccessCountries(CountryDataModel countryDataModel) {
        // Picks the dial code of the country whose name contains selected_country_name. The match
        // is case-sensitive and the last match in the list wins. With the default "IN", "INDIA"
        // would match and "India" would not.
        if (selected_country_name != null && countryDataModel != null && countryDataModel.country_list != null && countryDataModel.country_list.size() > 0) {
            for (int i = 0; i < countryDataModel.country_list.size(); i++) {
                if (countryDataModel.country_list.get(i).countryName.contains(selected_country_name)) {
                    selected_country_code = countryDataModel.country_list.get(i).countryCode;
                }
            }
        }
    }

    @Override
    public void saveAddressFailure(String message) {
        Toast.makeText(pageContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateAddressSuccess(String addressId) {
        PreferenceManager.getInstance(pageContext).setAddressId(addressId);
        EventBus.getDefault().post(new CustomUpdateAddressEvent(addressId));
        addNewAddressPresenter.updateDefaultAddress(PreferenceManager.getInstance(pageContext).getCustomerId(), addressId, 1);
    }

    @Override
    public void updateAddressFailure(String message) {
        Toast.makeText(pageContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getAddressFromPinCodeSuccess(PinCodeAddress pinCodeAddress) {
        Log.d("fetchAddress==>", String.valueOf(pinCodeAddress));
        if (pinCodeAddress != null) {
            edt_district.setText(pinCodeAddress.city);
            edt_district.setFocusable(false);
            edt_state.setText(pinCodeAddress.state);
            edt_state.setFocusable(false);
            edt_building.setText(pinCodeAddress.building);
            if(!TextUtils.isEmpty(pinCodeAddress.locality)){
                edt_locality.setText(pinCodeAddress.locality);
            }

        } else {
            edt_district.setText("");
            edt_district.requestFocus();
            edt_state.setText("");
        }
    }

    @Override
    public void getAddressFromPinCodeFailure(String errorMessage) {
        // Only this one message (case-insensitive) clears district and state. Other errors leave
        // the fields as they are.
        if (errorMessage.equalsIgnoreCase(pageContext.getResources().getString(R.string.txt_deliveralbe_location))) {
            edt_district.setText("");
            edt_state.setText("");
        }
    }

    @Override
    public void updateAddressSuccessDefault() {
        if (btn_address.getText().toString().contains(pageContext.getResources().getString(R.string.add_address))){
            ToastUtils.showToastSuccess(pageContext, pageContext.getResources().getString(R.string.txt_added_successfully));
            isAddressListSizeZero=false;
            // Subscribers receive the string "1", then true, then the address text, in that order,
            // depending on the screen branch below.
            EventBus.getDefault().post("1");
            if (fromScreen == 0) {
                EventBus.getDefault().post(true);
                EventBus.getDefault().post(edt_address.getText().toString());
                this.dismiss();
            } else if (fromScreen == 9 || fromScreen == 14 || fromScreen == 15) {
                if (fromScreen != 14) {
                    EventBus.getDefault().post(true);
                    // Save location
                    PreferenceManager.getInstance(pageContext).saveSearchSelectedLocation(edt_address.getText().toString());
                    EventBus.getDefault().post(edt_address.getText().toString());
                    if (pageContext instanceof HomeActivity){
                        ((HomeActivity) pageContext).bottomSheetLocationFragment.dismiss();
                    } else if (pageContext instanceof NewCategoryActivity) {
                        ((NewCategoryActivity)pageContext).bottomSheetLocationFragment.dismiss();
                    }
                } else if (fromScreen != 14) {
                    EventBus.getDefault().post(true);
                    // Save location
                    PreferenceManager.getInstance(pageContext).saveSearchSelectedLocation(edt_address.getText().toString());
                    EventBus.getDefault().post(edt_address.getText().toString());
                }
                this.dismiss();
            } else {
                // Every other screen value goes on to checkout when the form is over the address step.
                EventBus.getDefault().post(true);
                if (getActivity() instanceof AddressActivity) {
                    ((AddressActivity) getActivity()).startCheckoutActivity();
                }
                this.dismiss();
            }
        } else {
            // For the update path, every screen except 3 first tries AddressActivity. If that cast
            // throws, screen 14 refreshes through the home or category host, and other screens do
            // nothing further here.
            if (fromScreen != 3) {
                ToastUtils.showToastSuccess(pageContext, pageContext.getResources().getString(R.string.txt_updated_successfully));
                if(addressId!=null && !TextUtils.isEmpty(addressId)){
                    PreferenceManager.getInstance(pageContext).setAddressId(addressId);
                }
                try {
                    ((AddressActivity) pageContext).getAddress();
                } catch (Exception e) {
                    if(fromScreen==14){
                        if (pageContext instanceof HomeActivity){
                            ((HomeActivity) pageContext).homeViewPresenter.fetchAddress(pageContext);
                        } else if (pageContext instanceof NewCategoryActivity) {
                            ((NewCategoryActivity)pageContext).homeViewPresenter.fetchAddress(pageContext);
                        }
                    }
                }
            } else {
                // Screen 3 first tries NewManageAddressListActivity. If that fails, screen 14 refreshes
                // through its host, and otherwise it looks for NewManageAddressListActivity behind
                // a ContextThemeWrapper.
                try {
                    ((NewManageAddressListActivity) pageContext).presentrator.fetchAddress(pageContext);
                } catch (Exception e) {
                    try {
                        if(fromScreen==14){
                            if (pageContext instanceof HomeActivity){
                                ((HomeActivity) pageContext).homeViewPresenter.fetchAddress(pageContext);
                            } else if (pageContext instanceof NewCategoryActivity) {
                                ((NewCategoryActivity)pageContext).homeViewPresenter.fetchAddress(pageContext);
                            }
                        } else {
                            if(((ContextThemeWrapper)pageContext).getBaseContext() instanceof NewManageAddressListActivity) {
                                ((NewManageAddressListActivity) ((ContextThemeWrapper) pageContext).getBaseContext()).presentrator.fetchAddress(pageContext);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                ToastUtils.showToastSuccess(pageContext, pageContext.getResources().getString(R.string.txt_updated_successfully));
            }
            // The sheet is dismissed on the update path whichever refresh succeeded or failed.
            this.dismiss();
        }
    }

    /**
     * Fields are checked in the order shown, and only the first empty or invalid one is reported.
     * Landmark is optional. Email is checked only for emptiness, while the mobile number is also
     * format-checked.
     */
    private boolean isValidation() {
        if (TextUtils.isEmpty(edt_name.getText().toString())) {
            validationMessage("name");
            return false;
        } else if (TextUtils.isEmpty(edt_mobile_no.getText().toString())) {
            validationMessage("mobile_no");
            return false;
        } else if (!AppFunction.isValidPhoneNumber(edt_mobile_no.getText().toString())) {
            validationMessage("mobile_no_valid");
            return false;
        } else if (TextUtils.isEmpty(edt_email.getText().toString())) {
            validationMessage("email_address");
            return false;
        }
        else if (TextUtils.isEmpty(edit_pincode.getText().toString())) {
            validationMessage("pincode");
            return false;

        }
        else if (TextUtils.isEmpty(edt_country.getText().toString())) {
            validationMessage("country");
            return false;
        } else if (TextUtils.isEmpty(edt_building.getText().toString())) {
            validationMessage("building");
            return false;
        } else if (TextUtils.isEmpty(edt_locality.getText().toString())) {
            validationMessage("locality");
            return false;
        } else if (TextUtils.isEmpty(edt_district.getText().toString())) {
            validationMessage("district");
            return false;
        } else if (TextUtils.isEmpty(edt_state.getText().toString())) {
            validationMessage("state");
            return false;
        } else if (TextUtils.isEmpty(edt_address.getText().toString())) {
            validationMessage("address");
            return false;
        }
        return true;
    }

    /**
     * Turns a validation key into a toast. A key not listed here shows nothing.
     */
    private void validationMessage(String error) {
        switch (error) {
            case "name":
                ToastUtils.showToast(pageContext, getResources().getString(R.string.Enter_First_Name));
                break;
            case "name_valid":
                ToastUtils.showToast(pageContext, getResources().getString(R.string.Enter_Valid_First_Name));
                break;
            case "mobile_no":
                ToastUtils.showToast(pageContext, getResources().getString(R.string.enter_mobile_number));
                break;
            case "mobile_no_valid":
                ToastUtils.showToast(pageContext, getResources().getString(R.string.enter_valid_mobile_number));
                break;
            case "email_address":
                ToastUtils.showToast(pageContext, getResources().getString(R.string.enter_email_addresss));
                break;
            case "email_address_valid":
                ToastUtils.showToast(pageContext, getResources().getString(R.string.enter_valid_email_address));
                break;
            case "pincode":
                ToastUtils.showToast(pageContext, getResources().getString(R.string.enter_your_pincode));
                break;
            case "pincode_valid":
                ToastUtils.showToast(pageContext, getResources().getString(R.string.Enter_Valid_PinCode));
                break;
            case "country":
                ToastUtils.showToast(pageContext, getResources().getString(R.string.Enter_country));
                break;
            case "building":
                ToastUtils.showToast(pageContext, getResources().getString(R.string.enter_building_name));
                break;
            case "locality":
                ToastUtils.showToast(pageContext, getResources().getString(R.string.enter_locality_name));
                break;
            case "district":
                ToastUtils.showToast(pageContext, getResources().getString(R.string.enter_district_name));
                break;
            case "state":
                ToastUtils.showToast(pageContext, getResources().getString(R.string.enter_state_name));
                break;
            case "address":
                ToastUtils.showToast(pageContext, getResources().getString(R.string.enter_address_name));
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void injectTheme() {
        CustomStyles.arrow_back(this.left_arrow);

        CustomStyles.txtDarkColor(txt_address_level);
        CustomStyles.txtDarkColor(txt_save_address);
        CustomStyles.btn_box_fill(btn_address);

        CustomStyles.inputBoxShapeEdit(edt_name);
        CustomStyles.boxStrokeShape(rl_mobile);
        CustomStyles.edit_boxRegular_12SP(edt_mobile_no);
        CustomStyles.txtDarkColorRegular_12SP(txt_country_input);
        CustomStyles.inputBoxShapeEdit(edt_email);
        CustomStyles.inputBoxShapeEdit(edit_pincode);
        CustomStyles.inputBoxShapeEdit(edt_country);
        CustomStyles.inputBoxShapeEdit(edt_building);
        CustomStyles.inputBoxShapeEdit(edt_country);
        CustomStyles.inputBoxShapeEdit(edt_locality);
        CustomStyles.inputBoxShapeEdit(edt_landmark);
        CustomStyles.inputBoxShapeEdit(edt_district);
        CustomStyles.inputBoxShapeEdit(edt_state);
        CustomStyles.inputBoxShapeEdit(edt_address);
    }

    @Override
    public void showStoresToBottomsheet(ArrayList<Store> storeList) {

    }

    @Override
    public void showStoresToBottomsheetFailure(String message) {
    }

    @Override
    public void attachAddressToCartSuccess(String message) {

    }

    @Override
    public void attachAddressToCartFailure(String errorMsg) {

    }

    @Override
    public void moveToCheckOutWebViewActivity() {

    }


    @Override
    public void onFocusChange(View view, boolean b) {

        // Looks up the pincode every time the field loses focus, even if the value has not
        // changed.
        if (view.getId() == R.id.edit_pincode && !b) {
            addNewAddressPresenter.getPinCodeData(view.getContext(), edit_pincode.getText().toString());
        }

    }

    @Override
    public boolean onLongClick(View view) {
        // Long-press clears the whole address. Returning false lets the default long-press
        // handling run as well.
        if (view.getId() == R.id.edt_address) {
            edt_address.setText("");
        }
        return false;
    }
}
