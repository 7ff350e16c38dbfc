/*
 * Robolectric tests for the tracking screen, opened with an Order extra from
 * CancelOrderActivityTest.seededOrder(), as the order details screen would pass it. The first test
 * waits for the timeline fetched from the per-test shop server, then checks the courier, the
 * headline, the step colours and the order summary. The second blanks the shipment's expected
 * delivery on the Order it passes, and checks that the screen shows when the order was placed.
 */
package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.account.myaccount.models.Order;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class OrderTrackingActivityTest {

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

    @Test
    public void showsTheShipmentsTimelineFromTheServer() throws Exception {
        // As the order details screen's track button opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTrackingActivity.class)
                .putExtra("order", CancelOrderActivityTest.seededOrder());
        OrderTrackingActivity activity = Robolectric.buildActivity(OrderTrackingActivity.class, intent).setup().get();
        RecyclerView timeline = activity.findViewById(R.id.recycler_timeline);
        // The adapter is set only once the server answers. The idle that follows runs pending
        // main-looper work, so the rows are laid out before they are read.
        await(() -> timeline.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Courier Name: Swift Couriers", ((TextView) activity.findViewById(R.id.txt_courier_name)).getText().toString());
        assertEquals("Your order is created!", ((TextView) activity.findViewById(R.id.orderConfirmText)).getText().toString());
        // The seeded shipment yields a four-step timeline.
        assertEquals(4, timeline.getAdapter().getItemCount());
        // A processing shipment has reached the first step only.
        TextView created = ListOnScreen.row(timeline, 0).findViewById(R.id.txt_order_created);
        TextView packed = ListOnScreen.row(timeline, 1).findViewById(R.id.txt_order_created);
        assertEquals("Order created", created.getText().toString());
        // Reached and pending steps differ in text colour: row 0 has the reached colour and row 1
        // the pending one.
        assertEquals(Color.parseColor("#629E58"), created.getCurrentTextColor());
        assertEquals(Color.parseColor("#C7C6C6"), packed.getCurrentTextColor());
        assertEquals("Order: 7001 (1 Item)", ((TextView) activity.findViewById(R.id.order_id_and_count)).getText().toString());
    }

    @Test
    public void opensAnOrderWithNoDeliveryDateAndShowsWhenItWasPlaced() throws Exception {
        Order order = CancelOrderActivityTest.seededOrder();
        // Only the local Order is changed before it goes into the Intent, so the server's data
        // plays no part here.
        order.getShipments().get(0).setExpectedDelivery("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTrackingActivity.class).putExtra("order", order);
        OrderTrackingActivity activity = Robolectric.buildActivity(OrderTrackingActivity.class, intent).setup().get();

        // Read straight after setup() with no wait, so this text must be set from the Intent's
        // extra during creation.
        assertEquals("Placed on 2024-01-10 11:20:00", ((TextView) activity.findViewById(R.id.order_placed_date_text)).getText().toString());
    }
}
