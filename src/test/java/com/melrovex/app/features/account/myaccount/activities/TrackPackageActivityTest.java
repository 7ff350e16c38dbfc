/*
 * Checks the destination line of the package tracking screen for order 7001, against a freshly
 * started shop server with a signed-in customer. track() opens the screen with an Order that
 * carries only its id, plus an optional address extra. It then waits for the address view to show
 * text and returns that text. One test leaves the shop's drop point in place. The other removes
 * it, and the line then falls back to the address that was passed in.
 */
package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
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

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class TrackPackageActivityTest {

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
    public void showsWhereAPackageReadyForPickupGoes() throws Exception {
        assertEquals("to Home -12 Lake View, Hill Road, Mumbai", track(null));
    }

    @Test
    public void aPackageReadyForPickupWithoutADropPointShowsTheOrdersAddress() throws Exception {
        ((ObjectNode) ShopSeed.data(shop).path("orders").path("1001").get(0).path("logistics")).remove("end_point");
        // With end_point removed from the first order's logistics, the expected line is the prefix
        // followed by exactly the passed address, with nothing appended.
        assertEquals("to Home -12 Lake View, Hill Road", track("12 Lake View, Hill Road"));
    }

    /** Opens the tracker of order 7001, given the address the caller passes, and reads where it goes. */
    private String track(String orderAddress) throws Exception {
        Order order = new Order();
        order.orderId = "7001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackPackageActivity.class).putExtra("order", order)
                .putExtra("address", orderAddress);
        TrackPackageActivity activity = Robolectric.buildActivity(TrackPackageActivity.class, intent).setup().get();

        TextView address = activity.findViewById(R.id.txt_address);
        // Both conditions are needed: visibility alone could pass while the text is still empty,
        // and text alone could pass while the view is hidden.
        await(() -> address.getVisibility() == View.VISIBLE && address.length() > 0);
        return address.getText().toString();
    }
}
