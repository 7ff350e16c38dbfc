package com.melrovex.app.features.purchase.checkout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.purchase.cart.model.AnnouncementViewHolder;
import com.melrovex.app.features.purchase.cart.model.AnnouncementViewModel;
import com.melrovex.app.features.purchase.cart.model.BogoSummary;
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
import com.melrovex.app.features.purchase.checkout.viewholders.CartProductViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.CheckoutBogoViewHolder;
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
import com.melrovex.app.features.purchase.checkout.viewholders.TitleAndMessageViewHolder;
import com.melrovex.app.features.purchase.checkout.viewholders.WalletVIewHolder;
import com.melrovex.app.features.purchase.payment.model.CartHeader;
import com.melrovex.app.features.purchase.payment.model.CartNotification;
import com.melrovex.app.features.purchase.payment.model.CodPaymentOption;
import com.melrovex.app.features.purchase.payment.model.ItemsAction;
import com.melrovex.app.features.purchase.payment.model.Offer;
import com.melrovex.app.features.purchase.payment.model.OrderDetail;
import com.melrovex.app.features.purchase.payment.model.OrderSuccessSummary;
import com.melrovex.app.features.purchase.payment.model.PaymentFooter;
import com.melrovex.app.features.purchase.payment.model.PaymentOption;
import com.melrovex.app.features.purchase.payment.model.SavedCardData;
import com.melrovex.app.features.purchase.payment.model.TitleAndMessage;
import com.melrovex.app.features.purchase.payment.model.WalletDetailsMain;
import com.melrovex.app.features.purchase.payment.ui.PaymentInteractionListener;
import com.melrovex.app.features.purchase.payment.ui.PaymentWalletClickListners;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.ImageLoaderHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single adapter behind the cart, payment and order-success lists. Each row's type comes from the
 * class of its model object, and each type's bind step casts the model back to that class. Adding
 * a model class therefore means changing getItemViewType, onCreateViewHolder and onBindViewHolder
 * together.
 */
