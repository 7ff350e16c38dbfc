/*
 * Checks the search screen's product grid against a shop server started for each test. The tests
 * cover four behaviours: the search runs once typing pauses, the sort sheet reorders results,
 * scrolling pages in more results while keeping the chosen sort, and a new query or a return
 * reloads only the first page. The helpers share one rhythm. search sets the text, then lets both
 * the wall clock and the main looper's clock pass; sortBy taps a sheet row by its label; nextPage
 * scrolls until a second page joins the grid. The shirt tests seed sixty shirts so that results
 * exceed the 48-item first page.
 */
package com.melrovex.app.features.discovery.search;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static com.melrovex.app.features.discovery.search.store.NewStoreAndItemActivityTest.shirts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.adapter.SearchListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HyperLocalAndIntercitySearchActivtyTest {

    private ShopServer shop;

    /**
     * Each test starts its own server and stops it in tearDown, so the shirts a test seeds go to
     * that test's server.
     */
    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void searchesOnceTypingStopsAndShowsTheGrid() throws Exception {
        // Opened as WishListActivity's search bar opens it, with no extras.
        HyperLocalAndIntercitySearchActivty activity = Robolectric.buildActivity(HyperLocalAndIntercitySearchActivty.class).setup().get();
        EditText query = activity.findViewById(R.id.edt_search);
        // Two texts in quick succession: the grid that settles must be the answer for the last
        // one, saree.
        query.setText("sar");
        query.setText("saree");
        // The delayed check reads the wall clock, the post the looper's clock: let both pass.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // A count of 1, with the saree in place, shows that only the final query's answer reached
        // the grid.
        await(() -> products.getAdapter() instanceof SearchListAdapter && products.getAdapter().getItemCount() == 1
                && "Handwoven Saree".equals(((SearchListAdapter) products.getAdapter()).mData.get(0).productName));
    }

    @Test
    public void theSortRowTappedOnTheFirstOpenOrdersTheResultsItsWay() throws Exception {
        HyperLocalAndIntercitySearchActivty activity = Robolectric.buildActivity(HyperLocalAndIntercitySearchActivty.class).setup().get();
        // "ott" finds the kurta (799), then the bottle (450).
        search(activity, "ott");
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() instanceof SearchListAdapter && products.getAdapter().getItemCount() == 2);

        // Low to High puts the 450 bottle before the 799 kurta, the reverse of the unsorted order.
        sortBy(activity, "Price: Low to High");
        await(() -> products.getAdapter() instanceof SearchListAdapter && products.getAdapter().getItemCount() == 2
                && "Steel Water Bottle".equals(((SearchListAdapter) products.getAdapter()).mData.get(0).productName));
    }

    @Test
    public void theNextPageOfASortedSearchKeepsTheSort() throws Exception {
        HyperLocalAndIntercitySearchActivty activity = Robolectric.buildActivity(HyperLocalAndIntercitySearchActivty.class).setup().get();
        RecyclerView products = shirtsFound(activity);
        sortBy(activity, "Price: High to Low");
        // Sorted dearest first, Shirt 69 at 369 leads the first page.
        await(() -> "Shirt 69".equals(((SearchListAdapter) products.getAdapter()).mData.get(0).productName));
        List<CategoryProducts> shown = nextPage(products);
        // The second page holds the twelve cheapest, dearest first, each once.
        assertEquals(60, shown.size());
        // Dearest first, item k is Shirt 69-k. The first page ends at Shirt 22 (index 47), so
        // index 48 is Shirt 21 and index 59 is the cheapest, Shirt 10.
        assertEquals("Shirt 21", shown.get(48).productName);
        assertEquals("Shirt 10", shown.get(59).productName);
    }

    @Test
    public void aNewQueryAfterScrollingListsItsFirstPage() throws Exception {
        HyperLocalAndIntercitySearchActivty activity = Robolectric.buildActivity(HyperLocalAndIntercitySearchActivty.class).setup().get();
        RecyclerView products = shirtsFound(activity);
        nextPage(products);

        // The same sixty shirts, from the first: a new query's answer comes in a new grid.
        RecyclerView.Adapter<?> scrolled = products.getAdapter();
        search(activity, "shir");
        // A new adapter marks the new query's answer; checking the count alone could pass on the
        // scrolled grid.
        await(() -> products.getAdapter() != scrolled);
        assertEquals("Shirt 10", ((SearchListAdapter) products.getAdapter()).mData.get(0).productName);
    }

    @Test
    public void aSortOrAReturnAfterScrollingListsTheFirstPageOnce() throws Exception {
        ActivityController<HyperLocalAndIntercitySearchActivty> screen = Robolectric.buildActivity(HyperLocalAndIntercitySearchActivty.class).setup();
        RecyclerView products = shirtsFound(screen.get());
        nextPage(products);

        // Sorting after scrolling must replace the grid with the first page of 48, not add to the
        // 60 already shown.
        sortBy(screen.get(), "Price: High to Low");
        await(() -> "Shirt 69".equals(((SearchListAdapter) products.getAdapter()).mData.get(0).productName));
        assertEquals(48, products.getAdapter().getItemCount());

        nextPage(products);
        // Back from a product's page, the search runs again.
        screen.pause().resume();
        // The rerun search must again show 48 items. The sleep and idle then give any second load
        // time to land, and the count must not grow.
        await(() -> products.getAdapter().getItemCount() == 48);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48, products.getAdapter().getItemCount());
        // The rerun keeps the sort chosen earlier, so the dearest shirt still leads.
        assertEquals("Shirt 69", ((SearchListAdapter) products.getAdapter()).mData.get(0).productName);
    }

    /** Sixty shirts, priced 310 (Shirt 10) to 369 (Shirt 69), searched: the grid shows the first 48. */
    private RecyclerView shirtsFound(HyperLocalAndIntercitySearchActivty activity) throws InterruptedException {
        // Seeds the shirts with the shared helper before searching, so they are in the server's
        // catalogue when the query runs.
        shirts(shop, 60);
        search(activity, "shirt");
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() instanceof SearchListAdapter && products.getAdapter().getItemCount() == 48);
        return products;
    }

    /** Types the query; the screen searches once typing has stopped (the check reads the wall clock). */
    private static void search(HyperLocalAndIntercitySearchActivty activity, String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.edt_search)).setText(text);
        // 600 ms of real time lets the screen's wall-clock check see typing as stopped. Idling the
        // looper for 1100 ms then runs the delayed post.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Opens the sort sheet and taps the row that reads the name, wherever the sheet puts it. */
    private static void sortBy(HyperLocalAndIntercitySearchActivty activity, String name) {
        tap(activity.findViewById(R.id.mLinearLayoutSort));
        // The sheet is a dialog, so its list is found through the latest dialog. Idling lays out
        // the rows so that getChildAt can return them.
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.mListViewSortBy);
        shadowOf(Looper.getMainLooper()).idle();
        int row = 0;
        // Searches the rows from the top; the label must be among the rows already laid out.
        while (!showsText(rows.getChildAt(row), name)) {
            row++;
        }
        ListOnScreen.tapItem(rows, row);
    }

    /** Scrolls the grid to its end until the second page of the sixty shirts has joined it. */
    private static List<CategoryProducts> nextPage(RecyclerView products) throws InterruptedException {
        // Each time await checks the condition, it scrolls one screen height further so the grid
        // reaches its end and asks for more. A count above 48 means page two has joined.
        await(() -> {
            products.scrollBy(0, products.getHeight());
            return products.getAdapter().getItemCount() > 48;
        });
        // Returns the adapter's own list, read after the second page joined.
        return ((SearchListAdapter) products.getAdapter()).mData;
    }
}
