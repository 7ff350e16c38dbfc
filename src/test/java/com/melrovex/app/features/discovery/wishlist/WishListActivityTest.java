/*
 * Robolectric tests of the wishlist screen in three starting states: a signed-in account with two
 * items on the server, a guest whose wishlist is stored on the device as JSON, and a guest with
 * nothing saved. Each test builds the activity with no extras and keeps its controller in page.
 * tearDown pauses and stops that controller, then stops the shop server.
 */
package com.melrovex.app.features.discovery.wishlist;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class WishListActivityTest {

    private ShopServer shop;
    /**
     * Every test must assign it, through the assignment inside its build call, because tearDown
     * pauses and stops whatever screen it holds.
     */
    private ActivityController<WishListActivity> page;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        // Left resumed, the screen would stay on the process-wide EventBus and answer the next
        // tests' events with this test's application.
        page.pause().stop();
        shop.stop();
    }

    @Test
    public void listsTheAccountsWishlistAndRemovesAnItem() throws Exception {
        ShopTestSupport.signIn();
        // Opened as MyAccountsFragment's wishlist row opens it, with no extras.
        WishListActivity activity = (page = Robolectric.buildActivity(WishListActivity.class).setup()).get();
        RecyclerView list = activity.findViewById(R.id.WishListRecycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Removal completes asynchronously, so the wait is on the count dropping to one; the saree
        // is then at index 0.
        ShopTestSupport.tap(ListOnScreen.row(list, 0).findViewById(R.id.img_wishlist_remove));
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Handwoven Saree", activity.mWishListArray.get(0).productName);
    }

    @Test
    public void showsAGuestsDeviceWishlistWithTheServersProductData() throws Exception {
        // The saved guest wishlist names only product id 503, so the product name checked below
        // has to come from the server's product data.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication())
                .setGuestWishListDetail("{\"mWishLisProducts\":[{\"productId\":\"503\"}]}");
        WishListActivity activity = (page = Robolectric.buildActivity(WishListActivity.class).setup()).get();
        RecyclerView list = activity.findViewById(R.id.WishListRecycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Handwoven Saree", activity.mWishListArray.get(0).productName);
    }

    @Test
    public void continueShoppingOnAGuestsEmptyWishlistGoesHome() throws Exception {
        // Not signed in and with no guest wishlist saved, the screen's continue-shopping button
        // starts the home activity.
        WishListActivity activity = (page = Robolectric.buildActivity(WishListActivity.class).setup()).get();
        ShopTestSupport.tap(activity.findViewById(R.id.mContinueShoppingButton));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
