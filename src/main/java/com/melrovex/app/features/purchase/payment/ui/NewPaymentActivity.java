package com.melrovex.app.features.purchase.payment.ui;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.exceptions.OmnitureTrackingException;
import com.melrovex.app.features.common.managers.WishListManager;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.common.managers.voice.IAction;
import com.melrovex.app.features.common.managers.voice.VoiceAssistantManager;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.home.AddressListBottomSheetFragment;
import com.melrovex.app.features.discovery.home.BaseActivity;
import com.melrovex.app.features.discovery.home.BottomSheetNearPickupLocationFragment;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.home.events.AddressUpdateDelete;
import com.melrovex.app.features.discovery.wishlist.GuestUserModel;
import com.melrovex.app.features.dynamicUrl.TrasactionWebViewActivity;
import com.melrovex.app.features.dynamicUrl.UrlHandler;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.address.existingaddress.AddressContract;
import com.melrovex.app.features.purchase.card.model.CardData;
import com.melrovex.app.features.purchase.card.model.CardPaymentModel;
import com.melrovex.app.features.purchase.card.ui.AddNewDebitCard;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.Coupon;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.cart.presenter.CartPresenter;
import com.melrovex.app.features.purchase.cart.ui.CartActivityInterface;
import com.melrovex.app.features.purchase.checkout.adapter.PaymentOptionAdapter;
import com.melrovex.app.features.purchase.checkout.adapter.PaymentProductListAdapter;
import com.melrovex.app.features.purchase.checkout.adapter.PromoCodeAdapter;
import com.melrovex.app.features.purchase.checkout.adapter.UndeliverableProductListAdapter;
import com.melrovex.app.features.purchase.checkout.listeners.CheckoutInteractions;
import com.melrovex.app.features.purchase.checkout.listeners.OffersClickListener;
import com.melrovex.app.features.purchase.checkout.listeners.RemoveUndeliverableProduct;
import com.melrovex.app.features.purchase.checkout.listeners.ResellerTotalMargin;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.features.purchase.payment.interactor.ApplyCodeInterface;
import com.melrovex.app.features.purchase.payment.interactor.PaymentInteractor;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.CartHeader;
import com.melrovex.app.features.purchase.payment.model.CodPaymentOption;
import com.melrovex.app.features.purchase.payment.model.CouponData;
import com.melrovex.app.features.purchase.payment.model.CouponDataV2;
import com.melrovex.app.features.purchase.payment.model.ExpandCollapseItem;
import com.melrovex.app.features.purchase.payment.model.GrandTotal;
import com.melrovex.app.features.purchase.payment.model.ItemsAction;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsDataModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.Offer;
import com.melrovex.app.features.purchase.payment.model.PaymentOption;
import com.melrovex.app.features.purchase.payment.model.PaymentSummaryData;
import com.melrovex.app.features.purchase.payment.model.PromoCoupons;
import com.melrovex.app.features.purchase.payment.model.ResellerResponseBody;
import com.melrovex.app.features.purchase.payment.model.SavedCardData;
import com.melrovex.app.features.purchase.payment.model.ShippingAddress;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.WidgetProductsResponseBody;
import com.melrovex.app.features.purchase.payment.model.pickup.PickupHubListDataMdodel;
import com.melrovex.app.features.purchase.payment.netbanking.ui.NetBankingFragment;
import com.melrovex.app.features.purchase.payment.presenter.PaymentPresenter;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.errorPage.ErrorPage;
import com.melrovex.app.helper.event.DeliverySlotMessageEvent;
import com.melrovex.app.helper.event.SelectedAddressPincodes;
import com.melrovex.app.helper.voice.Payload;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.ToastUtils;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Checkout payment screen. It shows the order items, the price summary, the shipping or pickup
 * address and the payment options, and passes the chosen mode to PaymentPresenter. COD has its own
 * section outside the options list. Many interface callbacks are left empty on purpose, because
 * this screen does not use them.
 */
