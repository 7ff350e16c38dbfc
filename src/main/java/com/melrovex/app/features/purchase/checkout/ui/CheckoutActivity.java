/*
 * Shows the cart and moves the customer on to payment. onCreate builds the presenters and adapter
 * in initView, then loads the cart. CartPresenter's replies arrive through setData, which rebuilds
 * the rows as products, then the coupon, the totals row and a proceed button, or a single
 * not-found message when the cart is empty. The coupon row talks to a PaymentPresenter, whose
 * replies reach this screen through the inner CouponReplies class. The proceed button first stops
 * on undeliverable lines, then checks login, saved addresses and the chosen address before opening
 * NewPaymentActivity.
 */
package com.melrovex.app.features.purchase.checkout.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.common.managers.WishListManager;
import com.melrovex.app.features.common.managers.address.AddressIntractor;
import com.melrovex.app.features.common.managers.address.AddressManger;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.discovery.home.AddressListBottomSheetFragment;
import com.melrovex.app.features.discovery.home.BaseActivity;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.Coupon;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.purchase.cart.presenter.CartPresenter;
import com.melrovex.app.features.purchase.cart.ui.CartActivityInterface;
import com.melrovex.app.features.purchase.checkout.adapter.CartAdapter;
import com.melrovex.app.features.purchase.checkout.listeners.CheckoutInteractions;
import com.melrovex.app.features.purchase.payment.model.CartHeader;
import com.melrovex.app.features.purchase.payment.model.ExpandCollapseItem;
import com.melrovex.app.features.purchase.payment.model.ItemsAction;
import com.melrovex.app.features.purchase.payment.model.PaymentOption;
import com.melrovex.app.features.purchase.payment.model.SavedCardData;
import com.melrovex.app.features.purchase.card.model.CardPaymentModel;
import com.melrovex.app.features.purchase.payment.interactor.PaymentInteractor;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.CouponDataV2;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.Offer;
import com.melrovex.app.features.purchase.payment.model.PaymentSummaryData;
import com.melrovex.app.features.purchase.payment.model.ResellerResponseBody;
import com.melrovex.app.features.purchase.payment.model.ShippingAddress;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.WidgetProductsResponseBody;
import com.melrovex.app.features.purchase.payment.model.pickup.PickupHubListDataMdodel;
import com.melrovex.app.features.purchase.payment.presenter.PaymentPresenter;
import com.melrovex.app.features.purchase.payment.ui.PaymentActivityInterface;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.melrovex.app.features.purchase.payment.ui.NewPaymentActivity;
import com.melrovex.app.features.purchase.payment.ui.PaymentInteractionListener;
import com.melrovex.app.features.splash.ui.LogInViewDialogFragment;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.location.ui.LocationBottomSheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import butterknife.ButterKnife;

/**
 * The cart: its products with quantity controls, the coupon row, the order summary and the
 * button that goes on to address and payment. A guest is asked to log in first; a customer
 * without an address is asked for one, then for the one to deliver to.
 */
