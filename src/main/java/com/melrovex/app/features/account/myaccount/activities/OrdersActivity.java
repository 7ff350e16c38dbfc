package com.melrovex.app.features.account.myaccount.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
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
import com.melrovex.app.features.account.myaccount.adapters.OfflineListAdapter;
import com.melrovex.app.features.account.myaccount.adapters.OrderListAdapter;
import com.melrovex.app.features.account.myaccount.interactors.OrdersInteractorImpl;
import com.melrovex.app.features.account.myaccount.listeners.OrdersListListener;
import com.melrovex.app.features.account.myaccount.models.NotesModel;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.models.ShipmentWrapper;
import com.melrovex.app.features.account.myaccount.models.offline.OfflineOrder;
import com.melrovex.app.features.account.myaccount.presenters.OrdersPresenter;
import com.melrovex.app.features.account.myaccount.presenters.OrdersPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.OrdersView;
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
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Orders screen with two tabs, online and offline, each with its own RecyclerView. Only one list
 * is visible at a time, and the no-orders view replaces both.
 */
public class OrdersActivity extends BaseActivity<BasePresenter<NotificationContract.View>> implements OrdersView, OrdersListListener, CancellationListener {
    /**
     * hasCachedData is set only in onCreate from saved state. allOrdersLoaded, once true, stops
     * the scroll listener from asking for more pages.
     */
    boolean hasCachedData = false, allOrdersLoaded = false;
    /**
     * medium records which tab last started loading from an empty list. It is only ever set to one
     * of these two values.
     */
    int mediumOnline = 100, mediumOffline = 101, medium = mediumOnline;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mRelativeLayoutCart)
    View cart;
    @BindView(R.id.chat)
    ImageView chat;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.mTextViewToolbarTitle)
    TextView title;
    OrderListAdapter adapter;
    @BindView(R.id.loading_backgroung)
    LinearLayout loading_back;
    @BindView(R.id.layMedium)
    LinearLayout layMedium;
    @BindView(R.id.loading_text_one)
    TextView loading_text_one;
    @BindView(R.id.loading_text_two)
    TextView loading_text_two;
    OrdersPresenter presenter;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.listOffline)
    RecyclerView listOffline;
    @BindView(R.id.txtOnline)
    Button txtOnline;
    @BindView(R.id.txtOffline)
    Button txtOffline;
    @BindView(R.id.no_orders)
    View noOrders;
    @BindView(R.id.center_progress)
    ProgressBar centerProgress;
    @BindView(R.id.bottom_progress)
    ProgressBar bottomProgress;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.error_message)
    ProximaNovaTextViewRegular errorMessage;
    @BindView(R.id.try_again)
    ProximaNovaTextViewRegular tryAgain;
    LinearLayoutManager layoutManager, layoutManagerOffline, layoutChipManager;
    RecyclerView adressList;
    ArrayList<Address> aldList;
    AddressInChatAdapter aica;
    TextView add_address, mTextViewColorValue;
    RelativeLayout addAddressLay;
    ConstraintLayout contents;
    BottomSheetDialog bottomSheetDialog;
    BottomSheetBehavior bottomSheetBehavior;
    TextInputLayout mTextInputMobileNumber, mTextInputFirstName, mTextInputLastName, mTextInputFullAddress, mTextInputCity, mTextInputState, mTextInputPinCode;
    LinearLayout mTextInputCityStateLayout;
    EditText mEditTextMobileNumber, mEditTextFullAddress, mEditTextPinCode;
    TextView mEditTextFirstName,mEditTextLastName, mEditTextCity, mEditTextState;
    Button mButtonSaveAddressButton, mButtonCancelAddressButton;
    BottomSheetDialog bottomSheetTrackingDialog;
    LottieAnimationView fail_view,success_view;
    LinearLayout lotianimation;
    Address finalAddressList;
    TextView i_address_title,address_name,animation_text,txtMobileNumber,txtAddress;
    LinearLayout address_lay;
    BottomSheetDialog bottomSheetAddressEdit;
    Button buttonPlaceCodOrder;
    ProgressDialog mProgressDialog;
    List<OrderAdapterModel> orders;
    List<OfflineOrder> ordersOffline;
    private List<NotesModel> notesModelList;

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(getResources().getDimension(R.dimen.dimen_12dp));
        }
        notesModelList = new ArrayList<>();
        title.setText(R.string.myaccount_my_orders);
        layoutManager = new LinearLayoutManager(this);
        layoutManagerOffline = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        listOffline.setLayoutManager(layoutManagerOffline);

        chat.setOnClickListener(view -> Utils.startChatService(OrdersActivity.this));
        // Paging trigger. It fires only when scrolling has stopped, more pages may exist, and no
        // page request is already showing the bottom spinner. For example, with 20 rows, total is
        // 19, so the next page is requested once row 19 is the last visible one.
        list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!allOrdersLoaded && newState == RecyclerView.SCROLL_STATE_IDLE && bottomProgress.getVisibility() != View.VISIBLE) {
                    int childCount = layoutManager.findLastVisibleItemPosition();
                    int total = adapter.getItemCount() - 1;
                    // true asks for the next page; false (used elsewhere) asks for the first page
                    // again.
                    if (childCount == total) presenter.fetchOrders(true);
                }
            }
        });

        if (ConfigManager.getInstance().getChatBotEnable()) {
            if (!TextUtils.isEmpty(ConfigManager.getInstance().getChatBotIcon())) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    Picasso.get().load(ConfigManager.getInstance().getChatBotIcon()).placeholder(R.drawable.ic_placeholders).error(R.drawable.ic_placeholders).into(chat);
                } else {
                    Picasso.get().load(ConfigManager.getInstance().getChatBotIcon()).into(chat);
                }
            }

            chat.setVisibility(View.VISIBLE);
        } else {
            chat.setVisibility(View.GONE);
        }

        cart.setVisibility(View.GONE);
        // The adapter must exist before performClick below, because getOnlineOrders reads it.
        // presenter is already set because onCreate builds it before calling initView.
        adapter = new OrderListAdapter(new ArrayList<>(), true, MelrovexApplication.getImageLoader(), presenter);
        adapter.setOrdersListListener(this);
        adapter.setButtonInteractions(this);
        list.setAdapter(adapter);

        ordersOffline = new ArrayList<>();
        adapterOffline = new OfflineListAdapter(ordersOffline);
        listOffline.setAdapter(adapterOffline);
        txtOnline.setOnClickListener(view -> clickForOnlineOrder());
        txtOffline.setOnClickListener(view -> clickForOfflineOrder());
        // Selects the online tab at start, which colours the tabs and makes the first fetch.
        txtOnline.performClick();

        loading_text_one.setText(getResources().getString(R.string.please_wait));
        if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getQuotes() != null && !ConfigManager.getInstance().getQuotes().isEmpty()) {
            loading_text_two.setText(ConfigManager.getInstance().getQuotes().get(new Random().nextInt(ConfigManager.getInstance().getQuotes().size())));
        } else {
            loading_text_two.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the offline tab.
     */
    void checkLoadingStatus() {
        clickForOfflineOrder();
    }

    private void clickForOfflineOrder() {
        // orderMode is set before fetching so setData and setOfflineData know which list to
        // reveal.
        orderMode = "off";
        getOfflineOrders();
        // The selected tab gets the tab colour with white text, and the other tab gets the
        // reverse. Both preference values must be colour strings Color.parseColor accepts, or it
        // throws.
        changeColorOffline(txtOffline, Color.parseColor(PreferenceManager.getInstance(this).getDorvanexTabViewColor()), Color.parseColor(PreferenceManager.getInstance(this).getDorvanexWhiteiewColor()));
        changeColorOffline(txtOnline, Color.parseColor(PreferenceManager.getInstance(this).getDorvanexWhiteiewColor()), Color.parseColor(PreferenceManager.getInstance(this).getDorvanexTabViewColor()));
    }

    /**
     * Tints the button background in place, whatever the drawable type. Any other background type
     * keeps its colour, and only the text colour changes.
     */
    private void changeColorOffline(Button txtOffline, int dorvanexTabViewColor, int dorvanexTabText) {
        Drawable background = txtOffline.getBackground();
        if (background instanceof ShapeDrawable) {
            // cast to 'ShapeDrawable'
            ShapeDrawable shapeDrawable = (ShapeDrawable) background;
            shapeDrawable.getPaint().setColor(dorvanexTabViewColor);
        } else if (background instanceof GradientDrawable) {
            // cast to 'GradientDrawable'
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            gradientDrawable.setColor(dorvanexTabViewColor);
        } else if (background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) background;
            colorDrawable.setColor(dorvanexTabViewColor);
        }
        txtOffline.setTextColor(dorvanexTabText);
    }


    private void clickForOnlineOrder() {
        orderMode = "on";
        getOnlineOrders();
        changeColorOffline(txtOnline, Color.parseColor(PreferenceManager.getInstance(this).getDorvanexTabViewColor()), Color.parseColor(PreferenceManager.getInstance(this).getDorvanexWhiteiewColor()));
        changeColorOffline(txtOffline, Color.parseColor(PreferenceManager.getInstance(this).getDorvanexWhiteiewColor()), Color.parseColor(PreferenceManager.getInstance(this).getDorvanexTabViewColor()));

    }

    /**
     * If online rows are already present, the list is only shown again. With restored data, no
     * request is made, because onCreate gives the saved orders to the presenter after initView.
     */
    void getOnlineOrders() {
        if (adapter != null && adapter.getItemCount() > 0) {
            showOnlineData(true);
        } else {
            medium = mediumOnline;
            if (!hasCachedData) {
                showOnlineData(true);
                presenter.fetchOrders(false);
            }
        }
    }

    /**
     * Offline orders are fetched only when a mobile number is stored. Otherwise the no-orders view
     * is shown.
     */
    void getOfflineOrders() {
        if (adapterOffline != null && adapterOffline.getItemCount() > 0) {
            showOnfflineData(true);
        } else {
            medium = mediumOffline;
            // A new list that setOfflineData appends into and wraps in a new adapter.
            ordersOffline = new ArrayList<>();
            if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).getObaMobile())) {
                showOnfflineData(true);
                presenter.fetchOfflineOrders(false);
            } else {
                showNoOrdresData();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the list and skip the first request.
        outState.putParcelableArrayList("orders", presenter.getCachedData());
    }

    @Override
    @OnClick(R.id.mImageViewActionBack)
    public void onBackPressed() {
        // screen_state "1" returns to checkout and clears the back stack. "0" is the normal back.
        // Any other value makes back do nothing.
        if(screen_state.equalsIgnoreCase("1")) {
            Intent intent = new Intent(this, CheckoutActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }else if(screen_state.equalsIgnoreCase("0")) {
            super.onBackPressed();
        }
    }

    //region RETRY LISTENER
    @OnClick(R.id.try_again)
    public void retry() {
        // Reloads from the first page.
        presenter.fetchOrders(false);
    }
    //endregion

    //region ORDER LIST VIEW OVERRIDDEN METHODS
    @Override
    public void setData(List<OrderAdapterModel> rows, int page) {
        // A null list means no more pages. If rows are present, an end-of-list toast is shown;
        // otherwise the no-orders view is shown. Page 0 replaces the adapter data, and later pages
        // are appended to it.
        if (!isAlive())
            return;

        this.orders = rows;
        if (rows == null) {
            if (adapter.getItemCount() > 0) {
                loading_back.setVisibility(View.GONE);
                Toast.makeText(this, this.getResources().getString(R.string.end_of_list_msg), Toast.LENGTH_SHORT).show();
            } else {
                loading_back.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
                noOrders.setVisibility(View.VISIBLE);
            }
        } else {
            if (orderMode.equals("on")) {
                showOnlineData(true);
            }
            if (page == 0) {
                if (rows == null || rows.size() == 0) {
                    if (adapter.getItemCount() > 0) {
                        loading_back.setVisibility(View.GONE);
                        Toast.makeText(this, this.getResources().getString(R.string.end_of_list_msg), Toast.LENGTH_SHORT).show();
                    } else if (orderMode.equals("on")) {
                        showNoOrdresData();
                    }
                } else {
                    if (orderMode.equals("on")) {
                        showOnlineData(true);
                    }
                    // Replaces the online rows with page 0.
                    adapter.setData(rows);
                }
            } else {
                adapter.addMoreData(rows);
            }
        }

    }

    void showOnlineData(boolean show) {
        if (show) {
            list.setVisibility(View.VISIBLE);
            listOffline.setVisibility(View.GONE);
        } else {
            list.setVisibility(View.GONE);
            listOffline.setVisibility(View.VISIBLE);
        }
        noOrders.setVisibility(View.GONE);
    }

    void showOnfflineData(boolean show) {
        if (show) {
            listOffline.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);

        } else {
            listOffline.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }
        noOrders.setVisibility(View.GONE);
    }

    void showNoOrdresData() {
        listOffline.setVisibility(View.GONE);
        list.setVisibility(View.GONE);
        noOrders.setVisibility(View.VISIBLE);
    }

    OfflineListAdapter adapterOffline;
    private String orderMode = "on";

    @Override
    public void setOfflineData(List<OfflineOrder> orders, int page) {
        if (!isAlive())
            return;
        if (orderMode.equals("off")) {
            showOnfflineData(true);
        }

        if (orders != null) {
            LogUtils.logE("ORDERS: " + orders.size());
            ordersOffline.addAll(orders);
        }
        if (page == 0) {
            if (orders == null || orders.size() == 0) {
                // Hides both lists, whichever tab is active.
                showNoOrdresData();
            } else {
                if (orderMode.equals("off")) {
                    showOnfflineData(true);
                }
                adapterOffline.notifyDataSetChanged();
                adapterOffline = new OfflineListAdapter(ordersOffline);
                listOffline.setAdapter(adapterOffline);
            }
        } else {
            adapterOffline = new OfflineListAdapter(ordersOffline);
            listOffline.setAdapter(adapterOffline);
        }
    }


    @Override
    public void toggleProgress(boolean show, boolean center) {
        if (!isAlive())
            return;
        if (loading_back == null || bottomProgress == null)
            return;
        (center ? loading_back : bottomProgress).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleError(boolean show, String message, boolean toast) {
        if (!isAlive())
            return;
        // A toast is shown only when show is true. With toast false, the inline error layout is
        // toggled and its text cleared when hidden. toast true with show false changes nothing.
        if (toast && show) {
            ToastUtils.showToastNormal(this, message);
        } else if (!toast) {
            errorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            errorMessage.setText(show ? message : null);
        }
    }

    @Override
    public void setAllOrdersLoadCompleted() {
        // From here on the scroll listener no longer pages.
        allOrdersLoaded = true;
    }

    //region ORDER ITEM VIEW OVERRIDDEN METHODS
    @Override
    public void onCancelShipment(Order o, Shipment s, String id) {
        Intent shipmentDetails = new Intent(this, ShipmentCancellationActivity.class);
        shipmentDetails.putExtra("order", o);
        shipmentDetails.putExtra("src", "myOrders");
        shipmentDetails.putExtra("shipmentStatus", s.getStatus());
        shipmentDetails.putExtra("shipment", s);
        shipmentDetails.putExtra("itemId", id);
        // Kept so handleEvent can pass the same item id when cancellation is reopened from an
        // event.
        itemId = id;
        startActivity(shipmentDetails);
    }

    @Override

    public void onTrackShipment(Shipment s, Order item, String id) {
        Intent i = new Intent(this, TrackShipmentActivity.class);
        i.putExtra("orderId", item.getOrderID());
        i.putExtra("order", item);
        // The address extra is added only when a street exists.
        if (item.customerInfo.getStreet() != null) {
            i.putExtra("address", item.customerInfo.getStreet());
        }
        i.putExtra("src", "myOrders");
        i.putExtra("shipment", s);
        // The itemId extra comes from the shipment itself. The id argument only goes into the
        // itemId field.
        i.putExtra("itemId", s.indlItemOrderId);
        itemId = id;
        startActivity(i);
    }

    @Override
    public void onViewDetailsClicked(Order o) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderId", o.getOrderId());
        // Passed on so the detail screen gets the same back behaviour.
        intent.putExtra("screen_state", screen_state);
        startActivity(intent);
    }

    @Override
    public void onProductDetailsClicked(Product p) {
        if (isAlive()) {
            Intent intent = new Intent(this, ProductDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("product_id", p.getId());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onDisputeRaise(Order order, Shipment shipment, Product product) {
        Intent intent = new Intent(this, RaiseTicket.class);
        ArrayList<Shipment> shipmentList = new ArrayList<>();
        shipmentList.add(shipment);
        ArrayList<Order> orderList = new ArrayList<>();
        orderList.add(order);
        ArrayList<Product> productList = new ArrayList<>();
        productList.add(product);
        intent.putParcelableArrayListExtra("shipment", shipmentList);
        intent.putParcelableArrayListExtra("order", orderList);
        intent.putParcelableArrayListExtra("product", productList);
        intent.putExtra("pr_detail", "true");
        startActivity(intent);
    }

    @Override
    public void handleEvent(GenericWrapperCartAdapterModel item) {
        // Type 107 opens cancellation with next steps, 7 opens home, and 105 opens cancellation
        // with addCourier. For 107 and 105, getData must be a ShipmentWrapper. Other types are
        // ignored.
        if (item.getType() == 107) {
            Intent shipmentDetails = new Intent(this, ShipmentCancellationActivity.class);
            shipmentDetails.putExtra("nextSteps", true);
            shipmentDetails.putExtra("src", "myOrders");
            shipmentDetails.putExtra("shipmentStatus", ((ShipmentWrapper) item.getData()).shipment.getStatus());
            shipmentDetails.putExtra("order", ((ShipmentWrapper) item.getData()).order);
            shipmentDetails.putExtra("shipment", ((ShipmentWrapper) item.getData()).shipment);
            shipmentDetails.putExtra("itemId", itemId);

            OmnitureAnalytics.getInstance().trackActionNextSteps("myOrders");
            startActivity(shipmentDetails);
        } else if (item.getType() == 7) {
            startActivity(new Intent(this, HomeActivity.class));
        } else if (item.getType() == 105) {
            Intent shipmentDetails = new Intent(this, ShipmentCancellationActivity.class);
            Shipment s = ((ShipmentWrapper) item.getData()).shipment;
            shipmentDetails.putExtra("order", ((ShipmentWrapper) item.getData()).order);
            shipmentDetails.putExtra("src", "myOrders");
            shipmentDetails.putExtra("shipment", s);
            shipmentDetails.putExtra("itemId", itemId);
            shipmentDetails.putExtra("addCourier", true);
            startActivity(shipmentDetails);
        }
    }

    //endregion
    OrderUpdateReceiver receiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the same application-level LocalBroadcastManager used in onCreate.
        LocalBroadcastManager.getInstance(MelrovexApplication.getInstance()).unregisterReceiver(receiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        setContentView(R.layout.activity_order_new);
        ButterKnife.bind(this);
        mProgressDialog = new ProgressDialog(OrdersActivity.this);
        // The interactor is set after construction because it needs the presenter it reports to.
        OrdersPresenterImpl p = new OrdersPresenterImpl(this, MelrovexApplication.getInstance());
        p.setInteractor(new OrdersInteractorImpl(p));
        presenter = p;
        receiver = new OrderUpdateReceiver(this);
        // An "ORDER_UPDATED" local broadcast reloads the first page of online orders.
        IntentFilter filter = new IntentFilter("ORDER_UPDATED");
        LocalBroadcastManager.getInstance(MelrovexApplication.getInstance()).registerReceiver(receiver, filter);
        ArrayList<Order> cachedOrders = null;
        if (savedInstanceState != null) {
            cachedOrders = savedInstanceState.getParcelableArrayList("orders");
            // Counts as cached only when the restored list has at least one order.
            hasCachedData = cachedOrders == null ? false : cachedOrders.size() > 0;
        }
        tryAgain.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        // initView needs presenter and the restored flag set before it runs, since it builds the
        // adapter and fires the first fetch.
        initView();
        // Runs after initView, so the first tab selection has already skipped fetching when
        // hasCachedData is true.
        if (cachedOrders != null) p.setOrdersList(cachedOrders);

        if (getIntent().hasExtra("screen_state")) {
            // Read after initView; until then screen_state keeps its default "0".
            screen_state = getIntent().getStringExtra("screen_state");
        }
    }

    @Override
    public void showLoadingIndicator(String message) {
        if (!isAlive())
            return;
        // The dialog cannot be cancelled by the user; hideLoadingIndicator must be called to
        // remove it.
        if (mProgressDialog != null) {
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(message);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    @Override
    public void hideLoadingIndicator() {
        if (!isAlive())
            return;
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    /**
     * Static, and holds the activity only weakly, so a registered receiver does not keep a
     * finished activity in memory. Broadcasts that arrive after the activity is gone or not alive
     * are dropped.
     */
    private static class OrderUpdateReceiver extends BroadcastReceiver {
        private WeakReference<OrdersActivity> activityWeakReference;

        public OrderUpdateReceiver(OrdersActivity context) {
            activityWeakReference = new WeakReference<>(context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            OrdersActivity ctx = activityWeakReference.get();
            if (ctx == null || !ctx.isAlive())
                return;
            ctx.presenter.fetchOrders(false);

        }
    }

    private int adressPos = 0;
    private String itemId;

    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Hiding a sheet dismisses the open dialogs. When the tracking dialog exists, the
            // activity also finishes.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                if (bottomSheetTrackingDialog != null) {
                    bottomSheetTrackingDialog.dismiss();
                    finish();
                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @Override
    public void setData(List<Order> items) {

    }


    @Override
    public void getAddressFromPinCodeSuccess(PinCodeAddress pinCodeAddress) {
        if (!isAlive())
            return;
        // City and state come from the pincode lookup, so they cannot be focused by touch.
        mEditTextCity.setFocusableInTouchMode(false);
        mEditTextState.setFocusableInTouchMode(false);
        mTextInputPinCode.setError("");
        mTextInputPinCode.setErrorEnabled(false);
        mTextInputCityStateLayout.setVisibility(View.VISIBLE);
        // A blank city means the pincode is not serviceable. City and state are cleared and the
        // error is shown on the pincode field.
        if (pinCodeAddress.city != null && pinCodeAddress.city.trim().length() != 0) {
            mEditTextCity.setText(pinCodeAddress.city);
            mEditTextState.setText(pinCodeAddress.state);
            mEditTextFullAddress.requestFocus();
            mTextInputCity.setError(null);
            mTextInputState.setError(null);
        } else {
            mEditTextCity.setText("");
            mEditTextCity.requestFocus();
            mEditTextState.setText("");
            mTextInputPinCode.setError(getResources().getString(R.string.pincode_not_serviceable));
            mTextInputPinCode.setErrorEnabled(true);
        }

    }

    @Override
    public void getAddressFromPinCodeFailure(String msg) {
    }

    @Override
    public void onAddressEdit(Order order) {
    }

    @Override
    public void showAddresses(ArrayList<Address> addresss, Order order) {

    }

    @Override
    public void showAddressUpdateStatus(String status, Address address, String failMessage) {
        hideLoadingIndicator();
        // A non-null address shows the failure animation with the change-address message and hides
        // the address block. A null address shows the success animation and the address block.
        if (address != null) {
            lotianimation.setVisibility(View.VISIBLE);
            success_view.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
            contents.setVisibility(View.GONE);
            animation_text.setText(getResources().getString(R.string.change_address_order_msg));
            address_lay.setVisibility(View.GONE);
        } else {
            lotianimation.setVisibility(View.VISIBLE);
            contents.setVisibility(View.GONE);
            success_view.setVisibility(View.VISIBLE);
            fail_view.setVisibility(View.GONE);
            animation_text.setText(getResources().getString(R.string.change_requested_successfully_msg));
            address_lay.setVisibility(View.VISIBLE);
        }

    }

    private String screen_state = "0";

    @Override
    public void onSuccessUpdateNotes(Context mContext, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel, String shipmentId, int pos) {
        // s == 1 marks a successful response.
        if (updateNoteDetailsResponseModel != null && updateNoteDetailsResponseModel.s == 1) {
            if (updateNoteDetailsResponseModel.d != null && updateNoteDetailsResponseModel.d != null && updateNoteDetailsResponseModel.d.notes != null) {
                updateNoteDetailsResponseModel.d.notes.length();
            }
        }
    }

    @Override
    public void onSuccessCreatedNotes(Context mContext, AddNoteDetailsResponseModel addNoteDetailsResponseModel) {
        if (addNoteDetailsResponseModel != null && addNoteDetailsResponseModel.s == 1) {
            if (addNoteDetailsResponseModel.d != null && addNoteDetailsResponseModel.d != null && addNoteDetailsResponseModel.d.notes != null) {
                addNoteDetailsResponseModel.d.notes.length();
            }
        }
    }

    /**
     * Callers must be on API level N or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onSuccessFetchNotes(Context mContext, NoteDetailsResponseModel noteDetailsResponseModel, int pos) {
        if (noteDetailsResponseModel != null && noteDetailsResponseModel.s == 1) {
            if (noteDetailsResponseModel.d != null && noteDetailsResponseModel.d.noteDetails != null && noteDetailsResponseModel.d.noteDetails.notes != null) {
                // Notes are forwarded to the adapter only when the text is non-empty and an
                // adapter exists.
                if (noteDetailsResponseModel.d.noteDetails.notes.length() > 0) {
                    if (adapter != null) {
                        adapter.onSuccessFetchNotes(mContext, noteDetailsResponseModel, pos);
                    }
                }
            }
        }
    }
}
