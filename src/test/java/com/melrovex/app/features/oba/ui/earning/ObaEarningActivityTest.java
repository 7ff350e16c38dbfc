/*
 * Opens the earnings screen for a signed-in customer, with a shop server running for the test, and
 * checks that only delivered referral sales are counted. The total must contain 45 and must not
 * contain 165, so a sum that also took in other sales would fail. The single list row must name
 * the sold product.
 */
package com.melrovex.app.features.oba.ui.earning;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
public class ObaEarningActivityTest {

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

    /** Nothing in the app opens it (README); opened as MyHomeAccountFragment.gotoEarnings() would: delivered sales only. */
    @Test
    public void showsTheEarningsOfDeliveredReferralSales() throws Exception {
        ObaEarningActivity activity = Robolectric.buildActivity(ObaEarningActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // The adapter is set only once the reply arrives, so the wait checks it for null before
        // counting rows.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        String total = ((TextView) activity.findViewById(R.id.total_earning)).getText().toString();
        // The total text doubles as the failure message, so a failed assertion shows what was on
        // screen.
        assertTrue(total, total.contains("45") && !total.contains("165"));
        assertTrue(showsText(ListOnScreen.row(list, 0), "Steel Water Bottle"));
    }
}
