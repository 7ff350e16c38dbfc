/*
 * Robolectric tests of SearchActivityNew against a ShopServer that setUp starts and tearDown
 * stops. They cover four cases: a submitted search that fills the results list and later shows up
 * among the suggestions; typed text that offers matching products; a category suggestion that
 * starts CategoryListActivityFashion; and a results row's heart that adds the product to the
 * wishlist held by the server. Each test builds an activity and then polls with await on
 * conditions over RecyclerView adapters, because the replies arrive asynchronously. Suggestion
 * rows are found by their text through row. wishlist asks the server directly, so the last test
 * checks the server's data rather than the screen.
 */
package com.melrovex.app.features.discovery.search;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.category.CategoryListActivityFashion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import standin.ShopServer;

/** What the search screen offers before and while a query is typed, and its results' hearts. */
@RunWith(RobolectricTestRunner.class)
public class SearchSuggestionsTest {

    /**
     * Set by setUp before each test and stopped by tearDown after it; wishlist builds its request
     * URL from this server's base URL.
     */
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
    public void aTypedSearchComesBackAsARecentSearchAndATrendingTermSearches() throws Exception {
        // Opened as HomeActivity opens it, with no extras.
        SearchActivityNew first = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        // Setting the text and then firing the keyboard's search action submits the query; the
        // second test sets text alone to get suggestions instead.
        EditText query = first.findViewById(R.id.edt_search);
        query.setText("bottle");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = first.findViewById(R.id.mRecyclerViewCategory);
        // getAdapter() is checked for null first because a RecyclerView has none until one is set;
        // a count of exactly 1 is the single product that "bottle" matches.
        await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        // The results take the height left between the search bar and the sort bar.
        assertTrue(showsText(ListOnScreen.row(found, 0), "Steel Water Bottle"));

        // A second screen is opened in the same test, so its suggestions can include the search
        // that the first screen submitted.
        SearchActivityNew activity = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        RecyclerView offered = activity.findViewById(R.id.mSearchItemList);
        // row returns null while the suggestions are still empty, so waiting for the trending term
        // "saree" means the suggestions have loaded.
        await(() -> row(offered, "saree") != null);
        // Under the header, the recent search comes ahead of the trending terms.
        assertTrue(showsText(ListOnScreen.row(offered, 1), "bottle"));

        // Tapping a trending term runs a search for it: one product is listed and the search field
        // then holds the term.
        tap(row(offered, "saree"));
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        assertEquals("saree", ((EditText) activity.findViewById(R.id.edt_search)).getText().toString());
    }

    @Test
    public void typingOffersTheMatchingProductsAndASuggestionSearchesForIt() throws Exception {
        SearchActivityNew activity = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        RecyclerView offered = activity.findViewById(R.id.mSearchItemList);
        // The trending terms come first, as a user sees them before typing: their late reply
        // would replace the suggestions.
        await(() -> row(offered, "saree") != null);
        EditText query = activity.findViewById(R.id.edt_search);
        // No editor action here: the text change alone is what brings the product suggestions, and
        // "kur" matches "Cotton Kurta".
        query.setText("kur");
        await(() -> row(offered, "Cotton Kurta") != null);

        tap(row(offered, "Cotton Kurta"));
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        // The tapped product suggestion both fills the search field with the product's name and
        // searches for it, which gives one result.
        assertEquals("Cotton Kurta", query.getText().toString());
    }

    @Test
    public void aCategorySuggestionOpensThatCategorysList() throws Exception {
        SearchActivityNew activity = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        RecyclerView offered = activity.findViewById(R.id.mSearchItemList);
        await(() -> row(offered, "saree") != null);
        ((EditText) activity.findViewById(R.id.edt_search)).setText("saree");
        // The saree is in Ethnic wear, which also holds the kurta.
        await(() -> row(offered, "saree in Ethnic wear") != null);

        tap(row(offered, "saree in Ethnic wear"));
        // Robolectric records started intents instead of launching them, so the test takes the
        // intent and builds the category screen from it itself.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryListActivityFashion.class.getName(), opened.getComponent().getClassName());
        CategoryListActivityFashion list = Robolectric.buildActivity(CategoryListActivityFashion.class, opened).setup().get();
        RecyclerView products = list.findViewById(R.id.mRecyclerViewCategory);
        // Two products, because the category of the tapped suggestion holds both the saree and the
        // kurta.
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        assertTrue(showsText(ListOnScreen.row(products, 0), "Cotton Kurta"));
    }

    @Test
    public void aResultsHeartPutsTheProductInTheCustomersWishlist() throws Exception {
        // Signs in as customer 1001, whose wishlist the wishlist helper reads.
        ShopTestSupport.signIn();
        SearchActivityNew activity = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        EditText query = activity.findViewById(R.id.edt_search);
        query.setText("kurta");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);

        // Customer 1001's wishlist holds the bottle and the saree, not the kurta.
        tap(ListOnScreen.row(products, 0).findViewById(R.id.star_button_new));
        // The heart's request reaches the server asynchronously, so the server's list is polled
        // until it holds the kurta's product id, 501.
        await(() -> wishlist().contains("501"));
    }

    /** The product ids of customer 1001's wishlist, as the server holds it. */
    private String wishlist() {
        try {
            // GET on the wishlist list endpoint for customer 1001; the JSON body is walked down
            // d.wishListProduct, and each productId is appended followed by a space.
            HttpURLConnection connection = (HttpURLConnection) new URL(shop.baseUrl() + "/api/v1/wishlist/list?customerId=1001").openConnection();
            StringBuilder ids = new StringBuilder();
            // Jackson's path returns a missing node instead of null, so a reply without these keys
            // gives no iterations and an empty string.
            for (JsonNode product : new ObjectMapper().readTree(connection.getInputStream()).path("d").path("wishListProduct")) {
                ids.append(product.path("productId").asText()).append(' ');
            }
            return ids.toString();
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so callers, such as the await lambda, need
            // not handle it, and a failed request fails the test.
            throw new AssertionError(e);
        }
    }

    /** The row of the list that shows the text, as the screen lays the list out. */
    private static View row(RecyclerView list, String text) {
        // An absent or empty adapter returns null, so an await on row keeps polling until the list
        // is filled.
        if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
            return null;
        }
        // The returned row is ignored; the call is made so the list has child views for the loop
        // below to scan.
        ListOnScreen.row(list, 0);
        // getChildCount counts only the child views the RecyclerView has attached, so rows that
        // are not laid out are not searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (showsText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
