/*
 * Tests the view-more product list opened from a home widget. widgetList() opens it for widget 9,
 * element 1, and waits until the widget's two products are shown. Each test then works one control
 * (the sort sheet, the filter dialog or the toolbar search) and reads the outcome from the
 * activity's mCategoryProductsList, in display order, or from the intent it started. A ShopServer
 * is started before and stopped after each test, so a sort or filter never carries over to the
 * next test.
 */
package com.melrovex.app.features.discovery.category;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.Constants;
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

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MoreProductListActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        // Every test gets its own server, so the widget's seeded products start the same each
        // time.
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void listsTheWidgetsProducts() throws Exception {
        MoreProductListActivity activity = widgetList();
        // Before any sort, the server's order puts the bottle before the saree.
        assertEquals("Steel Water Bottle", activity.mCategoryProductsList.get(0).productName);
        assertEquals("Handwoven Saree", activity.mCategoryProductsList.get(1).productName);
    }

    @Test
    public void theSortSheetReordersTheList() throws Exception {
        MoreProductListActivity activity = widgetList();
        tap(activity.findViewById(R.id.mLinearLayoutSort));
        // Idling the main looper lets the sort sheet's dialog be created and shown before
        // ShadowDialog looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.mListViewSortBy);
        // The option is checked by its label, so a reordered sheet fails here rather than sorting
        // the wrong way further on.
        assertEquals("Price: High to Low", ((TextView) rows.getChildAt(0).findViewById(R.id.mRadioSortBy)).getText().toString());
        tap(rows.getChildAt(0));
        // performItemClick hands position 0 to the ListView's item click listener, which is where
        // the choice of sort is delivered.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // Both products must be back, with the saree first; under high-to-low, that means the
        // saree is priced above the bottle in the seed.
        await(() -> activity.mCategoryProductsList.size() == 2 && "Handwoven Saree".equals(activity.mCategoryProductsList.get(0).productName));
        assertEquals("Steel Water Bottle", activity.mCategoryProductsList.get(1).productName);
    }

    @Test
    public void theFilterDialogNarrowsTheList() throws Exception {
        MoreProductListActivity activity = widgetList();
        tap(activity.findViewById(R.id.mLinearLayoutFilter));
        // Committing the pending transaction at once lets findFragmentByTag see the dialog
        // straight away.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        // The filter dialog is found under the empty tag.
        View dialog = ((DynamicFilterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getView();
        // The groups are those of the widget's products: Brand, then Colour with Silver and Red.
        ListView groups = dialog.findViewById(R.id.mListViewFilterParent);
        tap(groups.getChildAt(1));
        // Group 1 is Colour; picking it fills the child RecyclerView with that group's values.
        groups.performItemClick(groups.getChildAt(1), 1, 1);
        // Idling lets the child list bind its rows before one is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Red sits at position 1 of the colour values, after Silver.
        View red = ((RecyclerView) dialog.findViewById(R.id.mchildRecyclerView)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Red", ((TextView) red.findViewById(R.id.mTextViewFilterChild)).getText().toString());
        tap(red);
        tap(dialog.findViewById(R.id.mButtonApplyFilter));
        // Only the saree is red, so applying the filter leaves exactly one product.
        await(() -> activity.mCategoryProductsList.size() == 1);
        assertEquals("Handwoven Saree", activity.mCategoryProductsList.get(0).productName);
    }

    @Test
    public void theToolbarsSearchOpensTheSearchScreen() throws Exception {
        MoreProductListActivity activity = widgetList();
        tap(activity.findViewById(R.id.mImageViewToolbarSearch));
        // getNextStartedActivity returns the intent the tap launched without running the search
        // screen.
        assertEquals(SearchActivityNew.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opened as UrlHandler opens a home widget's view-more link, its products listed. */
    private static MoreProductListActivity widgetList() throws InterruptedException {
        // Widget 9 and element 1 pick the seeded widget whose products are the bottle and the
        // saree.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreProductListActivity.class)
                .putExtra(Constants.widgetId, "9").putExtra(Constants.elementId, "1");
        MoreProductListActivity activity = Robolectric.buildActivity(MoreProductListActivity.class, intent).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // Two rows means the widget's products have arrived and been bound.
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        // The screen drops a tap within half a second of the one before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The activity is returned with the clock already past the tap window, so the caller's
        // first tap is not dropped.
        return activity;
    }
}