public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type keys, which must stay distinct. The public ones can also be returned by
     * GenericWrapperCartAdapterModel.getType(), so renumbering one changes how those wrapped rows
     * render.
     */
    public static final int CART_PRODUCT = 2;
    public static final int CART_HEADER = 8;
    public static final int ORDER_SUMMARY = 9;
    public static final int SHIPPING_ADDRESS = 12;
    public static final int PAYMENT_OPTION = 10;
    public static final int SAVED_CARD = 4;
    public static final int PAYMENT_OPTION_COD = 11;
    public static final int OTHER_PAYMENT_OPTIONS = 5;
    public static final int LABELS = 6;
    public static final int OFFERS = 1;
    public static final int APPLY_COUPONS = 3;
    public static final int FOOTER = 13;
    public static final int CART_NOTIFICATION = 14;
    private static final int ITEMS_ACTION = 15;
    private final static int PAYMENT_SUCCESS_HEADER = 16;
    private final static int PAYMENT_SUCCESS_SUMMARY = 17;
    private static final int PAYMENT_SUCCESS_SIMILAR = 18;
    private static final int TITLE_AND_MESSAGE = 19;
    public static final int PAYMENT_WALLET = 20;
    private static final int BOGO_DETAILS = 21;
    private static final int ANNOUNCEMENT_VIEW = 22;
    private static final int WIDGET_VIEW = 23;
    public static final int BUTTON = 7;
    private static final String TAG = "CartAndOrderAdapter";
    int state;
    Context context;
    private PaymentInteractionListener paymentInteractionListener;
    List<Object> dataList;
    ImageLoaderHelper imageLoaderHelper;
    private PaymentSuccessInteractions paymentSuccessInteractions;
    private CheckoutInteractions checkoutInteractions;
    private SimilarProductListener similarProductListener;
    private String amount;
    private boolean isReadOnly;
    private double couponAmount;
    private String shouldShowDiscount = "";
    private boolean isCodEnabled, showDiscount;
    private CancellationListener cancellationListener;
    private OffersClickListener offersClickListener;
    private PaymentWalletClickListners paymentWalletListener;

    //cart constructor
    public CartAdapter(Context context, List<Object> dataList, int state) {
        this.state = state;
        this.context = context;
        // The list is kept by reference, not copied. Callers that add, remove or replace entries
        // must call the matching notify method themselves.
        this.dataList = dataList;
        imageLoaderHelper = new ImageLoaderHelper(context);
    }

    /**
     * Listeners and the read-only flag reach holders only here, at creation. Set them through the
     * setters before the list first lays out. Later setter calls reach only holders created
     * afterwards, because recycled holders keep the values they were built with.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case PAYMENT_SUCCESS_HEADER:
                view = layoutInflater.inflate(R.layout.row_item_order_success, viewGroup, false);
                viewHolder = new OrderSuccessHeaderViewHolder(view, paymentSuccessInteractions);
                break;
            case PAYMENT_SUCCESS_SUMMARY:
                view = layoutInflater.inflate(R.layout.row_item_order_success_summary, viewGroup, false);
                viewHolder = new OrderSuccessDetailsViewHolder(view, paymentSuccessInteractions);
                break;
            case PAYMENT_SUCCESS_SIMILAR:
                view = layoutInflater.inflate(R.layout.row_item_order_success_similar, viewGroup, false);
                viewHolder = new OrderSuccessSimilarHolder(view, similarProductListener);
                break;
            case CART_PRODUCT:
                view = layoutInflater.inflate(R.layout.row_item_cart_product, viewGroup, false);
                viewHolder = new CartProductViewHolder(view, checkoutInteractions);
                ((CartProductViewHolder) viewHolder).setReadOnly(isReadOnly);
                break;
            case CART_HEADER:
                view = layoutInflater.inflate(R.layout.list_item_cart_item_summary, viewGroup, false);
                viewHolder = new CartHeaderViewholder(view, paymentInteractionListener);
                break;
            case ORDER_SUMMARY:
                view = layoutInflater.inflate(R.layout.list_item_order_summary, viewGroup, false);
                viewHolder = new OrderSummaryViewHolder(view, 0);
                break;
            case PAYMENT_OPTION:
                view = layoutInflater.inflate(R.layout.row_item_payment_option, viewGroup, false);
                viewHolder = new PaymentOptionViewHolder(view, paymentInteractionListener);
                break;
            case PAYMENT_OPTION_COD:
                view = layoutInflater.inflate(R.layout.row_item_cod, viewGroup, false);
                viewHolder = new PaymentOptionCodViewHolder(view, paymentInteractionListener);
                break;
            case OFFERS:
                view = layoutInflater.inflate(R.layout.row_item_bank_offers, viewGroup, false);
                viewHolder = new OffersViewHolder(view, offersClickListener);
                break;
            case APPLY_COUPONS:
                view = layoutInflater.inflate(R.layout.row_item_coupon, viewGroup, false);
                viewHolder = new CouponViewHolder(view, paymentInteractionListener);
                break;
            case LABELS:
                view = layoutInflater.inflate(R.layout.row_item_payment_title, viewGroup, false);
                viewHolder = new PaymentTitleViewHolder(view);
                break;
            case BUTTON:
                view = layoutInflater.inflate(R.layout.list_item_checkout_button, viewGroup, false);
                viewHolder = new ButtonViewHolder(view, cancellationListener);
                break;
            case FOOTER:
                view = layoutInflater.inflate(R.layout.row_item_payment_footer, viewGroup, false);
                viewHolder = new PaymentFooterViewHolder(view, imageLoaderHelper);
                break;
            case CART_NOTIFICATION:
                view = layoutInflater.inflate(R.layout.row_item_cart_notification, viewGroup, false);
                viewHolder = new CartNotificationViewHolder(view);
                break;
            case ITEMS_ACTION:
                view = layoutInflater.inflate(R.layout.row_item_items_action, viewGroup, false);
                viewHolder = new ItemsActionViewHolder(view, checkoutInteractions);
                break;
            case TITLE_AND_MESSAGE:
                view = layoutInflater.inflate(R.layout.row_item_title_and_message, viewGroup, false);
                viewHolder = new TitleAndMessageViewHolder(view, cancellationListener);
                break;
            case PAYMENT_WALLET:
                view = layoutInflater.inflate(R.layout.row_item_wallet, viewGroup, false);
                viewHolder = new WalletVIewHolder(view, paymentWalletListener);
                break;
            case BOGO_DETAILS:
                view = layoutInflater.inflate(R.layout.row_item_bogo, viewGroup, false);
                viewHolder = new CheckoutBogoViewHolder(view);
                break;
            case ANNOUNCEMENT_VIEW:
                view = layoutInflater.inflate(R.layout.annoucement_layout, viewGroup, false);
                viewHolder = new AnnouncementViewHolder(view);
                break;
            case WIDGET_VIEW:
                view = layoutInflater.inflate(R.layout.widget_view_layout, viewGroup, false);
                viewHolder = new CartWidgetViewHolder(view, similarProductListener);
                break;
        }
        return viewHolder;
    }

    /**
     * The first matching instanceof wins, so a subclass must be checked before its parent class.
     * Anything unmatched becomes LABELS, whose bind step expects a String.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = dataList.get(position);
        if (object instanceof Product) {
            return CART_PRODUCT;
        } else if (object instanceof GenericWrapperCartAdapterModel) {
            return ((GenericWrapperCartAdapterModel) object).getType();
        } else if (object instanceof CartSummary) {
            return ORDER_SUMMARY;
        } else if (object instanceof PaymentOption) {

            // Side effect: each call stores in preferences whether this option is COD.
            // RecyclerView calls this on every layout and bind, so the stored flag reflects
            // whichever PaymentOption row was typed last, not the set of options as a whole.
            if ("cod".equalsIgnoreCase(((PaymentOption) object).type)) {
                PreferenceManager.getInstance(context).setCod(true);
                // The flag above matches case-insensitively, but the COD row needs exactly "cod".
                // For example, "COD" sets the flag true yet renders as a plain payment option.
                // Rows typed PAYMENT_OPTION_COD are cast to CodPaymentOption when bound, so a
                // "cod" option must be an instance of that class.
                if (((PaymentOption) object).type != null && ((PaymentOption) object).type.equals("cod"))
                    return PAYMENT_OPTION_COD;
                else return PAYMENT_OPTION;
            } else {
                PreferenceManager.getInstance(context).setCod(false);
                if (((PaymentOption) object).type != null && ((PaymentOption) object).type.equals("cod"))
                    return PAYMENT_OPTION_COD;
                else return PAYMENT_OPTION;
            }


        } else if (object instanceof SavedCardData) {
            return SAVED_CARD;
        } else if (object instanceof CartHeader) {
            return CART_HEADER;
        } else if (object instanceof WalletDetailsMain) {
            return PAYMENT_WALLET;
        } else if (object instanceof String) {
            return LABELS;
        } else if (object instanceof PaymentFooter) {
            return FOOTER;
        } else if (object instanceof Coupon) {
            return APPLY_COUPONS;
        } else if (object instanceof CartNotification) {
            return CART_NOTIFICATION;
        } else if (object instanceof ItemsAction) {
            return ITEMS_ACTION;
        } else if (object instanceof OrderDetail) {
            return PAYMENT_SUCCESS_HEADER;
        } else if (object instanceof OrderSuccessSummary) {
            return PAYMENT_SUCCESS_SUMMARY;
        } else if (object instanceof TitleAndMessage) {
            return TITLE_AND_MESSAGE;
        } else if (object instanceof BogoSummary) {
            return BOGO_DETAILS;
        } else if (object instanceof CommonWidgets) {
            return WIDGET_VIEW;
        } else if (object instanceof List) {
            // Only the first element decides the row type, and an empty list throws
            // IndexOutOfBoundsException here. A list of ProductCore shows similar products, and a
            // list of Offer shows offers.
            if (((List<?>) object).get(0) instanceof ProductCore) {
                return PAYMENT_SUCCESS_SIMILAR;
            } else if (((List<?>) object).get(0) instanceof Offer) {
                return OFFERS;
            } else {
                return LABELS;
            }
        } else if(object instanceof AnnouncementViewModel) {
            return ANNOUNCEMENT_VIEW;
        }

        return LABELS;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from current data rather than read from the holder, which repeats
        // the preference write for payment rows.
        switch (getItemViewType(position)) {
            case PAYMENT_SUCCESS_HEADER:
                ((OrderSuccessHeaderViewHolder) viewHolder).setData((OrderDetail) dataList.get(position));
                break;
            case PAYMENT_SUCCESS_SUMMARY:
                ((OrderSuccessDetailsViewHolder) viewHolder).setData((OrderSuccessSummary) dataList.get(position));
                break;
            case PAYMENT_SUCCESS_SIMILAR:
                ((OrderSuccessSimilarHolder) viewHolder).setData((List<ProductCore>) dataList.get(position));
                break;
            case ANNOUNCEMENT_VIEW:
                
                // Announcement content comes from the JSON array stored in preferences, not from
                // the AnnouncementViewModel in the list.
                AnnouncementViewHolder announcementViewHolder = (AnnouncementViewHolder) viewHolder;
                // Null or empty stored text hides the whole announcement block.
                if(PreferenceManager.getInstance(context).getCartAnnouncement() != null && PreferenceManager.getInstance(context).getCartAnnouncement().length() >0) {
                    announcementViewHolder.li_announcement.setVisibility(View.VISIBLE);
                    try {
                    JSONArray jArray = new JSONArray(PreferenceManager.getInstance(context).getCartAnnouncement());
                    if(jArray.length() > 0){

                        // Every entry writes to the same views, so only the last entry's style
                        // stays visible. For example, a static entry followed by an image entry
                        // ends with the text container gone and the image shown.
                        for (int i=0; i < jArray.length(); i++)
                        {
                            JSONObject oneObject = jArray.getJSONObject(i);
                            // Pulling items from the array
                            if(oneObject.getString("style").equalsIgnoreCase("static")) {
                                announcementViewHolder.rl_top_container.setVisibility(View.VISIBLE);
                                announcementViewHolder.rl_image.setVisibility(View.GONE);
                                announcementViewHolder.rl_top_container.setGravity(Gravity.CENTER);
                                announcementViewHolder.txt_top_marqueeText.setText(oneObject.getString("description"));
                                // The text colour contrasts with the two known backgrounds; any
                                // other background gets black text.
                                if (oneObject.getString("backgroundColor").equalsIgnoreCase("#ffffff")) {
                                    announcementViewHolder.txt_top_marqueeText.setTextColor(Color.BLACK);
                                } else if (oneObject.getString("backgroundColor").equalsIgnoreCase("#000000")) {
                                    announcementViewHolder.txt_top_marqueeText.setTextColor(Color.WHITE);
                                } else {
                                    announcementViewHolder.txt_top_marqueeText.setTextColor(Color.BLACK);
                                }
                                announcementViewHolder.txt_top_marqueeText.setGravity(Gravity.CENTER);
                                announcementViewHolder.txt_top_marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                try {
                                    announcementViewHolder.txt_top_marqueeText.setBackgroundColor(Color.parseColor(oneObject.getString("backgroundColor")));
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }else if(oneObject.getString("style").equalsIgnoreCase("marquee")) {
                                announcementViewHolder.rl_top_container.setVisibility(View.VISIBLE);
                                announcementViewHolder.rl_image.setVisibility(View.GONE);
                                announcementViewHolder.txt_top_marqueeText.setText(oneObject.getString("description"));
                                announcementViewHolder.txt_top_marqueeText.setTextColor(Color.WHITE);
                                announcementViewHolder.txt_top_marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                // A limit of -1 repeats the marquee forever. It scrolls only while
                                // the view is selected and single-line, hence the next two calls.
                                announcementViewHolder.txt_top_marqueeText.setMarqueeRepeatLimit(-1);
                                announcementViewHolder.txt_top_marqueeText.setSelected(true);
                                announcementViewHolder.txt_top_marqueeText.setSingleLine(true);
                                announcementViewHolder.txt_top_marqueeText.setBackgroundColor(Color.parseColor(oneObject.getString("backgroundColor")));
                            }else if(oneObject.getString("style").equalsIgnoreCase("image")) {
                                announcementViewHolder.rl_top_container.setVisibility(View.GONE);
                                announcementViewHolder.rl_image.setVisibility(View.VISIBLE);
                                // Picasso loads asynchronously, so the image appears after this
                                // bind has returned.
                                Picasso.get()
                                        .load(oneObject.getString("backgroundImageUrl"))
                                        .into(announcementViewHolder.img_p);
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
                CartWidgetViewHolder cartWidgetViewHolder = (CartWidgetViewHolder) viewHolder;
                // The holder receives only the getD() payload of CommonWidgets.
                cartWidgetViewHolder.setData(((CommonWidgets) dataList.get(position)).getD());
                break;
            case CART_PRODUCT:
                ((CartProductViewHolder) viewHolder).setData((Product) dataList.get(position));
                break;
            case ORDER_SUMMARY:
                ((OrderSummaryViewHolder) viewHolder).setDataWithExtra((CartSummary) dataList.get(position),couponAmount,showDiscount,shouldShowDiscount);
                break;
            case APPLY_COUPONS:
                ((CouponViewHolder) viewHolder).setCouponView((Coupon) dataList.get(position));
                break;
            case PAYMENT_OPTION:
                ((PaymentOptionViewHolder) viewHolder).setData((PaymentOption) dataList.get(position),"");
                break;
            case PAYMENT_OPTION_COD:
                CodPaymentOption codPaymentOption = (CodPaymentOption) dataList.get(position);
                ((PaymentOptionCodViewHolder) viewHolder).setData(codPaymentOption, codPaymentOption.extraMessage,amount);
                break;
            case LABELS:
                ((PaymentTitleViewHolder) viewHolder).setData((String) dataList.get(position), true);
                break;
            case CART_HEADER:
                ((CartHeaderViewholder) viewHolder).setData((CartHeader) dataList.get(position));
                break;
            case OFFERS:
                ((OffersViewHolder) viewHolder).setData((List<Offer>) dataList.get(position));
                break;
            case BUTTON:
                ((ButtonViewHolder) viewHolder).setData((GenericWrapperCartAdapterModel) dataList.get(position));
                break;
            // The footer row has no per-row data to bind.
            case FOOTER:
                //Do nothing
                break;
            case CART_NOTIFICATION:
                ((CartNotificationViewHolder) viewHolder).setData((CartNotification) dataList.get(position));
                break;
            case ITEMS_ACTION:
                ((ItemsActionViewHolder) viewHolder).setData((ItemsAction) dataList.get(position));
                break;
            case TITLE_AND_MESSAGE:
                ((TitleAndMessageViewHolder) viewHolder).setData((TitleAndMessage) dataList.get(position));
                break;
            case PAYMENT_WALLET:
                ((WalletVIewHolder) viewHolder).setData((WalletDetailsMain) dataList.get(position));
                break;
            case BOGO_DETAILS:
                ((CheckoutBogoViewHolder) viewHolder).setData((BogoSummary) dataList.get(position));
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
     * Shown by the COD row; a new value appears only once that row is rebound.
     */
    public void setAmount(String netPayableAmount) {
        this.amount = netPayableAmount;
    }

    public void setReadOnly(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public void setPaymentSuccessInteractions(PaymentSuccessInteractions paymentSuccessInteractions) {
        this.paymentSuccessInteractions = paymentSuccessInteractions;
    }

    public void setSimilarProductListener(SimilarProductListener similarProductListener) {
        this.similarProductListener = similarProductListener;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setShowDiscount(boolean showDiscount){
        this.showDiscount = showDiscount;
    }


    /**
     * This one listener serves both BUTTON and TITLE_AND_MESSAGE rows.
     */
    public void setButtonInteractions(CancellationListener checkoutInteractions) {
        this.cancellationListener = checkoutInteractions;
    }

    public void setOffersClickListener(OffersClickListener offersClickListener) {
        this.offersClickListener = offersClickListener;
    }

    /**
     * Finds the row by equals() and takes the first match only; an object not in the list is
     * ignored. Call this after changing an entry in place so that only its row rebinds.
     */
    public void updateDataAtPosition(Object object) {
        int position = dataList.indexOf(object);
        if (position != -1)
            notifyItemChanged(position);
    }

    public void setWalletClickListner(PaymentWalletClickListners walletClickListener) {
        this.paymentWalletListener = walletClickListener;
    }


}