public class NewPaymentActivity extends BaseActivity<BasePresenter<NotificationContract.View>>
        implements PaymentActivityInterface, View.OnClickListener, PaymentInteractionListener,
        RemoveUndeliverableProduct, CheckoutInteractions, CartActivityInterface, AddressContract,
        NetBankingFragment.OnFragmentInteractionListener, ResellerTotalMargin , IAction, OffersClickListener {
    /**
     * Request code for speech-recognizer results. onActivityResult checks it before handing the
     * first recognized phrase to the voice assistant.
     */
    private static final int REQUEST_CODE_SPEECH_INPUT = 501;
    CartHeader data;
    @BindView(R.id.imageviewBack_CheckoutFlow)
    ImageView imageviewBack_CheckoutFlow;
    @BindView(R.id.mRelativeLayoutError404)
    RelativeLayout mRelativeLayoutError404;
    @BindView(R.id.cartItemsLabel)
    CustomViewTextView cartItemsLabel;
    @BindView(R.id.recycler_item_cart)
    RecyclerView recycler_item_cart;
    @BindView(R.id.orderItemDetail)
    LinearLayout orderItemDetail;
    @BindView(R.id.mCouponTextView)
    CustomViewTextView couponDiscountValue;
    @BindView(R.id.couponSuccessApplyText)
    CustomViewTextView couponSuccessApplyText;
    @BindView(R.id.payment_container)
    FrameLayout payment_container;
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;
    @BindView(R.id.mDiscountMRPContainer)
    RelativeLayout mDiscountMRPContainer;
    @BindView(R.id.mCouponContainer)
    RelativeLayout mCouponContainer;
    @BindView(R.id.rlTax)
    RelativeLayout rlTax;
    @BindView(R.id.shipingContainer)
    RelativeLayout shipingContainer;
    @BindView(R.id.txtPackingChargesLevel)
    CustomViewTextView txtPackingChargesLevel;
    @BindView(R.id.txtTaxLevel)
    CustomViewTextView txtTaxLevel;
    @BindView(R.id.txtPackingChargesValue)
    CustomViewTextView txtPackingChargesValue;
    @BindView(R.id.rlPackingCharges)
    RelativeLayout rlPackingCharges;
    @BindView(R.id.mTotalPayableTextView)
    CustomViewTextView mTotalPayableTextView;
    @BindView(R.id.convenienceFeeValue)
    CustomViewTextView convenienceFeeValue;
    @BindView(R.id.buttonPlaceCodOrder)
    MelrovexButton buttonPlaceCodOrder;
    @BindView(R.id.buttonPlaceUPI)
    MelrovexButton buttonPlaceUPI;
    @BindView(R.id.paynowButton)
    CustomViewButtonView paynowButton;
    @BindView(R.id.address_username_text)
    CustomViewTextView address_username_text;
    @BindView(R.id.adddres_full_textview)
    CustomViewTextView adddres_full_textview;
    @BindView(R.id.btn_change)
    CustomViewTextView btn_change;
    @BindView(R.id.fab_mic)
    FloatingActionButton fab_mic;
    private String TAG = "NewPaymentActivity";
    /**
     * Request code for the transaction web view opened by dortaRixCreateOrderCall.
     */
    private static final int SECOND_ACTIVITY_REQUEST_CODE = 0;
    public PaymentPresenter paymentPresenter;
    @BindView(R.id.paymentOptionCOD)
    RelativeLayout paymentOptionCod;
    @BindView(R.id.paymentName)
    TextView paymentName;
    @BindView(R.id.textViewCodPiceOrNonCodMessage)
    AppCompatTextView codMessage;
    @BindView(R.id.extraFee)
    TextView extraFee;
    @BindView(R.id.recycler_payment_option)
    RecyclerView recycler_payment_option;
    private CartPresenter cartPresenter;
    private List<PaymentOption> paymentOptions = new ArrayList<>();
    private List<CodPaymentOption> codpaymentoption = new ArrayList<>();
    private boolean isKeyboardOpened;
    private VoiceAssistantManager voiceAssistantManager;
    /**
     * Number of products in the last product response whose isServiceable is 0. It is reset to 0
     * at the start of every response. The serviceable preference mirrors it: 0 when any item is
     * undeliverable, -1 when none is. The pay and COD buttons read that preference.
     */
    private int isServiceable = 0;
    boolean isExpand = false;
    private PaymentProductListAdapter productListAdapter;
    private List<Product> mCartItems;
    /**
     * Debounce flag for the pay buttons. It is set on a tap and cleared 400 ms later by a Handler,
     * so a quick double tap cannot send two order requests.
     */
    boolean isNavigationLocked;
    String cvv;
    boolean isCodEnabled = false;
    PaymentSummaryData prPaymentSummaryData;
    final ResultLauncher launcher = new ResultLauncher(this);
    private PaymentOptionAdapter adapter;
    String totalCouponDiscoun = "";
    /**
     * Passed unchanged into every order-creation call in this class, together with coinDeduction.
     */
    int moneyDeduction = 0;
    int coinDeduction = 0;
    private ProgressDialog mProgressDialog;
    private List<Product> notServiceableProductList;
    /**
     * True while the undeliverable sheet is open. The next product response then refreshes that
     * sheet's list instead of stacking a second sheet.
     */
    private boolean removeFromUndeliverableProduct = false;
    private boolean removeFromoutOfStockProduct = false;
    private BottomSheetDialog bottomSheetDialogNotServiceableProduct;
    private BottomSheetDialog bottomSheetDialogoutOfStockProduct;
    private List<Product> outOfStockProductList;
    final String requestReadPhoneState = Manifest.permission.READ_PHONE_STATE;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The result only shows a toast; the wallet flow does not
     * resume, so the user taps pay again.
     */
    private ActivityResultLauncher<String> readPhoneStateResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    ToastUtils.showToast(NewPaymentActivity.this, getResources().getString(R.string.read_phone_state_permision));
                } else {
                    ToastUtils.showToast(NewPaymentActivity.this, getResources().getString(R.string.txt_denied_permission));
                }
            });
    String selectedPaymentMode;
    public String displayName;
    private ArrayList<PickupHubListDataMdodel> list;

    @Override
    public void onBackPressed() {
        // Back handling order: close the payment error dialog first, then the fragment shown in
        // payment_container, and only then leave the screen.
        if (paymentErrorDialog != null && paymentErrorDialog.isShowing()) {
            paymentErrorDialog.dismiss();
        } else if (getSupportFragmentManager().
                findFragmentByTag("NetBankingFragment") instanceof NetBankingFragment) {
            payment_container.setVisibility(View.GONE);
            rl_parent.setVisibility(View.VISIBLE);
            // commitAllowingStateLoss keeps the removal from throwing if the activity state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag("NetBankingFragment")).commitAllowingStateLoss();
        } else {
            super.onBackPressed();
        }
    }

    private FragmentManager fragmentManager;
    private NetBankingFragment fragment;
    Unbinder unbind;
    private AddNewDebitCard addNewDebitCard;

    private SavedCardData savedCardData;

    @Override
    public void initView() {
        // Both presenters must exist before getViewAllProductResponse, because its callbacks use
        // them.
        cartPresenter = new CartPresenter(this, this, new TrackApiTimeResponse(this));
        paymentPresenter = new PaymentPresenter(this, null);
        paymentPresenter.setPaymentInteractor(new PaymentInteractor(this, paymentPresenter, VolleyUtil.getInstance(this)));
        mProgressDialog = new ProgressDialog(this);
        // The adapter is attached before any data arrives; setProductList later adds items into
        // this same instance.
        productListAdapter = new PaymentProductListAdapter(this, this, this, this);
        recycler_item_cart.setLayoutManager(new LinearLayoutManager(this));
        // Disabled so the item list scrolls with the surrounding layout instead of on its own.
        recycler_item_cart.setNestedScrollingEnabled(false);
        recycler_item_cart.setAdapter(productListAdapter);
        paymentPresenter.getViewAllProductResponse(this);
        CustomStyles.btnActiveShape(this , paynowButton);


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the layout inflates with strings in the saved language.
        // It is applied again in onResume and onPause.
        AppFunction.setLocale(PreferenceManager.getInstance(this).getSavedLocale(), NewPaymentActivity.this);
        setContentView(R.layout.activity_new_native_payment);
        // Must run before any @BindView field is used.
        unbind = ButterKnife.bind(this);
        fab_mic.setOnClickListener(this);
        paynowButton.setOnClickListener(this);
        // The voice assistant is created only when the slang preference equals "1"
        // (case-insensitive). Prompt 14 is read when no address id is saved, otherwise prompt 15.
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).isSlang()) && PreferenceManager.getInstance(this).isSlang().equalsIgnoreCase("1")) {
            fab_mic.setVisibility(View.VISIBLE);
            voiceAssistantManager = new VoiceAssistantManager(1, 1, "checkout", this, fab_mic, this);
            if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("payload") != null) {
                Payload payload = (Payload) getIntent().getExtras().getSerializable("payload");
                if (TextUtils.isEmpty(PreferenceManager.getInstance(this).getAddressId())) {
                    voiceAssistantManager.readPrompt(14, "", payload, "checkout");
                } else {
                    voiceAssistantManager.readPrompt(15, "", payload, "checkout");
                }
            }
        } else {
            fab_mic.setVisibility(View.GONE);
        }

        // Created here so onBackPressed and showPaymentFailedDialog always have a dialog instance
        // to work with.
        paymentErrorDialog = new Dialog(this);
        setupToolbarForCheckout();
        clickListener();
        // Runs last because it starts the network load whose callbacks use the bound views and the
        // dialog above.
        initView();
        relItemSummary.setOnClickListener(this);
    }

    private void clickListener() {
        img_arrow.setOnClickListener(this);
    }

    @BindView(R.id.relItemSummary)
    RelativeLayout relItemSummary;
    @BindView(R.id.img_arrow)
    AppCompatImageView img_arrow;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageviewBack_CheckoutFlow:
                onBackPressed();
                break;
            // The arrow and the summary row both toggle the item details. The arrow turns 180
            // degrees while the details are expanded.
            case R.id.img_arrow:
            case R.id.relItemSummary:
                if (isExpand) {
                    isExpand = false;
                    orderItemDetail.setVisibility(View.GONE);
                    img_arrow.setRotation(0f);
                } else {
                    isExpand = true;
                    img_arrow.setRotation(180f);
                    orderItemDetail.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.paynowButton:
                Log.d("paynowButton===>", "!");
                proccedToPayment();
                break;
        }
    }


    /**
     * Acts only when the ONDC preference is "1". With no addresses left the screen closes. With no
     * selected address the address picker opens. Otherwise the summary reloads for the current
     * address.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddressUpdateDelete addressUpdateDelete) {
        if (PreferenceManager.getInstance(this).getOndcenabled().equalsIgnoreCase("1")) {
            if (PreferenceManager.getInstance(this).getAddressCount() == 0) {
                finish();
            } else {
                if (TextUtils.isEmpty(PreferenceManager.getInstance(this).getAddressId())) {
                    AddressListBottomSheetFragment newFragment = new AddressListBottomSheetFragment();
                    Bundle b = new Bundle();
                    b.putSerializable("list", new ArrayList<>());
                    b.putString("screen", "15");
                    newFragment.setArguments(b);
                    newFragment.show(getSupportFragmentManager(), "BottomSheetLocationFragment");
                } else {
                    paymentPresenter.getViewAllProductResponse(this);
                }
            }
        }
    }

    @Override
    public boolean isViewAvailable() {
        return this.isAlive();
    }


    //Order items & details
    @Override
    public void onViewAllProductResponseSuccess(List<Product> cartItems, ShippingAddress shippingAddress
            , PaymentSummaryData paymentSummaryData) {
        isServiceable = 0;
        this.shippingAddress = shippingAddress;
        notServiceableProductList = new ArrayList<>();
        outOfStockProductList = new ArrayList<>();
        for (int i = 0; i < cartItems.size(); i++) {
            try {
                Product product = cartItems.get(i);
                if (product.isServiceable != null) {
                    // Parsing toString() accepts the value whether it arrives as a number or a
                    // string. An entry that does not parse is skipped by the catch below. Example:
                    // three items, one with isServiceable "0", give isServiceable = 1 and store
                    // preference 0.
                    if (Integer.parseInt(product.isServiceable.toString()) == 0) {
                        PreferenceManager.getInstance(this).setServiceable(Integer.parseInt(product.isServiceable.toString()));
                        isServiceable++;
                        notServiceableProductList.add(product);
                    }
                }
                if (product.isInStock != null) {
                    if (product.isInStock == 0) {
                        outOfStockProductList.add(product);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // -1 marks a fully deliverable cart; the pay and COD buttons only proceed on -1.
        if (isServiceable == 0)
            PreferenceManager.getInstance(this).setServiceable(-1);

        // The pickup hub id is stored only when a hub was found and the id is positive.
        if (paymentSummaryData.isPickupHubFound == 1 && paymentSummaryData.pickupHubId > 0) {
            PreferenceManager.getInstance(this).setPickupHubAppointmentId(paymentSummaryData.pickupHubId);
        }

        setHeaderDataLevel(paymentSummaryData, cartItems);

        setProductList(cartItems);

        orderSummary(paymentSummaryData);

        showShippingAddress(shippingAddress, btn_change, adddres_full_textview, address_username_text);

        hideProgressDialog();
        // Requested after orderSummary because listOfPaymentOptionsSuccess reads
        // prPaymentSummaryData and isCodEnabled, which orderSummary sets.
        paymentPresenter.getListOfPaymentOptions();
        rl_parent.setVisibility(View.VISIBLE);
        // Undeliverable items take precedence. The out-of-stock sheet appears only when every item
        // is deliverable.
        if (isServiceable > 0) {
            if (!removeFromUndeliverableProduct) {
                showNotServiceableProductBottomSheet(shippingAddress);
            } else {
                RecyclerView recyclerView = bottomSheetDialogNotServiceableProduct.findViewById(R.id.undeliverableItemRecycler);
                if (recyclerView.getAdapter() != null)
                    try {
                        ((UndeliverableProductListAdapter) recyclerView.getAdapter()).addCartProductList(notServiceableProductList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        } else if (outOfStockProductList.size() > 0)
            outOfStockProductBottomSheet();
    }

    /**
     * Reuses the undeliverable-items layout with try-again and address hidden. The sheet cannot be
     * cancelled, so the user either closes it, which keeps the items, or continues, which removes
     * all out-of-stock items from the cart.
     */
    private void outOfStockProductBottomSheet() {
        removeFromoutOfStockProduct = true;
        RecyclerView recyclerView;
        bottomSheetDialogoutOfStockProduct = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialogoutOfStockProduct.setContentView(R.layout.not_serviceable_productlist_bottom_sheet);
        CustomViewTextView title = bottomSheetDialogoutOfStockProduct.findViewById(R.id.title);
        CustomViewTextView tryAgain = bottomSheetDialogoutOfStockProduct.findViewById(R.id.tryAgain);
        RelativeLayout addressLay = bottomSheetDialogoutOfStockProduct.findViewById(R.id.addressLay);
        recyclerView = bottomSheetDialogoutOfStockProduct.findViewById(R.id.undeliverableItemRecycler);
        CustomViewButtonView removeUnDeliverableBtn = bottomSheetDialogoutOfStockProduct.findViewById(R.id.removeUnDeliverableBtn);
        ImageView imageView = bottomSheetDialogoutOfStockProduct.findViewById(R.id.closeDialogImg);
        tryAgain.setVisibility(View.GONE);
        addressLay.setVisibility(View.GONE);
        removeUnDeliverableBtn.setText(R.string.continue_checkout);
        title.setText(R.string.out_of_stock_title_bottom_sheet);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        UndeliverableProductListAdapter adapter = new UndeliverableProductListAdapter(this, this);
        adapter.setOutOfStock(true);
        adapter.setItemStatus(getString(R.string.out_of_stock));
        adapter.addCartProductList(outOfStockProductList);
        recyclerView.setAdapter(adapter);

        CustomStyles.btnActiveShape(this, removeUnDeliverableBtn);

        imageView.setOnClickListener(v -> {
            bottomSheetDialogoutOfStockProduct.dismiss();
            removeFromoutOfStockProduct = false;
        });
        removeUnDeliverableBtn.setOnClickListener(v -> {
            bottomSheetDialogoutOfStockProduct.dismiss();
            removeFromoutOfStockProduct = false;
            cartPresenter.removeOutOfStockProducts(NewPaymentActivity.this, outOfStockProductList);
        });
        bottomSheetDialogoutOfStockProduct.setCancelable(false);
        bottomSheetDialogoutOfStockProduct.show();
    }

    /**
     * Both the close icon and the remove button remove every undeliverable item. Try again only
     * reloads the summary, so an address or serviceability change can clear the list without
     * removing anything.
     */
    private void showNotServiceableProductBottomSheet(ShippingAddress shippingAddress) {
        removeFromUndeliverableProduct = true;
        removeFromoutOfStockProduct = false;
        bottomSheetDialogNotServiceableProduct = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialogNotServiceableProduct.setContentView(R.layout.not_serviceable_productlist_bottom_sheet);
        CustomViewTextView title = bottomSheetDialogNotServiceableProduct.findViewById(R.id.title);
        CustomViewTextView tryAgain = bottomSheetDialogNotServiceableProduct.findViewById(R.id.tryAgain);
        CustomViewTextView adddres_full_textview = bottomSheetDialogNotServiceableProduct.findViewById(R.id.adddres_full_textview);
        CustomViewTextView address_username_text = bottomSheetDialogNotServiceableProduct.findViewById(R.id.address_username_text);
        CustomViewTextView btn_change = bottomSheetDialogNotServiceableProduct.findViewById(R.id.btn_change);
        RecyclerView recyclerView = bottomSheetDialogNotServiceableProduct.findViewById(R.id.undeliverableItemRecycler);
        CustomViewButtonView removeUnDeliverableBtn = bottomSheetDialogNotServiceableProduct.findViewById(R.id.removeUnDeliverableBtn);
        ImageView imageView = bottomSheetDialogNotServiceableProduct.findViewById(R.id.closeDialogImg);

        showShippingAddress(shippingAddress, btn_change, adddres_full_textview, address_username_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        UndeliverableProductListAdapter adapter = new UndeliverableProductListAdapter(this, this);
        adapter.setOutOfStock(false);
        adapter.setItemStatus(getString(R.string.undeliverable));
        adapter.addCartProductList(notServiceableProductList);
        recyclerView.setAdapter(adapter);
        CustomStyles.btnActiveShape(this, removeUnDeliverableBtn);
        imageView.setOnClickListener(v -> {
            removeFromUndeliverableProduct();
            bottomSheetDialogNotServiceableProduct.dismiss();
        });
        tryAgain.setOnClickListener(v -> {
            bottomSheetDialogNotServiceableProduct.dismiss();
            removeFromUndeliverableProduct = false;
            removeFromoutOfStockProduct = false;
            paymentPresenter.getViewAllProductResponse(NewPaymentActivity.this);
        });
        removeUnDeliverableBtn.setOnClickListener(v -> {
            removeFromUndeliverableProduct();
            bottomSheetDialogNotServiceableProduct.dismiss();
        });
        bottomSheetDialogNotServiceableProduct.setCancelable(false);
        bottomSheetDialogNotServiceableProduct.show();
    }

    /**
     * The flags are cleared before removal so the response that follows opens a fresh sheet if any
     * item is still undeliverable.
     */
    private void removeFromUndeliverableProduct() {
        removeFromUndeliverableProduct = false;
        removeFromoutOfStockProduct = false;
        cartPresenter.removeNotDeliverableProduct(NewPaymentActivity.this, notServiceableProductList);
    }

    private void setHeaderDataLevel(PaymentSummaryData paymentSummaryData, List<Product> mCartItems) {
        cartItemsLabel.setVisibility(View.VISIBLE);
        // The plural suffix is empty only for exactly one item: 1 item gives "", 3 items give the
        // suffix string.
        String itemSummary = getString(R.string.order_details,
                mCartItems.size(),
                mCartItems.size() == 1 ? "" : getString(R.string.suffix_multiple_s));
        cartItemsLabel.setText(Html.fromHtml(itemSummary));
    }

    private void setProductList(List<Product> mCartItems) {
        // A null or empty list leaves the adapter's previous contents in place.
        if (mCartItems != null && mCartItems.size() > 0) {
            this.mCartItems = mCartItems;

            productListAdapter.addCartProductList(mCartItems);
        }
    }

    /**
     * Null or empty counts as "0.0" and unparsable text counts as no discount. Examples: "12.5"
     * gives true, "0" gives false, "abc" gives false.
     */
    private boolean isTotalDisGreaterThenZero(String totalDiscount) {
        try {
            return Double.parseDouble(TextUtils.isEmpty(totalDiscount) ? "0.0" : totalDiscount) > 0.0;
        } catch (Exception e) {
            return false;
        }
    }

	/**
	 * Fills the price summary. The data is kept in prPaymentSummaryData, which COD, payment
	 * options, the prepaid amount and analytics read later.
	 */
	private void orderSummary(PaymentSummaryData paymentSummaryData) {
        this.prPaymentSummaryData = paymentSummaryData;
        if (paymentSummaryData != null && !TextUtils.isEmpty(paymentSummaryData.couponCode)) {
            couponSuccessApplyText.setVisibility(View.VISIBLE);
        } else {
            couponSuccessApplyText.setVisibility(View.GONE);
        }

        mSubTotalTextView.setText(String.valueOf("" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(NewPaymentActivity.this)) + paymentSummaryData.getTotalMrp()));
        if (paymentSummaryData.grandTotal() != null && paymentSummaryData.grandTotal().totalSurchargeTax != null && paymentSummaryData.grandTotal().totalSurchargeTax > 0.0) {
            double f = paymentSummaryData.grandTotal().totalSurchargeTax;
        } else if (paymentSummaryData.getTotalSurchargeTax() != null && paymentSummaryData.getTotalSurchargeTax() != null && paymentSummaryData.getTotalSurchargeTax() > 0.0) {
            double f = paymentSummaryData.getTotalSurchargeTax();
        } else if (paymentSummaryData.getTotalTax() != null && paymentSummaryData.getTotalTax().length() > 0) {
            Double aDouble = Double.parseDouble(paymentSummaryData.getTotalTax());
        }

        double totalAmount = 0;
        // Missing total payable shows 0. It is printed as a double, so "1499" appears as "1499.0".
        if (paymentSummaryData != null && paymentSummaryData.getTotalPayable() != null) {
            totalAmount = Double.parseDouble(paymentSummaryData.getTotalPayable());
        }
        mTotalPayableTextView.setText(Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + String.valueOf(totalAmount));
        if (paymentSummaryData != null && paymentSummaryData.getTotalMrpDiscount() != 0) {
            mDiscountMRPContainer.setVisibility(View.VISIBLE);
            // The MRP discount row shows totalMrpDiscount minus the coupon discount, truncated to
            // whole units. Example: 500 - 120.5 = 379.5, shown as "379".
            double discountOffer = paymentSummaryData.getTotalMrpDiscount() - Double.parseDouble(TextUtils.isEmpty(paymentSummaryData.getTotalDiscount()) ? "0" : paymentSummaryData.getTotalDiscount());
            if (discountOffer != 0) {
                mDiscountMRPContainer.setVisibility(View.VISIBLE);
                mTaxesTextView.setText("-" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + String.valueOf((int)discountOffer));
            }
        } else if (paymentSummaryData != null && paymentSummaryData.grandTotal() != null && paymentSummaryData.grandTotal().totalMrpDiscount != 0) {
            mDiscountMRPContainer.setVisibility(View.VISIBLE);
            double f = paymentSummaryData.grandTotal().totalMrpDiscount;
            mTaxesTextView.setText("-" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + String.valueOf((int)f));
        }
        // Shown only when the whole-unit part is positive, so a packing charge of 0.5 is not
        // shown.
        if (paymentSummaryData != null && paymentSummaryData.grandTotal() != null && paymentSummaryData.grandTotal().totalPackingCharge != null && paymentSummaryData.grandTotal().totalPackingCharge.intValue() > 0) {
            rlPackingCharges.setVisibility(View.VISIBLE);
            txtPackingChargesValue.setText("" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + paymentSummaryData.grandTotal().totalPackingCharge);
        }
        // Tax source priority: grandTotal surcharge, then top-level surcharge, then the totalTax
        // string. Whole amounts drop the decimal part: 18.0 shows "18", 18.5 shows "18.5".
        if (paymentSummaryData != null && paymentSummaryData.grandTotal() != null && paymentSummaryData.grandTotal().totalSurchargeTax != null && paymentSummaryData.grandTotal().totalSurchargeTax > 0.0 && paymentSummaryData.grandTotal().totalSurchargeTax != 0) {
            double diff = paymentSummaryData.grandTotal().totalSurchargeTax - (int) paymentSummaryData.grandTotal().totalSurchargeTax.doubleValue();
            rlTax.setVisibility(View.VISIBLE);
            if (diff != 0) {
                txtTaxValue.setText(Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + String.valueOf(paymentSummaryData.grandTotal().totalSurchargeTax).trim());
            } else {
                txtTaxValue.setText(Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + String.valueOf((int) paymentSummaryData.grandTotal().totalSurchargeTax.doubleValue()).trim());
            }
        } else if (paymentSummaryData != null && paymentSummaryData.getTotalSurchargeTax() != null && paymentSummaryData.getTotalSurchargeTax() != null && paymentSummaryData.getTotalSurchargeTax() > 0.0 && paymentSummaryData.getTotalSurchargeTax() != 0) {
            double diff = paymentSummaryData.getTotalSurchargeTax() - (int) paymentSummaryData.getTotalSurchargeTax().doubleValue();
            rlTax.setVisibility(View.VISIBLE);
            if (diff != 0) {
                txtTaxValue.setText(Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + String.valueOf(paymentSummaryData.getTotalSurchargeTax()).trim());
            } else {
                txtTaxValue.setText(Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + String.valueOf((int) paymentSummaryData.getTotalSurchargeTax().doubleValue()).trim());
            }
        } else if (paymentSummaryData != null && paymentSummaryData.getTotalTax() != null && !paymentSummaryData.getTotalTax().equalsIgnoreCase("0") && paymentSummaryData.getTotalTax().length() > 0) {
            rlTax.setVisibility(View.VISIBLE);
            double diff = Double.parseDouble(paymentSummaryData.getTotalTax()) - (int) Double.parseDouble(paymentSummaryData.getTotalTax());
            if (diff != 0) {
                txtTaxValue.setText(Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + String.valueOf(Double.parseDouble(paymentSummaryData.getTotalTax())).trim());

            } else {
                txtTaxValue.setText(Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + String.valueOf((int) Double.parseDouble(paymentSummaryData.getTotalTax())).trim());

            }
        }

        if (paymentSummaryData.getShippingCost() > 0f) {
            shipingContainer.setVisibility(View.VISIBLE);
            mShippingTextView.setText(Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + String.valueOf(paymentSummaryData.getShippingCost()));
        }
        // Both branches format the same way, so the discount row depends only on the total
        // discount being above zero. Whole amounts drop ".0": "150.0" shows "-150", while "150.75"
        // is printed as given.
        if (paymentSummaryData.getCouponCode() != null && paymentSummaryData.getCouponCode().length() > 0) {
            if (isTotalDisGreaterThenZero(paymentSummaryData.getTotalDiscount())) {
                mCouponContainer.setVisibility(View.VISIBLE);
                double discount = Double.parseDouble(paymentSummaryData.getTotalDiscount()) - (int) Double.parseDouble(paymentSummaryData.getTotalDiscount());
                if (discount != 0) {
                    couponDiscountValue.setText("-" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + paymentSummaryData.getTotalDiscount());
                } else {
                    couponDiscountValue.setText("-" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + (int) Double.parseDouble(paymentSummaryData.getTotalDiscount()));
                }
            }
        } else {
            if (isTotalDisGreaterThenZero(paymentSummaryData.getTotalDiscount())) {
                mCouponContainer.setVisibility(View.VISIBLE);
                double discount = Double.parseDouble(paymentSummaryData.getTotalDiscount()) - (int) Double.parseDouble(paymentSummaryData.getTotalDiscount());
                if (discount != 0) {
                    couponDiscountValue.setText("-" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + paymentSummaryData.getTotalDiscount());
                } else {
                    couponDiscountValue.setText("-" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + (int) Double.parseDouble(paymentSummaryData.getTotalDiscount()));
                }
            }
        }

        // COD is offered only when showCod is exactly 1.
        isCodEnabled = prPaymentSummaryData.showCod == 1;
        if (TextUtils.isEmpty(prPaymentSummaryData.codMessage)) {
            getString(R.string.checkout_cod_pay_message, prPaymentSummaryData.getGrandTotal().getDisplayTotal());
        }
        // Listeners are bound again on every response, so each click reads the latest summary.
        enableCod();
        applyCoupon(paymentSummaryData);
    }

    /**
     * Fills the COD section from the option that setCodInfo wraps.
     */
    private void setCodButton(CodPaymentOption option, String message) {
        paymentName.setText(option.displayName);
        paymentOptionCod.setClickable(option.isEnabled);
        paymentOptionCod.setEnabled(option.isEnabled);
        paymentOptionCod.setAlpha(option.isEnabled ? 1 : .5f);
        paymentName.setTextColor(ContextCompat.getColor(paymentName.getContext(), R.color.color_222222));
        codMessage.setText(Html.fromHtml(message));
        codMessage.setTextColor(ContextCompat.getColor(paymentName.getContext(), R.color.black_54));
        buttonPlaceCodOrder.setVisibility(option.isExpanded && option.isEnabled ? View.VISIBLE : View.GONE);
        if (Double.parseDouble(prPaymentSummaryData.grandTotal().displayTotal) == 0) {
            buttonPlaceCodOrder.setVisibility(View.VISIBLE);
        }
        if (option.totalPayble != null && Double.parseDouble(option.totalPayble) < ConfigManager.getInstance().getCodMaxCartValue()) {
            buttonPlaceCodOrder.setVisibility(View.VISIBLE);
        } else {
            buttonPlaceCodOrder.setVisibility(View.GONE);
        }
        // This assignment runs last, so it decides the COD button's visibility.
        if (option.isEnabled) buttonPlaceCodOrder.setVisibility(View.VISIBLE);
        else buttonPlaceCodOrder.setVisibility(View.GONE);
        // With no fee, the fee line is collapsed to height 0 as well as hidden, so it takes no
        // space.
        if (option.codFee > 0) {
            extraFee.setVisibility(View.VISIBLE);
            extraFee.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            extraFee.setText(extraFee.getContext().getString(R.string.cod_message_extra_fee, option.codFee));
        } else {
            extraFee.getLayoutParams().height = 0;
            extraFee.setVisibility(View.GONE);
        }
        if (option.buttonText != null) buttonPlaceCodOrder.setText(option.buttonText);
    }

    private void enableCod() {
        if (isCodEnabled) {
            paymentOptionCod.setVisibility(View.VISIBLE);
            // Uses the add-to-cart colour only when it is a valid hex code; otherwise it uses the
            // COD colour preference.
            if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).getDorvanexAddtoCartColor()) && AppFunction.isValidHexaCode(PreferenceManager.getInstance(this).getDorvanexAddtoCartColor())) {
                buttonPlaceCodOrder.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexAddtoCartColor()));
            } else {
                buttonPlaceCodOrder.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexPaymentCodColor()));
            }

            buttonPlaceCodOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Serviceable 0 reopens the undeliverable sheet and -1 places the order. Any
                    // other value, for example when the preference was never set, does nothing.
                    if (PreferenceManager.getInstance(v.getContext()).isServiceable() == 0) {
                        showNotServiceableProductBottomSheet(shippingAddress);
                    } else if (PreferenceManager.getInstance(v.getContext()).isServiceable() == -1) {
                        if (!isNavigationLocked) {
                            isNavigationLocked = true;
                            new android.os.Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {
                                            isNavigationLocked = false;
                                        }
                                    },
                                    400);
                            OmnitureAnalytics.getInstance().trackActionPaymentSelection("cod");
                            paymentPresenter.placeCodOrder(PreferenceManager.getInstance(NewPaymentActivity.this).getQutoId(), moneyDeduction, coinDeduction, PreferenceManager.getInstance(NewPaymentActivity.this).getSlotDay(),
                                    PreferenceManager.getInstance(NewPaymentActivity.this).getSlotTime(), PreferenceManager.getInstance(NewPaymentActivity.this).getCommentSlot());
                        }
                    }
                }
            });
        } else {
            paymentOptionCod.setVisibility(View.GONE);
        }
    }

    @Override
    public void codOrderPlaced(String orderId) {
        setAnalyticData("cod");
        String displayName = paymentName.getText().toString();
        for (PaymentOption option : paymentOptions) {
            if (option.type.equals("cod")) {
                displayName = option.displayName;
                break;
            }

        }
        Intent i = new Intent(NewPaymentActivity.this, PaymentSuccessActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("ORDER_ID", orderId);
        i.putExtra("payment_mode_type", "cod");
        i.putExtra("payment_mode_display", displayName);
        i.putExtra("active_voice", "true");
        startActivity(i);
        finish();
    }

    @Override
    public void codOrderNotPlaced(String message, boolean redirect) {
        if (redirect) {
            ToastUtils.showToastNormal(this, message);
            Intent i = new Intent(NewPaymentActivity.this, CheckoutActivity.class);
            startActivity(i);
            finish();
        } else ToastUtils.showToastNormal(this, message);
    }

    /**
     * Replaces the COD entry with a CodPaymentOption at the same index, so the list order is kept.
     * If there are several cod entries, the last one is used. With no cod entry the COD section is
     * hidden.
     */
    private void setCodInfo(boolean isEnabled, String message, int codFee) {
        PaymentOption cashOnDeliveryPaymentOption = null;
        for (PaymentOption option : paymentOptions) {
            if (option.type.equals("cod")) {
                option.isEnabled = isEnabled;
                option.extraMessage = message;
                cashOnDeliveryPaymentOption = option;
            }
        }
        if (cashOnDeliveryPaymentOption != null) {
            paymentOptionCod.setVisibility(View.VISIBLE);
            int position = paymentOptions.indexOf(cashOnDeliveryPaymentOption);
            paymentOptions.remove(position);
            CodPaymentOption updatedOption = new CodPaymentOption(cashOnDeliveryPaymentOption);
            updatedOption.codFee = codFee;
            paymentOptions.add(position, updatedOption);
            setCodButton(updatedOption, message);
        } else paymentOptionCod.setVisibility(View.GONE);
    }

    ShippingAddress shippingAddress;

    /**
     * Serves both the main screen and the undeliverable sheet, so the target views are passed in.
     * It acts only when the ONDC preference is "1". Pickup hub instance id 0 opens the address
     * list; a positive id opens the pickup hub sheet with the list from onSuccessPickupList.
     */
    private void showShippingAddress(ShippingAddress shippingAddress, CustomViewTextView btn_change, CustomViewTextView adddres_full_textview, CustomViewTextView address_username_text) {
        if (PreferenceManager.getInstance(this).getOndcenabled().equalsIgnoreCase("1")) {
            btn_change.setVisibility(View.VISIBLE);
            btn_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreferenceManager.getInstance(NewPaymentActivity.this).getPickupHubInstanceId() == 0) {
                        PreferenceManager.getInstance(v.getContext()).setPickupHubInstanceId(0);
                        PreferenceManager.getInstance(v.getContext()).setPickupHubInstanceIds(0);
                        AddressListBottomSheetFragment newFragment = new AddressListBottomSheetFragment();
                        Bundle b = new Bundle();
                        b.putSerializable("list", new ArrayList<>());
                        b.putString("screen", "15");
                        newFragment.setArguments(b);
                        newFragment.show(getSupportFragmentManager(), "BottomSheetLocationFragment");
                    } else if (PreferenceManager.getInstance(NewPaymentActivity.this).getPickupHubInstanceId() > 0) {
                        BottomSheetNearPickupLocationFragment newFragment = new BottomSheetNearPickupLocationFragment();
                        Bundle b = new Bundle();
                        b.putSerializable("data", list);
                        newFragment.setArguments(b);
                        newFragment.show(getSupportFragmentManager(), "BottomSheetNearPickupLocationFragment");
                    }
                }
            });
            if (adddres_full_textview != null) {
                // The address is written only when all six required fields are non-empty. Saved
                // preferences are used only when no address came back. In every other case the
                // previous text stays.
                if (shippingAddress != null && !TextUtils.isEmpty(shippingAddress.firstname) && !TextUtils.isEmpty(shippingAddress.lastName) && !TextUtils.isEmpty(shippingAddress.city) && !TextUtils.isEmpty(shippingAddress.state) && !TextUtils.isEmpty(shippingAddress.postcode) && !TextUtils.isEmpty(shippingAddress.telephone)) {
                    address_username_text.setText(shippingAddress.firstname + " " + shippingAddress.lastName + " (" + shippingAddress.label + ")");
                    adddres_full_textview.setText(shippingAddress.building + ", " + shippingAddress.locality + ", " + shippingAddress.address + ", " + shippingAddress.city + ", " + shippingAddress.state + " - " + shippingAddress.postcode);
                } else if (shippingAddress == null && !TextUtils.isEmpty(PreferenceManager.getInstance(this).getShippingName()) && !TextUtils.isEmpty(PreferenceManager.getInstance(this).getShippingAddress()) && !TextUtils.isEmpty(PreferenceManager.getInstance(this).getShippingUserMobileNumber())) {
                    address_username_text.setText(PreferenceManager.getInstance(this).getShippingName());
                    adddres_full_textview.setText(PreferenceManager.getInstance(this).getShippingAddress());
                }
            }
        } else {
            btn_change.setVisibility(View.GONE);
        }
    }

    /**
     * Only one coupon at a time: the sheet opens only when the current summary has no coupon code.
     */
    private void applyCoupon(PaymentSummaryData mPaymentSummaryData) {
        li_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(prPaymentSummaryData.couponCode)) {

                    openBottomSheetCoupon(NewPaymentActivity.this, getStaticPromoList());
                } else
                    Toast.makeText(NewPaymentActivity.this, getResources().getString(R.string.txt_applied_coupon_), Toast.LENGTH_LONG).show();
            }
        });
    }

    @BindView(R.id.li_coupon)
    LinearLayout li_coupon;

    private ArrayList<PromoCoupons> getStaticPromoList() {
        ArrayList<PromoCoupons> promoCouponses = new ArrayList<PromoCoupons>();
        PromoCoupons promocopupon = new PromoCoupons();
        promocopupon.coupon_code = "HELLO50";
        promocopupon.rule_name = "Exclusive 50 % discount on above 1000 rs";
        promocopupon.description = "Expiring on 10 may";
        promoCouponses.add(promocopupon);

        PromoCoupons promocopupon1 = new PromoCoupons();
        promocopupon1.coupon_code = "HELLO60";
        promocopupon1.rule_name = "Exclusive 60 % discount on above 1000 rs";
        promocopupon1.description = "Expiring on 10 may";
        promoCouponses.add(promocopupon1);
        return promoCouponses;
    }

    @Override
    public void showRemoveCartDialog(Product product) {
        removeItemFromCart(product);
    }

    private void orderSummaryCoupon(CouponData couponCodePojo) {

        mSubTotalTextView.setText(String.valueOf("" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(NewPaymentActivity.this)) + couponCodePojo.totalMrp));
        if (couponCodePojo.grandTotal != null && couponCodePojo.grandTotal.totalSurchargeTax != null && couponCodePojo.grandTotal.totalSurchargeTax > 0.0) {
            double f = couponCodePojo.grandTotal.totalSurchargeTax;
        } else if (couponCodePojo.totalSurchargeTax != 0) {
            double f = couponCodePojo.totalSurchargeTax;
        } else if (prPaymentSummaryData.getTotalTax() != null && prPaymentSummaryData.getTotalTax().length() > 0) {
            Double aDouble = Double.parseDouble(prPaymentSummaryData.getTotalTax());
        }

        if (prPaymentSummaryData.getTotalMrpDiscount() != 0) {
            mDiscountMRPContainer.setVisibility(View.VISIBLE);
            double discountOffer = prPaymentSummaryData.getTotalMrpDiscount() - couponCodePojo.totolDiscount;
            if (discountOffer != 0d) {
                mDiscountMRPContainer.setVisibility(View.VISIBLE);
                mTaxesTextView.setText("-" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + String.valueOf((int)discountOffer));
            } else {
                mDiscountMRPContainer.setVisibility(View.GONE);
            }
        } else if (couponCodePojo.grandTotal != null && couponCodePojo.grandTotal.totalMrpDiscount != 0) {
            mDiscountMRPContainer.setVisibility(View.VISIBLE);
            double f = couponCodePojo.grandTotal.totalMrpDiscount;
            mTaxesTextView.setText("-" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + String.valueOf((int)f));
        } else {
            mDiscountMRPContainer.setVisibility(View.GONE);
        }
        if (couponCodePojo.grandTotal != null && couponCodePojo.grandTotal.totalPackingCharge != null && couponCodePojo.grandTotal.totalPackingCharge.intValue() > 0) {
            rlPackingCharges.setVisibility(View.VISIBLE);
            txtPackingChargesValue.setText("" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + couponCodePojo.grandTotal.totalPackingCharge);
        }
        if (couponCodePojo.grandTotal != null && couponCodePojo.grandTotal.totalSurchargeTax != null && couponCodePojo.grandTotal.totalSurchargeTax > 0.0 && couponCodePojo.grandTotal.totalSurchargeTax != 0) {
            rlTax.setVisibility(View.VISIBLE);
            txtTaxValue.setText("" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + couponCodePojo.grandTotal.totalSurchargeTax);
        } else if (couponCodePojo.totalSurchargeTax != 0) {
            rlTax.setVisibility(View.VISIBLE);
            txtTaxValue.setText(Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + String.valueOf(couponCodePojo.totalSurchargeTax));

        } else if (prPaymentSummaryData.getTotalTax() != null && !prPaymentSummaryData.getTotalTax().equalsIgnoreCase("0") && prPaymentSummaryData.getTotalTax().length() > 0) {
            rlTax.setVisibility(View.VISIBLE);
            txtTaxValue.setText("" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + prPaymentSummaryData.getTotalTax());
        }

        if (prPaymentSummaryData.getShippingCost() > 0f) {
            shipingContainer.setVisibility(View.VISIBLE);
            mShippingTextView.setText(Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + String.valueOf(prPaymentSummaryData.getShippingCost()));
        } else {
            shipingContainer.setVisibility(View.GONE);
        }
        if (couponCodePojo.couponCode != null && couponCodePojo.couponCode.length() > 0) {
            if (couponCodePojo.totolDiscount != 0) {
                mCouponContainer.setVisibility(View.VISIBLE);
                couponDiscountValue.setText("-" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + couponCodePojo.totolDiscount);

            }
        } else {
            if (couponCodePojo.totolDiscount != 0) {
                mCouponContainer.setVisibility(View.VISIBLE);
                couponDiscountValue.setText("-" + Html.fromHtml(PreferenceManager.getInstance(this).getCurrencyIcon(this)) + couponCodePojo.totolDiscount);
            }
        }
    }


    /**
     * Maps the V2 coupon response to CouponData, rounding amounts to whole units. Example: 1234.5
     * becomes "1235". If any field is missing, an error toast appears and the partly filled object
     * is still returned.
     */
    private CouponData ConvertCouponDataToCoupon(CouponDataV2 couponData) {
        CouponData couponData1 = new CouponData();
        GrandTotal grandTotal1 = new GrandTotal();
        try {
            grandTotal1.currencyCode = "INR";
            grandTotal1.displayTotal = couponData.orderSummery.displayTotal;
            grandTotal1.tax = String.valueOf((int) (Math.round(couponData.orderSummery.totalSurchargeTax)));
            grandTotal1.totalPrepaidAmount = String.valueOf((int) (Math.round(couponData.orderSummery.totalPayable.doubleValue())));
            grandTotal1.totalWithoutTax = String.valueOf((int) (Math.round(couponData.orderSummery.totalWithoutTax.doubleValue())));
            grandTotal1.value = String.valueOf((int) (Math.round(couponData.orderSummery.total.doubleValue())));
            couponData1.grandTotal = grandTotal1;
            couponData1.couponCode = couponData.couponv2.couponCode;
            couponData1.productList = couponData.product;
            couponData1.shippingAmount = couponData.orderSummery.shippingCost.floatValue();
            couponData1.subTotal = couponData.orderSummery.subTotal.floatValue();
            couponData1.totalQty = String.valueOf((int) (Math.round(couponData.orderSummery.itemsQty.doubleValue())));
            couponData1.totalItems = couponData.orderSummery.itemsCount;
            couponData1.totolDiscount = couponData.orderSummery.discount.floatValue();
            couponData1.walletDetails = null;
        } catch (Exception e) {
            ToastUtils.showToastError(this, e.toString());
        }
        return couponData1;
    }

    @Override
    public void onViewAllProductResponseFailure(final int errorCode, String errorTitle, String errorMessage) {

        hideProgressDialog();
        mRelativeLayoutError404.setVisibility(View.VISIBLE);
        new ErrorPage(this).init(false, mRelativeLayoutError404, errorCode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorCode == 404) {
                    gotoHome();
                } else {
                    mRelativeLayoutError404.setVisibility(View.GONE);
                    paymentPresenter.getViewAllProductResponse(NewPaymentActivity.this);
                }
            }
        });


    }

    /**
     * NEW_TASK with CLEAR_TASK leaves HomeActivity as the only activity in a fresh task.
     */
    public void gotoHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    private String getPrepaidMsg() {
        // Floors the discount to whole units, for example 99.9 becomes "99".
        totalCouponDiscoun = String.valueOf((int) (Math.floor(prPaymentSummaryData.totolDiscounts)));
        String discount = "";
        if (TextUtils.isEmpty(PreferenceManager.getInstance(this).getCouponDiscount()) && TextUtils.isEmpty(totalCouponDiscoun)) {
            if (prPaymentSummaryData.totolPrepaidDiscountMsg == null)
                return "";
            else
                return prPaymentSummaryData.totolPrepaidDiscountMsg;
        } else {
            discount = getResources().getString(R.string.txt_applied_coupon_);
            return discount;
        }
    }

    @Override
    public void listOfPaymentOptionsSuccess(List<PaymentOption> paymentOptions, List<String> codMessages, List<Offer> offerList) {
        this.paymentOptions = paymentOptions;
        if (isCodEnabled) {
            codpaymentoption.clear();
            String totalCodMessage = "";
            totalCodMessage = TextUtils.isEmpty(prPaymentSummaryData.codMessage) ? getString(R.string.checkout_cod_pay_message, prPaymentSummaryData.getGrandTotal().getDisplayTotal()) : prPaymentSummaryData.codMessage;

            PaymentOption paymentOptionCOD = null;
            for (PaymentOption each : paymentOptions) {
                if (each.type.equals("cod")) {
                    // Without verified contact details, and without the deprecated COD endpoint,
                    // the COD button gets the verification text and the search stops at the first
                    // cod entry.
                    if (PreferenceManager.getInstance(this).hasVerifiedContactDetails() || PreferenceManager.getInstance(this).useDeprecatedCodEndpoint()) {
                        paymentOptionCOD = each;
                    } else {
                        each.buttonText = getString(R.string.payment_cod_verified);
                        paymentOptionCOD = each;
                        break;
                    }
                }
            }
            if (paymentOptionCOD != null && !isCodEnabled) {
                paymentOptions.remove(paymentOptionCOD);
                paymentOptions.add(paymentOptionCOD);
            }

            for (int i = 0; i < paymentOptions.size(); i++) {
                // Every option gets the same amount from getPrepaidAmount: displayTotal, or
                // totalPrepaidAmount when displayTotal is empty.
                paymentOptions.get(i).setTotalPayble(getPrepaidAmount());
            }

            setCodInfo(isCodEnabled, totalCodMessage, prPaymentSummaryData.codFee);

            // COD is shown in its own section, so it is taken out of the list
            Iterator<PaymentOption> iterator = this.paymentOptions.iterator();
            while (iterator.hasNext()) {
                PaymentOption o = iterator.next();
                // Matches both by type and by "COD" in the display name, so an entry with only one
                // of them is also removed.
                if (o.displayName.contains("COD") || o.type.equalsIgnoreCase("cod"))
                    iterator.remove();
            }
        } else {
            for (PaymentOption o : paymentOptions) {
                if (o.displayName.contains("COD") || o.type.equalsIgnoreCase("cod"))
                    continue;
            }
        }
        recycler_payment_option.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on every response. The prepaid message is shown only while a
        // coupon is applied.
        adapter = new PaymentOptionAdapter(this, this.paymentOptions, this);
        recycler_payment_option.setAdapter(adapter);
        if (!TextUtils.isEmpty(prPaymentSummaryData.couponCode)) {
            adapter.setPrepaidMsg(getPrepaidMsg());
        } else {
            adapter.setPrepaidMsg("");
        }
    }


    @Override
    public void listOfPaymentOptionsFailure() {
        // Shows an empty list so options from an earlier load cannot be selected.
        recycler_payment_option.setLayoutManager(new LinearLayoutManager(this));
        PaymentOptionAdapter adapter = new PaymentOptionAdapter(this, new ArrayList<>(), this);
        recycler_payment_option.setAdapter(adapter);
    }

    @Override
    public void setData(CartParentResponsePojo cartParentResponsePojo, ArrayList<Product> cartItems, boolean isEventAdded, boolean fromCache, String message, boolean isOutOFStock, CartSummary cartSummary) {

        MelrovexApplication.getInstance().setCartProducts(cartItems);
        if (cartItems == null || cartItems.size() == 0)
            finish();
        else paymentPresenter.getViewAllProductResponse(this);

    }

    /**
     * Returns null when the stored value is missing or cannot be parsed.
     */
    private GuestUserModel getWishlistGuestUserModel() {
        GuestUserModel guestUserModel;
        String userModelString = PreferenceManager.getInstance(this).getGuestWishListDetail();
        try {
            guestUserModel = new ObjectMapper().readValue(userModelString, GuestUserModel.class);
        } catch (Exception e) {
            LogUtils.logE(TAG, "getWishlistGuestUserModel: Error " + e.getMessage());
            guestUserModel = null;
        }

        return guestUserModel;
    }

    @Override
    public void attachAddressToCartSuccess(Context context, String message) {

    }

    @Override
    public void attachAddressToCartonFailure(String message) {

    }

    @Override
    public void buyProduct(View view, Payload payload) {

    }

    @Override
    public void checkout(View view, Payload payload) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showProgressDialog(String message, boolean isIntermediate, boolean isCancellable) {
        try {
            // isAlive() keeps a dialog from being shown on a finishing activity, which Android
            // rejects with an exception. Any other failure is swallowed.
            if (this.isAlive()) {
                if (mProgressDialog != null) {
                    mProgressDialog.setIndeterminate(isIntermediate);
                    mProgressDialog.setMessage(message);
                    mProgressDialog.setCancelable(isCancellable);
                    if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                        mProgressDialog.show();
                    }

                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void hideProgressDialog() {
        if (this.isAlive()) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

    }


    /**
     * An order created for a retry or a saved card goes to the gateway as any prepaid order does:
     * the gateway's page in the transaction web view, posted the order's id and the platform's
     * success and failure URLs, its result back in onActivityResult.
     */
    @Override
    public void createOrderSuccess(String orderId) {
        CardPaymentModel payment = new CardPaymentModel();
        payment.d = new CardData();
        payment.d.orderId = Long.parseLong(orderId);
        payment.d.gateway = "payu";
        payment.d.placeOrderUri = URLConstants.getDorvanexResolvedUrl(URLConstants.PAYMENT_GATEWAY_PAGE);
        payment.d.surl = URLConstants.getDorvanexResolvedUrl(URLConstants.PAYMENT_SUCCESS_CALLBACK);
        payment.d.furl = URLConstants.getDorvanexResolvedUrl(URLConstants.PAYMENT_FAILURE_CALLBACK);
        HashMap<String, String> request = new HashMap<>();
        request.put("txnid", orderId);
        request.put("surl", payment.d.surl);
        request.put("furl", payment.d.furl);
        payment.d.requestParams = request;
        dortaRixCreateOrderCall(payment);
    }

    /**
     * Opens the gateway page in a web view with its success and failure URLs. The result comes
     * back to onActivityResult under request code 0. Failures are only logged to Crashlytics.
     */
    private void dortaRixCreateOrderCall(CardPaymentModel cardPaymentModel) {
        try {
            hideProgressDialog();
            Intent intent = new Intent(NewPaymentActivity.this, TrasactionWebViewActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("webview", "");
            intent.putExtra("url", cardPaymentModel.d.placeOrderUri);
            intent.putExtra("orderid", cardPaymentModel.d.orderId);
            intent.putExtra("furl", cardPaymentModel.d.furl);
            intent.putExtra("surl", cardPaymentModel.d.surl);
            intent.putExtra("gateway", cardPaymentModel.d.gateway);
            intent.putExtra("request", (Serializable) cardPaymentModel.d.requestParams);
            intent.putExtra("toolbarTitle", "Offer Details");
            startActivityForResult(intent, SECOND_ACTIVITY_REQUEST_CODE);
        } catch (Exception e) {
            LogUtils.logE("updateFCM: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void createOrderSuccess(CardPaymentModel cardPaymentModel) {
        dortaRixCreateOrderCall(cardPaymentModel);
    }

    @Override
    public void createOrderFailure() {
        if (NewPaymentActivity.this.isAlive()) {
            showPaymentFailedDialog();
        }
    }

    @Override
    public void orderPrepaidStatusSuccess(String orderId) {
        if (this.isAlive()) {
            Intent i = new Intent(NewPaymentActivity.this, PaymentSuccessActivity.class);
            i.putExtra("ORDER_ID", orderId);
            i.putExtra("payment_mode_type", savedCardData.type);
            i.putExtra("payment_mode_display", savedCardData.type);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void orderPrepaidStatusFailure() {

        if (this.isAlive()) {
            rl_parent.setVisibility(View.GONE);
            showPaymentFailedDialog();
        }

    }

    @Override
    public void onCouponCodeSuccess(CouponDataV2 couponData) {
        ConvertCouponDataToCoupon(couponData);
        hideKeyboard();
        paymentPresenter.getViewAllProductResponse(this);
    }

    public boolean isKeyboardOpened() {
        return isKeyboardOpened;
    }

    public void setKeyboardOpened(boolean isKeyboardOpened) {
        this.isKeyboardOpened = isKeyboardOpened;
    }

    /**
     * toggleSoftInput would open a closed keyboard, so it runs only while the keyboard is known to
     * be open.
     */
    private void hideKeyboard() {
        if (getCurrentFocus() != null && isKeyboardOpened()) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 0);
        }
    }

    @Override
    public void onCouponCodeFailure(String message) {
        hideProgressDialog();
        rl_parent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSavedCardPayClicked(SavedCardData data) {
        savedCardData = data;
        cvv = data.cvv;
        if (!isNavigationLocked) {
            isNavigationLocked = true;
            if (cvv.length() >= 3) {
                OmnitureAnalytics.getInstance().trackActionPaymentSelection(data.type.equals("CREDIT") ? "credit_card" : "debit_card", true);
                paymentPresenter.createOrder(PreferenceManager.getInstance(this).getQutoId(), moneyDeduction, coinDeduction, PreferenceManager.getInstance(this).fetchNotesMessage());
            } else {
                ToastUtils.showToastError(this, R.string.payment_error_invalid_cvv);
            }
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            isNavigationLocked = false;
                        }
                    },
                    400);
        }
    }

    @Override
    public void onCouponClick(Coupon coupon) {

    }

    @Override
    public void onMoveToWishlistSuccess() {

    }

    @Override
    public void onPlaceOrderClicked(PaymentOption option) {
        // Uses the same 400 ms debounce as the other pay buttons.
        if (!isNavigationLocked) {
            isNavigationLocked = true;
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            isNavigationLocked = false;
                        }
                    },
                    400);
            OmnitureAnalytics.getInstance().trackActionPaymentSelection("cod");
            if (TextUtils.isEmpty(PreferenceManager.getInstance(this).getSlotDay()) || TextUtils.isEmpty(PreferenceManager.getInstance(NewPaymentActivity.this).getSlotTime())) {
                paymentPresenter.placeCodOrder(PreferenceManager.getInstance(this).getQutoId(), moneyDeduction, coinDeduction, "", "", "");
            } else {
                paymentPresenter.placeCodOrder(PreferenceManager.getInstance(this).getQutoId(), moneyDeduction, coinDeduction, PreferenceManager.getInstance(this).getSlotDay(), PreferenceManager.getInstance(this).getSlotTime(), PreferenceManager.getInstance(this).getCommentSlot());
            }
        }
    }

    @Override
    public void upiPay(String totalPrepaidAmount) {
        paymentPresenter.createOrder(PreferenceManager.getInstance(this).getQutoId(), moneyDeduction, coinDeduction, "UPI", "");
    }

    @Override
    public void onApplyCouponClicked() {
    }

    @Override
    public void onRemoveFromCartSuccess() {

    }

    @Override
    public void showSnackbarMessage(String message) {

    }

    @Override
    public void setOrderPhoneNumber(String phoneNo) {

    }

    @Override
    public void setOrderSummary(float subTotal, float shippingCost, float tax, float discount, float prepaidDiscount, float grandTotal) {

    }


    /** An offer tapped in the wallet options (NetBankingFragment) opens its target. */
    @Override
    public void onOfferClicked(Offer offer) {
        OmnitureAnalytics.getInstance().trackBannerClick(offer.html);
        if (offer.target != null && offer.target.url != null && offer.target.url.trim().length() > 0) {
            UrlHandler.getInstance(this).handlerNewPDP(offer.target.url, 0, this, getString(R.string.checkout_offers), false);
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        LogUtils.logD(TAG, "onFragmentInteraction() called with: uri = [" + uri + "]");
    }

    @Override
    public void totalMargin(String totalMargin) {
        // totalMargin must be a numeric string; parseFloat throws otherwise.
        productListAdapter.currentMargin(Float.parseFloat(totalMargin));
        productListAdapter.notifyDataSetChanged();
    }

    @Override
    public void placeOrder(View view, Payload payload) {
        // Only the go_back voice action changes anything here.
        if (payload != null && payload.action != null && payload.action.length() > 0)
            switch (payload.action) {
                case "go_back":
                    onBackPressed();
                    break;
                case "next":
                    break;

                case "place order":
                    break;
            }
    }


    @Override
    public void onProductMinusClick(Product product) {

        // A minus tap at quantity 1 asks whether to remove the item instead of setting the
        // quantity to 0.
        if (product.qty == 1) {
            showRemoveCartDialog(product);
        } else {
            cartPresenter.onProductMinusClick(product, mCartItems);
        }
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStamp = timeStampFormat.format(new Date());
        Utils.setAnylyticDataForFireBaseCheckout("CheckoutActivity", "onProductMinusClick-CheckouActivity", "", PreferenceManager.getInstance(this).getCustomerId(), PreferenceManager.getInstance(this).getGuestId(), "", "APP_ANDROID_REMOVE_TO_CART", timeStamp, product.productId, String.valueOf(product.discountedPrice));
    }

    /**
     * Confirms removal of one product. "Move to wishlist" uses the server wishlist when logged in,
     * or a JSON list in preferences for guests. Removing the last item clears every cart cache and
     * closes the screen.
     */
    public void removeItemFromCart(Product product) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.app_delete_address_modal);

        CustomViewTextView title, text;
        CustomViewButtonView no_btn, btndelete;
        ImageView icon, closeImg;

        title = bottomSheetDialog.findViewById(R.id.delete_addr);
        text = bottomSheetDialog.findViewById(R.id.are_you_sur);
        no_btn = bottomSheetDialog.findViewById(R.id.do_not_dele);
        btndelete = bottomSheetDialog.findViewById(R.id.btn_delete);
        icon = bottomSheetDialog.findViewById(R.id.img_alert);
        closeImg = bottomSheetDialog.findViewById(R.id.closeDialogImg);
        closeImg.setVisibility(View.VISIBLE);
        title.setText(R.string.title_for_remove_item);
        text.setText(R.string.sure_text_for_remove);
        btndelete.setText(R.string.remove);
        no_btn.setText(R.string.move_to_wishList);
        btndelete.setAllCaps(true);
        CustomStyles.icon_location(icon);
        CustomStyles.txtDarkColor_16SP(title);
        CustomStyles.txtDarkColorRegular_12SP(text);
        CustomStyles.btn_box_stroke(btndelete);
        CustomStyles.btn_box_fill(no_btn);
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                if (LoginManager.getInstance(NewPaymentActivity.this).isUserLoggedIn()) {
                    ArrayList<String> productIds = new ArrayList<>();
                    productIds.add(product.productId);
                    WishListManager.getInstance(NewPaymentActivity.this).addProductToWishList(productIds, null, null, null, null, null, null, null);
                    cartPresenter.removeFromCart(NewPaymentActivity.this, product.productId, "product_moved_to_wishlist", product.productName);
                } else {
                    CategoryProducts categoryProducts = new CategoryProducts();
                    categoryProducts.productName = product.productName;
                    categoryProducts.productId = product.productId;
                    categoryProducts.imgUrl = product.imgUrl;
                    categoryProducts.discountPercentage = product.discountPercentage;
                    categoryProducts.discountedPrice = product.discountedPrice;
                    categoryProducts.regularPrice = product.regularPrice;
                    ArrayList<CategoryProducts> guestMWishLisProductsList = null;
                    if (getWishlistGuestUserModel() != null)
                        guestMWishLisProductsList = getWishlistGuestUserModel().getmWishLisProducts();
                    // There is no duplicate check, so a product already in the guest wishlist is
                    // added again.
                    if (guestMWishLisProductsList != null && guestMWishLisProductsList.size() > 0) {
                        guestMWishLisProductsList.add(categoryProducts);
                    } else {
                        guestMWishLisProductsList = new ArrayList<>();
                        guestMWishLisProductsList.add(categoryProducts);
                    }
                    try {
                        GuestUserModel guestUserModel = new GuestUserModel();
                        guestUserModel.setmWishLisProducts(guestMWishLisProductsList);
                        String guestUserModelString = new ObjectMapper().writeValueAsString(guestUserModel);
                        PreferenceManager.getInstance(NewPaymentActivity.this).setGuestWishListDetail(guestUserModelString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cartPresenter.removeFromCart(NewPaymentActivity.this, product.productId, "product_moved_to_wishlist", product.productName);
                    if (mCartItems != null) {
                        mCartItems.remove(product);
                    }
                    if (mCartItems != null && mCartItems.size() > 0) {
                        productListAdapter.notifyDataSetChanged();
                    } else {
                        PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(0);
                        CartManager.getInstance().setCartProduct(new ArrayList<>(), NewPaymentActivity.this);
                        CartManager.getInstance().setCartProducts(new ArrayList<>());
                        MelrovexApplication.getInstance().setCartProducts(mCartItems);
                        CartManager.getInstance().clearUnsyncedQueue();
                        finish();
                    }
                }
            }
        });

        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                cartPresenter.removeFromCart(NewPaymentActivity.this, product.productId, "product_removed_from_cart", product.productName);
                if (mCartItems != null) {
                    mCartItems.remove(product);
                }
                if (mCartItems != null && mCartItems.size() > 0) {
                    productListAdapter.notifyDataSetChanged();
                } else {
                    PreferenceManager.getInstance(MelrovexApplication.getInstance()).setCartProductSize(0);
                    CartManager.getInstance().setCartProducts(new ArrayList<>());
                    CartManager.getInstance().setCartProduct(new ArrayList<>(), NewPaymentActivity.this);
                    MelrovexApplication.getInstance().setCartProducts(mCartItems);
                    CartManager.getInstance().clearUnsyncedQueue();
                    finish();
                }
            }
        });
        closeImg.setOnClickListener(view -> bottomSheetDialog.dismiss());
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();
    }

    @Override
    public void onProductPlusClick(Product product) {

        cartPresenter.onProductPlusClick(product, mCartItems);
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStamp = timeStampFormat.format(new Date());
        Utils.setAnylyticDataForFireBase("CheckoutActivity", "onProductMinusClick-CheckouActivity", "", PreferenceManager.getInstance(this).getCustomerId(), PreferenceManager.getInstance(this).getGuestId(), "", "APP_ANDROID_ADD_TO_CART", timeStamp, "productIdRemove" + product.productId + "," + "totalAmount" + product.discountedPrice);
    }

    @Override
    public void onCloseClicked(Product product) {
        showRemoveCartDialog(product);
    }

    @Override
    public void openNewAddressDialogFragment(int id, boolean isEdit, Object address, boolean isShow) {

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SelectedAddressPincodes event) {
        // Reloads only when a non-empty address selection is posted.
        if (!TextUtils.isEmpty(event.selected_address))
            paymentPresenter.getViewAllProductResponse(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeliverySlotMessageEvent event) {
    }

    @Override
    public void onRemoveUndeliverableProduct() {
        // Removal runs only when the last response had undeliverable items.
        if (isServiceable > 0) {
            removeFromUndeliverableProduct();
        } else {
            Toast.makeText(this, "No product for undeliverable", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaymentOptionSelected(PaymentOption paymentOption) {
        selectedPaymentMode = paymentOption.type;
        displayName = paymentOption.displayName;
    }

    private void proceedToPaymentNew() {
        if (selectedPaymentMode != null) {
            Intent i = new Intent(NewPaymentActivity.this, PaymentSuccessActivityNew.class);

            String cartIntent = new Gson().toJson(mCartItems);
            String shippingIntent = new Gson().toJson(shippingAddress);
            String summaryIntent = new Gson().toJson(prPaymentSummaryData);
            i.putExtra("cartItem", cartIntent);
            i.putExtra("shipping", shippingIntent);
            i.putExtra("displayName", displayName);
            i.putExtra("orderStatus", "ORDER_PENDING");
            i.putExtra("paymentSummary", summaryIntent);
            startActivity(i);
        } else {
            Toast.makeText(this, "Please Select payment option ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pay button flow. Serviceable 0 reopens the undeliverable sheet. Only -1 continues, and only
     * when the button is not locked. Analytics are sent before the mode is checked, so a tap
     * without a selected mode is also tracked.
     */
    private void proccedToPayment() {
        if (PreferenceManager.getInstance(this).isServiceable() == 0) {
            showNotServiceableProductBottomSheet(shippingAddress);
        } else if (PreferenceManager.getInstance(this).isServiceable() == -1) {
            Log.d("paynowButton====>", "2");
            if (!isNavigationLocked) {
                Log.d("paynowButton====>", "3");
                isNavigationLocked = true;
                setAnalyticData(selectedPaymentMode);
                if (selectedPaymentMode != null && !selectedPaymentMode.trim().equals("")) {
                    int paymentMode = -1;
                    // Mode strings map to codes: credit_card 1, debit_card 0, net_banking 2,
                    // gateway_wallet 3, upi 4. Any other string gives -1, and the tap does nothing
                    // apart from the lock.
                    switch (selectedPaymentMode) {
                        case "credit_card":
                            paymentMode = 1;
                            break;
                        case "debit_card":
                            paymentMode = 0;
                            break;
                        case "net_banking":
                            paymentMode = 2;
                            break;
                        case "gateway_wallet":
                            paymentMode = 3;
                            break;
                        case "upi":
                            paymentMode = 4;
                            break;
                        default:
                            break;
                    }

                    switch (paymentMode) {
                        case 0:
                            // Card, net banking and UPI need a display total above 0. Example: "0"
                            // or "0.00" sends no request.
                            if (Float.parseFloat(prPaymentSummaryData.getGrandTotal().getDisplayTotal()) > 0.0f) {

                                paymentPresenter.createOrder(PreferenceManager.getInstance(this).getQutoId(), Constants.DEBIT_CARD, moneyDeduction, coinDeduction, "", "", "", "", "", "");
                            }
                            break;
                        case 1:
                            if (Float.parseFloat(prPaymentSummaryData.getGrandTotal().getDisplayTotal()) > 0.0f) {
                                paymentPresenter.createOrder(PreferenceManager.getInstance(this).getQutoId(), Constants.CREDIT_CARD, moneyDeduction, coinDeduction, "", "", "", "", "", "");
                            }
                            break;
                        case 2:
                            if (Float.parseFloat(prPaymentSummaryData.getGrandTotal().getDisplayTotal()) > 0.0f) {
                                callNetBankingFragment(true);
                            }
                            break;

                        case 3:
                            // On Android 11 and later the wallet needs READ_PHONE_STATE. Without
                            // it, the tap only asks for the permission.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                if (checkSelfPermission(requestReadPhoneState) != PackageManager.PERMISSION_GRANTED) {
                                    readPhoneStateResultLauncher.launch(requestReadPhoneState);
                                } else {
                                    callWalletFragment(false);
                                }

                            } else callWalletFragment(false);
                            break;
                        case 4:
                            if (Float.parseFloat(prPaymentSummaryData.getGrandTotal().getDisplayTotal()) > 0.0f) {
                                upiPay(prPaymentSummaryData.getGrandTotal().getDisplayTotal());
                            }
                            break;
                        default:
                            break;
                    }
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    isNavigationLocked = false;
                                }
                            },
                            400);
                } else {
                    // Released at once here, because no request was started.
                    isNavigationLocked = false;
                    Toast.makeText(this, "please select at least one payment option",
                            Toast.LENGTH_LONG).show();
                    FirebaseCrashlytics.getInstance().log(CommonUtils.convertPojoToString(data));
                    FirebaseCrashlytics.getInstance().recordException(new OmnitureTrackingException());
                }
            }
        }
    }

    private void callWalletFragment(boolean isPrepaidOrder) {
        LogUtils.logD(TAG, "callWalletFragment() called");
        // Every gateway_wallet entry triggers a fragment replace, so the last match is the one
        // shown.
        for (PaymentOption option : paymentOptions) {
            if (option.type.equalsIgnoreCase("gateway_wallet"))
                fragmentTransaction(option, isPrepaidOrder);
        }
    }

    private void callNetBankingFragment(boolean isPrepaidOrder) {
        LogUtils.logD(TAG, "callNetBankingFragment() called");
        // Sends one create-order request with mode "NB" for each net_banking entry in the list.
        for (PaymentOption option : paymentOptions) {
            if (option.type.equalsIgnoreCase("net_banking"))
                paymentPresenter.getCreateOrderResponse(PreferenceManager.getInstance(this).getQutoId(), "", moneyDeduction, coinDeduction, "", "NB", true);
        }
    }

    /**
     * Swaps the summary layout for the payment fragment. The tag "NetBankingFragment" is what
     * onBackPressed looks for to undo this.
     */
    public void fragmentTransaction(PaymentOption options, boolean isPrepaid) {
        payment_container.setVisibility(View.VISIBLE);
        rl_parent.setVisibility(View.GONE);
        fragmentManager = getSupportFragmentManager();
        fragment = new NetBankingFragment();
        fragment = NetBankingFragment.newInstance(options, isPrepaid, PreferenceManager.getInstance(this).getQutoId(), getPrepaidAmount(), isCodEnabled, moneyDeduction, coinDeduction);
        fragment.setRetainInstance(false);
        fragmentManager.beginTransaction()
                .replace(R.id.payment_container, fragment, "NetBankingFragment")
                .commit();
    }

    /**
     * Needs prPaymentSummaryData and its grand total to be loaded. displayTotal is preferred over
     * totalPrepaidAmount.
     */
    private String getPrepaidAmount() {
        if (!TextUtils.isEmpty(prPaymentSummaryData.getGrandTotal().getDisplayTotal()))
            return prPaymentSummaryData.getGrandTotal().getDisplayTotal();
        else
            return prPaymentSummaryData.getGrandTotal().getTotalPrepaidAmount();
    }


    @Override
    public void savedCardSuccess(List<SavedCardData> savedCardData) {
    }

    @Override
    public void savedCardFailure() {

    }


    /**
     * Runs on the UI thread because network callbacks may call it. It reuses the single dialog
     * from onCreate. The dialog cannot be cancelled, so it closes only through its own buttons or
     * the back key.
     */
    public void showPaymentFailedDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                paymentErrorDialog.setContentView(R.layout.fragment_sorry_popup);

                CustomViewTextView back_btn = paymentErrorDialog.findViewById(R.id.back_btn);

                ImageView close_payment = paymentErrorDialog.findViewById(R.id.close_payment);
                close_payment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paymentErrorDialog.cancel();
                    }
                });
                back_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paymentErrorDialog.cancel();
                        startActivity(new Intent(v.getContext(), HomeActivity.class));
                    }
                });

                paymentErrorDialog.setCancelable(false);
                paymentErrorDialog.setCanceledOnTouchOutside(false);
                new PaymentErrorDialogRunnable(NewPaymentActivity.this).run();
                paymentErrorDialog.show();
                paymentErrorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }

    Dialog paymentErrorDialog;


    /**
     * Builds the coupon sheet. The search field and the adapter are set up only when coupons
     * exist. applyCode checks again at tap time that no coupon has been applied.
     */
    public void openBottomSheetCoupon(Context mContext, ArrayList<PromoCoupons> coupons) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext);
        bottomSheetDialog.setContentView(R.layout.promo_code_layout);
        TextInputEditText edt_coupon_code;

        ImageView img_arrow;
        ProximaNovaTextViewRegular btn_check_code;
        AppCompatButton btn_apply;
        img_arrow = bottomSheetDialog.findViewById(R.id.img_arrow_left);
        btn_apply = bottomSheetDialog.findViewById(R.id.btn_apply);
        edt_coupon_code = bottomSheetDialog.findViewById(R.id.edt_coupon_code);


        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        border.setColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
        // GradientDrawable corner radius is in pixels, not dp.
        border.setCornerRadius(10f);

        btn_apply.setBackgroundDrawable(border);

        btn_check_code = bottomSheetDialog.findViewById(R.id.btn_check_code);

        btn_check_code.setTextColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
        RecyclerView recycler_promo_code = bottomSheetDialog.findViewById(R.id.recycler_promo_code);
        recycler_promo_code.setLayoutManager(new LinearLayoutManager(mContext));
        if (coupons != null && coupons.size() > 0) {
            PromoCodeAdapter promoCodeAdapter = new PromoCodeAdapter(prPaymentSummaryData, mContext, coupons, bottomSheetDialog, new ApplyCodeInterface() {
                @Override
                public void applyCode(Coupon code) {
                    if (TextUtils.isEmpty(prPaymentSummaryData.couponCode)) {
                        paymentPresenter.applyCouponCode(code);
                        bottomSheetDialog.dismiss();
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string
                                .txt_applied_coupon_), Toast.LENGTH_LONG).show();
                    }
                }
            });

            recycler_promo_code.setAdapter(promoCodeAdapter);
            edt_coupon_code.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Filtering starts at 3 characters; shorter text resets the filter and shows
                    // every coupon.
                    if (editable != null && editable.toString() != null && editable.toString().length() > 2) {
                        promoCodeAdapter.getFilter().filter(editable.toString());
                    } else {
                        promoCodeAdapter.getFilter().filter("");
                    }
                }
            });

        }
        img_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();


    }

    public void setupToolbarForCheckout() {
        imageviewBack_CheckoutFlow.setOnClickListener(this);
    }

    @Override
    public void removeCouponCodeFailure() {
        if (this.isAlive()) {
            ToastUtils.showToastError(this, R.string.error_remove_coupon);
        }
    }

    @Override
    public void removeCouponCodeSuccess(CouponDataV2 couponData) {

    }

    @BindView(R.id.txtTaxValue)
    CustomViewTextView txtTaxValue;
    @BindView(R.id.mShippingTextView)
    CustomViewTextView mShippingTextView;
    @BindView(R.id.mDiscountMRPTextView)
    CustomViewTextView mTaxesTextView;
    @BindView(R.id.mDiscountMRPLabelTextView)
    CustomViewTextView mDiscountMRPLabelTextView;
    @BindView(R.id.mCouponLabelTextView)
    TextView mCouponLabelTextView;
    @BindView(R.id.mSubTotalTextView)
    CustomViewTextView mSubTotalTextView;
    @BindView(R.id.mImageView)
    AppCompatImageView mImageView;

    @Override
    public void onFailureReseller(int errorCode, String errorTitle) {
        // Only error 101 shows its title; other reseller errors stay silent.
        if (errorCode == 101)
            Toast.makeText(this, errorTitle, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessReseller(ResellerResponseBody resellerResponseBody) {


        if (resellerResponseBody != null && resellerResponseBody.s == 1) {
            JsonObject d = resellerResponseBody.d;

        }
    }

    @Override
    public void handleEvent(GenericWrapperCartAdapterModel wrapperModel) {

    }

    @Override
    public void onExpandCollapseItemClicked(ExpandCollapseItem expandCollapseItem) {

    }

    @Override
    public void itemsActionCalled(ItemsAction itemsAction) {

    }

    @Override
    public void onProductHeaderClicked(CartHeader header) {

    }

    @Override
    public void onSuccessFetAddress(ArrayList<Address> addresses) {

    }

    @Override
    public void onSuccessWidget(WidgetProductsResponseBody widgetProductsResponseBody) {

    }

    @Override
    public void onFailureWidget(String errorTitle, int errorCode) {

    }

    @Override
    public void onFailurePickup(String errorTitle) {

    }

    //Notes interects
    @Override
    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel) {

        if (updateNoteDetailsResponseModel != null && updateNoteDetailsResponseModel.s == 1 && updateNoteDetailsResponseModel.d != null) {
            Toast.makeText(context, updateNoteDetailsResponseModel.m, Toast.LENGTH_LONG).show();
            paymentPresenter.fetchQuotesNotes(context, PreferenceManager.getInstance(this).getQutoId());
        }
    }

    @Override
    public void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel addNoteDetailsResponseModel) {
        if (addNoteDetailsResponseModel != null && addNoteDetailsResponseModel.s == 1 && addNoteDetailsResponseModel.d != null) {
            Toast.makeText(context, addNoteDetailsResponseModel.m, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel noteDetailsResponseModel) {

        if (noteDetailsResponseModel != null && noteDetailsResponseModel.s == 1 && noteDetailsResponseModel.d != null) {
            NoteDetailsDataModel mNoteDetailsDataModel = noteDetailsResponseModel.d.noteDetails;
        }
    }

    @Override
    public void onFailureNotes(int errorCode, String errorTitle) {

    }

    @Override
    public void isShowPickUpUIElement(boolean isShow) {
        // When pickup is shown, the hub list is fetched; it fills the address views and the change
        // button's sheet.
        if (isShow) {
            PreferenceManager.getInstance(this).setShowPickup(isShow);
            paymentPresenter.getPickupAddress(this);
        } else {
            PreferenceManager.getInstance(this).setShowPickup(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(String event) {
        // Any String posted on the default EventBus reloads the screen. The content stays hidden
        // until the reload succeeds.
        rl_parent.setVisibility(View.GONE);
        paymentPresenter.getViewAllProductResponse(NewPaymentActivity.this);
        PreferenceManager.getInstance(this).setPickupHubInstanceIds(0);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(Boolean check) {
        PreferenceManager.getInstance(this).setPickupHubInstanceIds(0);
        rl_parent.setVisibility(View.GONE);
        paymentPresenter.getViewAllProductResponse(NewPaymentActivity.this);
    }

    /**
     * For speech results, the first recognized phrase is translated using the saved locale, or
     * "en" when the locale is en_US. Any other request that ends with RESULT_OK is forwarded to
     * every attached fragment, such as the one in payment_container.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SPEECH_INPUT) {
            if (resultCode == RESULT_OK && null != data) {
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (voiceAssistantManager != null && !PreferenceManager.getInstance(this).getSavedLocale().equalsIgnoreCase("en_US")) {
                    voiceAssistantManager.translate(Objects.requireNonNull(result).get(0), PreferenceManager.getInstance(this).getSavedLocale());
                } else if (voiceAssistantManager != null) {
                    voiceAssistantManager.translate(Objects.requireNonNull(result).get(0), "en");
                }
            }
        } else {

            if (requestCode == SECOND_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
                List<Fragment> fragments =
                        getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    fragment.onActivityResult(requestCode, resultCode, data);

                }
                // The transaction web view returns RESULT_OK only when the payment failed.
                if (!(getSupportFragmentManager().findFragmentByTag("NetBankingFragment") instanceof NetBankingFragment))
                    showPaymentFailedDialog();
            }

        }
    }

    //Pickup Hub InterFace
    @Override
    public void onSuccessPickupList(ArrayList<PickupHubListDataMdodel> list) {
        // Keeps the list for the change button. When a hub is selected, its name and address
        // replace the shipping address, matched by hubInstanceId.
        this.list = list;
        if (PreferenceManager.getInstance(this).getPickupHubInstanceId() > 0) {
            for (int i = 0; i < list.size(); i++) {
                PickupHubListDataMdodel hub = list.get(i);
                if (hub.hubInstanceId == PreferenceManager.getInstance(this).getPickupHubInstanceId()) {
                    address_username_text.setText(hub.name);
                    adddres_full_textview.setText(hub.pickupAddress);
                }
            }
        }

    }

    @Override
    public void onFailurePickupList(String errorTitle) {
        hideProgressDialog();
    }

    @Override
    public void onFailurePickupQuoto(String errorCode) {
        hideProgressDialog();
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PickupHubListDataMdodel mPickupHubListDataModel) {
        // The hub id is stored in both preferences before the quote is switched to pickup (option
        // 1).
        PreferenceManager.getInstance(this).setPickupHubInstanceId(mPickupHubListDataModel.hubInstanceId);
        PreferenceManager.getInstance(this).setPickupHubInstanceIds(mPickupHubListDataModel.hubInstanceId);
        paymentPresenter.updateQuotoPickupOption(this, 1);

    }


    @Override
    protected void onResume() {
        super.onResume();
        AppFunction.setLocale(PreferenceManager.getInstance(this).getSavedLocale(), this);
        // The check matters because onResume can run again without onStop, and EventBus throws on
        // a second register. Registration lasts from onResume to onStop, so events still arrive
        // while the screen is paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        if (voiceAssistantManager != null)
            voiceAssistantManager.setScreen_state(0);
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Needs prPaymentSummaryData to be loaded, because it reads the total and the coupon code.
     */
    private void setAnalyticData(String mode) {
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStamp = timeStampFormat.format(new Date());
        Utils.setAnylyticDataForFireBasePayment("PaymentActivity", "PaymentPage", "", PreferenceManager.getInstance(this).getCustomerId(), PreferenceManager.getInstance(this).getGuestId(), "", "APP_ANDROID_PAYMENT_PAGE", timeStamp, PreferenceManager.getInstance(this).getQutoId(), prPaymentSummaryData.getTotalPayable(), prPaymentSummaryData.getCouponCode(), mode);
    }

    @Override
    protected void onPause() {
        if (voiceAssistantManager != null)
            voiceAssistantManager.setScreen_state(0);
        super.onPause();
        AppFunction.setLocale(PreferenceManager.getInstance(this).getSavedLocale(), this);
    }


}
