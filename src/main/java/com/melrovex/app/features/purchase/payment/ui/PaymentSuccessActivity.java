package com.melrovex.app.features.purchase.payment.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.activities.OrderDetailActivity;
import com.melrovex.app.features.account.myaccount.activities.OrdersActivity;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.common.managers.voice.IAction;
import com.melrovex.app.features.common.managers.voice.VoiceAssistantManager;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.discovery.home.BaseActivity;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.productDetail.adapter.PlacedProductAdapter;
import com.melrovex.app.features.discovery.productDetail.adapter.SimilarProductAdapter;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.dynamicUrl.UrlHandler;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;
import com.melrovex.app.features.purchase.cart.model.CommonWidgets;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.checkout.adapter.CartAndOrderAdapter;
import com.melrovex.app.features.purchase.checkout.adapter.SuccessWidgetAdapter;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.features.purchase.checkout.listeners.PaymentSuccessInteractions;
import com.melrovex.app.features.purchase.payment.interactor.PaymentSuccessInteractorImpl;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.ExpectedDelivery;
import com.melrovex.app.features.purchase.payment.model.ItemDetails;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsDataModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.OrderDtls;
import com.melrovex.app.features.purchase.payment.model.OrderSuccessSummary;
import com.melrovex.app.features.purchase.payment.model.ResellerResponseBody;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.WidgetProductsResponseBody;
import com.melrovex.app.features.purchase.payment.presenter.PaymentSuccessPresenter;
import com.melrovex.app.features.purchase.payment.presenter.PaymentSuccessPresenterImpl;
import com.melrovex.app.helper.analytics.Analytics;
import com.melrovex.app.helper.analytics.FacebookAnalytics;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.AddNotesHelper;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegularHtml;
import com.melrovex.app.helper.voice.Payload;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.UpdateComments;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Post-checkout screen for one order. It loads the order by the ORDER_ID extra and shows success
 * or failure styling from the result. It also shows notes, similar products and widgets, and sends
 * purchase analytics once the order is shown.
 */
