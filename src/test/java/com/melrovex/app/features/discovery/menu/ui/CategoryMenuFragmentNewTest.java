/*
 * Each test calls searchFor, which builds the search screen, types a query and fires the
 * keyboard's search action. It then waits on the results list or the no-result page. "e" matches
 * two seeded products, with Steel Water Bottle first, and "zzz" matches none. The sort test opens
 * the sort dialog, finds the "Price: High to Low" row by its label, taps it, and waits for a
 * different product to come first.
 */
package com.melrovex.app.features.discovery.menu.ui;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.firstShows;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ListOnScreen;
import com.melrovex.app.ShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryMenuFragmentNewTest {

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
    public void typedQueryListsTheMatchingProducts() throws Exception {
        CategoryMenuFragmentNew activity = searchFor("e");
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // Both are needed: the right first row and exactly two rows.
        await(() -> firstShows(products, "Steel Water Bottle") && products.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aQueryWithNoMatchShowsTheNoResultPage() throws Exception {
        CategoryMenuFragmentNew activity = searchFor("zzz");
        View noResult = activity.findViewById(R.id.layout_no_search_found);
        await(() -> noResult.getVisibility() == View.VISIBLE);
        // The no-result page quotes the query inside the text "for \"…\"".
        assertEquals("for \"zzz\"", ((TextView) activity.findViewById(R.id.noResultsQuery)).getText().toString());
    }

    @Test
    public void theSortRowShownIsTheOneApplied() throws Exception {
        CategoryMenuFragmentNew activity = searchFor("e");
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // Waiting for the unsorted results first means the later change of first row can only come
        // from the sort.
        await(() -> firstShows(products, "Steel Water Bottle") && products.getAdapter().getItemCount() == 2);

        tap(activity.findViewById(R.id.mLinearLayoutSort));
        // The sort choices appear in a dialog, which ShadowDialog returns as the latest one shown.
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.mListViewSortBy);
        // The row index is found by having the adapter build each row and reading its radio label.
        // The loop stops only on a match, so the label must be among the rows.
        int highToLow = 0;
        while (!"Price: High to Low".contentEquals(((TextView) rows.getAdapter().getView(highToLow, null, rows).findViewById(R.id.mRadioSortBy)).getText())) {
            highToLow++;
        }
        // Tapping the row applies that sort, and the list reloads with the saree first.
        ListOnScreen.tapItem(rows, highToLow);
        await(() -> firstShows(products, "Handwoven Saree"));
    }

    /** Opens the screen and searches for the typed text, as the keyboard's search key does. */
    private static CategoryMenuFragmentNew searchFor(String text) {
        // An Activity despite its name; its code reads no extra it needs.
        CategoryMenuFragmentNew activity = Robolectric.buildActivity(CategoryMenuFragmentNew.class).setup().get();
        EditText query = activity.findViewById(R.id.edt_search);
        // The text is set before the search action fires, so the search reads the new query.
        query.setText(text);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }
}
