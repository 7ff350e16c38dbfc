/*
 * Exercises the product search screen against a shop server started for each test. It covers typed
 * queries, the no-result page, the search bar's controls, sorting, the filter dialog and its live
 * count, and paging of filtered and sorted results, plus the API timings screen under developer
 * options. The helpers chain together. search opens the screen and submits text, and shirts seeds
 * alternating red and blue shirts. scrollToTheEnd pages down until the end-of-list toast. applyRed
 * opens the filter dialog, ticks Red and applies it, waiting for each progress dialog to close.
 * Pages here hold 20 results, so 50 or 60 shirts span several pages.
 */
package com.melrovex.app.features.discovery.search;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.firstShows;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.debug.payload.PayloadActivity;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.adapter.SearchListAdapter;
import com.melrovex.app.features.discovery.filter.DynamicFilterDialogFragment;
import com.melrovex.app.features.splash.ui.SplashActivity;
import com.melrovex.app.utils.networking.URLConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityNewTest {

    private ShopServer shop;

    /**
     * Each test starts its own server and stops it in tearDown, so the shirts and cart lines a
     * test seeds go to that test's server.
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
    public void typedQueryListsMatchesAndTheSortRowShownIsTheOneApplied() throws Exception {
        // "e" matches two products, with the bottle first before any sort.
        SearchActivityNew activity = search("e");
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> firstShows(products, "Steel Water Bottle") && products.getAdapter().getItemCount() == 2);

        tap(activity.findViewById(R.id.mLinearLayoutSort));
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.mListViewSortBy);
        // The whole first page is on screen, so the list has already asked for page 2.
        View first = rows.getAdapter().getView(0, null, rows);
        // The sheet's first row is High to Low; tapping it must put the saree first, so the row
        // shown is the one applied.
        assertEquals("Price: High to Low", ((TextView) first.findViewById(R.id.mRadioSortBy)).getText().toString());
        ListOnScreen.tapItem(rows, 0);
        await(() -> firstShows(products, "Handwoven Saree"));
    }

    /** With developer options on, API timings gives each of the search's calls a time of milliseconds. */
    @Test
    public void theSearchsCallsAreTimedOnOneClock() throws Exception {
        // Developer options live in the shared ConfigManager instance, so the finally block turns
        // them off again for later tests.
        ConfigManager.getInstance().setDeveloperOptionsEnabled(true);
        try {
            SearchActivityNew activity = search("bottle");
            RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
            await(() -> firstShows(products, "Steel Water Bottle"));

            PayloadActivity timings = Robolectric.buildActivity(PayloadActivity.class).setup().get();
            RecyclerView list = timings.findViewById(R.id.list);
            List<String> searchCalls = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Scrolls each position onto the screen first, since only bound rows can be read.
                list.scrollToPosition(i);
                View row = ListOnScreen.row(list, i);
                String name = ((TextView) row.findViewById(R.id.api_name_text_view)).getText().toString();
                if (name.contains("search")) {
                    searchCalls.add(name);
                    for (int id : new int[]{R.id.total_time_taken_by_api_text_view, R.id.max_time_taken_by_api_text_view}) {
                        String time = ((TextView) row.findViewById(id)).getText().toString();
                        // Keeps only digits and the minus sign, so a text such as "12 ms" gives
                        // 12, while a negative time keeps its sign and fails the range check.
                        long ms = Long.parseLong(time.replaceAll("[^-0-9]", ""));
                        assertTrue(name + " " + time, ms >= 0 && ms < 5000);
                    }
                }
            }
            // The search request itself must be listed exactly once, as its URL followed by the
            // calls count.
            assertTrue(searchCalls.toString(), searchCalls.contains(URLConstants.SEARCH_PRODUCTS + " (1 calls)"));
        } finally {
            ConfigManager.getInstance().setDeveloperOptionsEnabled(false);
        }
    }

    @Test
    public void aQueryWithNoMatchShowsTheNoResultPage() throws Exception {
        SearchActivityNew activity = search("zzz");
        View noResult = activity.findViewById(R.id.layout_no_search_found);
        await(() -> noResult.getVisibility() == View.VISIBLE);
        // The no-result page repeats the query in quotes.
        assertEquals("for \"zzz\"", ((TextView) activity.findViewById(R.id.noResultsQuery)).getText().toString());
    }

    @Test
    public void theSearchBarsControlsKeepTheirPlaceWithLinesInTheCart() throws Exception {
        ShopTestSupport.signIn();
        // Seeds one cart line in the server's carts data before the app starts.
        ShopSeed.data(shop).with("carts").putObject("1001").put("502", 1);
        // The app's start loads the cart, so the bar's cart shows its badge.
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> CartManager.getInstance().getCartProduct(RuntimeEnvironment.getApplication()).size() == 1);
        SearchActivityNew activity = search("zzz");
        // Waits for the cart badge, so the taps below happen with a cart line present.
        await(() -> activity.findViewById(R.id.mImageCartCount).isShown());
        tap(activity.findViewById(R.id.edt_search));
        // The clear control must empty the text; the back arrow then finishes the screen.
        tap(activity.findViewById(R.id.home_search_clear));
        assertEquals("", ((EditText) activity.findViewById(R.id.edt_search)).getText().toString());
        tap(activity.findViewById(R.id.img_left_arrow_lay));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFilterDialogNarrowsTheResults() throws Exception {
        SearchActivityNew activity = search("e");
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);

        // The groups are those of what "e" finds: Brand, then Colour with Silver and Red.
        applyRed(activity, 1, 1);
        await(() -> products.getAdapter().getItemCount() == 1 && firstShows(products, "Handwoven Saree"));
    }

    @Test
    public void theNextPageOfAFilteredSearchKeepsTheFilter() throws Exception {
        // Sixty shirts: thirty red ones fill more than the screen's page of 20.
        shirts(60);
        SearchActivityNew activity = search("shirt");
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // The first page holds 20 of the 60 shirts.
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 20);
        RecyclerView.Adapter<?> unfiltered = products.getAdapter();

        // The shirts have a colour only, so Colour is the one group, with Red first.
        applyRed(activity, 0, 0);
        // A new adapter with 20 rows marks the filtered first page.
        await(() -> products.getAdapter() != unfiltered && products.getAdapter().getItemCount() == 20);

        // Scrolled to the end of the filtered page, the list asks for the next one.
        await(() -> {
            products.scrollBy(0, products.getHeight());
            return products.getAdapter().getItemCount() > 20;
        });
        // The thirty red shirts, each once: a second request for the page would add them again.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly 30: a repeated request for the second page would push the count above 30.
        assertEquals(30, products.getAdapter().getItemCount());
        for (CategoryProducts product : ((SearchListAdapter) products.getAdapter()).mData) {
            assertTrue(product.productName, product.productName.startsWith("Red "));
        }
    }

    @Test
    public void aFilterAppliedAtTheEndOfTheListShowsOnlyItsRows() throws Exception {
        shirts(50);
        SearchActivityNew activity = search("shirt");
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        scrollToTheEnd(products);
        // All fifty shirts are loaded before the filter is applied.
        assertEquals(50, products.getAdapter().getItemCount());
        RecyclerView.Adapter<?> unfiltered = products.getAdapter();

        // The filter's first page: twenty of the twenty-five red shirts, and no other.
        applyRed(activity, 0, 0);
        await(() -> products.getAdapter() != unfiltered && products.getAdapter().getItemCount() == 20);
        for (CategoryProducts product : ((SearchListAdapter) products.getAdapter()).mData) {
            assertTrue(product.productName, product.productName.startsWith("Red "));
        }
    }

    @Test
    public void afterASortAndAFilterAtTheEndTheListPagesToEveryMatchingRow() throws Exception {
        shirts(50);
        SearchActivityNew activity = search("shirt");
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        scrollToTheEnd(products);

        tap(activity.findViewById(R.id.mLinearLayoutSort));
        // Idles so the sheet's rows are laid out before getChildAt reads one.
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.mListViewSortBy);
        assertEquals("Price: High to Low", ((TextView) rows.getChildAt(0).findViewById(R.id.mRadioSortBy)).getText().toString());
        ListOnScreen.tapItem(rows, 0);
        // High to Low puts Blue Shirt 59, priced 359, first among the 50.
        await(() -> products.getAdapter().getItemCount() == 20 && firstShows(products, "Blue Shirt 59"));
        applyRed(activity, 0, 0);
        // Filtered to red, the dearest is Red Shirt 58 at 358, since only even numbers are red.
        await(() -> products.getAdapter().getItemCount() == 20 && firstShows(products, "Red Shirt 58"));

        scrollToTheEnd(products);
        List<CategoryProducts> shown = ((SearchListAdapter) products.getAdapter()).mData;
        assertEquals(25, shown.size());
        for (int i = 0; i < shown.size(); i++) {
            // The red shirts are the even numbers 58 down to 10, so row i is Red Shirt 58-2i: row
            // 0 is 58 and row 24 is 10. Both sort and filter hold across pages.
            assertEquals("Red Shirt " + (58 - 2 * i), shown.get(i).productName);
        }
    }

    @Test
    public void theFilterDialogsCountFollowsTheTickedValues() throws Exception {
        shirts(50);
        SearchActivityNew activity = search("shirt");
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 20);

        View dialog = openFilter(activity);
        TextView count = dialog.findViewById(R.id.filter_product_view);
        // The count text ends in a space. It reads 50 for every shirt, then 25 once Red is ticked,
        // before Apply is tapped.
        assertEquals("50 ", count.getText().toString());
        tickRed(dialog, 0, 0);
        assertEquals("25 ", count.getText().toString());
    }

    /** Shirts, red and blue in turn, each dearer than the one before. */
    private void shirts(int count) {
        // Shirt i, from 10 upward, gets id "80" followed by i, price 300+i, and is red when i is
        // even. For a count of 50, ids run 8010 to 8059, with 25 red and 25 blue.
        ObjectNode details = (ObjectNode) ShopSeed.data(shop).get("catalogDetails");
        for (int i = 10; i < 10 + count; i++) {
            String colour = i % 2 == 0 ? "Red" : "Blue";
            ShopSeed.array(shop, "products").addObject().put("productId", "80" + i).put("productName", colour + " Shirt " + i)
                    .put("regularPrice", 300 + i).put("discountedPrice", 300 + i).put("isInStock", 1);
            // Records each shirt's category and its colour under filters, the value the Red filter
            // tests select on.
            details.putObject("80" + i).put("categoryId", "12").putObject("filters").put("colour", colour);
        }
    }

    /** Opened as HomeActivity opens it, with no extras, the text typed and searched. */
    private static SearchActivityNew search(String text) {
        SearchActivityNew activity = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        EditText query = activity.findViewById(R.id.edt_search);
        query.setText(text);
        // Submits as the keyboard's search key would.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    /** Scrolls down the results page by page until the screen says that the list has ended. */
    private static void scrollToTheEnd(RecyclerView products) throws InterruptedException {
        // Clears earlier toasts so an old end-of-list message cannot end the wait early.
        ShadowToast.reset();
        await(() -> {
            // The adapter may still be unset while the first page loads, so scrolling waits for
            // it.
            if (products.getAdapter() != null) {
                products.scrollBy(0, products.getHeight());
            }
            return "Reached to te end of list".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** Opens the filter dialog and waits, as a user does, for its product count. */
    private static View openFilter(SearchActivityNew activity) throws InterruptedException {
        tap(activity.findViewById(R.id.mLinearLayoutFilter));
        // Runs the pending fragment transaction now so the dialog fragment can be found straight
        // away.
        activity.getSupportFragmentManager().executePendingTransactions();
        awaitLoader();
        return ((DynamicFilterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getView();
    }

    /** Ticks Red, the value at that row of that group, and waits for the count. */
    private static void tickRed(View dialog, int group, int row) throws InterruptedException {
        ListOnScreen.tapItem(dialog.findViewById(R.id.mListViewFilterParent), group);
        View red = ListOnScreen.row(dialog.findViewById(R.id.mchildRecyclerView), row);
        // Checks the label so that a wrong group or row index fails here instead of ticking
        // another value.
        assertEquals("Red", ((TextView) red.findViewById(R.id.mTextViewFilterChild)).getText().toString());
        tap(red);
        awaitLoader();
    }

    /**
     * Opens the dialog, ticks Red and taps Apply; callers await the reloaded grid themselves.
     */
    private static void applyRed(SearchActivityNew activity, int group, int row) throws InterruptedException {
        View dialog = openFilter(activity);
        tickRed(dialog, group, row);
        tap(dialog.findViewById(R.id.mButtonApplyFilter));
    }

    private static void awaitLoader() throws InterruptedException {
        // Waits until no ProgressDialog is showing, which is how the helpers tell that the
        // dialog's loads have finished.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }
}
