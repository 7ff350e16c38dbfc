/*
 * Exercises the category list screen against a ShopServer that is started before each test and
 * stopped after it, so seed edits made by one test never reach the next. Each test opens
 * CategoryListActivityFashion through category(), waits with await until the adapter holds the
 * seeded number of rows, then taps views and waits again for a change. A layout change is read
 * through spans(), which turns the layout manager into a column count. A cart change is read back
 * from the server, not from the screen, so the tests check what reached the server.
 */
package com.melrovex.app.features.discovery.category;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.splash.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import standin.ShopSeed;
import standin.ShopServer;

/** The category list's rows and layout, on an install that has stored no choice of its own. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListRowsTest {

    /**
     * The current test's server: set in setUp and stopped in tearDown.
     */
    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        // A new server for each test keeps changes such as the twelve mugs added in
        // scrollingToTheEndOfAPageLoadsTheNext inside that one test.
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so the server is stopped whatever the
        // outcome.
        shop.stop();
    }

    @Test
    public void onAFreshInstallTheListLoadsAndTheSwitchTurnsItBetweenGridAndList() throws Exception {
        CategoryListActivityFashion activity = Robolectric.buildActivity(CategoryListActivityFashion.class, category("12")).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // Category 12 holds two products in the seed. The null check keeps the lambda from failing
        // while no adapter is attached yet.
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        // The starting column count is read rather than assumed, so the test does not depend on
        // which layout a fresh install picks.
        int columns = spans(products);

        // The screen drops a tap within half a second of the one before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(activity.findViewById(R.id.mImageViewSwitch));
        // The expected count flips: a 2-column grid should become 1 column (list), and anything
        // else should become 2. For example, columns 2 expects 1, and columns 1 expects 2.
        assertEquals(columns == 2 ? 1 : 2, spans(products));
        // The clock is advanced again so the second tap also lands more than half a second after
        // the first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(activity.findViewById(R.id.mImageViewSwitch));
        // A second tap must bring back the starting count, so the switch toggles rather than
        // setting one fixed layout.
        assertEquals(columns, spans(products));
    }

    @Test
    public void aRowsAddButtonAndStepperSetTheQuantityInTheServersCart() throws Exception {
        // The customer is signed in before the screen opens, so the row's cart buttons change the
        // server cart that serverQty reads.
        ShopTestSupport.signIn();
        CategoryListActivityFashion activity = Robolectric.buildActivity(CategoryListActivityFashion.class, category("14")).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // Category 14 holds one product, the steel bottle, so row 0 is always that product.
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);

        // The steel bottle (502) is not in customer 1001's cart yet.
        tap(ListOnScreen.row(products, 0).findViewById(R.id.btn_add_cart));
        await(() -> ShopTestSupport.serverQty(shop, "502") == 1);
        // Each step looks the row up again rather than keeping a view, because the list may rebind
        // its rows once the cart changes.
        tap(ListOnScreen.row(products, 0).findViewById(R.id.mImageViewPlus));
        // Each await waits on the server's quantity, so the next tap starts only after the
        // previous change has arrived. The quantity goes 1 after add, 2 after plus, then 1 after
        // minus.
        await(() -> ShopTestSupport.serverQty(shop, "502") == 2);
        tap(ListOnScreen.row(products, 0).findViewById(R.id.mImageViewMinus));
        await(() -> ShopTestSupport.serverQty(shop, "502") == 1);
        // After the round trip, the on-screen quantity must agree with the server's 1.
        assertEquals("1", ((TextView) ListOnScreen.row(products, 0).findViewById(R.id.mTextViewQtyValue)).getText().toString());
    }

    @Test
    public void aRowInTheCartShowsItsStepperWhereverItsProductStandsInTheCart() throws Exception {
        ShopTestSupport.signIn();
        // The bottle (502) comes first in the customer's cart, the kurtas after it.
        ObjectNode cart = ShopSeed.data(shop).with("carts").putObject("1001");
        // Jackson's ObjectNode keeps insertion order, so 502 is the cart's first entry and 501
        // (quantity 2) its second. putObject above replaces any seeded cart for 1001 rather than
        // merging into it.
        cart.put("502", 1).put("501", 2);
        // The app's start loads the cart.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits for both seeded lines to reach CartManager, so the category list opens with the
        // cart already known to the app.
        await(() -> CartManager.getInstance().getCartProduct(RuntimeEnvironment.getApplication()).size() == 2);

        CategoryListActivityFashion activity = Robolectric.buildActivity(CategoryListActivityFashion.class, category("14")).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        View row = ListOnScreen.row(products, 0);
        // isShown requires the view and every ancestor to be visible, so this holds only if the
        // row really shows its stepper.
        assertTrue(row.findViewById(R.id.mRelativeLayoutQty).isShown());
        assertFalse(row.findViewById(R.id.btn_add_cart).isShown());
        // The stepper shows the bottle's own quantity, 1, not the kurtas' 2 or the line count.
        assertEquals("1", ((TextView) row.findViewById(R.id.mTextViewQtyValue)).getText().toString());
    }

    @Test
    public void scrollingToTheEndOfAPageLoadsTheNext() throws Exception {
        // Twelve more products in "Home and kitchen", more than the list's page of ten.
        ObjectNode details = (ObjectNode) ShopSeed.data(shop).get("catalogDetails");
        // i runs from 1 to 12. Because the ids are built by string concatenation, they are 701 to
        // 709, then 7010, 7011 and 7012, all distinct, with prices 101 to 112.
        for (int i = 1; i <= 12; i++) {
            ShopSeed.array(shop, "products").addObject().put("productId", "70" + i).put("productName", "Mug " + i)
                    .put("regularPrice", 100 + i).put("discountedPrice", 100 + i).put("isInStock", 1);
            // The catalogDetails entry places each new mug in category 14 under seller 33.
            details.putObject("70" + i).put("categoryId", "14").put("sellerId", "33");
        }
        CategoryListActivityFashion activity = Robolectric.buildActivity(CategoryListActivityFashion.class, category("14")).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // With the one seeded product plus twelve mugs, the category holds 13 products, but the
        // first reply fills only one page of 10.
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 10);

        // Scrolled to the page's last row, the list has come to its end.
        ListOnScreen.row(products, 0);
        products.scrollToPosition(9);
        // 13 rows is the first page of 10 plus the remaining 3, so exactly one more page was
        // fetched and appended.
        await(() -> products.getAdapter().getItemCount() == 13);
    }

    private static int spans(RecyclerView list) {
        // Any manager that is not a grid counts as one column, so a plain list and a one-span grid
        // read alike.
        return list.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) list.getLayoutManager()).getSpanCount() : 1;
    }

    /** Opened as the drawer and the home feed open a category. */
    private static Intent category(String id) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_category_active", true);
        // The id list is copied into a new ArrayList because putStringArrayList takes an
        // ArrayList, and singletonList returns an immutable list that is not one.
        bundle.putStringArrayList("categoryId", new ArrayList<>(Collections.singletonList(id)));
        return new Intent(RuntimeEnvironment.getApplication(), CategoryListActivityFashion.class).putExtra("bundle", bundle);
    }
}
