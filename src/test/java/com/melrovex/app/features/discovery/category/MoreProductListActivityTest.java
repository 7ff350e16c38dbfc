package com.melrovex.app.features.discovery.category;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MoreProductListActivityTest {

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
    public void listsTheWidgetsProducts() throws Exception {
        // Nothing in the app opens this screen; it is opened the way its code reads its extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreProductListActivity.class)
                .putExtra(Constants.widgetId, "9").putExtra(Constants.elementId, "1");
        MoreProductListActivity activity = Robolectric.buildActivity(MoreProductListActivity.class, intent).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        assertEquals("Steel Water Bottle", activity.mCategoryProductsList.get(0).productName);
        assertEquals("Handwoven Saree", activity.mCategoryProductsList.get(1).productName);
    }
}