public class PaymentSuccessActivity extends BaseActivity<BasePresenter<NotificationContract.View>> implements
        PaymentSuccessView, PaymentSuccessInteractions, SimilarProductListener, CancellationListener, IAction {
    private static final String TAG = "PaymentSuccessActivity";
    PaymentSuccessPresenter presenter;
    String orderId;
    String expectedDeliveryInfo;
    Dialog orderPlacedDialog;
    CartAndOrderAdapter adapter;
    ImageView img_p;
    @BindView(R.id.order_recylrView)
    RecyclerView order_recylrView;

    @BindView(R.id.expected_DeliveryText)
    TextView expected_DeliveryText;
    @BindView(R.id.shipping_amount)
    TextView shipping_amount;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.payment_mode)
    TextView payment_mode;
    @BindView(R.id.address_attach)
    TextView address_attach;
    @BindView(R.id.total_paid)
    TextView total_paid;
    @BindView(R.id.trackOrder)
    TextView trackOrder;
    @BindView(R.id.order_details)
    TextView order_details;
    @BindView(R.id.assistance_text)
    TextView assistanceText;
    @BindView(R.id.order_successfull)
    TextView orderSuccessfull;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.dicount_amount)
    TextView dicount_amount;
    @BindView(R.id.promo_code)
    TextView promo_code;
    @BindView(R.id.showOrder)
    TextView showOrder;
    @BindView(R.id.recycler_widget)
    RecyclerView recycler_widget;
    @BindView(R.id.order_header)
    LinearLayout order_back;
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.errorBack)
    LinearLayout errorBack;
    @BindView(R.id.fab_mic)
    FloatingActionButton fab_mic;
    @BindView(R.id.tax)
    TextView tax;
    @BindView(R.id.similr_list)
    RecyclerView similr_list;
    @BindView(R.id.discount_lay)
    RelativeLayout discount_lay;
    @BindView(R.id.promo_lay)
    RelativeLayout promo_lay;
    @BindView(R.id.shipping_lay)
    RelativeLayout shipping_lay;
    @BindView(R.id.tax_lay)
    RelativeLayout tax_lay;
    @BindView(R.id.toolbar_single_layout_for_add_address)
    Toolbar toolbar;
    @BindView(R.id.mRelativeLayoutCurrencyConverter)
    RelativeLayout mRelativeLayoutCurrencyConverter;
    @BindView(R.id.mTextViewAddOrEditAddress)
    ProximaNovaTextViewBold toolbarTitle;
    @BindView(R.id.mCrossEditAddressImageView)
    ImageView mCrossEditAddressImageView;

    ProgressDialog progressDialog;
    CardView li_announcement;

    ProximaNovaTextViewRegularHtml txt_top_marqueeText;
    RelativeLayout rl_top_container, rl_image;
    private RelativeLayout notes_part;
    private ProximaNovaTextViewRegular txt_notes, txt_add_notes;
    private ImageView img_src;
    private NoteDetailsDataModel noteDetailsDataModel;
    VoiceAssistantManager voiceAssistantManager;
    private WidgetProductsResponseBody widgetProducts;
    private List<CommonWidgets> widgetProductDataModelList;
    /**
     * Both counters start at -1.
     */
    private int widget_count = -1, request_res_widget_count = -1;
    private boolean isPrepaid;
    OrderDtls orderDetail;

    List<Object> objectList = new ArrayList<>();


    @Override
    public void initView() {
        errorBack.setVisibility(View.GONE);
        order_back.setVisibility(View.GONE);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.melrovex_coin_backgroud_));
        trackOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentSuccessActivity.this, OrdersActivity.class);
                // Opens the order list in state "1" and clears the task, so Back cannot return to
                // this payment screen.
                intent.putExtra("screen_state", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            }
        });

        showOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentSuccessActivity.this, OrdersActivity.class);
                intent.putExtra("screen_state", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                finish();

            }
        });

    }

    @Override
    protected void onPause() {
        // Tells the voice manager this screen is no longer active. onStop does the same.
        if (voiceAssistantManager != null) {
            voiceAssistantManager.setScreen_state(0);
        }
        super.onPause();
        // Re-applies the saved locale after the base pause, so the next screen resumes with the
        // user's language.
        AppFunction.setLocale(PreferenceManager.getInstance(this).getSavedLocale(), this);

    }
    @Override
    protected void onResume() {
        super.onResume();
        AppFunction.setLocale(PreferenceManager.getInstance(this).getSavedLocale(), this);
    }
    @Override
    protected void onStop() {
        if (voiceAssistantManager != null) {
            voiceAssistantManager.setScreen_state(0);
        }
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        AppFunction.setLocale(PreferenceManager.getInstance(this).getSavedLocale(), this);
        setContentView(R.layout.activity_payment_success);
        // May be null when the extra is absent. The fetch call below concatenates it with "",
        // which turns null into the text "null".
        orderId = getIntent().getStringExtra("ORDER_ID");
        // Must run after setContentView and before any @BindView field is read, such as fab_mic
        // just below.
        ButterKnife.bind(this);
        // The mic shows only when the stored flag equals "1", ignoring case. An empty or null flag
        // hides it.
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).isSlang()) && PreferenceManager.getInstance(this).isSlang().equalsIgnoreCase("1")) {
            fab_mic.setVisibility(View.VISIBLE);
        } else {
            fab_mic.setVisibility(View.GONE);
        }
        // Built whether or not the mic is visible. The prompt is read only when the launching
        // intent carries "active_voice".
        voiceAssistantManager = new VoiceAssistantManager(1, 1, "successOrder", this, fab_mic, this);
        if (getIntent().hasExtra("active_voice")) {
            voiceAssistantManager.readPrompt(16, "", null, "success");
        }
        toolbarTitle.setText(getResources().getString(R.string.order_status));

        // Views must be bound and looked up before the presenter starts fetching, because its
        // callbacks write straight into them.
        initView();
        init();
        PaymentSuccessPresenterImpl paymentSuccessPresenter = new PaymentSuccessPresenterImpl(this);
        paymentSuccessPresenter.setPaymentSuccessInteractor(new PaymentSuccessInteractorImpl(paymentSuccessPresenter));
        presenter = paymentSuccessPresenter;
        presenter.fetchOrderDetails("" + orderId);
        presenter.fetchQuotesNotes(PaymentSuccessActivity.this, orderId);
        widgetProductDataModelList = new ArrayList<>();
        ((ProximaNovaTextViewBold) findViewById(R.id.mImageCurrencyConverterCount)).setText(Html.fromHtml(PreferenceManager.getInstance(PaymentSuccessActivity.this).getCurrencyIcon(PaymentSuccessActivity.this)));
        setWidgetSetup();
    }

    private void init() {
        txt_notes = findViewById(R.id.txt_notes);
        txt_add_notes = findViewById(R.id.txt_add_notes);
        notes_part = findViewById(R.id.notes_part);
        img_src = findViewById(R.id.img_src);
    }


    private void setWidgetSetup() {
        recycler_widget.setLayoutManager(new LinearLayoutManager(PaymentSuccessActivity.this, LinearLayoutManager.HORIZONTAL, false));
        li_announcement = findViewById(R.id.li_announcement);
        rl_top_container = findViewById(R.id.rl_top_container);
        rl_image = findViewById(R.id.rl_image);
        txt_top_marqueeText = findViewById(R.id.txt_top_marqueeText);
        img_p = findViewById(R.id.img_p);
    }

    @Override
    public void displayData(ExpectedDelivery expectedDelivery) {
        if (expectedDelivery != null) {
            if (expectedDelivery.status == 1) {
                errorBack.setVisibility(View.GONE);
                order_back.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(PaymentSuccessActivity.this).getDorvanexDefaultColor()));
                order_back.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(PaymentSuccessActivity.this).getDorvanexDefaultColor()));
                toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                mCrossEditAddressImageView.setColorFilter(ContextCompat.getColor(this, R.color.white));
                // Sent only on the success branch. The analytics block further down runs for both
                // branches.
                FacebookAnalytics.productPurchasedFacebookEvent(expectedDelivery);
            } else {
                if (!TextUtils.isEmpty(expectedDelivery.orderMessage)) {
                    errorText.setText(expectedDelivery.orderMessage);
                }

                errorBack.setVisibility(View.VISIBLE);
                order_back.setVisibility(View.GONE);
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.melrovex_coin_backgroud_));
                order_back.setBackgroundColor(ContextCompat.getColor(this, R.color.melrovex_coin_backgroud_));
                toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.grey_p));
                mCrossEditAddressImageView.setColorFilter(ContextCompat.getColor(this, R.color.grey_p));
            }
            try {
                if (!TextUtils.isEmpty(expectedDelivery.expectedDelivery)) {
                    expected_DeliveryText.setText(expectedDelivery.expectedDelivery);
                } else {
                    expected_DeliveryText.setText(getResources().getString(R.string.txt_dispatches_days));
                }
                // The subtotal is truncated, not rounded: 1299.75 shows as "1299". When it is
                // null, totalVlue keeps 0.0, and that value goes to analytics.
                if (expectedDelivery.orderDetails.subtotal != null) {
                    total.setText(Html.fromHtml(PreferenceManager.getInstance(PaymentSuccessActivity.this).getCurrencyIcon(PaymentSuccessActivity.this)) + " " + (int) expectedDelivery.orderDetails.getSubtotal().floatValue());
                    totalVlue = expectedDelivery.orderDetails.subtotal;
                } else {
                    total.setText(Html.fromHtml(PreferenceManager.getInstance(PaymentSuccessActivity.this).getCurrencyIcon(PaymentSuccessActivity.this)) + " 0");
                }
                // The announcement is a JSON array kept in preferences. Entries are applied in
                // order, so when several match, the last one decides what is visible. Entries with
                // an unknown style are ignored, and the card then stays visible as laid out.
                if (PreferenceManager.getInstance(PaymentSuccessActivity.this).getCheckoutAnnouncement() != null && PreferenceManager.getInstance(PaymentSuccessActivity.this).getCheckoutAnnouncement().length() > 0) {
                    li_announcement.setVisibility(View.VISIBLE);
                    try {
                        JSONArray jsonArray = new JSONArray(PreferenceManager.getInstance(PaymentSuccessActivity.this).getCheckoutAnnouncement());
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject.getString("style").equalsIgnoreCase("static")) {
                                    rl_top_container.setVisibility(View.VISIBLE);
                                    rl_image.setVisibility(View.GONE);
                                    txt_top_marqueeText.setText(jsonObject.getString("description"));
                                    txt_top_marqueeText.setTextColor(Color.WHITE);
                                    txt_top_marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                    // Color.parseColor throws IllegalArgumentException on a
                                    // malformed value. That is caught below with JSON errors,
                                    // and the remaining entries are skipped.
                                    txt_top_marqueeText.setBackgroundColor(Color.parseColor(jsonObject.getString("backgroundColor")));
                                } else if (jsonObject.getString("style").equalsIgnoreCase("marquee")) {
                                    rl_top_container.setVisibility(View.VISIBLE);
                                    rl_image.setVisibility(View.GONE);
                                    txt_top_marqueeText.setText(jsonObject.getString("description"));
                                    txt_top_marqueeText.setTextColor(Color.WHITE);
                                    txt_top_marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                    // -1 repeats the marquee forever. The scroll only runs while
                                    // the view is selected and single-line, so the next two calls
                                    // are required.
                                    txt_top_marqueeText.setMarqueeRepeatLimit(-1);
                                    txt_top_marqueeText.setSelected(true);
                                    txt_top_marqueeText.setSingleLine(true);
                                    rl_top_container.setBackgroundColor(Color.parseColor(jsonObject.getString("borderColor")));
                                    // setBackgroundTintList exists from API 21 on. Older devices
                                    // get only the plain background colour set above.
                                    if (Build.VERSION.SDK_INT >= 21) {
                                        rl_top_container.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(jsonObject.getString("borderColor"))));
                                    }
                                } else if (jsonObject.getString("style").equalsIgnoreCase("image")) {
                                    rl_top_container.setVisibility(View.GONE);
                                    rl_image.setVisibility(View.VISIBLE);
                                    Picasso.get().load(jsonObject.getString("backgroundImageUrl")).into(img_p);
                                }
                            }
                        } else {
                            li_announcement.setVisibility(View.GONE);
                        }
                    } catch (JSONException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } else {
                    li_announcement.setVisibility(View.GONE);
                }

                if (expectedDelivery.itemDetails != null && expectedDelivery.itemDetails.size() > 0) {

                    // With a promo code, this row shows the sum of the item discount amounts. For
                    // example, 50 and 25.5 give "75.5", and a whole sum like 75 shows as "75.0".
                    // Without items, the row keeps its layout state.
                    if (!TextUtils.isEmpty(expectedDelivery.orderDetails.promoCode)) {
                        tax_lay.setVisibility(View.VISIBLE);
                        double taxdesc = 0;
                        for (ItemDetails item : expectedDelivery.itemDetails) {
                            taxdesc = taxdesc + item.discountAmount;
                        }
                        tax.setText(getString(R.string.common_label_rupee, "" + taxdesc));
                    } else {
                        tax_lay.setVisibility(View.GONE);
                        tax.setText(getString(R.string.common_label_rupee, "0"));

                    }

                }
                // Shipping is truncated to whole units like the subtotal. A null amount hides the
                // whole row.
                if (expectedDelivery.orderDetails.shippingAmount != null) {
                    shipping_amount.setText(Html.fromHtml(PreferenceManager.getInstance(PaymentSuccessActivity.this).getCurrencyIcon(PaymentSuccessActivity.this)) + " " + (int) expectedDelivery.orderDetails.shippingAmount.floatValue());
                } else {
                    shipping_lay.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(expectedDelivery.firstName)) {
                    name.setVisibility(View.VISIBLE);
                    name.setText(expectedDelivery.firstName.toUpperCase());
                } else {
                    name.setVisibility(View.GONE);
                }
                // Both branches show the same text. Only the first one copies email and phone for
                // analytics. The second takes the phone from preferences and leaves email as "".
                if (!TextUtils.isEmpty(expectedDelivery.orderId) && expectedDelivery.shippingAddress != null) {
                    if (!TextUtils.isEmpty(expectedDelivery.shippingAddress.email) || !TextUtils.isEmpty(expectedDelivery.shippingAddress.shippingPhone)) {
                        String orderInfo = getResources().getString(R.string.txt_your_order_no) + " : <b>" +
                                expectedDelivery.orderId + "</b>\n" + getResources().getString(R.string.txt_confirmation_sent) + "on" +
                                "<b>+91" + expectedDelivery.shippingAddress.shippingPhone + "</b>" + getResources().getString(R.string.txt_associated_email) +
                                "<b>" + expectedDelivery.shippingAddress.email + "</b>";
                        order_details.setText(Html.fromHtml(orderInfo));
                        email = expectedDelivery.shippingAddress.email;
                        phone = expectedDelivery.shippingAddress.shippingPhone;


                    } else {
                        String orderInfo = getResources().getString(R.string.txt_your_order_no) + " : <b>" +
                                expectedDelivery.orderId + "</b>\n" + getResources().getString(R.string.txt_confirmation_sent) + "on" +
                                "<b>+91" + expectedDelivery.shippingAddress.shippingPhone + "</b>" + getResources().getString(R.string.txt_associated_email) +
                                "<b>" + expectedDelivery.shippingAddress.email + "</b>";
                        order_details.setText(Html.fromHtml(orderInfo));
                        phone = PreferenceManager.getInstance(PaymentSuccessActivity.this).getMobile();
                    }
                } else {
                    order_details.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(expectedDelivery.orderDetails.paymentMode)) {
                    payment_mode.setText(expectedDelivery.orderDetails.paymentMode);
                    // Only "cashondelivery", in any case, counts as not prepaid. With no payment
                    // mode, isPrepaid keeps its previous value, which is false on first load.
                    if (expectedDelivery.orderDetails.paymentMode.equalsIgnoreCase("cashondelivery")) {
                        isPrepaid = false;
                    } else {
                        isPrepaid = true;
                    }
                } else {
                    payment_mode.setVisibility(View.GONE);
                }
                if (expectedDelivery.shippingAddress != null && !TextUtils.isEmpty(expectedDelivery.shippingAddress.shippingAddress)) {
                    address_attach.setText(expectedDelivery.shippingAddress.shippingAddress + ", " + expectedDelivery.shippingAddress.shippingCity + ", " + expectedDelivery.shippingAddress.shippingState + ", " + expectedDelivery.shippingAddress.shippingPincode);
                } else {
                    address_attach.setText("N/A");

                }
                assistanceText.setText(R.string.checkout_order_success_help);
                assistanceText.setMovementMethod(LinkMovementMethod.getInstance());
                assistanceText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(PaymentSuccessActivity.this,
                                "A executive from " + PreferenceManager.getInstance(PaymentSuccessActivity.this).getDorvanexDefaultAppName() + " will call you in a while.",
                                Toast.LENGTH_SHORT).show();
                    }
                });
                CommonUtils.stripUnderlines(assistanceText);

                // The paid total is written only when it is not exactly 0.0. Otherwise the
                // layout's text stays.
                if (0.0 != expectedDelivery.orderDetails.total) {
                    total_paid.setText(Html.fromHtml(PreferenceManager.getInstance(PaymentSuccessActivity.this).getCurrencyIcon(PaymentSuccessActivity.this)) + " " + expectedDelivery.orderDetails.total);
                }
                if (expectedDelivery.itemDetails != null && expectedDelivery.itemDetails.size() > 0) {


                    order_recylrView.setLayoutManager(new LinearLayoutManager(PaymentSuccessActivity.this, LinearLayoutManager.VERTICAL, false));
                    // Similar products are requested for the first ordered item only.
                    PlacedProductAdapter placedProductAdapter = new PlacedProductAdapter(PaymentSuccessActivity.this, expectedDelivery.itemDetails, PaymentSuccessActivity.this, "Similar", "Search");
                    order_recylrView.setAdapter(placedProductAdapter);
                    presenter.fetchSimilarProducts(expectedDelivery.itemDetails.get(0).productId);
                }
                // Replaces the listener set in initView. This one opens the order list without the
                // screen_state extra or the task-clearing flags.
                trackOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PaymentSuccessActivity.this, OrdersActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(R.string.txt_payment_refunded), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            // Analytics failures are swallowed so the order screen stays up. These calls run only
            // when the display block above completed.
            try {
                Analytics.getInstance().sendGoogleECommerceData(convertToProduct(expectedDelivery.itemDetails), orderId);
                Analytics.getInstance().purchasedFacebookEventTrack(convertToProduct(expectedDelivery.itemDetails), isPrepaid, this);
                OmnitureAnalytics.getInstance().trackActionTrackOrder(orderId);
                OmnitureAnalytics.getInstance().trackStateOrderConfirmationScreen(convertToProduct(expectedDelivery.itemDetails), isPrepaid, orderId, "IN", totalVlue.floatValue(), email, phone);
            } catch (Exception e) {

            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.txt_payment_refunded), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Maps ordered items to cart Product models for analytics. An exception partway through
     * returns the items converted so far, and a null list gives an empty list. Each product has
     * fixed values for COD (0), seller note and vendor pincode, and its view time is now.
     */
    private List<Product> convertToProduct(ArrayList<ItemDetails> simpleProducts) {
        List<Product> products = new ArrayList<>();
        try {
            for (int i = 0; i < simpleProducts.size(); i++) {
                ItemDetails simpleProd = simpleProducts.get(i);
                Product productModel = new Product();
                productModel.setProductName(simpleProd.nameO);
                productModel.setDiscountedPrice(simpleProd.discountAmount);
                // Throws on a null sale price, which ends the conversion at this item.
                productModel.setRegularPrice(simpleProd.salePrice.floatValue());
                productModel.setImgUrl(simpleProd.imgUrl);
                productModel.setProductId(simpleProd.productId);
                productModel.setTimeOfView(System.currentTimeMillis());
                productModel.setSellerNote("");
                productModel.setIsCod(0);
                productModel.setVendorPincode("");
                products.add(productModel);
            }
        } catch (Exception e) {
        }
        return products;
    }

    @Override
    public void displaySimilarProducts(List<ProductCore> productCoreList) {
        // An empty list leaves the similar-products strip unset.
        if (productCoreList.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            similr_list.setLayoutManager(manager);
            SimilarProductAdapter adapter = new SimilarProductAdapter(PaymentSuccessActivity.this, productCoreList, this, "similar product", "ProductDetail");
            similr_list.setAdapter(adapter);
        }
    }

    @Override
    public void onDeliveryInfoSuccess(ExpectedDelivery expectedDelivery) {
    }

    @Override
    public void onDeliveryInfoFailure(String message) {
    }


    /**
     * Shown when the order details could not be loaded. The dialog cannot be dismissed by touching
     * outside it. OK opens HomeActivity.
     */
    @Override
    public void onOrderDetailsFailure() {
        orderPlacedDialog = new Dialog(PaymentSuccessActivity.this);
        orderPlacedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        orderPlacedDialog.setContentView(R.layout.dialog_order_placed);
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Start from the dialog's own attributes so that only the width and height change.
        layoutParams.copyFrom(orderPlacedDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        orderPlacedDialog.getWindow().setAttributes(layoutParams);
        ProximaNovaTextViewBold ok = orderPlacedDialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentSuccessActivity.this, HomeActivity.class);
                startActivity(intent);
                orderPlacedDialog.dismiss();
                finish();
            }
        });
        orderPlacedDialog.setCanceledOnTouchOutside(false);
        orderPlacedDialog.show();
    }

    @Override
    public String getExtraData(String key) {
        // Returns null when the launching intent lacks the key.
        return getIntent().getStringExtra(key);
    }

    @Override
    public void onSuccessWidget(WidgetProductsResponseBody responseBody) {
        widgetProducts = responseBody;
        if (widgetProducts != null && widgetProducts.d != null && widgetProducts.d.products != null && widgetProducts.d.products.size() > 0) {
            CommonWidgets dataBean = new CommonWidgets();
            dataBean.setD(widgetProducts.d);
            widgetProductDataModelList.add(dataBean);
            SuccessWidgetAdapter adapter = new SuccessWidgetAdapter(PaymentSuccessActivity.this, widgetProductDataModelList);
            recycler_widget.setAdapter(adapter);
        }
    }

    @Override
    public void onFailureWidget(String message, int requestcode) {
    }

    @Override
    public void toggleProgressVisibility(boolean isVisible) {

    }

    @Override
    public void onSuccessReseller(ResellerResponseBody responseBody) {

    }

    @Override
    public void onFailureReseller(int responsecode, String messaage) {

    }

    @Override
    public void onSuccessUpdateNotes(Context mContext, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel) {
        if (updateNoteDetailsResponseModel != null && updateNoteDetailsResponseModel.s == 1 && updateNoteDetailsResponseModel.d != null && updateNoteDetailsResponseModel.d.notes != null && updateNoteDetailsResponseModel.d.notes.length() > 0) {
            presenter.fetchQuotesNotes(mContext, orderId);
        }
    }

    @Override
    public void onSuccessCreatedNotes(Context mContext, AddNoteDetailsResponseModel addNoteDetailsResponseModel) {
        if (addNoteDetailsResponseModel != null && addNoteDetailsResponseModel.s == 1 && addNoteDetailsResponseModel.d != null && addNoteDetailsResponseModel.d.notes != null && addNoteDetailsResponseModel.d.notes.length() > 0) {
            presenter.fetchQuotesNotes(mContext, orderId);
        }
    }

    @Override
    public void onFailureNotes(int responseCode, String message) {

    }

    @Override
    public void onSuccessFetchNotes(Context mContext, NoteDetailsResponseModel noteDetailsResponseModel) {
        if (noteDetailsResponseModel != null && noteDetailsResponseModel.s == 1 && noteDetailsResponseModel.d != null && noteDetailsResponseModel.d.noteDetails != null) {
            this.noteDetailsDataModel = noteDetailsResponseModel.d.noteDetails;
            notes_part.setVisibility(View.VISIBLE);
            txt_notes.setVisibility(View.VISIBLE);
            txt_add_notes.setText(noteDetailsResponseModel.d.noteDetails.notes);
            img_src.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AddNotesHelper().init(mContext, 1, noteDetailsResponseModel.d.noteDetails.notes, updateComments);
                }
            });
        } else {
            notes_part.setVisibility(View.VISIBLE);
            txt_notes.setVisibility(View.VISIBLE);
            notes_part.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No note exists yet, so the editor starts empty
                    new AddNotesHelper().init(mContext, 1, "", updateComments);
                }
            });
        }
    }

    /**
     * Both comment types lead to the same update call for this order.
     */
    private UpdateComments updateComments = new UpdateComments() {
        @Override
        public void comments(String comments, int type) {
            if (type == 0) {
                presenter.updateNotes(PaymentSuccessActivity.this, comments, orderId);
            } else if (type == 1) {
                presenter.updateNotes(PaymentSuccessActivity.this, comments, orderId);
            }
        }
    };

    @Override
    public boolean isViewAvailable() {
        // Lets the presenter skip view updates once the activity is gone.
        return isAlive();
    }

    /**
     * Also bound to the order header click. Both paths clear the task and go home, so nothing
     * returns to checkout.
     */
    @OnClick(R.id.order_header)
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onExpandedCollapseItemClicked(OrderSuccessSummary orderSuccessSummary) {

    }

    @Override
    public void placeOrder(View view, Payload payload) {

    }

    @Override
    public void checkout(View view, Payload payload) {

    }

    @Override
    public void buyProduct(View view, Payload payload) {

    }

    private String email = "", phone = "";
    private Double totalVlue = 0.0;

    @Override
    public void onTrackOrderClicked() {
        OmnitureAnalytics.getInstance().trackActionTrackOrderClicked();
        // The preference chooses between the native order detail screen and the web order history.
        // The web URL is built from the customer id and token kept in preferences.
        if (PreferenceManager.getInstance(this).shouldShowNativeOrders()) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else {
            StringBuilder url = new StringBuilder();
            url.append("https://static.shop.example/sales/order/history/?");
            url.append("id=").append(PreferenceManager.getInstance(this).getCustomerId());
            url.append("&token=").append(PreferenceManager.getInstance(this).getToken());
            url.append("&render=internal");
            UrlHandler.getInstance(this).handlerNewPDP(url.toString(), 0, this, getString(R.string.My_Order), false);
        }
    }

    @Override
    public void onHelplinkClicked() {
        OmnitureAnalytics.getInstance().trackHelpCenterLinkClicked();
    }

    @Override
    public void openProductActivity(String productId) {
        OmnitureAnalytics.getInstance().trackSimilarProductClickOnOrderSuccessPage();
        Intent intent = new Intent(this, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        // ProductDetailActivity reads the id from a nested bundle stored under "bundle". This
        // screen finishes, so Back does not come back here.
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSimilarProductsFailure() {

    }

    @Override
    public void handleEvent(GenericWrapperCartAdapterModel model) {
        // Any event from the adapter leads home the same way the Back key does.
        onBackPressed();
    }
}
