/*
 * Robolectric tests that drive the order history list against a fresh shop server and a signed-in
 * customer, then follow a row's forward arrow into the order details. Each test builds
 * OrderHistoryActivity and waits for the server's orders to render. It then taps the first row's
 * arrow, takes the Intent the tap recorded, and builds OrderHistoryDetailsActivity from that same
 * Intent, so the details screen gets exactly the extras the list sent.
 */
package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server and seed data, so edits one test makes to the seed never
        // reach another.
        shop = ShopTestSupport.startShop();
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void listsTheOrdersAndShowsOneOfThem() throws Exception {
        // As the account screen's orders row opens it.
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView orders = activity.findViewById(R.id.recycler_view);
        // Orders arrive from the server after setup() returns, so the test polls until a row shows
        // the status.
        await(() -> showsText(orders, "Processing"));

        tap(ListOnScreen.row(orders, 0).findViewById(R.id.img_forward));
        // The tap only records the Intent and launches nothing, so the test builds the details
        // screen from it by hand.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("7001", details.getStringExtra("order_id"));
        OrderHistoryDetailsActivity detail = Robolectric.buildActivity(OrderHistoryDetailsActivity.class, details).setup().get();
        View products = detail.findViewById(R.id.product_list_view);
        await(() -> showsText(products, "Cotton Kurta"));
    }

    @Test
    public void listsAndShowsAnOrderWhoseShipmentHasNoStatusOrDeliveryDateYet() throws Exception {
        // Edits customer 1001's first order's first shipment in the server's seed before the
        // screen fetches it. The cast needs that path to exist in the seed.
        ObjectNode shipment = (ObjectNode) ShopSeed.data(shop).with("orders").withArray("1001").path(0).path("shipments").path(0);
        shipment.remove("status");
        shipment.remove("expectedDelivery");
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView orders = activity.findViewById(R.id.recycler_view);
        // With no status to show, the row is recognised by its placed-on date instead.
        await(() -> showsText(orders, "Placed on 2024-01-10 11:20:00"));

        tap(ListOnScreen.row(orders, 0).findViewById(R.id.img_forward));
        OrderHistoryDetailsActivity detail = Robolectric.buildActivity(OrderHistoryDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        await(() -> showsText(detail.findViewById(R.id.product_list_view), "Cotton Kurta"));
    }
}
