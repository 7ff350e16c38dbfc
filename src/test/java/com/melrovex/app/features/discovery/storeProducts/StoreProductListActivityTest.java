package com.melrovex.app.features.discovery.storeProducts;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class StoreProductListActivityTest {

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
        // Opened as StoresActivity.onStoreClick opens it.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("storeId", new ArrayList<>(Collections.singletonList("32")));
        bundle.putString("storeName", "SteelCo");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreProductListActivity.class).putExtra("bundle", bundle);
        StoreProductListActivity activity = Robolectric.buildActivity(StoreProductListActivity.class, intent).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        assertEquals("Steel Water Bottle", activity.mCategoryProductsList.get(0).productName);
    }
}
