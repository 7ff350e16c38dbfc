package com.melrovex.app.features.purchase.payment.ui;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.StringUtil;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.exceptions.OmnitureTrackingException;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.discovery.home.BaseActivity;
import com.melrovex.app.features.discovery.home.events.AddressUpdateDelete;
import com.melrovex.app.features.dynamicUrl.TrasactionWebViewActivity;
import com.melrovex.app.features.dynamicUrl.UrlHandler;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;
import com.melrovex.app.features.oba.ui.stores.Store;
import com.melrovex.app.features.purchase.address.existingaddress.AddressContract;
import com.melrovex.app.features.purchase.card.model.CardPaymentModel;
import com.melrovex.app.features.purchase.card.ui.AddNewDebitCard;
import com.melrovex.app.features.purchase.cart.model.AnnouncementViewModel;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.CommonWidgets;
import com.melrovex.app.features.purchase.cart.model.Coupon;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.checkout.adapter.CartAndOrderAdapter;
import com.melrovex.app.features.purchase.checkout.listeners.OffersClickListener;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.features.purchase.payment.interactor.PaymentInteractor;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.CartHeader;
import com.melrovex.app.features.purchase.payment.model.CodPaymentOption;
import com.melrovex.app.features.purchase.payment.model.CouponData;
import com.melrovex.app.features.purchase.payment.model.CouponDataV2;
import com.melrovex.app.features.purchase.payment.model.ExpandCollapseItem;
import com.melrovex.app.features.purchase.payment.model.GrandTotal;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsDataModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.Offer;
import com.melrovex.app.features.purchase.payment.model.PaymentFooter;
import com.melrovex.app.features.purchase.payment.model.PaymentOption;
import com.melrovex.app.features.purchase.payment.model.PaymentSummaryData;
import com.melrovex.app.features.purchase.payment.model.ResellerResponseBody;
import com.melrovex.app.features.purchase.payment.model.SavedCardData;
import com.melrovex.app.features.purchase.payment.model.ShippingAddress;
import com.melrovex.app.features.purchase.payment.model.TitleAndMessage;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.WalletDetails;
import com.melrovex.app.features.purchase.payment.model.WalletDetailsMain;
import com.melrovex.app.features.purchase.payment.model.WidgetProductDataModel;
import com.melrovex.app.features.purchase.payment.model.WidgetProductsResponseBody;
import com.melrovex.app.features.purchase.payment.model.pickup.PickupHubListDataMdodel;
import com.melrovex.app.features.purchase.payment.netbanking.ui.NetBankingFragment;
import com.melrovex.app.features.purchase.payment.presenter.PaymentPresenter;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.UpdateComments;
import com.melrovex.app.utils.networking.ToastUtils;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Payment step of checkout. It builds one mixed row list from the product summary, payment
 * options, wallet, coupons and widgets, and handles every payment path's callbacks.
 */
public class PaymentActivity extends BaseActivity<BasePresenter<NotificationContract.View>> implements PaymentActivityInterface, AddressContract, PaymentInteractionListener, View.OnClickListener, NetBankingFragment.OnFragmentInteractionListener, OffersClickListener, PaymentWalletClickListners, UpdateComments {

    private static final String TAG = "PaymentActivity";
    @BindView(R.id.imageviewBack_CheckoutFlow)
    AppCompatImageView backImageView;
    @BindView(R.id.paymentRecyclerView)
    RecyclerView paymentRecyclerView;
    @BindView(R.id.mButtonError)
    MelrovexButton errorButton;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.banner)
    RelativeLayout banner;
    @BindView(R.id.bannerText)
    TextView bannerText;
    PaymentPresenter paymentPresenter;
    List<Product> productList;
    ShippingAddress shippingAddress;
    PaymentSummaryData paymentSummaryData;
    String quoteId;
    boolean isNavigationLocked;
    String totalAmount;
    Fragment fragment;
    FragmentManager fragmentManager;
    SavedCardData savedCardData;
    String cvv;
    ProgressDialog mProgressDialog;
    Dialog paymentErrorDialog;
    View view;
    private CartAndOrderAdapter cartAndOrderAdapter;
    private AddNewDebitCard addNewDebitCard;
    private boolean isKeyboardOpened;
    private List<String> issues;
    /**
     * apiCounter counts displayViews calls since the last fetch. mandatoryApiSuccessCounter counts
     * successes of the two required calls. errorCounter survives refetches and is never reset
     * here.
     */
    int apiCounter;
    int mandatoryApiSuccessCounter;
    int errorCounter;
    CartHeader cartHeader;
    private String paymentOptionsHeader;
    CartSummary cartSummary;
    private List<Offer> offers;
    boolean isCodEnabled = false;
    int isservice = -1;
    private final List<Object> data = new ArrayList<>();
    /**
     * The rows below feed the heterogeneous data list. Their order in displayViews decides the
     * screen order: offers, total header, coupon, issue, announcement, options header, wallet,
     * options, widgets, footer.
     */
    private List<Product> cartItems = new ArrayList<>();
    private List<PaymentOption> paymentOptions = new ArrayList<>();
    private List<SavedCardData> savedCardDatas = new ArrayList<>();
    private boolean isSavedCardAdded;
    private WidgetProductsResponseBody widgetProducts;
    private List<WidgetProductDataModel> widgetProductDataModelList;
    private int widget_count = -1;
    private int request_res_widget_count = -1;
    private boolean ifWalletAvailable;
    private int TotalWalletAmount = 0;
    private String originalAmount = "0";
    private ArrayList<WalletDetails> newWalletDetails;
    private final WalletDetailsMain wdm = new WalletDetailsMain();
    /**
     * Rupee amounts taken from the wallet rows. They are passed with every order call so the
     * server applies the same deductions.
     */
    int moneyDeduction = 0, coinDeduction = 0;
    private boolean couponApplied = false;
    private GrandTotal grandTotal;
    private boolean isWalletActive;
    private final String discountTextIfAny = "";
    private String totalCouponDiscount;
    private String coupoName = "";
    /**
     * Allows one event-bus refresh per render. setData resets it to 0.
     */
    private int changeAddressCount =0;
    private boolean isCount = false;
    private NoteDetailsDataModel noteDetailsDataModel;
