/*
 * Robolectric tests of the order result screen that is opened with an order id. setUp signs in and
 * attaches an address to the cart on the server. Each test then creates an order directly through
 * a server checkout endpoint and opens the screen with that order's id. The screen loads the order
 * and shows its status, payment type, address and total. A prepaid order that was never paid is
 * expected to show as failed, with a try-again button that closes the screen.
 */
package com.melrovex.app.features.purchase.payment.ui;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentSuccessActivityNewTest {

    /**
     * Started per test in setUp and stopped in tearDown, so orders never carry over between tests.
     */
    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        ShopTestSupport.signIn();
        // The address is attached before any order is created so the order carries the address the
        // first test reads back.
        ask("/api/v1/cart/attachAddress");
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** Opened as the payment web view opens the result screen: with the order's id. */
    private static PaymentSuccessActivityNew opened(String orderId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentSuccessActivityNew.class).putExtra("ORDER_ID", orderId);
        PaymentSuccessActivityNew activity = Robolectric.buildActivity(PaymentSuccessActivityNew.class, intent).setup().get();
        // The id line is filled only once the order has loaded, so a line starting with the id
        // marks the screen as ready.
        await(() -> text(activity, R.id.order_id_and_count).startsWith(orderId));
        return activity;
    }

    private static String text(PaymentSuccessActivityNew activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aPlacedOrderIsShownConfirmedWithItsAddressPaymentAndTotal() throws Exception {
        // The order is placed with an empty JSON body; the server takes the customer and cart from
        // the token.
        String orderId = ask("/api/v1/checkout/orderCod").path("orderId").asText();
        PaymentSuccessActivityNew activity = opened(orderId);

        // The count in parentheses is 1: the seeded cart's single product line, although it holds
        // two units.
        assertEquals(orderId + " (1)", text(activity, R.id.order_id_and_count));
        assertEquals(activity.getString(R.string.order_status), text(activity, R.id.order_confirmed));
        assertEquals(activity.getString(R.string.txt_cod), text(activity, R.id.paymentMethodType));
        assertEquals("12 Lake View, Hill Road, Mumbai, Maharashtra - 400050", text(activity, R.id.adddres_full_textview));
        // 2 × 799 + 40 shipping = 1638, rendered with one decimal place.
        assertEquals("1638.0", text(activity, R.id.order_value_val));
        assertEquals(View.GONE, activity.findViewById(R.id.tryAgainButtonLay).getVisibility());
    }

    @Test
    public void anUnpaidOrderIsShownFailedAndTryAgainLeaves() throws Exception {
        // This endpoint creates an order that waits for a payment which never comes, so the screen
        // reports it as failed.
        String orderId = ask("/api/v1/checkout/orderPrepaidV2").path("orderId").asText();
        PaymentSuccessActivityNew activity = opened(orderId);

        assertEquals(activity.getString(R.string.paymenntFailed), text(activity, R.id.order_confirmed));
        ShopTestSupport.tap(activity.findViewById(R.id.tryAgainButton));
        // Checked right after the tap with no wait, so the button finishes the screen without a
        // network call.
        assertTrue(activity.isFinishing());
    }

    /**
     * Always a POST with an empty JSON object as its body, authorised as customer 1001. An error
     * status throws from getInputStream.
     */
    private JsonNode ask(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(shop.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "token-1001");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        connection.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new ObjectMapper().readTree(in).path("d");
        }
    }
}
