package com.melrovex.app.features.discovery.search.store;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.features.discovery.search.store.NewStoreAndItemActivityTest.search;
import static com.melrovex.app.features.discovery.search.store.NewStoreAndItemActivityTest.shows;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class NewCategoryActivityTest {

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
    public void aTypedQueryListsItsStoresAndTheProductsTabItsProducts() throws Exception {
        // Its code reads only optional extras; nothing it needs.
        NewCategoryActivity activity = Robolectric.buildActivity(NewCategoryActivity.class).setup().get();
        search(activity, "bottle");
        RecyclerView stores = activity.findViewById(R.id.recycler_store_nearbyme);
        await(() -> shows(stores, 1, "SteelCo"));

        ((TabLayout) activity.findViewById(R.id.tb_rest)).getTabAt(1).select();
        RecyclerView products = activity.findViewById(R.id.recycler_nearbyme);
        await(() -> shows(products, 1, "Steel Water Bottle"));
    }

    @Test
    public void aQueryNothingMatchesEndsTheSpinnerOnTheNotFoundView() throws Exception {
        NewCategoryActivity activity = Robolectric.buildActivity(NewCategoryActivity.class).setup().get();
        search(activity, "zzz");
        // The search ran: only a search keeps a text of three letters as the last one.
        assertEquals("zzz", activity.lastProductSearch);
        await(() -> activity.storeDataLoaded && activity.productDataLoaded);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingProgress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notFoundImage).getVisibility());
    }
}
