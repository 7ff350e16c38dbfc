package com.melrovex.app.features.discovery.store;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        activity.findViewById(R.id.mBottomNavigationStoreFrontLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView stores = activity.findViewById(R.id.recycler_store);
        await(() -> stores.getAdapter().getItemCount() == 2);
        stores.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        stores.layout(0, 0, 1080, 2000);
        assertTrue(showsText(stores, "Loom House"));
        assertTrue(showsText(stores, "SteelCo"));

        stores.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreProductListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Collections.singletonList("32"), opened.getBundleExtra("bundle").getStringArrayList("storeId"));
    }
}
