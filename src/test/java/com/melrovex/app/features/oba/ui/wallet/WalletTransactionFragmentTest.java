/*
 * Runs the wallet screen against a local shop server seeded with transactions for customer 1001,
 * and checks how the first tab's list pages in and what it shows when the server refuses. setUp
 * writes the customer id and token into the shared preferences before any activity is built, and
 * tearDown stops the server. The helpers reach the list through the first page of the pager, and
 * rows reports -1 until the list has an adapter. The tests expect pages of 20 rows, each loaded by
 * scrolling to the last row.
 */
package com.melrovex.app.features.oba.ui.wallet;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTransactionFragmentTest {

    private ShopServer shop;
    private PreferenceManager preferences;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        preferences.setCustomerId("1001");
        preferences.setToken("token-1001");
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** The "All" tab's page, as the wallet screen's pager shows it first. */
    private static View allTab(WalletActivity activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // getChildAt returns null when the pager has no page yet, so callers must handle a null
        // tab.
        return pager == null ? null : pager.getChildAt(0);
    }

    private static int rows(WalletActivity activity) {
        View tab = allTab(activity);
        RecyclerView list = tab == null ? null : tab.findViewById(R.id.list);
        // -1 means the list or its adapter is not there yet, so a wait such as rows == 20 stays
        // false rather than throwing.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void reachingTheLastRowLoadsTheNextPageOnly() throws Exception {
        // 65 rows make three full pages of 20 plus a fourth page of 5, so a screen that fetched
        // one page too many would end at 65 instead of 60.
        for (int i = 1; i <= 65; i++) {
            ShopSeed.array(shop, "walletTransactions").addObject().put("customerId", "1001").put("type", "coins")
                    .put("title", "Cashback " + i).put("amount", 10).put("date", "2021-04-01");
        }
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        await(() -> rows(activity) == 20);

        RecyclerView list = allTab(activity).findViewById(R.id.list);
        // Row 19 is the last row of page 1; reaching it should fetch page 2 and give 20 + 20 = 40
        // rows.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> rows(activity) == 40);

        // The end of page 2 brings page 3 alone, not page 4 with it.
        list.scrollToPosition(39);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> rows(activity) == 60);
        // The fixed pause and second idle let any extra page request finish before the count is
        // checked, so a stray load would show as 65.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60, rows(activity));
    }

    @Test
    public void aRefusedNextPageKeepsTheTransactionsAlreadyShown() throws Exception {
        // 25 rows leave a second page of 5 that would exist if the request were accepted.
        for (int i = 1; i <= 25; i++) {
            ShopSeed.array(shop, "walletTransactions").addObject().put("customerId", "1001").put("type", "coins")
                    .put("title", "Cashback " + i).put("amount", 10).put("date", "2021-04-01");
        }
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        await(() -> rows(activity) == 20);

        // The token is changed only after page 1 has loaded, so only the next-page request is
        // refused.
        preferences.setToken("expired");
        RecyclerView list = allTab(activity).findViewById(R.id.list);
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // A failed next page must not switch to the empty state: the list stays visible, the
        // message stays hidden, and the 20 rows remain.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, allTab(activity).findViewById(R.id.text).getVisibility());
        assertEquals(20, rows(activity));
    }

    @Test
    public void aRefusedListSaysThereAreNoTransactions() throws Exception {
        // The bad token is set before the activity is built, so the very first page is refused.
        preferences.setToken("expired");
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();

        // allTab is checked for null because the pager may not have created its first page when
        // the wait starts.
        await(() -> allTab(activity) != null
                && allTab(activity).findViewById(R.id.text).getVisibility() == View.VISIBLE);
        TextView error = allTab(activity).findViewById(R.id.text);
        assertEquals("No transactions found", error.getText().toString());
        assertEquals(View.GONE, allTab(activity).findViewById(R.id.list).getVisibility());
    }
}
