/*
 * Robolectric tests for the orders screen's online and offline tabs. setUp writes the customer id,
 * token and mobile number straight into PreferenceManager instead of calling signIn. The first
 * test checks the Intent that "view details" sends, then that tapping the tabs moves the highlight
 * between the two tab backgrounds without touching the window. The second swaps in a token the
 * server refuses, then checks that the server's message reaches a toast when the offline tab
 * loads.
 */
package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class OrdersActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        preferences.setCustomerId("1001");
        preferences.setToken("token-1001");
        // The session goes straight into preferences, and this screen also gets the mobile number.
        preferences.setObaMobile("9876543210");
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void listsTheCustomersOrdersAndTheOfflineTab() throws Exception {
        // As the account screen's "My orders" row opens it.
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        RecyclerView online = activity.findViewById(R.id.list);
        await(() -> showsText(online, "Order ID: 7001"));
        // inRow scrolls to the row showing this order and returns its view-details button, or
        // fails if no row shows it.
        tap(ShipmentCancellationActivityTest.inRow(online, "Order ID: 7001", R.id.view_details));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("7001", details.getStringExtra("orderId"));

        // The window's colour is read before any tab tap, to prove further down that it stays the
        // same.
        int window = colour(activity.getWindow().getDecorView());
        tap(activity.findViewById(R.id.txtOffline));
        RecyclerView offline = activity.findViewById(R.id.listOffline);
        await(() -> showsText(offline, "Corner Textiles"));
        // The selected tab takes PINK and the other turns white.
        assertEquals(PINK, colour(activity.findViewById(R.id.txtOffline)));
        assertEquals(Color.WHITE, colour(activity.findViewById(R.id.txtOnline)));
        // Only the two tabs change colour, not the window drawn from one colour with a tab.
        assertEquals(window, colour(activity.getWindow().getDecorView()));

        tap(activity.findViewById(R.id.txtOnline));
        assertEquals(PINK, colour(activity.findViewById(R.id.txtOnline)));
        assertEquals(Color.WHITE, colour(activity.findViewById(R.id.txtOffline)));
    }

    @Test
    public void aFailedOfflineFetchTellsTheServersReason() throws Exception {
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        await(() -> showsText(activity.findViewById(R.id.list), "Order ID: 7001"));
        // The session has ended on the server since the orders were listed.
        PreferenceManager.getInstance(activity).setToken("token-old");
        tap(activity.findViewById(R.id.txtOffline));
        await(() -> "Please log in again".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The background colour of the selected tab.
     */
    private static final int PINK = Color.parseColor("#E91E63");

    /**
     * Reads a view's solid background colour. A GradientDrawable gives it through its colour
     * list's default; any other background must be a ColorDrawable, or the cast throws
     * ClassCastException.
     */
    private static int colour(View view) {
        Drawable background = view.getBackground();
        return background instanceof GradientDrawable ? ((GradientDrawable) background).getColor().getDefaultColor()
                : ((ColorDrawable) background).getColor();
    }
}
