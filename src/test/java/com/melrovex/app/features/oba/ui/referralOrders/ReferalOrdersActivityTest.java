/*
 * Checks that ReferalOrdersActivity, opened for a signed-in customer, lists orders from the
 * server, with "Handwoven Saree" in its first row.
 */
package com.melrovex.app.features.oba.ui.referralOrders;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ReferalOrdersActivityTest {

    /**
     * Started before each test and stopped after it.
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

    /** Nothing in the app opens it (README); opened as MyHomeAccountFragment.getReferralOrders() would. */
    @Test
    public void listsTheOrdersPlacedThroughTheOba() throws Exception {
        // Built with no extras, so the screen needs only the signed-in customer.
        ReferalOrdersActivity activity = Robolectric.buildActivity(ReferalOrdersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // The adapter is set once the orders arrive. Only row 0 is read after that.
        await(() -> list.getAdapter() != null);

        // showsText looks for the text among the row's views.
        assertTrue(showsText(ListOnScreen.row(list, 0), "Handwoven Saree"));
    }
}