public class CheckoutActivity extends BaseActivity<BasePresenter<NotificationContract.View>>
        implements NavtiveCheckoutActivityInterface, CartActivityInterface, CheckoutInteractions,
        PaymentInteractionListener, LogInViewDialogFragment.OnLoginSuccessCartListener {

    private static final String TAG = "CheckoutActivity";

    RecyclerView mCartRecyclerView;
    AppCompatImageView mImageViewBackButton;
    LinearLayout mLinearLayoutCartActivity;
    FloatingActionButton fab_mic;
    LinearLayout loading_back;
    RelativeLayout banner;
    RelativeLayout layout;
    TextView bannerText;
    TextView loading_text_one;
    TextView loading_text_two;
    RelativeLayout mRelativeLayoutCurrencyConverter;
    ImageView chat;

    private CartPresenter cartPresenter;
    private PaymentPresenter couponPresenter;
    /**
     * Starts as a blank coupon with no code that is not applied, until a cart reply supplies one.
     */
    private Coupon coupon = new Coupon();
    private CartAdapter cartAdapter;
    private final ArrayList<Object> rows = new ArrayList<>();
    private ArrayList<Product> cartItems = new ArrayList<>();
    /**
     * Read from the launch intent; when true, leaving the cart also opens the home screen.
     */
    private boolean deepNotify;
    /**
     * The last loaded cart's total, restored as the shown amount when a coupon is removed.
     */
    private String cartTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        ButterKnife.bind(this);
        deepNotify = getIntent().getBooleanExtra("deepNotify", false);
        initView();
        // Must follow initView, which creates cartPresenter.
        cartPresenter.loadCart();
    }

    @Override
    public void initView() {
        cartPresenter = new CartPresenter(this, this, new TrackApiTimeResponse(this));
        // Its replies go to CouponReplies, which turns them into this activity's own coupon
        // methods.
        couponPresenter = new PaymentPresenter(new CouponReplies(), null);
        // The interactor needs the presenter it reports to, so it is attached after the presenter
        // is built.
        couponPresenter.setPaymentInteractor(new PaymentInteractor(this, couponPresenter, VolleyUtil.getInstance(this)));
        mCartRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over rows, so later changes to that list need only a notify.
        cartAdapter = new CartAdapter(this, rows, 0);
        cartAdapter.setCheckoutInteractions(this);
        cartAdapter.setPaymentInteractionListener(this);
        cartAdapter.setButtonInteractions(this);
        cartAdapter.setReadOnly(false);
        mCartRecyclerView.setAdapter(cartAdapter);
        // The back arrow takes the same path as the system back button, including the home launch.
        mImageViewBackButton.setOnClickListener(v -> onBackPressed());
        // The mic button shows only when the stored flag is the text "1".
        fab_mic.setVisibility("1".equals(PreferenceManager.getInstance(this).isSlang()) ? View.VISIBLE : View.GONE);
        String bannerMessage = PreferenceManager.getInstance(this).getbannerText();
        if (!TextUtils.isEmpty(bannerMessage)) {
            banner.setVisibility(View.VISIBLE);
            bannerText.setText(bannerMessage);
            // Tapping the banner hides it for the rest of this screen's life.
            banner.setOnClickListener(v -> banner.setVisibility(View.GONE));
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Launches marked deepNotify also open home on back; otherwise finish alone returns to the
        // screen behind.
        if (deepNotify) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    /**
     * Neither flag is used. The overlay hides the list and shows the message, or the loading text
     * when the message is null, with a random configured quote below it.
     */
    @Override
    public void showProgressDialog(String message, boolean canCancel, boolean isCancellable) {
        loading_back.setVisibility(View.VISIBLE);
        mCartRecyclerView.setVisibility(View.GONE);
        loading_text_one.setText(message == null ? getString(R.string.loading) : message);
        // A null or empty quote list leaves the second line unchanged.
        List<String> quotes = ConfigManager.getInstance().getQuotes();
        if (quotes != null && !quotes.isEmpty()) {
            // The bound is the list size, so the index is always valid, for example 0 to 4 for
            // five quotes.
            loading_text_two.setText(quotes.get(new Random().nextInt(quotes.size())));
        }
    }

    @Override
    public void hideProgressDialog() {
        loading_back.setVisibility(View.GONE);
        mCartRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(CartParentResponsePojo cartParentResponsePojo, ArrayList<Product> cartItems, boolean isEventAdded, boolean fromCache, String message, boolean isOutOFStock, CartSummary cartSummary) {
        // The presenter's list is kept so that the quantity and proceed handlers work on the lines
        // just shown.
        this.cartItems = cartItems;
        // Products come first, so a product's index in cartItems is also its row position, which
        // the scroll below relies on.
        ArrayList<Object> newRows = new ArrayList<>(cartItems);
        if (cartItems.isEmpty()) {
            newRows.add(getString(R.string.not_found_data));
        } else {
            // A coupon applied on this screen is kept over the server's, so a reload does not drop
            // it.
            if (cartParentResponsePojo.d.coupon != null && !coupon.isCouponApplied) {
                coupon = cartParentResponsePojo.d.coupon;
            }
            // Added even when the reply has no coupon, so a non-empty cart always has a coupon
            // row.
            newRows.add(coupon);
            if (cartSummary != null) {
                newRows.add(cartSummary);
            }
            GenericWrapperCartAdapterModel<Object, Object> proceed = new GenericWrapperCartAdapterModel<>(CartAdapter.BUTTON);
            // The proceed row is a button model, and its tap is reported through handleEvent.
            proceed.setTitle(getString(R.string.continue_checkout));
            proceed.setTitleColor(Color.WHITE);
            newRows.add(proceed);
        }
        // A missing order summary leaves the total blank; otherwise a double such as 1249.0
        // becomes the text "1249.0".
        String total = cartParentResponsePojo.d.orderSummary != null ? String.valueOf(cartParentResponsePojo.d.orderSummary.total) : "";
        updateCartItemsForFirstTime(newRows, true, false, total, false);
        // Opened from a home widget: the product tapped there is brought into view.
        String productId = getIntent().getStringExtra("product_id");
        // Stops at once when no id was passed. With duplicate ids the last match wins, since the
        // loop does not break.
        for (int i = 0; productId != null && i < cartItems.size(); i++) {
            if (productId.equals(cartItems.get(i).productId)) {
                mCartRecyclerView.scrollToPosition(i);
            }
        }
    }

    @Override
    public void updateCartItemsForFirstTime(ArrayList<Object> cartProductList, boolean isCartMode, boolean shouldExpand, String totalAmount, boolean isReseller) {
        // Cleared and refilled rather than reassigned, so the list the adapter was built over is
        // the one that changes.
        rows.clear();
        rows.addAll(cartProductList);
        cartTotal = totalAmount;
        // Sets the amount shown until a coupon changes it.
        cartAdapter.setAmount(totalAmount);
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * The summary row draws the totals from its own model, so only a redraw is done and the
     * figures passed in are not used.
     */
    @Override
    public void setOrderSummary(Integer subTotal, Integer discount, Integer shippingPrice, Integer tax, Integer total, Integer savings, Integer payable) {
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOrderSummary(float subTotal, float shippingCost, float tax, float discount, float prepaidDiscount, float grandTotal) {
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCouponDetails(String couponCode, String totalCouponAmount, Integer discountAmount) {
        // Marking the coupon applied makes the next tap on its row remove it rather than apply it,
        // and keeps it through reloads.
        coupon.code = couponCode;
        coupon.isCouponApplied = true;
        cartAdapter.setCouponAmount(discountAmount);
        cartAdapter.setShowDiscount(true);
        // The shown amount becomes the coupon total, which is null when the reply had no order
        // summary.
        cartAdapter.setAmount(totalCouponAmount);
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void setErrorCouponLayout(String couponCode) {
        coupon.code = couponCode;
        coupon.isCouponApplied = false;
        // Only the coupon row is redrawn. indexOf finds it by identity, since Coupon does not
        // override equals.
        cartAdapter.notifyItemChanged(rows.indexOf(coupon));
        showSnackbarMessage(getString(R.string.sorry_this_coupon_is_not_valid));
    }

    @Override
    public void hideCouponDetails() {
        // A null code returns the row to its collapsed state, so the next tap opens entry again.
        coupon.code = null;
        coupon.isCouponApplied = false;
        cartAdapter.setShowDiscount(false);
        // Restores the cart total saved by the last load.
        cartAdapter.setAmount(cartTotal);
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideCouponBottomSheet() {
    }

    @Override
    public void showErrorLayout(int errorMessage) {
        // The message replaces every row, so the products and the button disappear until the next
        // load.
        rows.clear();
        rows.add(getString(errorMessage));
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSnackbarMessage(String message) {
        Snackbar.make(mLinearLayoutCartActivity, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProductMinusClick(Product product) {
        // The presenter gets the current lines along with the tapped one.
        cartPresenter.onProductMinusClick(product, cartItems);
    }

    @Override
    public void onProductPlusClick(Product product) {
        cartPresenter.onProductPlusClick(product, cartItems);
    }

    @Override
    public void onCloseClicked(Product product) {
        // The close button opens the same remove sheet as a minus tap at quantity one.
        showRemoveCartDialog(product);
    }

    /** Asks whether to remove the product or move it to the wishlist. */
    @Override
    public void showRemoveCartDialog(Product product) {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        // Reuses the address-delete sheet with its texts changed, so its second button moves the
        // line to the wishlist.
        View sheet = getLayoutInflater().inflate(R.layout.app_delete_address_modal, null);
        ((TextView) sheet.findViewById(R.id.delete_addr)).setText(R.string.title_for_remove_item);
        ((TextView) sheet.findViewById(R.id.are_you_sur)).setText(R.string.sure_text_for_remove);
        ((TextView) sheet.findViewById(R.id.btn_delete)).setText(R.string.remove);
        ((TextView) sheet.findViewById(R.id.do_not_dele)).setText(R.string.move_to_wishList);
        sheet.findViewById(R.id.btn_delete).setOnClickListener(v -> {
            dialog.dismiss();
            // The removal goes through the presenter, which shows progress and reports back
            // through onCartResponseSuccess.
            cartPresenter.removeFromCart(this, product.productId, CartPresenter.TAG_REMOVED, product.productName);
        });
        sheet.findViewById(R.id.do_not_dele).setOnClickListener(v -> {
            dialog.dismiss();
            // The wishlist add is started without waiting for its result. The line is then removed
            // with the wishlist tag, so a successful removal shows the added toast.
            WishListManager.getInstance(this).addProductToWishList(new ArrayList<>(Collections.singletonList(product.productId)),
                    null, null, null, null, null, null, null);
            cartPresenter.removeFromCart(this, product.productId, CartPresenter.TAG_MOVED_TO_WISHLIST, product.productName);
        });
        dialog.setContentView(sheet);
        dialog.show();
    }

    @Override
    public void onApplyCouponClicked() {
        // Uses the activity's coupon, the same object placed in the rows, so the apply step sees
        // its current code.
        onCouponClick(coupon);
    }

    @Override
    public void itemsActionCalled(ItemsAction itemsAction) {
    }

    /** The proceed button: login, then an address, then the address to deliver to, then payment. */
    @Override
    public void handleEvent(GenericWrapperCartAdapterModel item) {
        // Any line that is out of stock or not serviceable stops the flow before the login or
        // address checks.
        for (Product product : cartItems) {
            if ((product.isInStock != null && product.isInStock == 0)
                    || (product.isServiceable != null && "0".equals(product.isServiceable.toString()))) {
                // Products that can't be sent block the order until they are taken out.
                Snackbar.make(mLinearLayoutCartActivity, R.string.undeliverable, Snackbar.LENGTH_LONG)
                        .setAction(R.string.remove, v -> {
                            // Both passes run, so a line that is both out of stock and
                            // unserviceable gets two removal calls.
                            cartPresenter.removeOutOfStockProducts(this, cartItems);
                            cartPresenter.removeNotDeliverableProduct(this, cartItems);
                        }).show();
                return;
            }
        }
        PreferenceManager preferences = PreferenceManager.getInstance(this);
        // No customer id means a guest; a successful login comes back through onLoginSuccess.
        if (TextUtils.isEmpty(preferences.getCustomerId())) {
            // The login dialog opens with the stored email.
            LogInViewDialogFragment.newInstance(6, preferences.getUserEmail(), true, 6).show(getSupportFragmentManager(), TAG);
        } else if (preferences.getAddressCount() == 0) {
            // With no saved address at all, location entry opens so one can be added.
            new LocationBottomSheet().show(getSupportFragmentManager(), TAG);
        } else if (TextUtils.isEmpty(preferences.getAddressId())) {
            AddressListBottomSheetFragment addressList = new AddressListBottomSheetFragment();
            Bundle args = new Bundle();
            args.putSerializable("list", new ArrayList<>());
            args.putString("screen", "15");
            addressList.setArguments(args);
            addressList.show(getSupportFragmentManager(), TAG);
        } else {
            // Reached only with a customer id, at least one address and a chosen address id.
            startActivity(new Intent(this, NewPaymentActivity.class));
        }
    }

    /**
     * Signed in from the cart: the server has merged the guest's cart into the customer's, which
     * is shown, and the customer's saved addresses decide the next step.
     */
    @Override
    public void onLoginSuccess() {
        // The merged cart load and the address fetch both start here; the address reply drives the
        // next step.
        cartPresenter.loadCart();
        AddressManger.getInstance().fetchAddressList(new AddressIntractor() {
            @Override
            public void showAddresses(ArrayList<Address> addresses) {
                // The fetched list is not used here. handleEvent re-runs the proceed checks from
                // stored preferences and never reads its null item.
                handleEvent(null);
            }

            @Override
            public void onFailureAddress(String errorMessage) {
                // A null message falls back to a generic error.
                showSnackbarMessage(errorMessage != null ? errorMessage : getString(R.string.something_went_wrong));
            }

            @Override
            public void openNewAddressDialogFragment(int screen, boolean isEdit, Address address, boolean nonCoverage) {
            }
        });
    }

    /** The coupon row: a tap opens the entry, a typed code is applied, an applied one removed. */
    @Override
    public void onCouponClick(Coupon coupon) {
        // The row has three states: null code (collapsed), a code not yet applied, and an applied
        // code. A first tap sets "" so the entry opens.
        if (coupon.code == null) {
            coupon.code = "";
            cartAdapter.notifyItemChanged(rows.indexOf(coupon));
        } else if (!coupon.isCouponApplied) {
            couponPresenter.applyCouponCode(coupon);
        } else {
            couponPresenter.removeCouponCode(coupon);
        }
    }

    @Override
    public void onProductHeaderClicked(CartHeader header) {
    }

    @Override
    public void onPaymentOptionSelected(PaymentOption paymentOption) {
    }

    @Override
    public void onExpandCollapseItemClicked(ExpandCollapseItem expandCollapseItem) {
    }

    @Override
    public void onSavedCardPayClicked(SavedCardData data) {
    }

    @Override
    public void onPlaceOrderClicked(PaymentOption option) {
    }

    @Override
    public void upiPay(String amount) {
    }

    @Override
    public void attachAddressToCartSuccess(android.content.Context context, String message) {
        // Once the address is attached, payment opens directly.
        startActivity(new Intent(this, NewPaymentActivity.class));
    }

    @Override
    public void attachAddressToCartonFailure(String message) {
        showSnackbarMessage(message);
    }

    @Override
    public void onMoveToWishlistSuccess() {
        // Called when a removal tagged for the wishlist succeeds.
        showToast(getString(R.string.txt_added_successfully));
    }

    @Override
    public void onRemoveFromCartSuccess() {
    }

    @Override
    public void openNewAddressDialogFragment(int id, boolean isEdit, Object address, boolean isShow) {
    }

    @Override
    public void onSuccessFetAddress(ArrayList<Address> addresses) {
    }

    /** PaymentPresenter's coupon replies, told to this screen as its own coupon states. */
    private class CouponReplies implements PaymentActivityInterface {

        @Override
        public void onCouponCodeSuccess(CouponDataV2 couponData) {
            hideProgressDialog();
            // The discount is rounded to a whole number, so 49.6 becomes 50.
            setCouponDetails(couponData.couponv2.couponCode,
                    couponData.orderSummery != null ? couponData.orderSummery.displayTotal : null,
                    (int) Math.round(couponData.couponv2.couponDiscount));
        }

        @Override
        public void onCouponCodeFailure(String error) {
            hideProgressDialog();
            // Passes the activity's current code, so the rejected text stays in the row.
            setErrorCouponLayout(coupon.code);
        }

        @Override
        public void removeCouponCodeSuccess(CouponDataV2 couponDataV2) {
            hideProgressDialog();
            // Clears the code and shows the cart total again.
            hideCouponDetails();
        }

        @Override
        public void removeCouponCodeFailure() {
            hideProgressDialog();
            // The coupon stays applied; only a message is shown.
            showSnackbarMessage(getString(R.string.error_remove_coupon));
        }

        @Override
        public void showProgressDialog(String message, boolean isIndeterminate, boolean cancelable) {
            CheckoutActivity.this.showProgressDialog(message, isIndeterminate, cancelable);
        }

        @Override
        public void hideProgressDialog() {
            CheckoutActivity.this.hideProgressDialog();
        }

        @Override
        public boolean isViewAvailable() {
            // Replies that arrive after the activity starts finishing are treated as having no
            // view.
            return !isFinishing();
        }

        /**
         * The remaining callbacks belong to the payment page and are left empty here.
         */
        @Override
        public void onViewAllProductResponseSuccess(List<Product> products, ShippingAddress shippingAddress, PaymentSummaryData paymentSummaryData) {
        }

        @Override
        public void onViewAllProductResponseFailure(int statusCode, String message, String moreInfo) {
        }

        @Override
        public void createOrderSuccess(CardPaymentModel cardPaymentModel) {
        }

        @Override
        public void createOrderSuccess(String receiptId) {
        }

        @Override
        public void createOrderFailure() {
        }

        @Override
        public void savedCardSuccess(List<SavedCardData> savedCardData) {
        }

        @Override
        public void savedCardFailure() {
        }

        @Override
        public void listOfPaymentOptionsSuccess(List<PaymentOption> paymentOptionList, List<String> listOfExpiredCards, List<Offer> offerList) {
        }

        @Override
        public void listOfPaymentOptionsFailure() {
        }

        @Override
        public void orderPrepaidStatusSuccess(String paymentId) {
        }

        @Override
        public void orderPrepaidStatusFailure() {
        }

        @Override
        public void codOrderPlaced(String receiptId) {
        }

        @Override
        public void codOrderNotPlaced(String errorMsg, boolean cod) {
        }

        @Override
        public void onSuccessPickupList(ArrayList<PickupHubListDataMdodel> pickupHubListDataMdodels) {
        }

        @Override
        public void onFailurePickupList(String error) {
        }

        @Override
        public void onFailurePickupQuoto(String error) {
        }

        @Override
        public void onFailurePickup(String error) {
        }

        @Override
        public void isShowPickUpUIElement(boolean isShow) {
        }

        @Override
        public void onSuccessWidget(WidgetProductsResponseBody widgetProductsResponseBody) {
        }

        @Override
        public void onFailureWidget(String error, int errorCode) {
        }

        @Override
        public void onSuccessUpdateNotes(android.content.Context context, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel) {
        }

        @Override
        public void onSuccessCreatedNotes(android.content.Context context, AddNoteDetailsResponseModel addNoteDetailsResponseModel) {
        }

        @Override
        public void onSuccessFetchNotes(android.content.Context context, NoteDetailsResponseModel noteDetailsResponseModel) {
        }

        @Override
        public void onFailureNotes(int responseCode, String message) {
        }

        @Override
        public void onSuccessReseller(ResellerResponseBody resellerResponseBody) {
        }

        @Override
        public void onFailureReseller(int responseCode, String message) {
        }
    }
}
