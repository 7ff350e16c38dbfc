package com.melrovex.app.features.discovery.search;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.firstShows;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.adapter.SearchListAdapter;
import com.melrovex.app.features.discovery.filter.DynamicFilterDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityNewTest {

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
    public void typedQueryListsMatchesAndTheSortRowShownIsTheOneApplied() throws Exception {
        // Opened as HomeActivity opens it, with no extras.
        SearchActivityNew activity = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        EditText query = activity.findViewById(R.id.edt_search);
        query.setText("e");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> firstShows(products, "Steel Water Bottle") && products.getAdapter().getItemCount() == 2);

        tap(activity.findViewById(R.id.mLinearLayoutSort));
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.mListViewSortBy);
        // The whole first page is on screen, so the list has already asked for page 2.
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("Price: High to Low", ((TextView) first.findViewById(R.id.mRadioSortBy)).getText().toString());
        ListOnScreen.tapItem(rows, 0);
        await(() -> firstShows(products, "Handwoven Saree"));
    }

    @Test
    public void aQueryWithNoMatchShowsTheNoResultPage() throws Exception {
        SearchActivityNew activity = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        EditText query = activity.findViewById(R.id.edt_search);
        query.setText("zzz");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View noResult = activity.findViewById(R.id.layout_no_search_found);
        await(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals("for \"zzz\"", ((TextView) activity.findViewById(R.id.noResultsQuery)).getText().toString());
    }

    @Test
    public void theFilterDialogNarrowsTheResults() throws Exception {
        SearchActivityNew activity = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        EditText query = activity.findViewById(R.id.edt_search);
        query.setText("e");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);

        // The groups are those of what "e" finds: Brand, then Colour with Silver and Red.
        applyRed(activity, 1, 1);
        await(() -> products.getAdapter().getItemCount() == 1 && firstShows(products, "Handwoven Saree"));
    }

    @Test
    public void theNextPageOfAFilteredSearchKeepsTheFilter() throws Exception {
        // Sixty shirts, red and blue in turn: thirty red ones fill more than the screen's page of 20.
        ObjectNode details = (ObjectNode) ShopSeed.data(shop).get("catalogDetails");
        for (int i = 10; i < 70; i++) {
            String colour = i % 2 == 0 ? "Red" : "Blue";
            ShopSeed.array(shop, "products").addObject().put("productId", "80" + i).put("productName", colour + " Shirt " + i)
                    .put("regularPrice", 300).put("discountedPrice", 300).put("isInStock", 1);
            details.putObject("80" + i).put("categoryId", "12").putObject("filters").put("colour", colour);
        }
        SearchActivityNew activity = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        EditText query = activity.findViewById(R.id.edt_search);
        query.setText("shirt");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 20);
        RecyclerView.Adapter<?> unfiltered = products.getAdapter();

        // The shirts have a colour only, so Colour is the one group, with Red first.
        applyRed(activity, 0, 0);
        await(() -> products.getAdapter() != unfiltered && products.getAdapter().getItemCount() == 20);

        // The whole filtered page is on screen, so the list asks for the next one.
        products.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 1000, 40000);
        await(() -> products.getAdapter().getItemCount() > 20);
        // The thirty red shirts, each once: a second request for the page would add them again.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, products.getAdapter().getItemCount());
        for (CategoryProducts product : ((SearchListAdapter) products.getAdapter()).mData) {
            assertTrue(product.productName, product.productName.startsWith("Red "));
        }
    }

    /** Opens the filter dialog, ticks Red (the value at that row of that group) and applies it. */
    private static void applyRed(SearchActivityNew activity, int group, int row) {
        tap(activity.findViewById(R.id.mLinearLayoutFilter));
        activity.getSupportFragmentManager().executePendingTransactions();
        View dialog = ((DynamicFilterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getView();
        ListOnScreen.tapItem(dialog.findViewById(R.id.mListViewFilterParent), group);
        View red = ListOnScreen.row(dialog.findViewById(R.id.mchildRecyclerView), row);
        assertEquals("Red", ((TextView) red.findViewById(R.id.mTextViewFilterChild)).getText().toString());
        tap(red);
        tap(dialog.findViewById(R.id.mButtonApplyFilter));
    }
}
