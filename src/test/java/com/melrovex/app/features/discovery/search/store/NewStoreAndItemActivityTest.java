/*
 * Robolectric tests of NewStoreAndItemActivity, whose first tab lists products and whose second
 * lists stores, the reverse of NewCategoryActivity. A ShopServer is started before each test and
 * stopped after it. The tests cover a matching query on both tabs and a query with no matches.
 * They also open and close the filter dialog, apply a sort row, and scroll to a "No more products"
 * toast after the last of two pages. Three static helpers, shirts, search and shows, are also
 * imported by NewCategoryActivityTest: shirts adds products to the server's seed data, search
 * types a query and lets the screen's delayed search run, and shows checks a list's count and
 * first row.
 */
package com.melrovex.app.features.discovery.search.store;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.tabs.TabLayout;
import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.filter.DynamicFilterDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class NewStoreAndItemActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void aTypedQueryListsItsProductsAndTheStoresTabItsStores() throws Exception {
        // Its code reads only optional extras; nothing it needs.
        NewStoreAndItemActivity activity = Robolectric.buildActivity(NewStoreAndItemActivity.class).setup().get();
        // "steel" matches one product, the bottle, and one store, SteelCo.
        search(activity, "steel");
        RecyclerView products = activity.findViewById(R.id.recycler_nearbyme);
        await(() -> shows(products, 1, "Steel Water Bottle"));

        TabLayout tabs = activity.findViewById(R.id.tb_rest);
        tabs.getTabAt(1).select();
        RecyclerView stores = activity.findViewById(R.id.recycler_store_nearbyme);
        await(() -> shows(stores, 1, "SteelCo"));
        // With results present, the not-found view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.notFoundImage).getVisibility());
    }

    @Test
    public void aQueryNoStoreMatchesShowsNotFoundOnTheStoresTab() throws Exception {
        NewStoreAndItemActivity activity = Robolectric.buildActivity(NewStoreAndItemActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tb_rest)).getTabAt(1).select();
        search(activity, "zzz");
        // This label is checked before any reply is awaited, so typing the query is what sets it.
        assertEquals("Store related to \"zzz\"", ((TextView) activity.findViewById(R.id.all_stores_)).getText().toString());
        // Both searches answer "nothing found": the spinner goes, the not-found view stays.
        await(() -> activity.storeDataLoaded && activity.productDataLoaded);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingProgress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notFoundImage).getVisibility());
    }

    @Test
    public void theFilterButtonOpensTheFilterDialogAndASortRowAppliesItsOwnOrder() throws Exception {
        NewStoreAndItemActivity activity = Robolectric.buildActivity(NewStoreAndItemActivity.class).setup().get();
        // "ott" occurs in both "Cotton Kurta" and "Steel Water Bottle", which gives two products,
        // with the kurta first before any sort.
        search(activity, "ott");
        RecyclerView products = activity.findViewById(R.id.recycler_nearbyme);
        await(() -> shows(products, 2, "Cotton Kurta"));

        // The screen drops a tap within half a second of the one before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(activity.findViewById(R.id.filterLayout));
        // Runs the pending fragment transaction, so the filter dialog fragment is in the manager
        // when it is looked up.
        activity.getSupportFragmentManager().executePendingTransactions();
        DynamicFilterDialogFragment filter = (DynamicFilterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(filter != null && ShopTestSupport.onScreen(filter.getView()));
        // Closes the filter dialog before the sort bar is tapped.
        tap(filter.getView().findViewById(R.id.mCrossEditAddressImageView));

        // Another second passes, so the sort tap is not dropped as too soon after the filter taps.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(activity.findViewById(R.id.mLinearLayoutSort));
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.mListViewSortBy);
        // The rows are in name order: "Price: Low to High" comes second.
        ListOnScreen.tapItem(rows, 1);
        // With "Price: Low to High" applied the bottle leads, so it is the cheaper of the two in
        // the server's data; the count stays 2.
        await(() -> shows(products, 2, "Steel Water Bottle"));
    }

    @Test
    public void scrollingPastTheLastPageOfProductsSaysThereAreNoMore() throws Exception {
        shirts(shop, 60);
        NewStoreAndItemActivity activity = Robolectric.buildActivity(NewStoreAndItemActivity.class).setup().get();
        search(activity, "shirt");
        RecyclerView products = activity.findViewById(R.id.recycler_nearbyme);
        // 48 rows means the first page has loaded; the next scroll fetches the remaining 12.
        await(() -> shows(products, 48, "Shirt 10"));

        // Sixty shirts at 48 a page make two pages: the scroll after the second finds no third.
        NestedScrollView scroll = activity.findViewById(R.id.nestedScrollView);
        ShadowToast.reset();
        // Each poll scrolls to the bottom again: the first scrolls load page two, and a later one
        // finds no third page and shows the toast.
        await(() -> {
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
            return "No more products".equals(ShadowToast.getTextOfLatestToast());
        });
        // 48 + 12 = 60 rows, with nothing added by the final scroll.
        assertEquals(60, products.getAdapter().getItemCount());
    }

    /** Shirts in the stand-in's catalogue, each named with its number from 10 up. */
    public static void shirts(ShopServer shop, int count) {
        // Must run before the search, since it edits the seed data that the server answers from.
        ObjectNode details = (ObjectNode) ShopSeed.data(shop).get("catalogDetails");
        // i runs from 10 to 9 + count, so 60 shirts gives "Shirt 10" to "Shirt 69" with product
        // ids "8010" to "8069".
        for (int i = 10; i < 10 + count; i++) {
            // Each shirt costs 300 + i at both regular and discounted price, 310 to 369 for 60
            // shirts, and is marked in stock.
            ShopSeed.array(shop, "products").addObject().put("productId", "80" + i).put("productName", "Shirt " + i)
                    .put("regularPrice", 300 + i).put("discountedPrice", 300 + i).put("isInStock", 1);
            // Puts each shirt in category "12" through a catalogDetails entry keyed by its product
            // id.
            details.putObject("80" + i).put("categoryId", "12");
        }
    }

    /** Types the query; the screen searches once typing has stopped for a second (of real time). */
    static void search(Activity activity, String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.edt_search)).setText(text);
        // Two clocks move: the thread sleeps 600 ms of real time, then idleFor advances the main
        // looper's clock by 1100 ms and runs the tasks that come due, such as a delayed search.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static boolean shows(RecyclerView list, int count, String name) {
        // The null check comes first, since an adapter may not be set yet; the exact count means,
        // for example, that shows(products, 48, …) is false once 60 rows are listed.
        return list.getAdapter() != null && list.getAdapter().getItemCount() == count && ShopTestSupport.firstShows(list, name);
    }
}
