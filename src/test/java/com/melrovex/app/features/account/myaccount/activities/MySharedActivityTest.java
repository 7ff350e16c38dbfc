/*
 * Checks the shared products screen with a signed-in customer. First a product is shared through
 * WishListManagerOnSearch the way its page would share it. The test waits for that call's success
 * callback. Only then is the screen built, so the server already holds the share when the screen
 * asks for its list. The test then checks the single listed row and that tapping it starts the
 * product page for the same product id.
 */
package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.managers.WishListManagerOnSearch;
import com.melrovex.app.features.discovery.category.CategoryPojo.SharedUrlResponseBody;
import com.melrovex.app.features.discovery.category.SharedEventListener;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MySharedActivityTest {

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

    /** A product the customer shared from its page is listed, and its row opens the page again. */
    @Test
    public void listsTheSharedProductAndOpensItsPage() throws Exception {
        // A one-element array lets the anonymous listener set a flag the method can read, since a
        // captured local must be effectively final.
        boolean[] shared = {false};
        // Customer 1001 shares product 503. That id is the one the opened page must carry at the
        // end.
        WishListManagerOnSearch.getInstance(RuntimeEnvironment.getApplication())
                .shareProductURl("1001", "503", "whatsapp", "Handwoven Saree", "", new SharedEventListener() {
                    @Override
                    public void onSuccessSharedUrl(SharedUrlResponseBody response, String title, String text) {
                        shared[0] = true;
                    }

                    // A failure leaves the flag false, so the wait below never succeeds.
                    @Override
                    public void onFailedSharedUrl(int code, String message) {
                    }
                });
        await(() -> shared[0]);

        MySharedActivity activity = Robolectric.buildActivity(MySharedActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mrecyclerMyShared);
        await(() -> list.getAdapter() != null);
        // Exactly one shared product is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(showsText(ListOnScreen.row(list, 0), "Handwoven Saree"));

        // The whole row is tapped, not a child view.
        tap(ListOnScreen.row(list, 0));
        // getNextStartedActivity removes the intent it returns, so a later call sees the next one.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The product id travels inside a Bundle extra named bundle, not as a top-level extra.
        assertEquals("503", opened.getBundleExtra("bundle").getString("product_id"));
    }
}
