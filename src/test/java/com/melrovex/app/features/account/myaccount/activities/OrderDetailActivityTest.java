/*
 * Tests the order details screen against a local shop server with a signed-in customer. The screen
 * is opened by order id in the way the orders list does it. Covered cases are the cancel and track
 * controls of a shipment, the address and total rows further down, and which items offer a return.
 * One full cash-on-delivery cancellation runs from the orders list through
 * ShipmentCancellationActivity. During it both the list and the details screen stay open, and each
 * must show the new status, as must the server's data. The local row() finds only laid-out
 * children, so rows further down are first scrolled to with scrolledTo.
 */
package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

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
    public void showsTheOrderAndOpensCancelAndTrackForItsShipment() throws Exception {
        // As the orders list's "view details" opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", "7001");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.list);
        // Waiting for a product name means the rows have loaded before the other text checks run.
        await(() -> showsText(rows, "Cotton Kurta"));
        assertEquals(true, showsText(rows, "Order ID: 7001"));
        // The processing shipment's tracker names its later steps too.
        assertEquals(true, showsText(rows, "Shipped") && showsText(rows, "Delivered"));

        tap(ShipmentCancellationActivityTest.inRow(rows, "Cotton Kurta", R.id.cancel));
        Intent cancel = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShipmentCancellationActivity.class.getName(), cancel.getComponent().getClassName());
        // The wizard gets the item id 9001, not the order id.
        assertEquals("9001", cancel.getStringExtra("itemId"));

        tap(ShipmentCancellationActivityTest.inRow(rows, "Cotton Kurta", R.id.track));
        Intent track = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackShipmentActivity.class.getName(), track.getComponent().getClassName());
        // Track gets the shipment as a Parcelable extra; 8001 is its shipment id.
        assertEquals("8001", ((Shipment) track.getParcelableExtra("shipment")).getShipmentId());
    }

    @Test
    public void cancelsACashOnDeliveryItemAndTheListsShowItsNewStatus() throws Exception {
        // The account tab's "My orders" row, then an order's "view details".
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        RecyclerView orderRows = orders.findViewById(R.id.list);
        await(() -> showsText(orderRows, "Order ID: 7001"));
        // The intent this starts is popped below and used to build the details screen, so its
        // extras are exactly the ones the list sends.
        tap(ShipmentCancellationActivityTest.inRow(orderRows, "Order ID: 7001", R.id.view_details));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        RecyclerView rows = detail.findViewById(R.id.list);
        await(() -> showsText(rows, "Cotton Kurta"));

        // The wizard is opened from the details screen's cancel control on the Cotton Kurta row.
        ShipmentCancellationActivity wizard = ShipmentCancellationActivityTest.open(detail, "Cotton Kurta", R.id.cancel);
        ShipmentCancellationActivityTest.pickReason(wizard, "Ordered by mistake");
        tap(ShipmentCancellationActivityTest.button(wizard, "Continue"));
        // Nothing was paid, so the summary follows the reason.
        await(() -> showsText(wizard.findViewById(R.id.list), "Reason for cancellation"));
        // Tapped only once the summary is shown.
        tap(ShipmentCancellationActivityTest.button(wizard, "Cancel Order"));

        // The wizard's own list reports the result for each item.
        await(() -> showsText(wizard.findViewById(R.id.list), "Cotton Kurta: Cancelled"));
        // The server's current data now marks the first shipment of customer 1001's first order as
        // Cancelled.
        assertEquals("Cancelled", ShopSeed.data(shop).path("orders").path("1001").get(0).path("shipments").get(0).path("status").asText());
        // Both screens under the wizard must show the new status without being rebuilt.
        await(() -> showsText(rows, "Cancelled") && showsText(orderRows, "Cancelled"));
    }

    @Test
    public void showsTheDeliveryAddressAndTheOrderTotal() throws Exception {
        // Scrolling to position 4 lays out the address and total rows, so showsText can find them
        // among the children.
        RecyclerView rows = scrolledTo(opened("7001"), 4);
        // The city follows a comma with no space, then a newline comes before the state and pin.
        assertEquals(true, showsText(rows, "12 Lake View, Hill Road,Mumbai\nMaharashtra - 400050"));
        assertEquals(true, showsText(rows, "+91 9876543210"));
        assertEquals(true, showsText(rows, "Order total"));
        // The total shows the rupee sign, then the amount as a double, 1638.0.
        assertEquals(true, showsText(rows, "\u20b9 1638.0"));
    }

    @Test
    public void initiateReturnShowsOnlyOnAReturnableItemAndStartsItsReturn() throws Exception {
        // Order 7002 belongs to customer 1002, so the customer is switched before the screen
        // opens.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setCustomerId("1002");
        OrderDetailActivity activity = opened("7002");
        RecyclerView rows = scrolledTo(activity, 4);

        // Processing, its product not returnable: no return. Delivered and returnable: a return.
        assertEquals(false, row(rows, "Silk Saree").findViewById(R.id.initiate_return).isShown());
        ShopTestSupport.tap(row(rows, "Leather Sandals").findViewById(R.id.initiate_return));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShipmentCancellationActivity.class.getName(), started.getComponent().getClassName());
        // A return also starts ShipmentCancellationActivity, here for item 9003.
        assertEquals("9003", started.getStringExtra("itemId"));
    }

    /** Opened as the orders list's "view details" opens it. */
    private static OrderDetailActivity opened(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", orderId);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    /** The order's rows once they came, scrolled as a user scrolls to the row at this position. */
    private static RecyclerView scrolledTo(OrderDetailActivity activity, int position) throws InterruptedException {
        RecyclerView rows = activity.findViewById(R.id.list);
        // The test waits for an adapter before scrolling, so the scroll has rows to move to.
        await(() -> rows.getAdapter() != null);
        rows.scrollToPosition(position);
        // scrollToPosition only requests a layout. Idling the main looper runs that layout, so the
        // target row exists as a child.
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    /**
     * Looks only through laid-out children and returns the first whose text matches, so a row off
     * screen is not found.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (showsText(list.getChildAt(i), name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + name);
    }
}
