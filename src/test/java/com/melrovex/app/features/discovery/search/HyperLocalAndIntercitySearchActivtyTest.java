package com.melrovex.app.features.discovery.search;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.category.adapter.SearchListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HyperLocalAndIntercitySearchActivtyTest {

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
    public void searchesOnceTypingStopsAndShowsTheGrid() throws Exception {
        // Opened as WishListActivity's search bar opens it, with no extras.
        HyperLocalAndIntercitySearchActivty activity = Robolectric.buildActivity(HyperLocalAndIntercitySearchActivty.class).setup().get();
        EditText query = activity.findViewById(R.id.edt_search);
        query.setText("sar");
        query.setText("saree");
        // The delayed check reads the wall clock, the post the looper's clock: let both pass.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() instanceof SearchListAdapter && products.getAdapter().getItemCount() == 1
                && "Handwoven Saree".equals(((SearchListAdapter) products.getAdapter()).mData.get(0).productName));
    }

    @Test
    public void theSortRowTappedOnTheFirstOpenOrdersTheResultsItsWay() throws Exception {
        HyperLocalAndIntercitySearchActivty activity = Robolectric.buildActivity(HyperLocalAndIntercitySearchActivty.class).setup().get();
        EditText query = activity.findViewById(R.id.edt_search);
        // "ott" finds the kurta (799), then the bottle (450).
        query.setText("ott");
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() instanceof SearchListAdapter && products.getAdapter().getItemCount() == 2);

        tap(activity.findViewById(R.id.mLinearLayoutSort));
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.mListViewSortBy);
        shadowOf(Looper.getMainLooper()).idle();
        // The row that reads "Price: Low to High", wherever the sheet puts it.
        int lowToHigh = 0;
        while (!showsText(rows.getChildAt(lowToHigh), "Price: Low to High")) {
            lowToHigh++;
        }
        ListOnScreen.tapItem(rows, lowToHigh);
        await(() -> products.getAdapter() instanceof SearchListAdapter && products.getAdapter().getItemCount() == 2
                && "Steel Water Bottle".equals(((SearchListAdapter) products.getAdapter()).mData.get(0).productName));
    }
}
