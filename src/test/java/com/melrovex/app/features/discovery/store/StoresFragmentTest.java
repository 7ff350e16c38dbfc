/*
 * A Robolectric test of the store front tab in HomeActivity, against a ShopServer started before
 * it and stopped after it. Opening the tab lists the server's two stores. Tapping SteelCo starts
 * StoreProductListActivity with SteelCo's id in a bundle extra. The test then builds that activity
 * from the recorded intent and checks that it lists the store's one product.
 */
package com.melrovex.app.features.discovery.store;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.storeProducts.StoreProductListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class StoresFragmentTest {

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
    public void theStoreFrontTabListsTheServersStoresAndAStoreOpensItsProducts() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tapping the bottom navigation item switches the home screen to its stores tab.
        tap(activity.findViewById(R.id.mBottomNavigationStoreFrontLayout));

        RecyclerView stores = activity.findViewById(R.id.recycler_store);
        await(() -> stores.getAdapter().getItemCount() == 2);
        // The stores take the height left under the home screen's toolbar.
        assertTrue(showsText(ListOnScreen.row(stores, 0), "Loom House"));
        assertTrue(showsText(ListOnScreen.row(stores, 1), "SteelCo"));

        // Taps the second row, SteelCo.
        tap(ListOnScreen.row(stores, 1));
        // Robolectric records the started intent instead of launching it, so the test reads the
        // intent's target and extras.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreProductListActivity.class.getName(), opened.getComponent().getClassName());
        // The store id travels as a one-element string list under "storeId" inside the bundle
        // extra "bundle"; SteelCo's id is "32".
        assertEquals(Collections.singletonList("32"), opened.getBundleExtra("bundle").getStringArrayList("storeId"));

        // The store's products take the height left between its header and the sort bar.
        StoreProductListActivity store = Robolectric.buildActivity(StoreProductListActivity.class, opened).setup().get();
        RecyclerView products = store.findViewById(R.id.mRecyclerViewCategory);
        // One product, the bottle, belongs to SteelCo in the server's data.
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        assertTrue(showsText(ListOnScreen.row(products, 0), "Steel Water Bottle"));
    }
}
