/*
 * A single Robolectric test opens Loom House's product list and waits for both of its products,
 * against a shop server started before the test and stopped after it. It then picks the first row
 * of the sort sheet and checks that the saree moves ahead of the kurta. The order is checked both
 * in the backing list and in the recycler's first visible row.
 */
package com.melrovex.app.features.discovery.storeProducts;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;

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
public class StoreProductSortTest {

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
    public void theSortSheetReordersTheStoresProducts() throws Exception {
        // Opened as StoresActivity.onStoreClick opens it: Loom House sells the kurta and the saree.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("storeId", new ArrayList<>(Collections.singletonList("31")));
        bundle.putString("storeName", "Loom House");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreProductListActivity.class).putExtra("bundle", bundle);
        StoreProductListActivity activity = Robolectric.buildActivity(StoreProductListActivity.class, intent).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // Products load after setup, so the adapter is null-checked before its count is read.
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);

        // The screen drops a tap within half a second of the one before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(activity.findViewById(R.id.mLinearLayoutSort));
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.mListViewSortBy);
        // The rows are in name order: "Price: High to Low" comes first.
        assertEquals(2, rows.getAdapter().getCount());
        ListOnScreen.tapItem(rows, 0);
        // Sorting reloads the list asynchronously while the count stays at 2, so the wait is on
        // which name sits at index 0.
        await(() -> "Handwoven Saree".equals(activity.mCategoryProductsList.get(0).productName));
        assertEquals("Cotton Kurta", activity.mCategoryProductsList.get(1).productName);
        // The backing list and the bound rows are separate, so the saree's name is also looked for
        // in the first row on screen.
        assertTrue(showsText(ListOnScreen.row(products, 0), "Handwoven Saree"));
    }
}
