/*
 * Robolectric tests of the older payment screen. Its single RecyclerView holds the order summary,
 * the cart's items, the payment options and the cash-on-delivery button. Each test starts a fresh
 * shop server, signs in and opens the screen with no extras. It waits until the list has laid out
 * the cash-on-delivery row before reading or tapping anything. Placed orders are confirmed with a
 * direct HTTP call to the server that bypasses the app.
 */
package com.melrovex.app.features.purchase.payment.ui;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.splash.ui.SplashActivity;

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

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so every test sees the seeded cart of two kurtas.
     */
    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** The list a frame on, as the window lays it out. */
    private static RecyclerView drawn(RecyclerView list) {
        // Called inside await's conditions, so each poll also moves the looper one 16 ms frame on
        // and lets newly bound rows be laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        return list;
    }

    @Test
    public void showsTheCartsTotalItsItemsAndTheOptionsAndPlacesACashOnDeliveryOrder() throws Exception {
        // Its only opener, NetBankingFragment.callPaymentActivity, starts it with no extras.
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.paymentRecyclerView);
        // The options come from the server; the test waits for both the adapter and a laid-out
        // cash-on-delivery row.
        await(() -> list.getAdapter() != null && showsText(drawn(list), "Cash on delivery"));
        // Two Cotton Kurtas at 799 and 40 shipping.
        assertTrue(showsText(list, "₹ 1,638"));
        assertTrue(showsText(list, "Net banking"));
        // The item-summary header is itself a row of the list; tapping it folds the cart's items
        // out below.
        ShopTestSupport.tap(list.findViewById(R.id.relItemSummary));
        await(() -> showsText(drawn(list), "Cotton Kurta"));

        // The button may lie below the visible rows, so it is scrolled into view before the tap.
        ListOnScreen.scrollToAndTap(list, list.findViewById(R.id.buttonPlaceCodOrder));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The first entry of the server's order list is taken as the newest; its id must match the
        // ORDER_ID extra and its total must be 1638.
        JsonNode latest = ordersOf1001().path("orders").path(0);
        assertEquals(latest.path("orderId").asText(), success.getStringExtra("ORDER_ID"));
        assertEquals(1638, latest.path("orderSummary").path("total").asInt());
    }

    @Test
    public void anItemShowsThePriceItIsSoldAt() throws Exception {
        RecyclerView list = itemsShown(Robolectric.buildActivity(PaymentActivity.class).setup().get());
        // The Cotton Kurta sells at 799, down from 999.
        assertEquals("₹ 799", ((TextView) list.findViewById(R.id.mTextItemPrice)).getText().toString());
    }

    @Test
    public void inTheShopsOndcModeTheSummaryShowsTheDeliveryAddress() throws Exception {
        // The app's start stores the shop's mode (ONDC) from its configuration.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        RecyclerView list = itemsShown(Robolectric.buildActivity(PaymentActivity.class).setup().get());
        // The address is expected as one comma-joined line, then a line break before the state and
        // pincode.
        assertEquals("Flat 3A, Bandra, 12 Lake View, Hill Road, Mumbai\nMaharashtra - 400050",
                ((TextView) list.findViewById(R.id.adddres_full_textview)).getText().toString());
    }

    /** The payment list once it shows its options and, opened, the cart's items. */
    private static RecyclerView itemsShown(PaymentActivity activity) throws Exception {
        // Both waits poll with a frame advanced each time: first for the options to bind, then,
        // after the tap, for the items to appear.
        RecyclerView list = activity.findViewById(R.id.paymentRecyclerView);
        await(() -> list.getAdapter() != null && showsText(drawn(list), "Cash on delivery"));
        ShopTestSupport.tap(list.findViewById(R.id.relItemSummary));
        await(() -> showsText(drawn(list), "Cotton Kurta"));
        return list;
    }

    private JsonNode ordersOf1001() throws Exception {
        // Posts customer 1001's id with that customer's token and returns the reply's d node. An
        // error status throws from getInputStream and fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL(shop.baseUrl() + "/api/v1/orders/list").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "token-1001");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        connection.getOutputStream().write("{\"customerId\":\"1001\"}".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new ObjectMapper().readTree(in).path("d");
        }
    }
}
