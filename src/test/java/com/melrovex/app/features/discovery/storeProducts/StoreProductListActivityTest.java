/*
 * Robolectric tests of the store product list screen. Each test opens the screen through store()
 * with one store's id and name, against a shop server that setUp starts and tearDown stops.
 * Products load asynchronously, so each test first waits for the recycler to hold the expected
 * count. It then drives the filter dialog, the sort sheet, a row's add button or the toolbar
 * search icon. The filter tests reach an open dialog through loomHousesFilter and use awaitLoader
 * to wait out each request's progress dialog.
 */
package com.melrovex.app.features.discovery.storeProducts;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.filter.DynamicFilterDialogFragment;
import com.melrovex.app.features.discovery.search.SearchActivityNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class StoreProductListActivityTest {

    /**
     * Read by the cart test through serverQty as well as by setUp and tearDown.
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
    public void listsTheStoresOwnProducts() throws Exception {
        StoreProductListActivity activity = Robolectric.buildActivity(StoreProductListActivity.class, store("32", "SteelCo")).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // The list fills in after setup returns, so the adapter can still be null; the null check
        // must come first or the wait itself would throw.
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        assertEquals("Steel Water Bottle", activity.mCategoryProductsList.get(0).productName);
    }

    @Test
    public void theFilterDialogCountsAndNarrowsTheStoresProducts() throws Exception {
        StoreProductListActivity activity = Robolectric.buildActivity(StoreProductListActivity.class, store("31", "Loom House")).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        View dialog = loomHousesFilter(activity);
        TextView count = dialog.findViewById(R.id.filter_product_view);
        // The count text carries a trailing space; with Loom House's two products unfiltered it
        // reads "2 ".
        assertEquals("2 ", count.getText().toString());
        // Row 1 of the group list is the second group, whose values fill the child recycler; row 1
        // there is Red.
        ListOnScreen.tapItem(dialog.findViewById(R.id.mListViewFilterParent), 1);
        View red = ListOnScreen.row(dialog.findViewById(R.id.mchildRecyclerView), 1);
        assertEquals("Red", ((TextView) red.findViewById(R.id.mTextViewFilterChild)).getText().toString());
        tap(red);
        // Choosing a value sends a count request behind a progress dialog, so the count is read
        // only after that dialog closes, when it is down to the one red product.
        awaitLoader();
        assertEquals("1 ", count.getText().toString());
        tap(dialog.findViewById(R.id.mButtonApplyFilter));
        // Apply reloads the list, and the wait ends when only the saree remains.
        await(() -> products.getAdapter().getItemCount() == 1);
        assertEquals("Handwoven Saree", activity.mCategoryProductsList.get(0).productName);
    }

    @Test
    public void aSortChosenAfterAFilterKeepsTheFilter() throws Exception {
        StoreProductListActivity activity = Robolectric.buildActivity(StoreProductListActivity.class, store("31", "Loom House")).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        View dialog = loomHousesFilter(activity);
        ListOnScreen.tapItem(dialog.findViewById(R.id.mListViewFilterParent), 1);
        tap(ListOnScreen.row(dialog.findViewById(R.id.mchildRecyclerView), 1));
        awaitLoader();
        tap(dialog.findViewById(R.id.mButtonApplyFilter));
        await(() -> products.getAdapter().getItemCount() == 1);

        // "Price: Low to High" puts the kurta first if the filter is lost.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The clock was moved a second on first because the screen ignores a tap within half a
        // second of the previous one; of the sort sheet's two rows, row 1 is Price: Low to High.
        tap(activity.findViewById(R.id.mLinearLayoutSort));
        ListOnScreen.tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.mListViewSortBy), 1);
        awaitLoader();
        // The count is already 1 before the sort, so waiting on it would pass at once; instead the
        // reply gets real time to arrive, and the main looper's queued work then runs so the
        // asserts see the re-sorted list.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, products.getAdapter().getItemCount());
        assertEquals("Handwoven Saree", activity.mCategoryProductsList.get(0).productName);
    }

    @Test
    public void aRowsAddButtonPutsTheProductInTheServersCart() throws Exception {
        ShopTestSupport.signIn();
        StoreProductListActivity activity = Robolectric.buildActivity(StoreProductListActivity.class, store("32", "SteelCo")).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        // Row 0 is SteelCo's one product; adding happens asynchronously for the account signed in
        // above, so the server's quantity for product 502 is polled.
        tap(ListOnScreen.row(products, 0).findViewById(R.id.btn_add_cart));
        await(() -> ShopTestSupport.serverQty(shop, "502") == 1);
    }

    @Test
    public void theToolbarSearchIconOpensTheSearchScreen() throws Exception {
        StoreProductListActivity activity = Robolectric.buildActivity(StoreProductListActivity.class, store("32", "SteelCo")).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The started search activity is recorded by Robolectric rather than launched, which is
        // why getNextStartedActivity can read it.
        tap(activity.findViewById(R.id.mImageViewToolbarSearch));
        assertEquals(SearchActivityNew.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opened as StoresActivity.onStoreClick opens it. */
    /** Waits for Loom House's two products (the white kurta and the red saree), then opens the filter dialog. */
    private static View loomHousesFilter(StoreProductListActivity activity) throws InterruptedException {
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // Waiting for both products makes the dialog open on the full set whose count is "2 ".
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        // The screen drops a tap within half a second of the one before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(activity.findViewById(R.id.mLinearLayoutFilter));
        // The tap commits the dialog fragment asynchronously; running pending transactions now
        // makes it findable and gives it a view.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The dialog loads its groups behind a progress dialog; returning earlier would leave the
        // group list empty.
        awaitLoader();
        return ((DynamicFilterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getView();
    }

    private static Intent store(String id, String name) {
        Bundle bundle = new Bundle();
        // The store id goes in as a one-element ArrayList under "storeId", and the whole bundle
        // travels as the "bundle" extra.
        bundle.putStringArrayList("storeId", new ArrayList<>(Collections.singletonList(id)));
        bundle.putString("storeName", name);
        return new Intent(RuntimeEnvironment.getApplication(), StoreProductListActivity.class).putExtra("bundle", bundle);
    }

    private static void awaitLoader() throws InterruptedException {
        // Done when no ProgressDialog among those ever shown is still showing; getShownDialogs
        // keeps closed dialogs, hence isShowing, and the wait passes at once if none appeared.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }
}
