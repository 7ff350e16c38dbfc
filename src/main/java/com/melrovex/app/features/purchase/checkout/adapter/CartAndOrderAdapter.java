package com.melrovex.app.features.purchase.checkout.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.common.StringUtil;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.oba.ui.stores.Store;
import com.melrovex.app.features.purchase.cart.model.AnnouncementViewHolder;
import com.melrovex.app.features.purchase.cart.model.AnnouncementViewModel;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.CartWidgetViewHolder;
import com.melrovex.app.features.purchase.cart.model.CommonWidgets;
import com.melrovex.app.features.purchase.cart.model.Coupon;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.features.purchase.checkout.listeners.CheckoutInteractions;
import com.melrovex.app.features.purchase.checkout.listeners.OffersClickListener;
import com.melrovex.app.features.purchase.checkout.listeners.PaymentSuccessInteractions;
import com.melrovex.app.features.purchase.checkout.viewholders.ButtonViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.CartHeaderViewholder;
import com.melrovex.app.features.purchase.checkout.viewholders.CartNotificationViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.CheckoutProductViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.CouponViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.ItemsActionViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.OffersViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.OrderSuccessDetailsViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.OrderSuccessHeaderViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.OrderSuccessSimilarHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.OrderSummaryViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.PaymentFooterViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.PaymentOptionCodViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.PaymentOptionViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.PaymentTitleViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.PickupViewholder;
import com.melrovex.app.features.purchase.checkout.viewholders.TitleAndMessageViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.WalletVIewHolder;
import com.melrovex.app.features.purchase.payment.model.CartHeader;
import com.melrovex.app.features.purchase.payment.model.CartNotification;
import com.melrovex.app.features.purchase.payment.model.CodPaymentOption;
import com.melrovex.app.features.purchase.payment.model.ItemsAction;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.Offer;
import com.melrovex.app.features.purchase.payment.model.OrderDetail;
import com.melrovex.app.features.purchase.payment.model.OrderSuccessSummary;
import com.melrovex.app.features.purchase.payment.model.PaymentFooter;
import com.melrovex.app.features.purchase.payment.model.PaymentOption;
import com.melrovex.app.features.purchase.payment.model.ShippingAddress;
import com.melrovex.app.features.purchase.payment.model.TitleAndMessage;
import com.melrovex.app.features.purchase.payment.model.WalletDetailsMain;
import com.melrovex.app.features.purchase.payment.model.pickup.PickupHubListDataMdodel;
import com.melrovex.app.features.purchase.payment.presenter.PaymentPresenter;
import com.melrovex.app.features.purchase.payment.ui.PaymentInteractionListener;
import com.melrovex.app.features.purchase.payment.ui.PaymentWalletClickListners;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.UpdateComments;
import com.melrovex.app.utils.networking.ImageLoaderHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renders one mixed list of cart, checkout, payment and order-success rows, choosing each row's
 * layout from the runtime class of its item.
 */
public class CartAndOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids have to stay distinct. Ids carried by GenericWrapperCartAdapterModel share
     * this same space.
     */
    private static final String TAG = "CartAndOrderAdapter";
    public static final int CART_PRODUCT = 2;
    public static final int APPLY_COUPONS = 3;
    public static final int SAVED_CARD = 4;
    public static final int OTHER_PAYMENT_OPTIONS = 5;
    public static final int LABELS = 6;
    public static final int BUTTON = 7;
    public static final int CART_HEADER = 8;
    private static final int ITEMS_ACTION = 15;

    private static final int PAYMENT_SUCCESS_HEADER = 16;

    private static final int PAYMENT_SUCCESS_SUMMARY = 17;

    private static final int PAYMENT_SUCCESS_SIMILAR = 18;
