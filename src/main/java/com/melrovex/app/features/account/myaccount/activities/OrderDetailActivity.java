package com.melrovex.app.features.account.myaccount.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.adapters.AddressInChatAdapter;
import com.melrovex.app.features.account.myaccount.adapters.OrderListAdapter;
import com.melrovex.app.features.account.myaccount.adapters.RecyclerViewChipClickListen;
import com.melrovex.app.features.account.myaccount.interactors.OrderDetailInteractorImpl;
import com.melrovex.app.features.account.myaccount.listeners.OrdersListListener;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.models.ShipmentWrapper;
import com.melrovex.app.features.account.myaccount.presenters.OrderDetailPresenter;
import com.melrovex.app.features.account.myaccount.presenters.OrderDetailPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.OrderDetailView;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.discovery.home.BaseActivity;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;
import com.melrovex.app.features.oba.ui.raiseticket.activity.RaiseTicket;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.UpdateComments;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<BasePresenter<NotificationContract.View>> implements OrderDetailView, OrdersListListener, CancellationListener {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.center_progress)
    View centerProgress;

    @BindView(R.id.error_layout)
    View error;

    @BindView(R.id.error_message)
    TextView errorMessage;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.mTextViewToolbarTitle)
    TextView title;

    @BindView(R.id.mRelativeLayoutCart)
    View cart;

    @BindView(R.id.chat)
    ImageView chat;

    @BindView(R.id.try_again)
    TextView try_again;

    OrderListAdapter adapter;
    LinearLayoutManager layoutManager;

    //BottomSheet
    ProgressDialog mProgressDialog;
    BottomSheetDialog bottomSheetDialog;
    BottomSheetDialog bottomSheetTrackingDialog;
    LottieAnimationView success_view, fail_view;
    BottomSheetBehavior bottomSheetBehavior;
    BottomSheetDialog bottomSheetAddressEdit;
    Button mButtonSaveAddressButton, mButtonCancelAddressButton, buttonPlaceCodOrder;
    TextView mTextViewColorValue, animation_text, mEditTextFirstName, mEditTextLastName, add_new,
            address_name, txtAddress, txtMobileNumber, choose_existing, mEditTextState, mEditTextCity, add_address;
    TextInputLayout mTextInputPinCode, mTextInputCity, mTextInputState, mTextInputFullAddress, mTextInputMobileNumber, mTextInputFirstName, mTextInputLastName;
    ConstraintLayout content;
    RecyclerView adressList;
    LinearLayout address_lay, lotianimation, mTextInputCityStateLayout;
    RelativeLayout addAddressLay;
    EditText mEditTextFullAddress, mEditTextMobileNumber, mEditTextPinCode;

    /**
     * "0" makes back behave normally; "1" rebuilds the task with OrdersActivity at its root. With
     * any other value, back does nothing.
     */
    private String screen_state = "0";

    private UpdateComments updateComments = new UpdateComments() {
        @Override
        public void comments(String comments, int position) {
        }
    };

    //Objects
    Order order;
    OrderDetailPresenter presenter;
    OrderUpdateReceiver receiver;

    /**
     * Hiding the sheet dismisses whichever dialogs exist. A non-null tracking dialog also finishes
     * this activity.
     */
    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_HIDDEN:
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.dismiss();
                    }
                    if (bottomSheetTrackingDialog != null) {
                        bottomSheetTrackingDialog.dismiss();
                        finish();
                    }
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        mProgressDialog = new ProgressDialog(this);
        // Registered on the application-wide LocalBroadcastManager for "ORDER_UPDATED". onDestroy
        // unregisters it from the same instance; each broadcast refetches the order.
        receiver = new OrderUpdateReceiver(this);
        IntentFilter filter = new IntentFilter("ORDER_UPDATED");
        LocalBroadcastManager.getInstance(MelrovexApplication.getInstance()).registerReceiver(receiver, filter);
        presenter = new OrderDetailPresenterImpl(this, MelrovexApplication.getInstance(), getIntent().getStringExtra("orderId"));
        presenter.bindInteractor(new OrderDetailInteractorImpl(presenter, MelrovexApplication.getInstance(), PreferenceManager.getInstance(this).getCustomerId()));

        initView();
        // A restored order skips the network fetch and is handed straight to presenter.init. It is
        // read under the same "order" key that onSaveInstanceState writes.
        if(savedInstanceState!=null){
            order = (Order) savedInstanceState.getParcelable("order");
        }
        if(getIntent().hasExtra("screen_state")) {
            screen_state = getIntent().getStringExtra("screen_state");
        }
        if (order != null) {
            presenter.init(order);
        } else {
            // The retry button is bound to this same method, so retry and first load follow one
            // path.
            fetchOrder();
        }

        // Color.parseColor throws IllegalArgumentException if the stored color string is not a
        // valid color.
        try_again.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));

    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // setElevation exists only from API 21, so older devices keep the toolbar flat.
        if (Build.VERSION.SDK_INT >= 21) {
            toolbar.setElevation(getResources().getDimension(R.dimen.dimen_12dp));
        }
        title.setText(R.string.myaccount_orders_detail);
        layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        cart.setVisibility(View.GONE);


        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.startChatService(OrderDetailActivity.this);
            }
        });

        // The chat icon is shown whenever the chatbot is enabled, even when no icon URL is
        // configured. In that case the layout's default image stays.
        if (ConfigManager.getInstance().getChatBotEnable()) {
            if (!TextUtils.isEmpty(ConfigManager.getInstance().getChatBotIcon())) {
                // Placeholder and error images are applied only from API 21; older devices load
                // the icon without them.
                if (Build.VERSION.SDK_INT >= 21) {
                    Picasso.get().load(ConfigManager.getInstance().getChatBotIcon()).placeholder(R.drawable.ic_placeholders).error(R.drawable.ic_placeholders).into(chat);
                } else {
                    Picasso.get().load(ConfigManager.getInstance().getChatBotIcon()).into(chat);
                }
            }
            chat.setVisibility(View.VISIBLE);
        } else {
            chat.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the key "order", so that rotation does not trigger a
        // refetch.
        outState.putParcelable("order", presenter.getCachedData());
    }

    /**
     * Also bound to the toolbar home icon, so both paths follow the same screen_state rules.
     */
    @OnClick(R.id.mImageViewToolbarHome)
    @Override
    public void onBackPressed() {
        // Only "1" and "0" are handled; other values leave the screen open.
        if(screen_state.equalsIgnoreCase("1")) {
            Intent i = new Intent(this, OrdersActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }else if (screen_state.equalsIgnoreCase("0")) {
            super.onBackPressed();
        }
    }

    @Override
    public void setData(List<OrderAdapterModel> orders) {
        // Presenter callbacks can arrive after the activity is gone; isAlive stops them from
        // touching views. A null list hides the list without replacing the adapter.
        if(isAlive()) {
            if (orders != null) {
                // A new adapter is built on every call, so any state held by the previous adapter
                // is dropped.
                adapter = new OrderListAdapter(orders, false, MelrovexApplication.getImageLoader(), presenter);
                adapter.setShouldHideViewDetails(false);
                adapter.setOrdersListListener(this);
                adapter.setButtonInteractions(this);
                list.setAdapter(adapter);
                list.setVisibility(View.VISIBLE);
            } else {
                list.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void toggleProgress(boolean visible) {
        if(isAlive()) {
            centerProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void toggleError(String message) {
        if (message != null) {
            error.setVisibility(View.VISIBLE);
            errorMessage.setText(message);
        } else {
            error.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAddressFromPinCodeSuccess(PinCodeAddress pinCodeAddress) {
        // The fields used here belong to the address bottom sheet and are bound only in
        // showPurchaseDoialog. City and state lose touch focus because they are filled from the
        // lookup. A null or blank city is treated as a pin code that cannot be served: city and
        // state are cleared and the error shows on the pin code field.
        if (isAlive()) {
            mEditTextCity.setFocusableInTouchMode(false);
            mEditTextState.setFocusableInTouchMode(false);
            mTextInputPinCode.setError("");
            mTextInputPinCode.setErrorEnabled(false);
            mTextInputCityStateLayout.setVisibility(View.VISIBLE);
            if (pinCodeAddress.city == null || pinCodeAddress.city.trim().length() == 0) {
                mEditTextCity.setText("");
                mEditTextCity.requestFocus();
                mEditTextState.setText("");
                mTextInputPinCode.setError(getResources().getString(R.string.pincode_not_serviceable));
                mTextInputPinCode.setErrorEnabled(true);
            } else {
                mEditTextCity.setText(pinCodeAddress.city);
                mEditTextState.setText(pinCodeAddress.state);
                mEditTextFullAddress.requestFocus();
                mTextInputCity.setError(null);
                mTextInputState.setError(null);
            }
        }
    }


    @Override
    public void showMessage(String message) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must use the same LocalBroadcastManager instance that registered the receiver in
        // onCreate.
        LocalBroadcastManager.getInstance(MelrovexApplication.getInstance()).unregisterReceiver(receiver);
    }


    @OnClick(R.id.try_again)
    public void fetchOrder() {
        presenter.fetchOrder();
    }

    @Override
    public void onCancelShipment(Order order, Shipment s, String itemId) {
        // "src" tells the cancellation screen it was opened from order detail; the shipment status
        // is passed separately from the shipment.
        Intent i = new Intent(this, ShipmentCancellationActivity.class);
        i.putExtra("order", order);
        i.putExtra("shipmentStatus", s.getStatus());
        i.putExtra("src", "orderDetail");
        i.putExtra("shipment", s);
        i.putExtra("itemId", itemId);
        startActivity(i);
    }

    @Override
    public void onTrackShipment(Shipment s, Order order, String itemId) {
        Intent intent = new Intent(this, TrackShipmentActivity.class);
        intent.putExtra("orderId", order.getOrderID());
        intent.putExtra("order", order);
        intent.putExtra("src", "orderDetail");
        intent.putExtra("shipment", s);
        intent.putExtra("itemId", s.indlItemOrderId);
        startActivity(intent);

    }

    @Override
    public void onProductDetailsClicked(Product product) {
        if(isAlive()) {
            Intent intent = new Intent(this, ProductDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("product_id", product.getId());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onAddressEdit(Order order) {
        // The progress shown here is dismissed in showPurchaseDoialog once the addresses arrive.
        showLoadingIndicator(getResources().getString(R.string.fetch_address_loading));
        presenter.fetchAdress(this, order);
    }

    @Override
    public void showAddresses(ArrayList<Address> aldList, Order order) {
        showPurchaseDoialog(aldList, order);
    }

    /**
     * Type 107 opens cancellation in "next steps" mode and type 105 opens it in "add courier"
     * mode. Any other type sends the user home and closes this screen.
     */
    @Override
    public void handleEvent(GenericWrapperCartAdapterModel model) {
        Intent i;
        switch (model.getType()) {
            case 107:
                i = new Intent(this, ShipmentCancellationActivity.class);
                i.putExtra("src", "orderDetail");
                ShipmentWrapper shipmentWrapper = (ShipmentWrapper) model.getData();
                i.putExtra("order", shipmentWrapper.order);
                i.putExtra("shipmentStatus", shipmentWrapper.shipment.getStatus());
                i.putExtra("shipment", shipmentWrapper.shipment);
                i.putExtra("nextSteps", true);
                startActivity(i);
                OmnitureAnalytics.getInstance().trackActionNextSteps("orderDetails");

                break;
            case 105:
                i = new Intent(this, ShipmentCancellationActivity.class);
                i.putExtra("src", "orderDetail");
                ShipmentWrapper shipmentItem = (ShipmentWrapper) model.getData();
                i.putExtra("order", shipmentItem.order);
                i.putExtra("shipmentStatus", shipmentItem.shipment.getStatus());
                i.putExtra("shipment", shipmentItem.shipment);
                i.putExtra("addCourier", true);
                startActivity(i);
                break;
            default:
                startActivity(new Intent(this, HomeActivity.class));
                finish();
        }
    }

    @Override
    public void onDisputeRaise(Order order, Shipment shipment, Product product) {
        Intent intent = new Intent(this, RaiseTicket.class);
        ArrayList<Shipment> shipmentArrayList = new ArrayList<>();
        shipmentArrayList.add(shipment);
        ArrayList<Order> orderArrayList = new ArrayList<>();
        orderArrayList.add(order);
        ArrayList<Product> products = new ArrayList<>();
        products.add(product);

        intent.putParcelableArrayListExtra("shipment", shipmentArrayList);
        intent.putParcelableArrayListExtra("order", orderArrayList);
        intent.putParcelableArrayListExtra("product", products);
        startActivity(intent);
    }

    TextView i_address_title;

    /**
     * Each call inflates a new sheet and rebinds every field to its views. Later pin code and
     * update callbacks therefore act on the most recently shown sheet.
     */
    public void showPurchaseDoialog(ArrayList<Address> aldList, Order order) {
        // Dismisses the "fetching address" progress shown in onAddressEdit.
        hideLoadingIndicator();
        View view = getLayoutInflater().inflate(R.layout.include_address_bottomsheet, null);
        bottomSheetAddressEdit = new BottomSheetDialog(this, R.style.DialogStyle);
        bottomSheetAddressEdit.setContentView(view);
        // The sheet's parent container exists only after setContentView, so the behavior must be
        // looked up after that call.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        bottomSheetAddressEdit.setCanceledOnTouchOutside(true);
        bottomSheetAddressEdit.setCancelable(true);
        bottomSheetAddressEdit.show();
        bottomSheetAddressEdit.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    bottomSheetAddressEdit.dismiss();
                } catch (Exception e) {
                    bottomSheetAddressEdit.dismiss();
                }
            }
        });

        add_address = view.findViewById(R.id.i_add_address);
        address_lay = view.findViewById(R.id.i_address_lay);
        address_name = view.findViewById(R.id.i_address_name);
        txtAddress = view.findViewById(R.id.i_txtAddress);
        txtMobileNumber = view.findViewById(R.id.i_txtMobileNumber);
        adressList = view.findViewById(R.id.i_adressList);
        addAddressLay = view.findViewById(R.id.i_addAddressLay);
        mTextInputPinCode = view.findViewById(R.id.i_mTextInputPinCode);
        mTextInputCity = view.findViewById(R.id.i_mTextInputCity);
        mTextInputState = view.findViewById(R.id.i_mTextInputState);
        mTextInputFullAddress = view.findViewById(R.id.i_mTextInputFullAddress);
        mTextInputMobileNumber = view.findViewById(R.id.i_mTextInputMobileNumber);
        mTextInputCityStateLayout = view.findViewById(R.id.i_mTextInputCityStateLayout);
        mEditTextPinCode = view.findViewById(R.id.i_mEditTextPinCode);
        mEditTextCity = view.findViewById(R.id.i_mEditTextCity);
        mEditTextState = view.findViewById(R.id.i_mEditTextState);
        mEditTextFullAddress = view.findViewById(R.id.i_mEditTextFullAddress);
        mEditTextMobileNumber = view.findViewById(R.id.i_mEditTextMobileNumber);
        mButtonSaveAddressButton = view.findViewById(R.id.i_mButtonSaveAddressButton);
        mButtonCancelAddressButton = view.findViewById(R.id.i_mButtonCancelAddressButton);
        mEditTextFirstName = view.findViewById(R.id.i_mEditTextFirstName);
        mEditTextLastName = view.findViewById(R.id.i_mEditTextLastName);
        mTextInputFirstName = view.findViewById(R.id.i_mTextInputFirstName);
        mTextInputLastName = view.findViewById(R.id.i_mTextInputLastName);
        content = view.findViewById(R.id.content);
        lotianimation = view.findViewById(R.id.lotianimation);
        success_view = view.findViewById(R.id.success_view);
        fail_view = view.findViewById(R.id.fail_view);
        animation_text = view.findViewById(R.id.animation_text);
        i_address_title = view.findViewById(R.id.i_address_title);
        choose_existing = view.findViewById(R.id.choose_existing);
        add_new = view.findViewById(R.id.add_new);

        lotianimation.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        address_lay.setVisibility(View.GONE);
        adressList.setVisibility(View.GONE);
        add_address.setVisibility(View.GONE);
        addAddressLay.setVisibility(View.GONE);
        // A repeat count of 2 plays each animation three times in total.
        success_view.setRepeatCount(2);
        fail_view.setRepeatCount(2);

        // Reset to an empty list first, so the chip adapter and click handlers never see null.
        // When a non-empty list arrives, that same list object is used in place of the empty one.
        this.aldList = new ArrayList<Address>();

        if (aldList != null) {
            if (aldList.size() > 0) {
                this.aldList = aldList;
                adressList.setVisibility(View.VISIBLE);
                add_address.setVisibility(View.VISIBLE);
                addAddressLay.setVisibility(View.VISIBLE);
                address_name.setText(this.aldList.get(0).firstname + " " + this.aldList.get(0).lastname);
                txtAddress.setText(this.aldList.get(0).street + ", " + this.aldList.get(0).city + ", " + this.aldList.get(0).region + ", " + this.aldList.get(0).postcode);
                txtMobileNumber.setText(this.aldList.get(0).telephone);
                finalAddressList = this.aldList.get(0);

                // Setting the pin code here fires no lookup, because the TextWatcher is not
                // registered yet. The explicit getPinCodeData call on the next line fills city and
                // state for the order's existing pin code.
                mEditTextPinCode.setText(order.getCustomerInfo().getPincode());
                presenter.getPinCodeData(this, order.getCustomerInfo().getPincode());

                if (!TextUtils.isEmpty(order.getCustomerInfo().getName())) {
                    String name = order.getCustomerInfo().getName();
                    String lname = "";

                    // Split the customer's full name at the last space into first and last name
                    String[] words = name.split("\\w+");
                    if (words.length > 1 && name.lastIndexOf(' ') != -1) {
                        // The last name is everything after the last space, and the first name is
                        // everything before it. For example, "aa bb cc" gives first "aa bb" and
                        // last "cc". When the condition fails, the whole text goes into the first
                        // name and the last name stays empty.
                        lname = name.substring(name.lastIndexOf(" ") + 1);
                        name = name.substring(0, name.lastIndexOf(' '));
                    }
                    mEditTextFirstName.setText(name);
                    mEditTextLastName.setText(lname);
                }
                mEditTextFullAddress.setText(order.getCustomerInfo().getStreet());
                mEditTextMobileNumber.setText(order.getCustomerInfo().getContact());

            } else {
                // With an empty list, the chip list is shown with no entries and the add-address
                // option stays hidden.
                address_lay.setVisibility(View.GONE);
                adressList.setVisibility(View.VISIBLE);
                add_address.setVisibility(View.GONE);
                addAddressLay.setVisibility(View.GONE);
            }

        }


        // Switching to a new address clears every form field, so nothing from the prefilled order
        // address is carried over.
        add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adressList.setVisibility(View.GONE);
                add_address.setVisibility(View.GONE);
                addAddressLay.setVisibility(View.VISIBLE);
                address_lay.setVisibility(View.GONE);
                choose_existing.setVisibility(View.GONE);
                add_new.setVisibility(View.GONE);

                mEditTextPinCode.setText("");
                mEditTextCity.setText("");
                mEditTextState.setText("");
                mEditTextFirstName.setText("");
                mEditTextFullAddress.setText("");
                mEditTextLastName.setText("");
                mEditTextMobileNumber.setText("");

            }
        });

        // Cancel returns to the chip list without clearing what was typed in the form.
        mButtonCancelAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                address_lay.setVisibility(View.GONE);
                adressList.setVisibility(View.VISIBLE);
                add_address.setVisibility(View.VISIBLE);
                addAddressLay.setVisibility(View.GONE);
            }
        });

        layoutChipManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        adressList.setLayoutManager(layoutChipManager);
        // Tapping a chip sends the address update for this order at once; there is no separate
        // confirm step. The tapped index is kept in adressPos, and the chosen address in
        // finalAddressList.
        aica = new AddressInChatAdapter(this.aldList, new RecyclerViewChipClickListen() {
            @Override
            public void onClick(View v, int adressPos) {
                address_name.setText(OrderDetailActivity.this.aldList.get(adressPos).firstname + " " + OrderDetailActivity.this.aldList.get(adressPos).lastname);
                txtAddress.setText(OrderDetailActivity.this.aldList.get(adressPos).street + ", " + OrderDetailActivity.this.aldList.get(adressPos).city + ", " + OrderDetailActivity.this.aldList.get(adressPos).region + ", " + OrderDetailActivity.this.aldList.get(adressPos).postcode);
                txtMobileNumber.setText(OrderDetailActivity.this.aldList.get(adressPos).telephone);
                OrderDetailActivity.this.adressPos = adressPos;
                address_lay.setVisibility(View.VISIBLE);
                adressList.setVisibility(View.GONE);
                add_address.setVisibility(View.GONE);

                finalAddressList = OrderDetailActivity.this.aldList.get(adressPos);


                String orderId = "";
                // A null order id is sent as an empty string here. The save-button path below
                // passes order.getOrderId() unchanged.
                if (order.getOrderId() == null) {
                    orderId = "";
                } else {
                    orderId = order.getOrderId();
                }
                showLoadingIndicator(getResources().getString(R.string.updating_address_msg));
                presenter.updateAddressInOrder(OrderDetailActivity.this.aldList.get(adressPos), orderId, PreferenceManager.getInstance(OrderDetailActivity.this).getCustomerId());

            }
        });
        adressList.setAdapter(aica);


        // Shows the first address in the preview again after the adapter is set. With an empty
        // list the preview text is left unchanged.
        if (this.aldList.size() > 0) {
            address_name.setText(this.aldList.get(0).firstname + " " + this.aldList.get(0).lastname);
            txtAddress.setText(this.aldList.get(0).street + ", " + this.aldList.get(0).city + ", " + this.aldList.get(0).region + ", " + this.aldList.get(0).postcode);
            txtMobileNumber.setText(this.aldList.get(0).telephone);
        } else if (mTextViewColorValue != null) {
            mTextViewColorValue.setText("N/A");
        }

        // This watcher is attached only after the fields are prefilled, so the pin code set
        // earlier does not trigger it. That is why the lookup for the prefilled pin code is made
        // explicitly above. After that, a lookup runs each time the text reaches exactly 6
        // characters. Shorter or longer entries trigger nothing.
        mEditTextPinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 6 is the length that triggers a lookup, both for typed entries and for pasted
                // ones.
                if (editable.toString().length() == 6) {
                    presenter.getPinCodeData(OrderDetailActivity.this, mEditTextPinCode.getText().toString());
                }
            }
        });

        // The cast needs the button background's current drawable to be a GradientDrawable; any
        // other drawable throws ClassCastException. The color parse rules are the same as for the
        // retry button.
        GradientDrawable bgShape = (GradientDrawable) mButtonSaveAddressButton.getBackground().getCurrent();
        bgShape.setColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        mButtonSaveAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (inputValid()) {
                        String city = mEditTextCity.getText().toString();
                        String pincode = mEditTextPinCode.getText().toString();
                        String address = mEditTextFullAddress.getText().toString();
                        String lastname = mEditTextLastName.getText().toString();
                        String firstname = mEditTextFirstName.getText().toString();
                        String states = mEditTextState.getText().toString();
                        // inputValid passes only when the mobile field is exactly 10 characters
                        // long, so this keeps the whole entry. Any exception thrown inside this
                        // block is caught and dropped, and then no update is sent.
                        String mobile = mEditTextMobileNumber.getText().toString().substring(mEditTextMobileNumber.getText().toString().length() - 10);

                        Address addressItem = new Address();
                        addressItem.setStreet(address);
                        addressItem.setPostcode(pincode);
                        addressItem.setCity(city);
                        addressItem.setLastname(lastname);
                        addressItem.setFirstname(firstname);
                        addressItem.setRegion(states);
                        addressItem.setEntity_id("");
                        addressItem.setTelephone(mobile);


                        showLoadingIndicator(getResources().getString(R.string.updating_address_msg));
                        presenter.updateAddressInOrder(addressItem, order.getOrderId(), PreferenceManager.getInstance(OrderDetailActivity.this).getCustomerId());
                    }
                } catch (Exception e) {
                }

            }

            // Fields are checked in this order: pin code, city, state, full address, first name,
            // last name, mobile. The first empty or invalid field gets its error and stops the
            // check, so only one error is shown at a time. The mobile number must be exactly 10
            // characters.
            private boolean inputValid() {
                if (!TextUtils.isEmpty(mEditTextPinCode.getText().toString())) {
                    mTextInputPinCode.setEnabled(true);
                    mTextInputPinCode.setError("");
                    if (!TextUtils.isEmpty(mEditTextCity.getText().toString())) {
                        mTextInputCity.setErrorEnabled(true);
                        mTextInputCity.setError("");
                        if (!TextUtils.isEmpty(mEditTextState.getText().toString())) {
                            mTextInputState.setEnabled(true);
                            mTextInputState.setError("");
                            if (!TextUtils.isEmpty(mEditTextFullAddress.getText().toString())) {
                                mTextInputFullAddress.setEnabled(true);
                                mTextInputFullAddress.setError("");
                                if (!TextUtils.isEmpty(mEditTextFirstName.getText().toString())) {
                                    mTextInputFirstName.setEnabled(true);
                                    mTextInputFirstName.setError("");
                                    if (!TextUtils.isEmpty(mEditTextLastName.getText().toString())) {
                                        mTextInputLastName.setEnabled(true);
                                        mTextInputLastName.setError("");
                                        if (mEditTextMobileNumber.getText().toString().length() == 10) {
                                            mTextInputMobileNumber.setEnabled(true);
                                            mTextInputMobileNumber.setError("");
                                        } else {
                                            mTextInputMobileNumber.setError(getResources().getString(R.string.please_enter_mobile_number_msg));
                                            mTextInputMobileNumber.setErrorEnabled(true);
                                            return false;
                                        }
                                    } else {
                                        mTextInputLastName.setError(getResources().getString(R.string.enter_last_name));
                                        mTextInputLastName.setErrorEnabled(true);
                                        return false;
                                    }
                                } else {
                                    mTextInputFirstName.setError(getResources().getString(R.string.enter_fast_name));
                                    mTextInputFirstName.setErrorEnabled(true);
                                    return false;
                                }
                            } else {
                                mTextInputFullAddress.setError(getResources().getString(R.string.enter_address));
                                mTextInputFullAddress.setErrorEnabled(true);
                                return false;
                            }
                        } else {
                            mTextInputState.setError(getResources().getString(R.string.enter_state));
                            mTextInputState.setErrorEnabled(true);
                            return false;
                        }
                    } else {
                        mTextInputCity.setError(getResources().getString(R.string.city));
                        mTextInputCity.setErrorEnabled(true);
                        return false;
                    }

                } else {
                    mTextInputPinCode.setError(getResources().getString(R.string.enter_area_pincode));
                    mTextInputPinCode.setErrorEnabled(true);
                    return false;
                }

                return true;
            }
        });

    }

    int adressPos = 0;
    AddressInChatAdapter aica;
    LinearLayoutManager layoutChipManager;
    Address finalAddressList;
    ArrayList<Address> aldList;

    @Override
    public void showLoadingIndicator(String message) {
        // The dialog cannot be cancelled by the user. It stays up until hideLoadingIndicator or a
        // status callback dismisses it.
        if(isAlive() && mProgressDialog!=null) {
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(message);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }


    @Override
    public void hideLoadingIndicator() {
        // Dismisses only when the dialog is actually showing, so repeated calls are harmless.
        if(isAlive() && mProgressDialog!=null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showAddressUpdateStatus(String message, Address updatedaddress, String orderId) {
        hideLoadingIndicator();
        // A null address means the update failed, and only the failure animation is shown. On
        // success the order is refetched so the list reflects the new address. The sheet stays
        // open either way, with its form content hidden.
        if (updatedaddress == null) {
            lotianimation.setVisibility(View.VISIBLE);
            success_view.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            animation_text.setText(message);
            address_lay.setVisibility(View.GONE);
        } else {
            lotianimation.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            success_view.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
            animation_text.setText(message);
            address_lay.setVisibility(View.GONE);
            presenter.fetchOrder();
        }
    }

    /**
     * Notes results are forwarded only after an adapter exists. Results that arrive before setData
     * are dropped.
     */
    @Override
    public void onSuccessUpdateNotes(Context activityContext, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel) {
        if (adapter != null) {
            adapter.onSuccessUpdateNotes(activityContext, updateNoteDetailsResponseModel);
        }
    }

    @Override
    public void onSuccessFetchNotes(Context activityContext, NoteDetailsResponseModel noteDetailsResponseModel) {
        if (adapter != null) {
            // Fetched notes are always passed to the adapter with position 0.
            adapter.onSuccessFetchNotes(activityContext, noteDetailsResponseModel, 0);
        }
    }

    @Override
    public void getAddressFromPinCodeFailure(String string) {

    }


    @Override
    public void onSuccessCreatedNotes(Context activityContext, AddNoteDetailsResponseModel addNoteDetailsResponseModel) {

    }

    @Override
    public void onViewDetailsClicked(Order order) {
    }

    @Override
    public void setShipmentList(Order order) {
    }

    /**
     * Static class holding only a weak reference, so a registered receiver does not keep a
     * destroyed activity in memory. Broadcasts are ignored once the activity is gone or not alive.
     */
    private static class OrderUpdateReceiver extends BroadcastReceiver {
        private WeakReference<OrderDetailActivity> activityWeakReference;

        public OrderUpdateReceiver(OrderDetailActivity activity) {
            this.activityWeakReference = new WeakReference<OrderDetailActivity>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            OrderDetailActivity activity = activityWeakReference.get();
            if (activity != null && activity.isAlive()) {
                activity.presenter.fetchOrder();
            }
        }
    }
}
