/*
 * Robolectric tests of the newer payment screen. Each test starts a fresh shop server, signs in as
 * customer 1001 and adds product 502 to the seeded cart. Tests open the screen the way checkout
 * does and wait until the server's payment options are bound. They then drive cash on delivery, a
 * prepaid option, the address sheet or the coupon sheet. Results are checked on screen through
 * Robolectric shadows, and on the server through direct HTTP calls that bypass the app's own
 * request queue.
 */
package com.melrovex.app.features.purchase.payment.ui;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.textfield.TextInputLayout;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.account.myaccount.activities.OrdersActivity;
import com.melrovex.app.features.discovery.home.AddressListBottomSheetFragment;
import com.melrovex.app.features.dynamicUrl.TrasactionWebViewActivity;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.splash.ui.SplashActivity;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class NewPaymentActivityTest {

    /**
     * Started per test in setUp and stopped in tearDown, so cart, orders and seed lists reset
     * between tests.
     */
    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        // Sign-in comes before the cart addition so that request and all later ones run in
        // customer 1001's session.
        ShopTestSupport.signIn();
        // The seeded cart holds two Cotton Kurtas (799, shipping 40); a bottle (450) joins them.
        addToCart("502", 1);
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void showsTheCartsItemsTotalsAndPaymentOptions() throws Exception {
        NewPaymentActivity activity = loaded();
        RecyclerView items = activity.findViewById(R.id.recycler_item_cart);
        RecyclerView options = activity.findViewById(R.id.recycler_payment_option);
        // The items fold out under their count.
        tap(activity.findViewById(R.id.relItemSummary));
        // The fold-out is laid out on a later pass, so the looper is moved on one frame before
        // rows are searched.
        frame();

        assertTrue(showsText(items, "Cotton Kurta"));
        assertTrue(showsText(items, "Steel Water Bottle"));
        // Worked total: 2 × 799 + 450 = 2048 of goods, plus 40 shipping = 2088.0. The label
        // carries a prefix, so only its end is compared.
        assertTrue(total(activity).endsWith("2088.0"));
        // Cash on delivery has its own section; the prepaid options are listed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paymentOptionCOD).getVisibility());
        assertTrue(showsText(options, "Debit card"));
        assertTrue(showsText(options, "Wallets"));
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderFromTheCartAndTheSuccessScreenShowsIt() throws Exception {
        NewPaymentActivity activity = loaded();
        tap(activity.findViewById(R.id.buttonPlaceCodOrder));
        // Placing the order makes a network call; the test polls until the screen has queued a
        // start intent, then takes it off the queue.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentSuccessActivity.class.getName(), started.getComponent().getClassName());
        // The started intent's ORDER_ID carries the server's id for the new order; it is compared
        // with the server's own list below.
        String orderId = started.getStringExtra("ORDER_ID");

        // The server lists the order with the cart's total, and the cart is empty.
        JsonNode latest = ask("POST", "/api/v1/orders/list", "{\"customerId\":\"1001\"}").path("orders").path(0);
        assertEquals(orderId, latest.path("orderId").asText());
        assertEquals(2088, latest.path("orderSummary").path("total").asInt());
        // An empty productList after ordering shows the server cleared the cart.
        assertEquals(0, ask("GET", "/api/v1/checkout/cart?customerId=1001", null).path("productList").size());

        // The success screen is built from the exact intent the payment screen started, so it
        // receives the same extras.
        PaymentSuccessActivity success = Robolectric.buildActivity(PaymentSuccessActivity.class, started).setup().get();
        TextView details = success.findViewById(R.id.order_details);
        // The details text is filled after the screen's own fetch, so the test waits until it
        // holds the order id.
        await(() -> details.getText().toString().contains(orderId));
        // The order number and the placed-order header are read on the first screen.
        assertTrue(ShopTestSupport.onScreen(details));
        assertTrue(ShopTestSupport.onScreen(success.findViewById(R.id.order_successfull)));
        assertTrue(((TextView) success.findViewById(R.id.total_paid)).getText().toString().endsWith("2088.0"));
        assertTrue(((TextView) success.findViewById(R.id.address_attach)).getText().toString().startsWith("12 Lake View"));
        // Two rows: the cart's two product lines, the kurtas and the bottle, not its three units.
        assertEquals(2, ((RecyclerView) success.findViewById(R.id.order_recylrView)).getAdapter().getItemCount());
        // The similar-products list binds separately; the test waits for its adapter before laying
        // out and tapping track order.
        await(() -> ((RecyclerView) success.findViewById(R.id.similr_list)).getAdapter() != null);
        View track = success.findViewById(R.id.trackOrder);
        frame();
        // A frame is run first so the button has a measured size; the rectangle then asks the
        // scroll parents to bring the whole button on screen.
        track.requestRectangleOnScreen(new Rect(0, 0, track.getWidth(), track.getHeight()), true);
        tap(track);
        assertEquals(OrdersActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cashOnDeliveryAboveTheLimitIsRefusedWithTheServersMessage() throws Exception {
        // Seven more bottles push the cart past the cash-on-delivery limit.
        addToCart("502", 7);
        NewPaymentActivity activity = loaded();
        tap(activity.findViewById(R.id.buttonPlaceCodOrder));
        // The refusal arrives asynchronously as a toast, so the test waits for one to exist before
        // reading it.
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Cash on delivery is available for orders up to 5000", ShadowToast.getTextOfLatestToast());
        // Both product lines are still in the cart, so the refused order took nothing out.
        assertEquals(2, ask("GET", "/api/v1/checkout/cart?customerId=1001", null).path("productList").size());
    }

    @Test
    public void toAnUnserviceableAddressTheItemsAreShownUndeliverableAndNoOrderIsPlaced() throws Exception {
        // Putting the address's pincode on the server's unserviceable list before loading makes
        // the screen open a sheet of undeliverable items as soon as it loads.
        ShopSeed.array(shop, "unserviceablePincodes").add("400050");
        NewPaymentActivity activity = loaded();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView undeliverable = sheet.findViewById(R.id.undeliverableItemRecycler);
        // Both product lines are listed, since every item goes to the same address.
        assertEquals(2, undeliverable.getAdapter().getItemCount());

        sheet.dismiss();
        // Tapping place order after dismissing shows a dialog again instead of ordering. Idling
        // the main looper lets that dialog appear before it is checked.
        tap(activity.findViewById(R.id.buttonPlaceCodOrder));
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The order count stays at 1, its value before the tap, so no order was created.
        assertEquals(1, ask("POST", "/api/v1/orders/list", "{\"customerId\":\"1001\"}").path("totalOrderCount").asInt());
    }

    @Test
    public void inTheShopsOndcModeTheAddressIsShownChangeOpensTheListAndAPrepaidOrderGoesToTheGateway() throws Exception {
        // The app's start stores the shop's mode (ONDC) from its configuration.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen stores the mode only on its way out, so the test waits for it to start
        // its next screen. It then consumes that intent without building the screen.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        shadowOf(splash).getNextStartedActivity();

        NewPaymentActivity activity = loaded();
        // With the mode stored, the header shows the address's contact name followed by its label
        // in parentheses.
        assertEquals("Asha Rao (Home)", ((TextView) activity.findViewById(R.id.address_username_text)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.adddres_full_textview)).getText().toString()
                .endsWith("12 Lake View, Hill Road, Mumbai, Maharashtra - 400050"));
        tap(activity.findViewById(R.id.btn_change));
        // Idling runs the fragment transaction that adds the address sheet under the tag
        // BottomSheetLocationFragment.
        shadowOf(activity.getMainLooper()).idle();
        AddressListBottomSheetFragment sheet = (AddressListBottomSheetFragment)
                activity.getSupportFragmentManager().findFragmentByTag("BottomSheetLocationFragment");
        RecyclerView addresses = sheet.getDialog().findViewById(R.id.recycler_address);
        // The sheet loads addresses from the server; this customer has exactly one saved address.
        await(() -> addresses.getAdapter() != null && addresses.getAdapter().getItemCount() == 1);
        sheet.dismiss();

        // A debit card payment: the order waits for the gateway, whose page opens.
        RecyclerView options = activity.findViewById(R.id.recycler_payment_option);
        ((NestedScrollView) options.getParent().getParent()).fullScroll(View.FOCUS_DOWN);
        tap(options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.paymentOption));
        tap(activity.findViewById(R.id.paynowButton));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(TrasactionWebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A prepaid order is not placed until the gateway reports back; the server keeps it as the
        // single pending order.
        assertEquals(1, ShopSeed.data(shop).with("pendingOrders").size());
    }

    @Test
    public void aCouponThatTheSheetOffersIsAppliedAndLowersTheTotal() throws Exception {
        NewPaymentActivity activity = loaded();
        // Tapping the coupon row opens the coupon sheet as a dialog, taken as the latest one.
        tap(activity.findViewById(R.id.li_coupon));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView coupons = sheet.findViewById(R.id.recycler_promo_code);
        // Rows bind on the next layout pass, so a frame is run before they are searched.
        frame();
        assertTrue(showsText(coupons, "HELLO60"));
        assertTrue(showsText(sheet.findViewById(R.id.btn_apply), "Apply"));
        assertEquals("Enter coupon code", ((TextInputLayout) sheet.findViewById(R.id.edt_check_coupon_codelayout)).getHint().toString());

        // HELLO50: half of the 2048 of goods off; shipping (40) stays.
        tap(ListOnScreen.row(coupons, 0).findViewById(R.id.chk_pr));
        await(() -> total(activity).endsWith("1064.0"));
        assertTrue(((TextView) activity.findViewById(R.id.mCouponTextView)).getText().toString().endsWith("1024"));
        // No toast means applying produced no error message.
        assertNull(ShadowToast.getLatestToast());
    }

    /** Started as CheckoutActivity starts it (no extras), once it shows the server's payment options. */
    static NewPaymentActivity loaded() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPaymentActivity.class);
        NewPaymentActivity activity = Robolectric.buildActivity(NewPaymentActivity.class, intent).setup().get();
        RecyclerView options = activity.findViewById(R.id.recycler_payment_option);
        await(() -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * The label is read as displayed, prefix included, which is why callers compare only its
     * ending.
     */
    static String total(NewPaymentActivity activity) {
        return ((TextView) activity.findViewById(R.id.mTotalPayableTextView)).getText().toString();
    }

    /** Runs the main looper a frame on, so the window lays out what changed. */
    static void frame() {
        // Sixteen milliseconds is about one 60 Hz frame. idleFor runs every main-looper task due
        // within it, including posted layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** The "d" of a stand-in server's reply to customer 1001's session. */
    JsonNode ask(String method, String path, String body) throws Exception {
        // The call goes straight to the server with customer 1001's token in the Authorization
        // header, independent of the app's session or request queue.
        HttpURLConnection connection = (HttpURLConnection) new URL(shop.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "token-1001");
        connection.setRequestProperty("Content-Type", "application/json");
        // With no body, output is never enabled, so GET requests send nothing.
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a failed call fails the test. The stream is
        // closed by try-with-resources.
        try (InputStream in = connection.getInputStream()) {
            return new ObjectMapper().readTree(in).path("d");
        }
    }

    /** Adds one of a product to customer 1001's cart on the server, as the product pages do. */
    static void addToCart(String productId, int qty) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CartParentResponsePojo[] reply = new CartParentResponsePojo[1];
        // Errors are ignored, so a failed addition only shows as the await below never seeing a
        // reply.
        APIRequest.Builder<CartParentResponsePojo> builder = new APIRequest.Builder<>(app, Request.Method.POST,
                CartParentResponsePojo.class, URLConstants.getDorvanexResolvedUrl(URLConstants.ADD_CART_ITEM),
                response -> reply[0] = response, error -> { });
        // productId is spliced into the JSON unescaped, so it must not contain quotes. qty is sent
        // as a JSON string, and the product is added qty times, not once.
        builder.setRequestBody("{\"customerId\":\"1001\",\"products\":[{\"productId\":\"" + productId + "\",\"qty\":\"" + qty + "\"}]}");
        VolleyUtil.getInstance(app).addToRequestQueue(builder.build());
        await(() -> reply[0] != null);
    }
}
