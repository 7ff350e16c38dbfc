/*
 * Drives the notification list against a shop server, with a customer signed in before each test.
 * The first test follows a push through SplashActivity and HomeActivity, then waits for the server
 * to mark the opened notification as viewed. It then opens the list from the home bell and taps a
 * row that links to a product. The second test seeds an extra notification whose link names no
 * screen. The third switches to a customer with no notifications and checks the empty view and the
 * back button. Each screen is built from the Intent the previous screen started, chaining them as
 * the app would.
 */
package com.melrovex.app.features.oba.ui.notification;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.splash.ui.SplashActivity;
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
public class NotificationDialogActivityTest {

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

    /** A tapped push starts the app with its payload; the home screen's bell lists them all. */
    @Test
    public void anOpenedNotificationIsCountedAndTheListFollowsALink() throws Exception {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("title", "Kurtas at 20% off").putExtra("notificationId", "9301");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // The splash moves on asynchronously, so the test waits for it to start an activity and
        // builds HomeActivity from that very Intent.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // This is a node of the server's own notification data, so the wait sees isViewed change
        // once the app reports the open.
        JsonNode opened = ShopSeed.array(shop, "notifications").get(0);
        await(() -> "1".equals(opened.path("isViewed").asText()));

        tap(home.findViewById(R.id.notification));
        Intent list = shadowOf(home).getNextStartedActivity();
        NotificationDialogActivity activity = Robolectric.buildActivity(NotificationDialogActivity.class, list).setup().get();
        RecyclerView rows = activity.findViewById(R.id.listNotification);
        // This customer's list is expected to hold two rows before anything is added.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        View first = ListOnScreen.row(rows, 0);
        // showsText is called on the whole list, so it finds the text in any shown row.
        assertEquals(true, showsText(rows, "Your wishlist misses you"));

        tap(first.findViewById(R.id.layItem));
        // Takes the Intent the row tap started. Its bundle extra must name product 501 for the
        // first row's link.
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("501", product.getBundleExtra("bundle").getString("product_id"));
    }

    /** A tapped app link too short to name a screen leaves the list open and opens nothing. */
    @Test
    public void aTappedLinkWithoutAScreenOpensNothing() throws Exception {
        // The added notification belongs to customer 1001, so that customer's list grows from two
        // rows to three. Its link has a scheme and host but only one path part.
        ShopSeed.array(shop, "notifications").addObject().put("customerId", "1001").put("notificationId", 9303)
                .put("notificationTitle", "Offers").put("notificationDeeplink", "melrovex://open/offers")
                .put("isViewed", "0").put("notificationTime", "Wed,10 Jan, 2024");
        NotificationDialogActivity activity = Robolectric.buildActivity(NotificationDialogActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.listNotification);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);

        // Row 2 is the third row, the notification just added.
        tap(ListOnScreen.row(rows, 2).findViewById(R.id.layItem));

        // A null Intent means no activity was started, and not finishing means the list stayed
        // open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** A customer with none, from the home screen's bell, reads that there are none, and goes back. */
    @Test
    public void aCustomerWithNoneIsToldSoAndGoesBack() throws Exception {
        // Switching the stored customer id to 1002 selects an account that has no notifications on
        // the server.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setCustomerId("1002");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.notification));
        NotificationDialogActivity activity = Robolectric.buildActivity(NotificationDialogActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View empty = activity.findViewById(R.id.lotianimation);
        await(() -> showsText(empty, "You have no notifications yet"));
        // A non-zero width and height show that the empty view was laid out, not merely given
        // text.
        assertTrue(empty.getWidth() > 0 && empty.getHeight() > 0);

        tap(activity.findViewById(R.id.mImageViewBackButton));
        assertTrue(activity.isFinishing());
    }
}