Store pickupAddress;
private ArrayList<PickupHubListDataMdodel> list;
    private static final int SECOND_ACTIVITY_REQUEST_CODE = 0;

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the failure dialog, then the net-banking or wallet fragment (showing
        // the list again), and only then leaves the screen.
        if (paymentErrorDialog != null && paymentErrorDialog.isShowing()) {
            paymentErrorDialog.dismiss();
        } else {
            if (this.getSupportFragmentManager().findFragmentByTag("NetBankingFragment") instanceof NetBankingFragment) {
                paymentRecyclerView.setVisibility(View.VISIBLE);
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_payment);
        ButterKnife.bind(this);
        initView();

        Fragment myNetBankingFragment;
        // A NetBankingFragment restored from saved state is removed, so the rebuilt list is not
        // hidden behind it.
        myNetBankingFragment = this.getSupportFragmentManager().findFragmentByTag("NetBankingFragment");
        if (myNetBankingFragment != null)
            this.getSupportFragmentManager().beginTransaction().remove(myNetBankingFragment).commitAllowingStateLoss();


        paymentPresenter = new PaymentPresenter(this, null);
        paymentPresenter.setPaymentInteractor(new PaymentInteractor(this, paymentPresenter, VolleyUtil.getInstance(this)));
        paymentErrorDialog = new Dialog(this);

        // Pickup addresses are requested only for a positive hub id with ONDC off ("0").
        if(PreferenceManager.getInstance(this).getPickupHubInstanceId()>0 &&
                PreferenceManager.getInstance(this).getOndcenabled().equalsIgnoreCase("0")) {
            paymentPresenter.getPickupAddress(this);
        }


        paymentErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paymentErrorDialog.setContentView(R.layout.dialog_payment_failed);
        // The colour comes from preferences and must be a valid colour string, or parseColor
        // throws.
        errorButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));

        paymentErrorDialog.setCanceledOnTouchOutside(true);
        errorButton.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        // Reset to -1 before the fetch so displayViews can record a 0 for any unserviceable
        // product.
        PreferenceManager.getInstance(this).setServiceable(-1);
        widgetProductDataModelList = new ArrayList<>();
        fetchData();
        PreferenceManager.getInstance(this).setCouponDiscount("");

        if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).getbannerText())) {
            banner.setVisibility(View.VISIBLE);
            bannerText.setText(PreferenceManager.getInstance(this).getbannerText());
            banner.setOnClickListener(view -> banner.setVisibility(View.GONE));
        }
    }

    private void fetchData() {
        data.clear();
        apiCounter = 0;
        mandatoryApiSuccessCounter = 0;
        paymentPresenter.getViewAllProductResponse(this);
    }


    /**
     * Rendering is gated by call count. fetchData resets apiCounter to 0; the product callback
     * makes it 1 (nothing drawn), the payment-options callback makes it 2 (first draw), and one
     * later callback such as saved cards or a widget makes it 3 (redraw). Calls past 3 are
     * ignored. Handlers that need a redraw set apiCounter to 2 and clear data first, because this
     * method only appends rows.
     */
    public void displayViews() {
        apiCounter++;
        if (apiCounter == 2 || apiCounter == 3) {
            hideProgressDialog();

            // Both mandatory calls (product summary and payment options) must have reported
            // success. Anything less on the 2nd or 3rd call counts as a load error.
            if (mandatoryApiSuccessCounter == 2) {
                errorLayout.setVisibility(View.GONE);
                // Offer for u section
                if (offers != null && offers.size() > 0) {
                    offers.get(0).backgroundColor = ContextCompat.getColor(this, R.color.color_12b0fe);
                    data.add(offers);
                }

                GenericWrapperCartAdapterModel addressObject = new GenericWrapperCartAdapterModel(8);
                addressObject.setData(paymentSummaryData);

                // Total Payable header
                cartItems = productList;
                cartSummary = paymentSummaryData;
                paymentPresenter.fetchQuotesNotes(this,paymentSummaryData.quoteId);
                isCodEnabled = paymentSummaryData.showCod == 1;
                cartHeader = new CartHeader();
                cartHeader.itemCount = productList.size();
                cartHeader.list = productList;
                for (int i = 0; i < productList.size(); i++) {
                    if(productList.get(i).isServiceable!=null){
                        // isServiceable must print as an integer, or parseInt throws. Any single 0
                        // stores 0 in preferences. onCreate reset it to -1 beforehand, so the
                        // value can only move from -1 to 0 here.
                        if (Integer.parseInt(productList.get(i).isServiceable.toString()) == 0) {
                            PreferenceManager.getInstance(this).setServiceable(Integer.parseInt(productList.get(i).isServiceable.toString()));
                        }
                    }
                }
                // Normalises the display total through double, e.g. "499" becomes "499.0". A
                // non-numeric total throws here.
                originalAmount = String.valueOf(Double.parseDouble(paymentSummaryData.getGrandTotal().getDisplayTotal()));
                cartHeader.total = StringUtil.formatRsString(paymentSummaryData.getGrandTotal().getDisplayTotal());
                // Uses the plural suffix for every count except 1, e.g. 1 gives no suffix and 3
                // gives the suffix.
                cartHeader.title = getString(R.string.payment_title_total_payable,
                        productList.size(),
                        productList.size() == 1 ? "" : getString(R.string.suffix_multiple_s));
                data.add(cartHeader);

                Coupon coupon = new Coupon();
                // The coupon row is always added. It is marked applied when a coupon was applied
                // in this session or the server summary already carries a non-blank code.
                if (couponApplied || (paymentSummaryData.couponCode != null && paymentSummaryData.couponCode.trim().length() != 0)) {
                    coupon.code = paymentSummaryData.couponCode;
                    coupon.isCouponApplied = true;
                    if (paymentSummaryData.promoCouponsArrayList != null && paymentSummaryData.promoCouponsArrayList.size() > 0) {
                        coupon.setList(paymentSummaryData.promoCouponsArrayList);
                    }
                    data.add(coupon);
                } else {
                    if (paymentSummaryData.promoCouponsArrayList != null && paymentSummaryData.promoCouponsArrayList.size() > 0) {
                        coupon.setList(paymentSummaryData.promoCouponsArrayList);
                    }
                    data.add(coupon);
                }




                // Show the first reported issue as a centered message
                if (issues != null && issues.size() > 0) {
                    TitleAndMessage titleAndMessage = new TitleAndMessage(null, issues.get(0));
                    titleAndMessage.messageTextColor = Color.RED;
                    titleAndMessage.background = Color.WHITE;
                    titleAndMessage.shouldShowTitle = false;
                    titleAndMessage.messageAlign = Gravity.CENTER;
                    data.add(titleAndMessage);
                    OmnitureAnalytics.getInstance().trackDowntimeErrors();

                }

                // The announcement row is added only if the stored text parses as a non-empty JSON
                // array. Malformed JSON is printed and skipped.
                if (PreferenceManager.getInstance(this).getCheckoutAnnouncement() != null && PreferenceManager.getInstance(this).getCheckoutAnnouncement().length() > 0) {
                    try {
                        JSONArray announcements = new JSONArray(PreferenceManager.getInstance(this).getCheckoutAnnouncement());
                        if (announcements.length() > 0) {
                            data.add(new AnnouncementViewModel());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // payment options header
                if (PreferenceManager.getInstance(this).getVcationMode() != null && PreferenceManager.getInstance(this).getVcationMode().length() > 0) {
                    if (PreferenceManager.getInstance(this).getVcationMode().equalsIgnoreCase("0")) {
                        if (paymentOptions != null && paymentOptions.size() > 0) {
                            // A server COD message containing this phrase is dropped and replaced
                            // by the local string built from the display total.
                            if (paymentSummaryData.codMessage.contains("Please pay a total amount")) {
                                paymentSummaryData.codMessage = "";
                            }
                            String cod_text_two_line = paymentSummaryData.codMessage;
                            if (TextUtils.isEmpty(paymentSummaryData.codMessage)) {
                                cod_text_two_line = getString(R.string.checkout_cod_pay_message, paymentSummaryData.getGrandTotal().getDisplayTotal());
                            }
                            // This must run before the COD loop below. It swaps the cod entry for
                            // a CodPaymentOption at the same index, and pOptionObj has to be that
                            // wrapper for remove() to find it.
                            setCodInfo(isCodEnabled, cod_text_two_line, paymentSummaryData.codFee);

                            paymentOptionsHeader = getString(isSavedCardAdded ? R.string.checkout_cards_other_payment : R.string.checkout_cards_payment_options);
                            data.add(paymentOptionsHeader);
                            PaymentOption pOptionObj = null;
                            // Wallet-type options are taken out of the list and shown as one
                            // WalletDetailsMain row instead of as normal option rows.
                            for (int index = 0; index < paymentOptions.size(); index++) {
                                if (paymentOptions.get(index).type.equalsIgnoreCase("wallet")) {
                                    ifWalletAvailable = true;
                                    paymentOptions.remove(index--);
                                }
                            }

                            // ifWalletAvailable is never reset here. The first draw removes wallet
                            // options from paymentOptions, so later redraws of the same list rely
                            // on this flag to keep showing the wallet row.
                            if (ifWalletAvailable) {
                                newWalletDetails = paymentSummaryData.getWalletDetails();
                                wdm.setWalletDetails(newWalletDetails);
                                wdm.setMoney(true);
                                wdm.setCoin(true);
                                wdm.setWalletSelected(isWalletActive);
                                data.add(wdm);
                            }

                            for (PaymentOption option : paymentOptions) {
                                if (option.type.equals("cod")) {
                                    // COD starts expanded only when there are no saved cards to
                                    // show above it.
                                    if (savedCardDatas == null || savedCardDatas.size() == 0) {
                                        option.isExpanded = true;
                                    }
                                    // If contact details are not verified and the deprecated COD
                                    // endpoint is off, the COD button gets the verification label
                                    // and the search stops at this entry.
                                    if (!PreferenceManager.getInstance(this).hasVerifiedContactDetails()&& !PreferenceManager.getInstance(this).useDeprecatedCodEndpoint()) {
                                        option.buttonText = getString(R.string.payment_cod_verified);
                                        pOptionObj = option;
                                        break;
                                    }
                                    pOptionObj = option;
                                }
                            }
                            // When COD is disabled, the COD option is moved to the end of the list
                            // so prepaid options come first.
                            if (pOptionObj != null && !isCodEnabled) {
                                paymentOptions.remove(pOptionObj);
                                paymentOptions.add(pOptionObj);
                            }

                            for (int index = 0; index < paymentOptions.size(); index++) {
                                paymentOptions.get(index).setTotalPayble(getPrepaidAmount());
                            }
                            data.addAll(paymentOptions);
                        }
                    }
                }
                if (widgetProductDataModelList != null && widgetProductDataModelList.size() > 0) {
                    for (WidgetProductDataModel model : widgetProductDataModelList) {
                        CommonWidgets adapterModel = new CommonWidgets();
                        adapterModel.setD(model);
                        data.add(adapterModel);
                    }
                }
                // The footer is always the last row. setData then builds a new adapter over the
                // rebuilt list.
                data.add(new PaymentFooter());
                setData();

                OmnitureAnalytics.getInstance().trackStatePaymentScreen(cartItems);
                quoteId = paymentSummaryData.quoteId;
                totalAmount = paymentSummaryData.getTotalPayable();
                LogUtils.logE("QUOTE ID: ********** " + quoteId);
                Store store = new Store();
                store.name = "Phoenix Mall, Kurla";
                store.address = "Mumahid Ali Road, Kurla west, Mumbai, 433223";
            } else {
                hideProgressDialog();
                // The first two errors show the retry layout. The third closes this screen and
                // reopens checkout.
                errorCounter++;
                if (errorCounter < 3) {
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    finish();
                    startActivity(new Intent(this,CheckoutActivity.class));
                }
            }
        }
    }

    @Override
    public void initView() {


        view = findViewById(R.id.view);

        final View activityRootView = findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);

                        int screenHeight = activityRootView.getRootView().getHeight();

                        // r.bottom is the position above soft keypad or device button.
                        // if keypad is shown, the r.bottom is smaller than that before.
                        int keypadHeight = screenHeight - r.bottom;

                        LogUtils.logD(TAG, "keypadHeight = " + keypadHeight);

                        // Treats the keyboard as open when the hidden height exceeds 15% of the
                        // root height. Example: root 2000 px with visible bottom 1400 gives 600 >
                        // 300, so open. A 130 px navigation bar stays below 300, so closed.
                        if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                            // keyboard is opened
                            setKeyboardOpened(true);
                        } else {
                            // keyboard is closed
                            setKeyboardOpened(false);
                        }
                    }
                });


        setupToolbarForCheckout();
        mProgressDialog = new ProgressDialog(this);
        paymentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        backImageView.setOnClickListener(this);
        errorButton.setOnClickListener(this);
    }

    @Override
    public void onViewAllProductResponseSuccess(List<Product> productList, ShippingAddress shippingAddress, PaymentSummaryData paymentSummaryData) {
        // Counts as the first mandatory success and starts the payment-options call. The widget
        // list is emptied so a refetch does not duplicate widgets.
        mandatoryApiSuccessCounter++;
        paymentPresenter.getListOfPaymentOptions();
        this.productList = productList;
        this.shippingAddress = shippingAddress;
        this.paymentSummaryData = paymentSummaryData;
        widgetProductDataModelList.clear();
        request_res_widget_count = -1;
        displayViews();

    }

    private void setCodInfo(boolean isCodEnabled, String message, int codFee) {
        PaymentOption toremoce = null;
        for (PaymentOption paymentOption : paymentOptions) {
            if (paymentOption.type.equals("cod")) {
                paymentOption.isEnabled = isCodEnabled;
                paymentOption.extraMessage = message;
                toremoce = paymentOption;
            }
        }
        if (toremoce != null) {
            int position = paymentOptions.indexOf(toremoce);
            paymentOptions.remove(position);
            CodPaymentOption option = new CodPaymentOption(toremoce);
            option.codFee = codFee;
            paymentOptions.add(position, option);
        }
    }

    @Override
    public void listOfPaymentOptionsSuccess(List<PaymentOption> paymentOptions, List<String> issues, List<Offer> offers) {
        LogUtils.logD(TAG, "listOfPaymentOptionsSuccess() called with: paymentOptions = [" + paymentOptions + "]");
        mandatoryApiSuccessCounter++;
        this.offers = offers;
        this.paymentOptions = paymentOptions;
        OmnitureAnalytics.trackStateNativeOrderScreen();
        this.issues = issues;
        displayViews();
    }

    @Override
    public void listOfPaymentOptionsFailure() {

    }

    /**
     * Each matching option replaces the previous fragment, so the last match is the one shown.
     */
    public void callNetBankingFragment(boolean isNetBanking) {
        LogUtils.logD(TAG, "callNetBankingFragment() called");
        for (PaymentOption option : paymentOptions) {
            if (option.type.equalsIgnoreCase("net_banking")) {
                fragmentTransaction(option, isNetBanking);
            }
        }
    }

    public void callWalletFragment(boolean isWallet) {
        LogUtils.logD(TAG, "callWalletFragment() called");
        for (PaymentOption option : paymentOptions) {
            if (option.type.equalsIgnoreCase("gateway_wallet")) {
                fragmentTransaction(option, isWallet);
            }
        }
    }

    /**
     * Net banking and gateway wallet share NetBankingFragment; the boolean tells them apart. The
     * "NetBankingFragment" tag is what onBackPressed and onCreate look up.
     */
    public void fragmentTransaction(PaymentOption option, boolean isNetBanking) {
        paymentRecyclerView.setVisibility(View.GONE);
        fragmentManager = getSupportFragmentManager();
        fragment = new NetBankingFragment();
        fragment = NetBankingFragment.newInstance(option, isNetBanking, quoteId, getPrepaidAmount(), isCodEnabled, moneyDeduction, coinDeduction);
        fragment.setRetainInstance(false);
        fragmentManager.beginTransaction().replace(R.id.payment_container, fragment, "NetBankingFragment").commit();
    }


    private void setData() {
        cartAndOrderAdapter = new CartAndOrderAdapter(this, data, paymentPresenter,this);
        cartAndOrderAdapter.setPaymentInteractionListener(this);
        cartAndOrderAdapter.setButtonInteractions(this);
        cartAndOrderAdapter.setOffersClickListener(this);
        cartAndOrderAdapter.setWalletClickListner(this);
        cartAndOrderAdapter.setReadOnly(true);
        cartAndOrderAdapter.setShippingAddress(shippingAddress);
        cartAndOrderAdapter.setShowDiscount(couponApplied);
        cartAndOrderAdapter.setShouldShowDiscountDilgue("");
        cartAndOrderAdapter.setCouponAmount(Float.parseFloat(getTotalDisCount()));
        cartAndOrderAdapter.setAmount(paymentSummaryData.grandTotal.displayTotal);
        cartAndOrderAdapter.setPrepaidAmount(getPrepaidAmount());
        cartAndOrderAdapter.setOfferTextInPrepaidPaymentOption(getPrepaidMsg());
        cartAndOrderAdapter.setPickupHubAddress(list);
        paymentRecyclerView.setAdapter(cartAndOrderAdapter);
        // Scrolls so the row just before an insert, i.e. the cart header in addProducts, stays in
        // view.
        cartAndOrderAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                paymentRecyclerView.scrollToPosition(positionStart - 1);
            }
        });
        // Re-enables one event-bus refresh now that a fresh render is on screen.
        changeAddressCount = 0;
    }

    /**
     * Prefers the display total, which already reflects wallet and coupon changes. It falls back
     * to the prepaid total only when the display total is empty.
     */
    private String getPrepaidAmount() {
        if (!TextUtils.isEmpty(paymentSummaryData.getGrandTotal().getDisplayTotal())) {
            return paymentSummaryData.getGrandTotal().getDisplayTotal();
        } else {
            return paymentSummaryData.getGrandTotal().getTotalPrepaidAmount();
        }
    }

    /**
     * Either the stored coupon discount or the in-memory one marks a coupon as applied.
     */
    private String getPrepaidMsg() {
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).getCouponDiscount()) || !TextUtils.isEmpty(totalCouponDiscount)) {
            return "coupon applied!";
        } else if (paymentSummaryData.totolPrepaidDiscountMsg == null) {
            return "";
        }
        return paymentSummaryData.totolPrepaidDiscountMsg;
    }

    private String getTotalDisCount() {
        try {
            if (!TextUtils.isEmpty(totalCouponDiscount)) {
                return totalCouponDiscount;
            } else {
                return "0";
            }
        } catch (Exception e) {
        }
        return "0";
    }

    @Override
    public void onViewAllProductResponseFailure(int errorCode, String errorMessage, String dialogMessage) {
        hideProgressDialog();
        onBackPressed();
    }

    /**
     * Marks the options call as done with empty lists, so the screen renders without offers,
     * issues or payment options.
     */
    private void handlePaymentOPtionApiFornow() {
        mandatoryApiSuccessCounter++;
        offers = new ArrayList<>();
        paymentOptions = new ArrayList<>();
        issues = new ArrayList<>();
        displayViews();
    }

    @Override
    public void savedCardSuccess(List<SavedCardData> savedCardDatas) {
        this.savedCardDatas = savedCardDatas;
        displayViews();
    }

    @Override
    public void savedCardFailure() {
        displayViews();
    }

    @Override
    public void showProgressDialog(String msg, boolean isCancelable, boolean toCancelOnBackPress) {
        try {
            if (isAlive() && mProgressDialog != null) {
                mProgressDialog.setIndeterminate(isCancelable);
                mProgressDialog.setMessage(msg);
                mProgressDialog.setCancelable(toCancelOnBackPress);
                mProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void hideProgressDialog() {
        if (isAlive() && mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    public void onSuccessWidget(WidgetProductsResponseBody widgetProductsResponseBody) {
        widgetProducts = widgetProductsResponseBody;
        request_res_widget_count++;
        // Only a widget with products is kept and triggers a redraw. Empty responses still advance
        // request_res_widget_count.
        if (this.widgetProducts != null && widgetProducts.d != null && widgetProducts.d.products != null && widgetProducts.d.products.size() > 0) {
            widgetProductDataModelList.add(widgetProductsResponseBody.d);
            displayViews();
        }
    }

    @Override
    public void onFailureWidget(String widgetName, int errCode) {

    }

    @Override
    public void onFailurePickup(String error) {

    }

    @Override
    public void onFailurePickupQuoto(String error) {

    }

    /**
     * The field ends up as the passed list itself. The adapter receives it at the next setData.
     */
    @Override
    public void onSuccessPickupList(ArrayList<PickupHubListDataMdodel> pickupHubListDataMdodels) {

        if (null != list) {
            list.clear();
        }
        list = new ArrayList<>();
        list = pickupHubListDataMdodels;
    }

    @Override
    public void onFailurePickupList(String error) {

    }

    @Override
    public void isShowPickUpUIElement(boolean flag) {
        PreferenceManager.getInstance(this).setShowPickup(flag);
    }

    /**
     * Refreshes only when the ONDC preference is "1". The empty adapter blanks the list while the
     * data is refetched. Only the first event per render is acted on.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddressUpdateDelete event){
        if (PreferenceManager.getInstance(this).getOndcenabled().equalsIgnoreCase("1")) {
            if (changeAddressCount == 0) {
                data.clear();
                List<Object> emptyRows = new ArrayList<>();
                emptyRows.clear();
                cartAndOrderAdapter = new CartAndOrderAdapter(this, emptyRows, paymentPresenter, PaymentActivity.this);
                paymentRecyclerView.setAdapter(cartAndOrderAdapter);
                data.clear();
                fetchData();
                apiCounter = 0;
                mandatoryApiSuccessCounter = 0;
                changeAddressCount++;
            }
        }
    }

    /**
     * The event-bus registration runs from onResume to onStop, so events posted while the screen
     * is paused but still visible are delivered.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Debounce: taps within 400 ms after the first are ignored.
     */
    @Override
    public void onPlaceOrderClicked(PaymentOption option) {
        if (!isNavigationLocked) {
            isNavigationLocked = true;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isNavigationLocked=false;
                }
            }, 400);

            OmnitureAnalytics.getInstance().trackActionPaymentSelection("cod");
            paymentPresenter.placeCodOrder(quoteId,moneyDeduction,coinDeduction,"","","");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(String message){
        if (changeAddressCount == 0) {
            data.clear();
            List<Object> emptyRows = new ArrayList<>();
            emptyRows.clear();
            cartAndOrderAdapter = new CartAndOrderAdapter(this, emptyRows, paymentPresenter, PaymentActivity.this);
            paymentRecyclerView.setAdapter(cartAndOrderAdapter);
            data.clear();
            fetchData();
            apiCounter = 0;
            mandatoryApiSuccessCounter = 0;
            changeAddressCount++;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(Boolean refresh){
        if (changeAddressCount == 0) {
            data.clear();
            List<Object> emptyRows = new ArrayList<>();
            emptyRows.clear();
            cartAndOrderAdapter = new CartAndOrderAdapter(this, emptyRows, paymentPresenter, PaymentActivity.this);
            paymentRecyclerView.setAdapter(cartAndOrderAdapter);
            fetchData();
            changeAddressCount++;
        }
    }


    @Override
    public void codOrderPlaced(String orderId) {

        setAnalyticData("cod");

        String paymentModeDisplayText = "";
        for (PaymentOption option : paymentOptions) {
            if (option.type.equals("cod")) {
                paymentModeDisplayText = option.displayName;
                break;
            }
        }

        Intent intent = new Intent(this, PaymentSuccessActivity.class);
        // Clears the task so Back from the success screen cannot return to payment.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("payment_mode_type", "cod");
        intent.putExtra("payment_mode_display", paymentModeDisplayText);
        startActivity(intent);
    }

    /**
     * The parameter carries the payment type string, e.g. "cod" or an option type, not just COD.
     */
    private void setAnalyticData(String cod) {
        String Timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Utils.setAnylyticDataForFireBasePayment("PaymentActivity","PaymentPage","", PreferenceManager.getInstance(this).getCustomerId(),PreferenceManager.getInstance(this).getGuestId(),"","APP_ANDROID_PAYMENT_PAGE",Timestamp,quoteId,totalAmount,coupoName,cod);
    }

    @Override
    public void codOrderNotPlaced(String message,boolean shouldFinish) {
        // shouldFinish sends the user back to checkout. Otherwise only the toast is shown.
        if (shouldFinish) {
            ToastUtils.showToastNormal(this, message);
            startActivity(new Intent(this, CheckoutActivity.class));
            finish();
        } else {
            ToastUtils.showToastNormal(this, message);
        }
    }

    @Override
    public void onCouponClick(Coupon coupon) {
        OmnitureAnalytics.getInstance().trackCouponApply(coupon.code);
        // A null code is turned into "" and only that row is redrawn, with no server call.
        // Otherwise the applied state decides apply or remove.
        if (coupon.code == null) {
            coupon.code = "";
            cartAndOrderAdapter.notifyItemChanged(data.indexOf(coupon));
        } else {
            if (!coupon.isCouponApplied)
                paymentPresenter.applyCouponCode(coupon);
            else paymentPresenter.removeCouponCode(coupon);
        }
    }

    @Override
    public void upiPay(String amount) {
        paymentPresenter.createOrder(quoteId,moneyDeduction,coinDeduction,"UPI","");
    }

    @Override
    public void onCouponCodeSuccess(CouponDataV2 couponData) {

        CouponData data = ConvertCouponDataToCoupon(couponData);
        if (data == null) return;

        hideKeyboard();
        OmnitureAnalytics.getInstance().trackCouponSuccess(data.couponCode);
        cartAndOrderAdapter.setShowDiscount(true);
        cartAndOrderAdapter.setCouponAmount(data.totolDiscount);
        cartHeader.total = StringUtil.formatRsString(data.grandTotal.displayTotal);
        cartAndOrderAdapter.setAmount(data.grandTotal.displayTotal);
        // Example: totalMrp 1000, subTotal 800 and totalMrpDiscount 50 give an MRP discount of
        // 250.
        cartSummary.setTotalMrpDiscount(couponData.orderSummery.totalMrp - couponData.orderSummery.subTotal + couponData.orderSummery.totalMrpDiscount);
        cartSummary.setTotalTax(String.valueOf(couponData.orderSummery.totalSurchargeTax));
        cartSummary.setItems(data.totalItems);
        cartSummary.setShippingCost(data.shippingAmount);
        cartSummary.setSubTotal(data.subTotal+"");
        cartSummary.setTotalDiscount(data.totolDiscount+"");
        paymentSummaryData.setCouponCode(data.couponCode);
        PreferenceManager.getInstance(this).setCouponDiscount(couponData.orderSummery.couponDiscount + "");
        coupoName = data.couponCode;
        if (isWalletActive) {
            grandTotal = new GrandTotal();
            grandTotal = data.grandTotal;
            grandTotal.setDisplayTotal(String.valueOf(data.grandTotal.getDisplayTotal()));
            paymentSummaryData.setGrandTotal(grandTotal);
            paymentSummaryData.setWalletDetails(data.walletDetails);
        } else {
            paymentSummaryData.grandTotal = data.grandTotal;
            paymentSummaryData.setWalletDetails(data.walletDetails);
        }
        // Stored as a whole number, e.g. 149.75 becomes "149". The adapter later parses it with
        // Float.parseFloat.
        totalCouponDiscount = String.valueOf((int) Math.floor(data.totolDiscount));
        couponApplied = true;
        // Only the expanded flag matters after this, since data is cleared below and the redraw
        // starts collapsed. Example: with 3 products, skip removes 5 rows.
        if (cartHeader.isExpanded) {
            int index = this.data.indexOf(cartHeader);
            int skip = 1 + productList.size() + 1;
            for (int i = 0; i < skip; i++) {
                this.data.remove(index + 1);
            }
            cartHeader.isExpanded = false;
        }


        // Keeps each product's serviceability from the old list by index. This relies on the
        // coupon response listing at least as many products, in the same order.
        if (productList != null && productList.size() > 0) {
            for (int i = 0; i < productList.size(); i++) {
                Product product = data.productList.get(i);
                product.isServiceable = productList.get(i).isServiceable;
                data.productList.set(i,product);
            }

            productList = data.productList;
        } else {
            productList = new ArrayList<>();
        }




        cartHeader.title = getString(R.string.payment_title_total_payable, productList.size(), productList.size() == 1 ? "" : getString(R.string.suffix_multiple_s));
        cartHeader.itemCount = productList.size();
        // Totals from the coupon response are taken as they stand and wallet details come back
        // null, so the wallet selection is dropped.
        isWalletActive = false;
        this.data.clear();
        // Setting 2 makes the next displayViews call the 3rd, which redraws.
        this.apiCounter = 2;
        displayViews();

    }

    /**
     * Converts the v2 response to the older CouponData shape. Amounts are rounded to whole rupees,
     * e.g. 149.5 becomes "150". Any exception is shown as a toast and null is returned.
     */
    private CouponData ConvertCouponDataToCoupon(CouponDataV2 couponData) {

        CouponData couponData1 = new CouponData();
        GrandTotal grandTotal1 = new GrandTotal();
        try {

            grandTotal1.currencyCode = "INR";
            grandTotal1.displayTotal = couponData.orderSummery.displayTotal;
            grandTotal1.tax = String.valueOf((int) Math.round(couponData.orderSummery.totalSurchargeTax));
            grandTotal1.totalPrepaidAmount = String.valueOf((int) Math.round(couponData.orderSummery.totalPayable.doubleValue()));
            grandTotal1.totalWithoutTax = String.valueOf((int) Math.round(couponData.orderSummery.totalWithoutTax.doubleValue()));
            grandTotal1.value = String.valueOf((int) Math.round(couponData.orderSummery.total.doubleValue()));

            couponData1.grandTotal = grandTotal1;
            couponData1.couponCode = couponData.couponv2.couponCode;
            couponData1.productList = couponData.product;
            couponData1.shippingAmount = couponData.orderSummery.shippingCost.floatValue();
            couponData1.subTotal = couponData.orderSummery.subTotal.floatValue();
            couponData1.totalQty = String.valueOf((int) Math.round(couponData.orderSummery.itemsQty.doubleValue()));
            couponData1.totalItems = couponData.orderSummery.itemsCount;
            couponData1.totolDiscount = couponData.orderSummery.discount.floatValue();
            couponData1.walletDetails = null;
        } catch (Exception e) {
            ToastUtils.showToastError(PaymentActivity.this, e.toString());
            return null;
        }

        return couponData1;
    }

    @Override
    public void onCouponCodeFailure(String errorMessage) {
        ToastUtils.showToastError(this, errorMessage);
    }

    @Override
    public void removeCouponCodeSuccess(CouponDataV2 couponData) {

        CouponData data = ConvertCouponDataToCoupon(couponData);
        if (data == null) return;
        OmnitureAnalytics.getInstance().trackCouponSuccess(data.couponCode);
        cartAndOrderAdapter.setShowDiscount(false);
        cartHeader.total = StringUtil.formatRsString(data.grandTotal.displayTotal);
        cartAndOrderAdapter.setAmount(data.grandTotal.displayTotal);
        cartSummary.setTotalMrpDiscount(couponData.orderSummery.totalMrp - couponData.orderSummery.subTotal + couponData.orderSummery.totalMrpDiscount);
        cartSummary.setTotalTax(String.valueOf(couponData.orderSummery.totalSurchargeTax));
        cartSummary.setTotalPayable(data.grandTotal.displayTotal);
        cartSummary.setItems(data.totalItems);
        cartSummary.setShippingCost(data.shippingAmount);
        cartSummary.setSubTotal(data.subTotal+"");
        cartSummary.setTotalDiscount("0");
        paymentSummaryData.setCouponCode("");
        if (isWalletActive) {
            grandTotal = new GrandTotal();
            grandTotal = data.grandTotal;
            grandTotal.setDisplayTotal(String.valueOf(data.grandTotal.getDisplayTotal()));
            paymentSummaryData.setGrandTotal(grandTotal);
            paymentSummaryData.setWalletDetails(data.walletDetails);
        } else {
            paymentSummaryData.grandTotal = data.grandTotal;
            paymentSummaryData.setWalletDetails(data.walletDetails);
        }

        // Clears both coupon-discount sources, so getPrepaidMsg stops returning the coupon text.
        totalCouponDiscount = "";
        couponApplied = false;
        PreferenceManager.getInstance(this).setCouponDiscount("");
        if (cartHeader.isExpanded) {
            int index = this.data.indexOf(cartHeader);
            int skip = 1 + productList.size() + 1;
            for (int i = 0; i < skip; i++) {
                this.data.remove(index + 1);
            }
            cartHeader.isExpanded = false;
        }

        // Same index-based copy as in onCouponCodeSuccess, but without the empty-list guard.
        for (int i = 0; i < productList.size(); i++) {
            Product product = data.productList.get(i);
            product.isServiceable = productList.get(i).isServiceable;
            data.productList.set(i,product);
        }

        productList = data.productList;

        cartHeader.title = getString(R.string.payment_title_total_payable, productList.size(), productList.size() == 1 ? "" : getString(R.string.suffix_multiple_s));
        cartHeader.itemCount = productList.size();
        isWalletActive = false;
        this.data.clear();
        this.apiCounter = 2;
        displayViews();

    }

    @Override
    public void removeCouponCodeFailure() {
        if (isAlive()) {
            ToastUtils.showToastError(this, R.string.error_remove_coupon);
        }
    }

    @Override
    public void onSuccessReseller(ResellerResponseBody response) {
        if (response != null && response.s == 1) {
            JsonObject object = response.d;
        }
    }

    @Override
    public void onFailureReseller(int responseCode, String message) {
        // Only error code 101 is shown to the user.
        if (responseCode == 101) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel response) {
        if (response != null && response.s == 1 && response.d != null) {
            Toast.makeText(context, response.m, Toast.LENGTH_LONG).show();
            // Notes are fetched again after an update so the adapter shows the saved text.
            paymentPresenter.fetchQuotesNotes(context,paymentSummaryData.quoteId);
        }
    }

    @Override
    public void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel response) {
        if (response != null && response.s == 1 && response.d != null) {
            Toast.makeText(context, response.m, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel response) {
        if (response != null && response.s == 1 && response.d != null&& response.d.noteDetails != null) {
            this.noteDetailsDataModel =response.d.noteDetails;
            cartSummary.setNotesModel(this.noteDetailsDataModel);
            if(this.cartAndOrderAdapter!=null) {
                this.cartAndOrderAdapter.onSuccessFetchNotes(context,response);
            }
        }
    }

    @Override
    public void onFailureNotes(int responseCode, String message) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageviewBack_CheckoutFlow:
                onBackPressed();
                break;
            case R.id.mButtonError:
                fetchData();
                break;
        }
    }

    @Override
    public void onPaymentOptionSelected(PaymentOption option) {
        String type = option.type;
        // The lock is released 400 ms later whatever branch ran, so only rapid repeat taps are
        // dropped.
        if (!isNavigationLocked) {
            isNavigationLocked = true;
            setAnalyticData(option.type);
            OmnitureAnalytics.getInstance().trackActionPaymentSelection(type);
            // A blank type is reported to Crashlytics with the option contents before the switch.
            if (type == null || type.trim().equals("")) {

                FirebaseCrashlytics.getInstance().log(CommonUtils.convertPojoToString(option));
                FirebaseCrashlytics.getInstance().recordException(new OmnitureTrackingException());

            }
            switch (type) {
                case "debit_card":
                    // Card, net banking and UPI need a positive display total. At 0 or below, e.g.
                    // when the wallet covers everything, the user is told to pick COD.
                    if (Float.parseFloat(paymentSummaryData.getGrandTotal().getDisplayTotal()) > 0) {
                        addNewDebitCard = AddNewDebitCard.newInstance(quoteId, Constants.DEBIT_CARD, getPrepaidAmount(),moneyDeduction,coinDeduction);
                        addNewDebitCard.setCodEnabledForRetryDialog(isCodEnabled);
                        addNewDebitCard.show(getSupportFragmentManager(), "AddNewDebitCard");
                    } else
                        ToastUtils.showToast(this, R.string.chose_cod_option);
                    break;
                case "credit_card":
                    if (Float.parseFloat(paymentSummaryData.getGrandTotal().getDisplayTotal()) > 0) {
                        addNewDebitCard = AddNewDebitCard.newInstance(quoteId, Constants.CREDIT_CARD, getPrepaidAmount(),moneyDeduction,coinDeduction);
                        addNewDebitCard.setCodEnabledForRetryDialog(isCodEnabled);
                        addNewDebitCard.show(getSupportFragmentManager(), "AddNewDebitCard");
                    } else
                        ToastUtils.showToast(this, R.string.chose_cod_option);
                    break;
                case "net_banking":
                    if (Float.parseFloat(paymentSummaryData.getGrandTotal().getDisplayTotal()) > 0) {
                        callNetBankingFragment(true);
                    } else
                        ToastUtils.showToast(this, R.string.chose_cod_option);
                    break;
                case "gateway_wallet":
                    // On API 30 and above, READ_PHONE_STATE must already be granted to open the
                    // wallet. If it is not, this call only requests it, with code 123.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            String[] permissions = {Manifest.permission.READ_PHONE_STATE};
                            requestPermissions(permissions, 123);
                        } else {
                            callWalletFragment(false);
                        }
                    } else {
                        callWalletFragment(false);
                    }
                    break;
                case "upi":
                    if (Float.parseFloat(paymentSummaryData.getGrandTotal().getDisplayTotal()) > 0) {
                        upiPay(paymentSummaryData.getGrandTotal().getDisplayTotal());
                    } else
                        ToastUtils.showToast(this, R.string.chose_cod_option);
                    break;
            }
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isNavigationLocked = false;
                }
            }, 400);
        }
    }

    @Override
    public void onExpandCollapseItemClicked(ExpandCollapseItem item) {
        // Opening one item closes every other ExpandCollapseItem, so the full list is refreshed.
        boolean show = !item.isExpanded();
        item.toggleViewState(show);
        if (item.isExpanded()) {
            collapseOtherViews(item);
        }
        cartAndOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSavedCardPayClicked(SavedCardData card) {
        // Stored before the lock check so later order callbacks can read the card.
        savedCardData = card;
        cvv = card.cvv;
        if (!isNavigationLocked) {
            isNavigationLocked = true;
            // A CVV shorter than 3 characters is rejected locally without an order call.
            if (cvv.length() >= 3) {
                OmnitureAnalytics.getInstance().trackActionPaymentSelection(card.type.equals("CREDIT") ? "credit_card" : "debit_card", true);
                paymentPresenter.createOrder(quoteId,moneyDeduction,coinDeduction,PreferenceManager.getInstance(PaymentActivity.this).fetchNotesMessage());
            } else
                ToastUtils.showToastError(this, R.string.payment_error_invalid_cvv);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isNavigationLocked=false;
                }
            }, 400);
        }
    }

    @Override
    public void createOrderSuccess(String orderId) {
        // Clears the entered CVV from the saved-card row once an order exists.
        if (savedCardData != null) {
            savedCardData.cvv = "";
            cartAndOrderAdapter.updateDataAtPosition(savedCardData);
        }
    }

    @Override
    public void createOrderSuccess(CardPaymentModel orderResponse) {
        dortaRixCreateOrderCall(orderResponse);
    }

    /**
     * Opens the gateway web view with request code 0. Results come back through onActivityResult.
     * Failures building the intent are logged and sent to Crashlytics.
     */
    private void dortaRixCreateOrderCall(CardPaymentModel orderResponse) {
        Intent intent;
        try {
            hideProgressDialog();
            intent = new Intent(this, TrasactionWebViewActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("webview", "");
            intent.putExtra("url", orderResponse.d.placeOrderUri);
            intent.putExtra("orderid", orderResponse.d.orderId);
            intent.putExtra("furl", orderResponse.d.furl);
            intent.putExtra("surl", orderResponse.d.surl);
            intent.putExtra("gateway", orderResponse.d.gateway);
            intent.putExtra("request", (Serializable) orderResponse.d.requestParams);
            intent.putExtra("toolbarTitle", "Offer Details");
            startActivityForResult(intent, SECOND_ACTIVITY_REQUEST_CODE);
        } catch (Exception e) {
            LogUtils.logE("updateFCM: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void createOrderFailure() {
        if (isAlive())
            showPaymentFailedDialog();
    }

    /**
     * Posted to the UI thread because it is reached from network callbacks. -2 is WRAP_CONTENT for
     * both dimensions. Click listeners are reassigned on each show.
     */
    public  void showPaymentFailedDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay();
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(paymentErrorDialog.getWindow().getAttributes());
                lp.width = -2;
                lp.height = -2;
                paymentErrorDialog.getWindow().setAttributes(lp);

                TextView retry = paymentErrorDialog.findViewById(R.id.retryPayment);
                TextView payCOD = paymentErrorDialog.findViewById(R.id.payCod);
                // The COD fallback button is hidden when COD is disabled for this cart.
                if (!isCodEnabled) {
                    payCOD.setVisibility(View.GONE);
                }

                payCOD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OmnitureAnalytics.getInstance().trackPaymentFailure("cod".toUpperCase());
                        paymentPresenter.placeCodOrder(quoteId,moneyDeduction,coinDeduction,"","","");
                        paymentErrorDialog.dismiss();
                    }
                });

                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OmnitureAnalytics.getInstance().trackPaymentFailure("Retry");
                        paymentPresenter.createOrder(quoteId,moneyDeduction,coinDeduction, PreferenceManager.getInstance(PaymentActivity.this).fetchNotesMessage());
                        paymentErrorDialog.dismiss();
                    }
                });
                paymentErrorDialog.show();
            }
        });

    }


    @Override
    public void orderPrepaidStatusSuccess(String orderId) {

        if (isAlive()) {

            Intent intent = new Intent(this, PaymentSuccessActivity.class);
            intent.putExtra("ORDER_ID", orderId);
            // Depends on savedCardData having been set by a saved-card payment.
            intent.putExtra("payment_mode_type", savedCardData.type);
            intent.putExtra("payment_mode_display", savedCardData.type);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void orderPrepaidStatusFailure() {
        if (isAlive()) {
            view.setVisibility(View.GONE);
            showPaymentFailedDialog();
        }
    }

    @Override
    public boolean isViewAvailable() {
        return isAlive();
    }

    private void collapseOtherViews(Object viewToExpand) {
        int index = data.indexOf(viewToExpand);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof ExpandCollapseItem && i != index)
                ((ExpandCollapseItem) data.get(i)).toggleViewState(false);
        }
    }

    @Override
    public void onProductHeaderClicked(final CartHeader cartHeader) {
        // The expanded branch only redraws the header and does not remove product rows.
        if (!cartHeader.isExpanded) {
            if (view == null)
                addProducts(cartHeader);
            else {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        view.getWindowToken(), 0);
                // The keyboard is hidden first and the insert waits 200 ms. isExpanded flips at
                // once, before the rows exist.
                new Handler().postDelayed(() -> addProducts(cartHeader), 200);
            }
            cartHeader.isExpanded = !cartHeader.isExpanded;
            int index = data.indexOf(cartHeader);
            if (cartAndOrderAdapter != null)
                cartAndOrderAdapter.notifyItemChanged(index );
        } else {
            int index = data.indexOf(cartHeader);
            if (cartAndOrderAdapter != null)
                cartAndOrderAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Inserts the products and then the summary right after the header: cartItems.size() + 1 rows.
     * Example: 3 products insert 4 rows.
     */
    private void addProducts(CartHeader cartHeader) {
        int index = data.indexOf(cartHeader) + 1;
        data.addAll(index, cartItems);
        data.add(index + cartItems.size(), cartSummary);
        if (cartAndOrderAdapter != null)
            cartAndOrderAdapter.notifyItemRangeInserted(index, cartItems.size() + 1);
        String Timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Utils.setAnylyticDataForFireBasePayment("PaymentActivity","PaymentPage","", PreferenceManager.getInstance(this).getCustomerId(),PreferenceManager.getInstance(this).getGuestId(),"","APP_ANDROID_PAYMENT_PAGE",Timestamp,quoteId,totalAmount,coupoName,paymentSummaryData.shippingAddress.toString());
    }


    /**
     * Marks steps 1 and 2 as checked and step 3 as pending. Steps 2 and 3 are sized to 15 dp.
     */
    public void setupToolbarForCheckout() {
        AppCompatImageView circleOne, circleTwo, circleThree;
        AppCompatTextView contactDetailsText, addressDetailsText, paymentDetailsText;
        final View viewLine1, viewLine2;

        circleOne = (AppCompatImageView) findViewById(R.id.imageViewDotStep1);
        circleTwo = (AppCompatImageView) findViewById(R.id.imageViewDotStep2);
        circleThree = (AppCompatImageView) findViewById(R.id.imageViewDotStep3);

        contactDetailsText = (AppCompatTextView) findViewById(R.id.textviewStep1);
        addressDetailsText = (AppCompatTextView) findViewById(R.id.textviewStep2);
        paymentDetailsText = (AppCompatTextView) findViewById(R.id.textviewStep3);

        viewLine1 = (View) findViewById(R.id.viewLine1);
        viewLine2 = (View) findViewById(R.id.viewLine2);

        viewLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_535353));
        paymentDetailsText.setTextColor(ContextCompat.getColor(this, R.color.color_535353));
        addressDetailsText.setTextColor(ContextCompat.getColor(this, R.color.color_535353));
        contactDetailsText.setTextColor(ContextCompat.getColor(this, R.color.color_535353));

        circleOne.setImageResource(R.drawable.checked);

        Drawable shapeDrawable = circleOne.getBackground();
        if (shapeDrawable instanceof ShapeDrawable) {
            ((ShapeDrawable) shapeDrawable).getPaint().setColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexWhiteiewColor()));
        } else if (shapeDrawable instanceof GradientDrawable) {
            ((GradientDrawable) shapeDrawable).setColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexWhiteiewColor()));
        } else if (shapeDrawable instanceof ColorDrawable) {
            ((ColorDrawable) shapeDrawable).setColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexWhiteiewColor()));
        }
        circleOne.setImageResource(R.drawable.checked);

        circleTwo.setImageResource(R.drawable.checked);

        circleThree.setImageResource(R.drawable.drawable_group_icon_not_filled);

        ViewGroup.LayoutParams currentLayoutParams = circleTwo.getLayoutParams();
        currentLayoutParams.height = (int) CommonUtils.convertDpToPixel(15, this);
        currentLayoutParams.width = (int) CommonUtils.convertDpToPixel(15, this);
        circleTwo.setLayoutParams(currentLayoutParams);

        viewLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_535353));

        ViewGroup.LayoutParams currentLayoutParams1 = circleThree.getLayoutParams();
        currentLayoutParams1.height = (int) CommonUtils.convertDpToPixel(15, this);
        currentLayoutParams1.width = (int) CommonUtils.convertDpToPixel(15, this);
        circleThree.setLayoutParams(currentLayoutParams1);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        LogUtils.logD(TAG, "onFragmentInteraction() called with: uri = [" + uri + "]");
    }

    public boolean isKeyboardOpened() {
        return isKeyboardOpened;
    }

    public void setKeyboardOpened(boolean keyboardOpened) {
        isKeyboardOpened = keyboardOpened;
    }

    @Override
    public void onOfferClicked(Offer offer) {
        OmnitureAnalytics.getInstance().trackBannerClick(offer.html);
        if (offer.target != null && offer.target.url != null && offer.target.url.trim().length() > 0) {
            String urlStr = offer.target.url;
            UrlHandler.getInstance(PaymentActivity.this).handlerNewPDP(urlStr, 0, PaymentActivity.this, getString(R.string.checkout_offers), false);
        }
    }

    /**
     * toggleSoftInput would open a closed keyboard, so it is only called while the layout listener
     * reports it open.
     */
    private void hideKeyboard() {
        if (getCurrentFocus() != null && isKeyboardOpened()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, 0);
        }
    }


    public List<PaymentOption> getPaymentOptions() {
        return paymentOptions;
    }

    @Override
    public void getData(boolean isMoneyselected, String money, boolean iscoinselected, String coin, boolean iswalletselected) {
        LogUtils.logE("is coin " + iscoinselected + " is Money "+ isMoneyselected);
        // The amount already taken off the totals, kept before the flags below reset it.
        int previousDeduction = isWalletActive ? moneyDeduction + coinDeduction : 0;
        // With neither flag set, every deduction is zeroed.
        if(!iscoinselected && !isMoneyselected){
            isWalletActive = false;
            TotalWalletAmount = 0;
            moneyDeduction = 0;
            coinDeduction = 0;
        }
        if (iscoinselected && !isMoneyselected) {
            isWalletActive = true;
            TotalWalletAmount = Integer.parseInt(coin) + Integer.parseInt("0");
            coinDeduction = TotalWalletAmount;
            moneyDeduction = 0;
        }
        if (!iscoinselected && isMoneyselected) {
            isWalletActive = true;
            TotalWalletAmount = Integer.parseInt("0") + Integer.parseInt(money);
            moneyDeduction = TotalWalletAmount;
            coinDeduction = 0;
        }
        if (iscoinselected && isMoneyselected) {
            isWalletActive = true;
            TotalWalletAmount = Integer.parseInt(money) + Integer.parseInt(coin);
            moneyDeduction = Integer.parseInt(money);
            coinDeduction = Integer.parseInt(coin);
        }
        wdm.setCoin(iscoinselected);
        wdm.setMoney(isMoneyselected);
        wdm.setWalletSelected(iswalletselected);
        // iswalletselected overrides the isWalletActive values set above. With it false, the
        // amount taken off before this call is added back instead of subtracted.
        isWalletActive = iswalletselected;
        if (isWalletActive) {
            // getGrandTotal() returns the object held by paymentSummaryData, so these setters
            // change the summary in place.
            grandTotal = new GrandTotal();
            grandTotal = paymentSummaryData.getGrandTotal();
            // Both totals must be integer strings, or parseInt throws; "499.0" would fail.
            // Example: display 999 with nothing taken off before, money 100 and coin 50 selected
            // gives 999 - 150 = 849.
            int finalDisplayValue = Integer.parseInt(paymentSummaryData.grandTotal.getDisplayTotal()) - (TotalWalletAmount - previousDeduction);
            grandTotal.setDisplayTotal(String.valueOf(finalDisplayValue));

            int finalPrepaidValue = Integer.parseInt(paymentSummaryData.grandTotal.getTotalPrepaidAmount()) - (TotalWalletAmount - previousDeduction);
            grandTotal.setTotalPrepaidAmount(String.valueOf(finalPrepaidValue));
            paymentSummaryData.setGrandTotal(grandTotal);
        } else {
            grandTotal = new GrandTotal();
            grandTotal = paymentSummaryData.getGrandTotal();
            int finalDisplayValue = Integer.parseInt(paymentSummaryData.grandTotal.getDisplayTotal()) + previousDeduction;
            grandTotal.setDisplayTotal(String.valueOf(finalDisplayValue));
            int finalPrepaidValue = Integer.parseInt(paymentSummaryData.grandTotal.getTotalPrepaidAmount()) + previousDeduction;
            grandTotal.setTotalPrepaidAmount(String.valueOf(finalPrepaidValue));
            paymentSummaryData.setGrandTotal(grandTotal);
        }
        // Forces a full redraw: clear the appended rows, then let displayViews take apiCounter
        // from 2 to 3.
        data.clear();
        this.apiCounter = 2;
        displayViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded, to every attached fragment.
        if (resultCode == RESULT_OK) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void comments(String notes, int instance) {
        // 0 creates a note for the quote, 1 updates it, other values are ignored.
        if (instance == 0) {
            paymentPresenter.createNotes(this,notes, paymentSummaryData.quoteId);
        }else if (instance == 1) {
            paymentPresenter.updateNotes(this,notes, paymentSummaryData.quoteId);
        }
    }

    @Override
    public void handleEvent(GenericWrapperCartAdapterModel response) {

    }

    @Override
    public void setOrderPhoneNumber(String orderId) {

    }
}