public static final int PAYMENT_WALLET=20;
    private static final int TITLE_AND_MESSAGE = 19;

 private static final int PICKUP_ADDRESS_VIEW = 21;
    /**
     * This flag and foucs are shared by every product row, not kept per row.
     */
    boolean isKeyboardShowing = false;
    public static final int PAYMENT_OPTION_UPI = 22;
    private static final int ANNOUNCEMENT_VIEW = 23;
    private static final int WIDGET_VIEW = 24;

    public static final int ORDER_SUMMARY = 9;
    public static final int PAYMENT_OPTION = 10;
    public static final int PAYMENT_OPTION_COD = 11;
    public static final int SHIPPING_ADDRESS = 12;
    public static final int FOOTER = 13;
    public static final int CART_NOTIFICATION = 14;

    public static final int OFFERS = 1;

    Context context;
    private boolean isCodEnabled;

    private PaymentInteractionListener paymentInteractionListener;

    List<Object> dataList;
    ImageLoaderHelper imageLoaderHelper;
    private CancellationListener cancellationListener;
    private SimilarProductListener similarProductListener;

    PaymentPresenter presenter;
    private String amount;
    private String prepaidMsg = "";
    private String prepaidAmount = "";
    private CheckoutInteractions checkoutInteractions;
    private PaymentSuccessInteractions paymentSuccessInteractions;
    private double couponAmount;
    private boolean showDiscount;
    private ShippingAddress shippingAddres;
    private ArrayList<PickupHubListDataMdodel> list;
    private boolean isReadOnly;
    private String shouldShowDilogue = "";
    /**
     * total_margin is the running reseller margin total used by the product rows' listeners.
     */
    private float total_margin = 0, current_margin = 0;
    private final Map<CheckoutProductViewHolder, TextWatcher> resellerWatchers = new HashMap<>();
    private final Set<CheckoutProductViewHolder> keyboardWatchedHolders = new HashSet<>();

    private PaymentWalletClickListners paymentWalletListener;

    private OffersClickListener offersClickListener;

    /**
     * The list is held by reference. Changes the caller makes to it show up only after a matching
     * notify call.
     */
    public CartAndOrderAdapter(Context context, List<Object> dataList, PaymentPresenter presenter,UpdateComments updateComments) {
        this.context = context;
        this.dataList = dataList;
        this.imageLoaderHelper = new ImageLoaderHelper(context);
        this.presenter = presenter;
        this.updateComments = updateComments;
    }

    /**
     * Notes are forwarded only when s is 1, d and noteDetails are present, and a summary row has
     * already been bound. Otherwise the response is dropped.
     */
    public void onSuccessFetchNotes(Context activity, NoteDetailsResponseModel getOrderNotes) {
        if (getOrderNotes != null && getOrderNotes.s == 1 && getOrderNotes.d != null) {
            if (getOrderNotes.d.noteDetails != null && orderSummaryViewHolders != null) {
                orderSummaryViewHolders.onSuccessFetchNotes(activity, getOrderNotes,orderSummaryViewHolders);
            }
        }
    }

    boolean isReseller = false;
    /**
     * Set to 1 by the keyboard listener while the keyboard is shown, and read by the focus
     * listener to decide whether to commit a margin.
     */
    public int foucs = 0;
    /**
     * These positions stay -1 until getItemViewType has seen a row of the matching type.
     */
    private int order_pos = -1;
    private int card_header = -1;
    private int cart_product = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        // Each case builds its holder with the listener held at this moment, so the set...
        // listener methods have to run before the RecyclerView creates its first holders. Later
        // changes to a listener do not reach holders that already exist.
        switch (viewType) {
            case OFFERS:
                View rowItemOffers = layoutInflater.inflate(R.layout.row_item_bank_offers, parent, false);
                viewHolder = new OffersViewHolder(rowItemOffers, offersClickListener);
                break;
            case CART_PRODUCT:
                View rowItemCart = layoutInflater.inflate(R.layout.row_item_cart, parent, false);
                CheckoutProductViewHolder checkoutProductViewHolder = new CheckoutProductViewHolder(rowItemCart, checkoutInteractions);
                // The read-only flag is copied into the holder only when the holder is created.
                // setReadOnly triggers no refresh, so it has to be called before the product rows
                // are laid out.
                checkoutProductViewHolder.setReadOnly(isReadOnly);
                viewHolder = checkoutProductViewHolder;
                break;
            case APPLY_COUPONS:
                View rowItemCoupon = layoutInflater.inflate(R.layout.row_item_coupon, parent, false);
                viewHolder = new CouponViewHolder(rowItemCoupon, paymentInteractionListener);
                break;

            case LABELS:
                View rowItemPaymentTitle = layoutInflater.inflate(R.layout.row_item_payment_title, parent, false);
                viewHolder = new PaymentTitleViewHolder(rowItemPaymentTitle);
                break;

            case BUTTON:
                View listItemCheckoutButton = layoutInflater.inflate(R.layout.list_item_checkout_button, parent, false);
                viewHolder = new ButtonViewHolder(listItemCheckoutButton, cancellationListener);
                break;
            case CART_HEADER:
                View listItemCartItemSummary = layoutInflater.inflate(R.layout.list_item_cart_item_summary, parent, false);
                viewHolder = new CartHeaderViewholder(listItemCartItemSummary,  paymentInteractionListener);
                break;
            case CART_NOTIFICATION:
                View rowItemCartNotification = layoutInflater.inflate(R.layout.row_item_cart_notification, parent, false);
                viewHolder = new CartNotificationViewHolder(rowItemCartNotification);
                break;
            case ITEMS_ACTION:
                View rowItemItemsAction = layoutInflater.inflate(R.layout.row_item_items_action, parent, false);
                viewHolder = new ItemsActionViewHolder(rowItemItemsAction, checkoutInteractions);
                break;

            case PAYMENT_SUCCESS_HEADER:
                View rowItemOrderSuccess = layoutInflater.inflate(R.layout.row_item_order_success, parent, false);
                viewHolder = new OrderSuccessHeaderViewHolder(rowItemOrderSuccess, paymentSuccessInteractions);
                break;

            case PAYMENT_SUCCESS_SUMMARY:
                View rowItemOrderSuccessSummary = layoutInflater.inflate(R.layout.row_item_order_success_summary, parent, false);
                viewHolder = new OrderSuccessDetailsViewHolder(rowItemOrderSuccessSummary, paymentSuccessInteractions);
                break;

            case PAYMENT_SUCCESS_SIMILAR:
                View rowItemOrderSuccessSimilar = layoutInflater.inflate(R.layout.row_item_order_success_similar, parent, false);
                viewHolder = new OrderSuccessSimilarHolder(rowItemOrderSuccessSimilar, similarProductListener);
                break;
            case ANNOUNCEMENT_VIEW:
                View viewAnnouncement = layoutInflater.inflate(R.layout.annoucement_layout, parent, false);
                viewHolder = new AnnouncementViewHolder(viewAnnouncement);
                break;
            case WIDGET_VIEW:
                View viewWidget = layoutInflater.inflate(R.layout.widget_view_layout, parent, false);
                viewHolder = new CartWidgetViewHolder(viewWidget, similarProductListener);
                break;
            case PAYMENT_OPTION:
                View rowItemPaymentOption = layoutInflater.inflate(R.layout.row_item_payment_option, parent, false);
                viewHolder = new PaymentOptionViewHolder(rowItemPaymentOption, paymentInteractionListener);
                break;

            case PAYMENT_OPTION_UPI:
                View rowItemPaymentOptionView = layoutInflater.inflate(R.layout.row_item_upi, parent, false);
                viewHolder = new PaymentOptionUPIViewHolder(rowItemPaymentOptionView, paymentInteractionListener);
                break;
case PAYMENT_WALLET:
    View rowItemPaymentWalletView = layoutInflater.inflate(R.layout.row_item_wallet, parent, false);
    viewHolder = new WalletVIewHolder(rowItemPaymentWalletView, paymentWalletListener);
    break;
            case PAYMENT_OPTION_COD:
                View rowItemCod = layoutInflater.inflate(R.layout.row_item_cod, parent, false);
                viewHolder = new PaymentOptionCodViewHolder(rowItemCod, paymentInteractionListener);

                break;
            case ORDER_SUMMARY:
                View listItemOrderSummary = layoutInflater.inflate(R.layout.list_item_order_summary, parent, false);
                viewHolder = new OrderSummaryViewHolder(listItemOrderSummary, 1,presenter);
                break;
            case FOOTER:
                View rowItemPaymentFooter = layoutInflater.inflate(R.layout.row_item_payment_footer, parent, false);
                viewHolder = new PaymentFooterViewHolder(rowItemPaymentFooter, imageLoaderHelper);
                break;
            case PICKUP_ADDRESS_VIEW:
                View rowItemPickupAddressView = layoutInflater.inflate(R.layout.list_item_stores_address, parent, false);
                viewHolder = new PickupViewholder(rowItemPickupAddressView);
                break;

            case TITLE_AND_MESSAGE:
                View title_and_message = layoutInflater.inflate(R.layout.row_item_title_and_message, parent, false);
                viewHolder = new TitleAndMessageViewHolder(title_and_message, cancellationListener);
                break;

        }
        return viewHolder;
    }

    /**
     * The instanceof checks run in a fixed order, and the first match wins. A PaymentOption whose
     * type is "cod" gets the COD row, and its bind casts it to CodPaymentOption, so such options
     * have to be instances of that class. A List is typed by its first element, and an empty list
     * or any other unmatched object falls back to LABELS.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        Object object = dataList.get(position);
        if (object instanceof Product) {
            // Besides choosing the type, this call records where the product, summary and header
            // rows sit. The reseller focus listener depends on order_pos to find the CartSummary,
            // so the positions are only as current as the last call for that row.
            cart_product = position;
            viewType = CART_PRODUCT;
        } else if (object instanceof GenericWrapperCartAdapterModel) {
            // The wrapper carries its own type id, which has to be one of the constants handled in
            // onCreateViewHolder. BUTTON rows reach the adapter only this way, and their bind
            // casts the item back to the wrapper.
            viewType = ((GenericWrapperCartAdapterModel) object).getType();
        } else if (object instanceof CartSummary) {
            order_pos = position;
            viewType = ORDER_SUMMARY;
        } else if (object instanceof PaymentOption) {
            PaymentOption paymentOption = (PaymentOption) object;
            if (paymentOption.type != null && paymentOption.type.equals("cod")) {
                viewType = PAYMENT_OPTION_COD;
            } else {
                viewType = PAYMENT_OPTION;
            }
        } else if (object instanceof CartHeader) {
            card_header = position;
            viewType = CART_HEADER;
        }else if (object instanceof WalletDetailsMain) {
            viewType = PAYMENT_WALLET;
        } else if (object instanceof String) {
            viewType = LABELS;
        } else if (object instanceof PaymentFooter) {
            viewType = FOOTER;

        } else if (object instanceof Coupon) {
            viewType = APPLY_COUPONS;
        } else if (object instanceof CartNotification) {
            viewType = CART_NOTIFICATION;
        } else if (object instanceof ItemsAction) {
            viewType = ITEMS_ACTION;
        } else if (object instanceof OrderDetail) {
            viewType = PAYMENT_SUCCESS_HEADER;
        } else if (object instanceof OrderSuccessSummary) {
            viewType = PAYMENT_SUCCESS_SUMMARY;
        } else if (object instanceof TitleAndMessage) {
            viewType = TITLE_AND_MESSAGE;
        }
        else if (object instanceof Store) {
            viewType = PICKUP_ADDRESS_VIEW;
        }
        else if (object instanceof CommonWidgets) {
            viewType = WIDGET_VIEW;
        } else if (!(object instanceof List)) {
            if (object instanceof AnnouncementViewModel) {
                viewType = ANNOUNCEMENT_VIEW;
            } else {
                viewType = LABELS;
            }
        } else if (!((List<Object>) object).isEmpty()) {
            Object model = ((List<Object>) object).get(0);
            if (model instanceof ProductCore) {
                viewType = PAYMENT_SUCCESS_SIMILAR;
            } else if (model instanceof Offer) {
                viewType = OFFERS;
            } else {
                viewType = LABELS;
            }
        } else {
            viewType = LABELS;
        }
        return viewType;
    }

    /**
     * Null until an ORDER_SUMMARY row has been bound.
     */
    OrderSummaryViewHolder orderSummaryViewHolders=null;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case OFFERS:
                OffersViewHolder offersViewHolder = (OffersViewHolder) holder;
                offersViewHolder.setData((List<Offer>) dataList.get(position));
                break;

            case CART_PRODUCT:
                CheckoutProductViewHolder checkoutProductViewHolder1 = (CheckoutProductViewHolder) holder;
                TextWatcher previousWatcher = resellerWatchers.remove(checkoutProductViewHolder1);
                if (previousWatcher != null) {
                    checkoutProductViewHolder1.mUser_resellingData.removeTextChangedListener(previousWatcher);
                }
                Product mProduct = (Product) dataList.get(position);
                checkoutProductViewHolder1.setData(mProduct);

                // The discounted price is shown when it is above zero, and the regular price
                // otherwise.
                if (((Product) dataList.get(position)).discountedPrice > 0) {
                    checkoutProductViewHolder1.txt_rate.setText(StringUtil.formatRsString(String.valueOf(((Product) dataList.get(position)).discountedPrice)));
                } else {
                    checkoutProductViewHolder1.txt_rate.setText(StringUtil.formatRsString(String.valueOf(((Product) dataList.get(position)).regularPrice)));
                }

                if (isReseller) {
                    checkoutProductViewHolder1.rl_reseller_order.setVisibility(View.VISIBLE);
                    // The tag lets the focus listener find this row's product again at the time
                    // focus changes.
                    checkoutProductViewHolder1.mUser_resellingData.setTag(position);
                    foucs = 0;
                    checkoutProductViewHolder1.mUser_resellingData.setTag(position);
                    checkoutProductViewHolder1.mUser_resellingData.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {

                            // The position comes from the view's tag, which every bind resets to
                            // the row now shown, so a recycled holder reads the row it currently
                            // displays.
                            int position = Integer.parseInt(String.valueOf(v.getTag()));
                            Product mProduct = (Product) dataList.get(position);
                            if (!hasFocus) {
                                // order_pos is the last position that getItemViewType typed as a
                                // CartSummary. It stays -1 until such a row has been typed, and
                                // nothing is committed until then.
                                if (order_pos < 0) {
                                    return;
                                }
                                CartSummary cartSummary = (CartSummary) dataList.get(order_pos);
                                // foucs is 1 only while the layout listener below sees the
                                // keyboard as shown, so a margin is committed only when focus is
                                // lost with the keyboard up, including the clearFocus call made as
                                // the keyboard closes.
                                if (foucs == 1) {

                                    // The rupee sign and grouping commas are stripped before
                                    // parsing, so text like "₹1,250.5" is read as 1250.5.
                                    // Float.parseFloat throws NumberFormatException on any other
                                    // leftover characters.
                                    float total = Float.parseFloat(cartSummary.getTotalMargin().replace("\u20B9", "").replace(",", ""));
                                    float current_amount = Float.parseFloat(checkoutProductViewHolder1.txt_reseller_margin.getText().toString().replace("\u20B9", "").replace(",", ""));

                                    // A margin of zero or less removes this product's stored
                                    // margin from the total. For example, a total of 500 with a
                                    // stored margin of 80 becomes 420. A positive field value
                                    // replaces the stored margin in the total, so a total of 500
                                    // with a stored margin of 80 and a field of 120 give 540.
                                    if (current_amount <= 0) {
                                        total = total - mProduct.getMargin();
                                    } else {
                                        if (current_amount > 0) {
                                            total = total - mProduct.getMargin() + current_amount;
                                        }
                                    }
                                    total_margin = total;
                                    // The new total is stored as plain String.valueOf(float) text,
                                    // for example "620.0", which the ORDER_SUMMARY bind can parse
                                    // again with Double.parseDouble.
                                    cartSummary.setTotalMargin(String.valueOf(total));
                                    dataList.set(order_pos, cartSummary);
                                    // The summary row is notified so its holder is rebound and
                                    // shows the new total.
                                    notifyItemChanged(order_pos, dataList.get(order_pos));

                                    // The committed margin is kept on the product so that a later
                                    // entry can take it out of the total.
                                    mProduct.setMargin(current_amount);
                                    dataList.set(position, mProduct);
                                    notifyItemChanged(position, dataList.get(position));
                                }

                            }
                        }

                    });
                    // Tracks whether the soft keyboard is shown from the visible display frame height.
                    if (keyboardWatchedHolders.add(checkoutProductViewHolder1)) {
                    checkoutProductViewHolder1.mUser_resellingData.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            checkoutProductViewHolder1.mUser_resellingData.getWindowVisibleDisplayFrame(r);
                            int screenHeight = checkoutProductViewHolder1.mUser_resellingData.getRootView().getHeight();
                            int keyboardHeight = screenHeight - r.bottom;
                            // The keyboard counts as shown when the hidden part of the window is
                            // more than 15% of the root view's height. For example, with a root of
                            // 2000 px and a visible bottom of 1600, 400 px are hidden, which is
                            // above the 300 px limit.
                            if (keyboardHeight > screenHeight * 0.15) {

                                if (!isKeyboardShowing) {
                                    isKeyboardShowing = true;
                                    foucs = 1;

                                }
                            } else {
                                if (isKeyboardShowing) {
                                    isKeyboardShowing = false;
                                    // Clearing focus while foucs is still 1 fires the focus
                                    // listener with hasFocus false, which commits the typed
                                    // margin. foucs is reset to 0 only afterwards, so this order
                                    // has to stay. requestFocus then puts the cursor back in the
                                    // field.
                                    checkoutProductViewHolder1.mUser_resellingData.clearFocus();
                                    checkoutProductViewHolder1.mUser_resellingData.requestFocus();
                                    checkoutProductViewHolder1.mUser_resellingData.requestLayout();
                                    foucs = 0;
                                }

                            }

                        }

                    });
                    }


                    TextWatcher resellerWatcher = new TextWatcher() {

                        public void afterTextChanged(Editable s) {

                            String highlightedText = s.toString();
                            float total = total_margin;

                            if (highlightedText.length() > 0) {
                                double original_amount = Double.parseDouble(checkoutProductViewHolder1.txt_reseller_margin.getText().
                                        toString().replace("\u20B9", "").replace(",", ""));
                                // Double.parseDouble throws NumberFormatException on text that is
                                // not a number, such as "." or "-".
                                double current_amount = Double.parseDouble(highlightedText);
                                if (dataList.get(position) != null && ((Product) dataList.get(position))!=null && ((Product) dataList.get(position)).discountedPrice > 0.0D) {
                                    if (0.0D >= current_amount) {
                                        original_amount = 0.0D - current_amount;
                                    } else {
                                        if (current_amount >= 0.0D) {
                                            original_amount = current_amount - 0.0D;
                                        }
                                    }
                                    checkoutProductViewHolder1.txt_reseller_margin.setText(StringUtil.formatRsString(String.valueOf(original_amount)));

                                }

                            } else {
                                // When the field is emptied, the rate goes back to the product's
                                // own price and the margin shows 0.
                                double original_amount = Double.parseDouble(checkoutProductViewHolder1.txt_reseller_margin.getText().
                                        toString().replace("\u20B9", "").replace(",", ""));

                                if (((Product) dataList.get(position)).discountedPrice > 0.0D) {

                                    checkoutProductViewHolder1.txt_rate.setText(StringUtil.formatRsString(String.valueOf(((Product) dataList.get(position)).discountedPrice)));

                                } else {

                                    checkoutProductViewHolder1.txt_rate.setText(StringUtil.formatRsString(String.valueOf(((Product) dataList.get(position)).regularPrice)));
                                    double original_amount1 = ((Product) dataList.get(position)).regularPrice;
                                }

                                checkoutProductViewHolder1.txt_reseller_margin.setText(StringUtil.formatRsString(String.valueOf("0")));

                            }

                            // This pass runs after the one above and sets the margin text last, so
                            // its value is the one left on screen. The margin is the distance
                            // between the entered price and the product price, using the
                            // discounted price when it is above zero and the regular price
                            // otherwise. For example, with a price of 800, an entry of 950 gives
                            // 150 and an entry of 700 gives 100.
                            if (highlightedText.length() > 0) {
                                double original_amount = Double.parseDouble(checkoutProductViewHolder1.txt_reseller_margin.getText().
                                        toString().replace("\u20B9", "").replace(",", ""));
                                double current_amount = Double.parseDouble(highlightedText);
                                if (dataList.get(position) != null && ((Product) dataList.get(position))!=null && ((Product) dataList.get(position)).discountedPrice > 0.0D) {
                                    double actualAmount = ((Product) dataList.get(position)).discountedPrice;

                                    if (actualAmount >= current_amount) {
                                        original_amount = actualAmount - current_amount;
                                    } else {
                                        if (current_amount >= actualAmount) {
                                            original_amount = current_amount - actualAmount;
                                        }
                                    }
                                    checkoutProductViewHolder1.txt_reseller_margin.setText(StringUtil.formatRsString(String.valueOf(original_amount)));

                                } else {
                                    double regularPrice = ((Product) dataList.get(position)).regularPrice;

                                    if (regularPrice >= current_amount) {
                                        original_amount = regularPrice - current_amount;
                                    } else {
                                        if (current_amount >= regularPrice) {
                                            original_amount = current_amount - regularPrice;
                                        }
                                    }
                                    checkoutProductViewHolder1.txt_reseller_margin.setText(StringUtil.formatRsString(String.valueOf(original_amount)));
                                }
                            } else {
                                double original_amount = Double.parseDouble(checkoutProductViewHolder1.txt_reseller_margin.getText().
                                        toString().replace("\u20B9", "").replace(",", ""));
                                // Clearing the field lowers the running total by current_margin
                                // only while the total is positive.
                                if (total_margin > 0) {
                                    total_margin = total_margin - current_margin;
                                }
                                checkoutProductViewHolder1.txt_reseller_margin.setText(StringUtil.formatRsString(String.valueOf("0")));

                            }


                        }

                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                    };
                    resellerWatchers.put(checkoutProductViewHolder1, resellerWatcher);
                    checkoutProductViewHolder1.mUser_resellingData.addTextChangedListener(resellerWatcher);
                } else {
                    checkoutProductViewHolder1.rl_reseller_order.setVisibility(View.GONE);
                }
                // No hides the margin input and Yes shows it. Each button swaps the highlighted
                // colour #cb1540 with the plain #6A6869.
                checkoutProductViewHolder1.mlinNo_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        checkoutProductViewHolder1.mlinMargin_part.setVisibility(View.GONE);
                        checkoutProductViewHolder1.mlinNo_btn.setBackground(context.getResources().getDrawable(R.drawable.reselling_btn_bg));
                        checkoutProductViewHolder1.txt_no.setTextColor(Color.parseColor("#cb1540"));
                        checkoutProductViewHolder1.mlinYes_btn.setBackground(context.getResources().getDrawable(R.drawable.reselling_btn_bg_second));
                        checkoutProductViewHolder1.txt_yes.setTextColor(Color.parseColor("#6A6869"));

                    }

                });

                checkoutProductViewHolder1.mlinYes_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        checkoutProductViewHolder1.mlinMargin_part.setVisibility(View.VISIBLE);
                        checkoutProductViewHolder1.mlinNo_btn.setBackground(context.getResources().getDrawable(R.drawable.reselling_btn_bg_second));
                        checkoutProductViewHolder1.txt_no.setTextColor(Color.parseColor("#6A6869"));
                        checkoutProductViewHolder1.mlinYes_btn.setBackground(context.getResources().getDrawable(R.drawable.reselling_btn_bg));
                        checkoutProductViewHolder1.txt_yes.setTextColor(Color.parseColor("#cb1540"));
                    }

                });

                break;

            case APPLY_COUPONS:
                CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
                couponViewHolder.setCouponView((Coupon) dataList.get(position));
                break;

            case LABELS:
                // Items that reach LABELS without being a String, such as empty lists, unmatched
                // objects or null, make the cast fail. The failure is swallowed and an empty title
                // is shown.
                String title = "";
                try {
                    title = (String) dataList.get(position);
                } catch (Exception e) {
                }
                PaymentTitleViewHolder paymentTitleViewHolder = (PaymentTitleViewHolder) holder;
                paymentTitleViewHolder.setData(title, true);
                break;

            case BUTTON:
                ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
                GenericWrapperCartAdapterModel data = (GenericWrapperCartAdapterModel) dataList.get(position);
                buttonViewHolder.setData(data);
                break;

            case CART_HEADER:
                CartHeaderViewholder cartHeaderViewholder = (CartHeaderViewholder) holder;

                cartHeaderViewholder.rl_reseller_hearder.setVisibility(View.VISIBLE);
                CartHeader cartHeader = (CartHeader) dataList.get(position);
                cartHeaderViewholder.setData(cartHeader);

                if (PreferenceManager.getInstance(context).isReseller() == 0) {
                    cartHeaderViewholder.rl_reseller_hearder.setVisibility(View.VISIBLE);
                } else {
                    cartHeaderViewholder.rl_reseller_hearder.setVisibility(View.GONE);

                }
                cartHeaderViewholder.mlinNo_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // A full refresh is needed because the reseller flag changes every product
                        // row and the summary row. The presenter gets 0 here and 1 for Yes.
                        isReseller = false;
                        notifyDataSetChanged();
                        presenter.updateResellerCartReqeust(context, 0);
                        cartHeaderViewholder.mlinNo_btn.setBackground(context.getResources().getDrawable(R.drawable.reselling_btn_bg));
                        cartHeaderViewholder.txt_no.setTextColor(Color.parseColor("#cb1540"));
                        cartHeaderViewholder.mlinYes_btn.setBackground(context.getResources().getDrawable(R.drawable.reselling_btn_bg_second));
                        cartHeaderViewholder.txt_yes.setTextColor(Color.parseColor("#6A6869"));

                    }

                });

                cartHeaderViewholder.mlinYes_btn.setTag(position);
                cartHeaderViewholder.mlinYes_btn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        isReseller = true;
                        presenter.updateResellerCartReqeust(context, 1);
                        notifyDataSetChanged();
                        cartHeaderViewholder.mlinNo_btn.setBackground(context.getResources().getDrawable(R.drawable.reselling_btn_bg_second));
                        cartHeaderViewholder.txt_no.setTextColor(Color.parseColor("#6A6869"));
                        cartHeaderViewholder.mlinYes_btn.setBackground(context.getResources().getDrawable(R.drawable.reselling_btn_bg));
                        cartHeaderViewholder.txt_yes.setTextColor(Color.parseColor("#cb1540"));

                    }

                });

                break;

            case ORDER_SUMMARY:
                OrderSummaryViewHolder orderSummaryViewHolder = (OrderSummaryViewHolder) holder;
                // The last bound summary holder is kept so that notes fetched later can be passed
                // to it.
                orderSummaryViewHolders=orderSummaryViewHolder;
                CartSummary cartSummary = (CartSummary) dataList.get(position);
                orderSummaryViewHolder.setDataWithExtra(cartSummary, list, showDiscount, shouldShowDilogue, updateComments,shippingAddres);

                if (isReseller) {
                    orderSummaryViewHolder.totalResellingMarginContainer.setVisibility(View.VISIBLE);
                } else {
                    orderSummaryViewHolder.totalResellingMarginContainer.setVisibility(View.GONE);
                }
                // getTotalMargin has to be plain numeric text here, because Double.parseDouble
                // does not accept the rupee sign or commas. total_margin is refreshed from the
                // shown text only when the view already held text, so the first bind leaves it
                // unchanged.
                if (orderSummaryViewHolder.mTotalResellingTextView.getText().toString().length() > 0) {
                    double totalMargin = Double.parseDouble(((CartSummary) dataList.get(position)).getTotalMargin());
                    orderSummaryViewHolder.mTotalResellingTextView.setText(StringUtil.formatRsString(String.valueOf(totalMargin)));
                    total_margin = Float.parseFloat(orderSummaryViewHolder.mTotalResellingTextView.getText().toString().replace("\u20B9", "").replace(",", "").trim());
                } else {
                    double totalMargin = Double.parseDouble(((CartSummary) dataList.get(position)).getTotalMargin());
                    orderSummaryViewHolder.mTotalResellingTextView.setText(StringUtil.formatRsString(String.valueOf(totalMargin)));
                }

                break;

            case PAYMENT_OPTION:
                PaymentOptionViewHolder paymentOptionViewHolder = (PaymentOptionViewHolder) holder;
                PaymentOption paymentOption = (PaymentOption) dataList.get(position);
                paymentOptionViewHolder.setData(paymentOption, prepaidMsg);
                break;

