/*
 * Robolectric tests of the vendor's BOGO product list, run against a shop server that is started
 * before and stopped after each test. open() builds the screen from a one-element vendor id list
 * and returns only once the recycler holds at least one product. Each test therefore starts from a
 * loaded list. The tests cover listing, the sort sheet, the filter dialog, a row's add-to-cart
 * button and the toolbar search icon, for vendor 31 (kurta and saree) or vendor 32.
 */
package com.melrovex.app.features.discovery.vendorBogoProducts;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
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
public class VendorBogoListActivityTest {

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
    public void listsTheVendorsProducts() throws Exception {
        VendorBogoListActivity activity = open("31");
        // open() waited only for a non-empty list, so the exact count of two is checked here, with
        // the kurta first.
        assertEquals(2, activity.mCategoryProductsList.size());
        assertEquals("Cotton Kurta", activity.mCategoryProductsList.get(0).productName);
    }

    @Test
    public void theSortSheetReordersTheVendorsProducts() throws Exception {
        VendorBogoListActivity activity = open("31");
        // The screen drops a tap within half a second of the one before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(activity.findViewById(R.id.mLinearLayoutSort));
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.mListViewSortBy);
        // The rows are in name order: "Price: High to Low" comes first.
        ListOnScreen.tapItem(rows, 0);
        // The sort reloads asynchronously with the count unchanged, so the wait is on the name at
        // index 0.
        await(() -> "Handwoven Saree".equals(activity.mCategoryProductsList.get(0).productName));
        assertEquals("Cotton Kurta", activity.mCategoryProductsList.get(1).productName);
    }

    @Test
    public void theFilterDialogNarrowsTheVendorsProducts() throws Exception {
        VendorBogoListActivity activity = open("31");
        // Moves the clock past the half-second window in which the screen ignores a repeated tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(activity.findViewById(R.id.mLinearLayoutFilter));
        // Commits the filter dialog fragment now so it can be found by tag and already has a view.
        activity.getSupportFragmentManager().executePendingTransactions();
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getView();
        // The groups are Brand, then Colour with White and Red.
        ListOnScreen.tapItem(dialog.findViewById(R.id.mListViewFilterParent), 1);
        RecyclerView values = dialog.findViewById(R.id.mchildRecyclerView);
        View red = ListOnScreen.row(values, 1);
        assertEquals("Red", ((TextView) red.findViewById(R.id.mTextViewFilterChild)).getText().toString());
        tap(red);
        tap(dialog.findViewById(R.id.mButtonApplyFilter));
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // Applying reloads the list from the server; the wait ends when only the red saree is
        // left.
        await(() -> products.getAdapter().getItemCount() == 1);
        assertEquals("Handwoven Saree", activity.mCategoryProductsList.get(0).productName);
    }

    @Test
    public void aRowsAddButtonPutsTheProductInTheServersCart() throws Exception {
        ShopTestSupport.signIn();
        VendorBogoListActivity activity = open("32");
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // open() already waited for rows, so row 0 exists; the add runs asynchronously for the
        // account signed in first, so the server's quantity for product 502 is polled.
        tap(ListOnScreen.row(products, 0).findViewById(R.id.btn_add_cart));
        await(() -> ShopTestSupport.serverQty(shop, "502") == 1);
    }

    @Test
    public void theToolbarSearchIconOpensTheSearchScreen() throws Exception {
        VendorBogoListActivity activity = open("32");
        // As in the other tests, the clock moves past the half-second tap window so the icon tap
        // is not ignored.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(activity.findViewById(R.id.mImageViewToolbarSearch));
        assertEquals(SearchActivityNew.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opened as CheckoutBogoViewHolder's BOGO row opens it, once the vendor's products are listed. */
    private VendorBogoListActivity open(String vendorId) throws InterruptedException {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("vendorId", new ArrayList<>(Collections.singletonList(vendorId)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VendorBogoListActivity.class).putExtra("bundle", bundle);
        VendorBogoListActivity activity = Robolectric.buildActivity(VendorBogoListActivity.class, intent).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // Waits for any product rather than a fixed count because vendors 31 and 32 are both
        // opened here; tests that need an exact count check it themselves.
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        return activity;
    }
}