case PAYMENT_WALLET:
    WalletVIewHolder walletVIewHolder=(WalletVIewHolder) holder;
    WalletDetailsMain model;
    if (dataList.get(position) != null) {
        model = (WalletDetailsMain) dataList.get(position);
        walletVIewHolder.setData(model);
    }
break;
            case PAYMENT_OPTION_COD:
                PaymentOptionCodViewHolder paymentOptionCodViewHolder = (PaymentOptionCodViewHolder) holder;

                CodPaymentOption codPaymentOption = (CodPaymentOption) dataList.get(position);
                // The COD row receives the option's own extra message together with the amount
                // given to setAmount.
                paymentOptionCodViewHolder.setData(codPaymentOption, codPaymentOption.extraMessage, amount);

                break;

            case ITEMS_ACTION:
                ItemsActionViewHolder itemsActionViewHolder = (ItemsActionViewHolder) holder;
                itemsActionViewHolder.setData((ItemsAction) dataList.get(position));
                break;
            case CART_NOTIFICATION:
                CartNotificationViewHolder cartNotificationViewHolder = (CartNotificationViewHolder) holder;
                cartNotificationViewHolder.setData((CartNotification) dataList.get(position));
                break;
            case PAYMENT_SUCCESS_HEADER:
                OrderSuccessHeaderViewHolder orderSuccessHeaderViewHolder = (OrderSuccessHeaderViewHolder) holder;
                orderSuccessHeaderViewHolder.setData((OrderDetail) dataList.get(position));
                break;
            case PAYMENT_SUCCESS_SUMMARY:
                OrderSuccessDetailsViewHolder detailsViewHolder = (OrderSuccessDetailsViewHolder) holder;
                detailsViewHolder.setData((OrderSuccessSummary) dataList.get(position));
                break;
            case PAYMENT_SUCCESS_SIMILAR:
                OrderSuccessSimilarHolder orderSuccessSimilarHolder = (OrderSuccessSimilarHolder) holder;
                orderSuccessSimilarHolder.setData((List<ProductCore>) dataList.get(position));
                break;
            case TITLE_AND_MESSAGE:
                TitleAndMessageViewHolder titleAndMessageViewHolder = (TitleAndMessageViewHolder) holder;
                titleAndMessageViewHolder.setData((TitleAndMessage) dataList.get(position));
                break;
            case PICKUP_ADDRESS_VIEW:
                PickupViewholder pickupViewholder = (PickupViewholder) holder;
                pickupViewholder.setData((Store) dataList.get(position));
                break;
            case ANNOUNCEMENT_VIEW:
                AnnouncementViewHolder announcementViewHolder = (AnnouncementViewHolder) holder;
                if (PreferenceManager.getInstance(context).getCheckoutAnnouncement() != null && PreferenceManager.getInstance(context).getCheckoutAnnouncement().length() > 0) {
                    announcementViewHolder.li_announcement.setVisibility(View.VISIBLE);
                    try {
                        // The rows come from the announcement JSON stored in preferences, not from
                        // the AnnouncementViewModel item. Entries share the same views, so a later
                        // entry overrides an earlier one, and an unknown style leaves them
                        // untouched.
                        JSONArray jsonArray = new JSONArray(PreferenceManager.getInstance(context).getCheckoutAnnouncement());
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // getString throws JSONException when a key is missing, and
                                // Color.parseColor IllegalArgumentException on a colour it cannot
                                // read. The catch below then skips the rest of the array, and
                                // views set by earlier entries are kept.
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject.getString("style").equalsIgnoreCase("static")) {
                                    announcementViewHolder.rl_top_container.setVisibility(View.VISIBLE);
                                    announcementViewHolder.rl_image.setVisibility(View.GONE);
                                    announcementViewHolder.txt_top_marqueeText.setText(jsonObject.getString("description"));
                                    announcementViewHolder.txt_top_marqueeText.setTextColor(Color.WHITE);
                                    announcementViewHolder.txt_top_marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                    announcementViewHolder.txt_top_marqueeText.setBackgroundColor(Color.parseColor(jsonObject.getString("backgroundColor")));
                                } else if (jsonObject.getString("style").equalsIgnoreCase("marquee")) {
                                    announcementViewHolder.rl_top_container.setVisibility(View.VISIBLE);
                                    announcementViewHolder.rl_image.setVisibility(View.GONE);
                                    announcementViewHolder.txt_top_marqueeText.setText(jsonObject.getString("description"));
                                    announcementViewHolder.txt_top_marqueeText.setTextColor(Color.WHITE);
                                    announcementViewHolder.txt_top_marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                    // A repeat limit of -1 repeats the marquee without end. The
                                    // TextView scrolls only while it is selected, which is why
                                    // setSelected(true) follows.
                                    announcementViewHolder.txt_top_marqueeText.setMarqueeRepeatLimit(-1);
                                    announcementViewHolder.txt_top_marqueeText.setSelected(true);
                                    announcementViewHolder.txt_top_marqueeText.setSingleLine(true);
                                    announcementViewHolder.txt_top_marqueeText.setBackgroundColor(Color.parseColor(jsonObject.getString("borderColor")));
                                    announcementViewHolder.rl_top_container.setBackgroundColor(Color.parseColor(jsonObject.getString("borderColor")));
                                    // View.setBackgroundTintList exists only from API 21.
                                    if (Build.VERSION.SDK_INT >= 21) {

                                        announcementViewHolder.rl_top_container.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(jsonObject.getString("borderColor"))));
                                    }

                                } else if (jsonObject.getString("style").equalsIgnoreCase("image")) {
                                    announcementViewHolder.rl_top_container.setVisibility(View.GONE);
                                    announcementViewHolder.rl_image.setVisibility(View.VISIBLE);
                                    // Picasso loads the image asynchronously into img_p, so the
                                    // image may appear after the bind returns.
                                    Picasso.get().load(jsonObject.getString("backgroundImageUrl")).into(announcementViewHolder.img_p);
                                }

                            }
                        } else {
                            announcementViewHolder.li_announcement.setVisibility(View.GONE);
                        }

                    } catch (JSONException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }

                } else {
                    announcementViewHolder.li_announcement.setVisibility(View.GONE);
                }
                break;
            case WIDGET_VIEW:
                CartWidgetViewHolder widgetViewHolder = (CartWidgetViewHolder) holder;
                CommonWidgets commonWidgets = (CommonWidgets) dataList.get(position);
                // The widget holder receives only the payload from getD(), not the wrapper.
                widgetViewHolder.setData(commonWidgets.getD());
                break;
        }
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public void setCheckoutInteractions(CheckoutInteractions checkoutInteractions) {
        this.checkoutInteractions = checkoutInteractions;
    }

    public void setPaymentInteractionListener(PaymentInteractionListener paymentInteractionListener) {
        this.paymentInteractionListener = paymentInteractionListener;
    }

    /**
     * No refresh is triggered here, so the amount reaches the COD row only on its next bind. The
     * same holds for setShippingAddress and setPrepaidAmount.
     */
    public void setAmount(String s) {
        amount = s;
    }

    public void setPrepaidAmount(String prepaidAmount) {
        this.prepaidAmount = prepaidAmount;
    }

    public void setReadOnly(boolean readOnly) {
        isReadOnly = readOnly;
    }

    public void setPaymentSuccessInteractions(PaymentSuccessInteractions paymentSuccessInteractions) {
        this.paymentSuccessInteractions = paymentSuccessInteractions;
    }

    public void setSimilarProductListener(SimilarProductListener similarProductListener) {
        this.similarProductListener = similarProductListener;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
        notifyDataSetChanged();
    }

    public void setOfferTextInPrepaidPaymentOption(String msg) {
        this.prepaidMsg = msg;
        notifyDataSetChanged();
    }

    public void setShowDiscount(boolean showDiscount) {
        this.showDiscount = showDiscount;
        notifyDataSetChanged();
    }

    public void setShippingAddress(ShippingAddress addres) {
        shippingAddres = addres;
    }

    /**
     * A null or empty list is replaced with a new empty list, so the summary holder never receives
     * null from this setter.
     */
    public void setPickupHubAddress(ArrayList<PickupHubListDataMdodel> list) {
        if (list != null && list.size() > 0) {
            this.list = list;
            notifyDataSetChanged();
        } else {
            this.list = new ArrayList<>();
            notifyDataSetChanged();
        }

    }

    public void setShouldShowDiscountDilgue(String shoulidDilouge) {
        this.shouldShowDilogue = shoulidDilouge;
        notifyDataSetChanged();
    }

    public void setButtonInteractions(CancellationListener cancellationListener) {
        this.cancellationListener = cancellationListener;
    }

    public void setOffersClickListener(OffersClickListener offersClickListener) {
        this.offersClickListener = offersClickListener;
    }

    /**
     * indexOf matches by equals and returns the first match, so only that one row is refreshed. An
     * item that is not in the list is ignored.
     */
    public void updateDataAtPosition(Object data) {
        int index = dataList.indexOf(data);
        if (index != -1) notifyItemChanged(index);
    }

    public void setWalletClickListner(PaymentWalletClickListners paymentWalletClickListners) {
        paymentWalletListener = paymentWalletClickListners;
    }

    private UpdateComments updateComments;

}
