/*
 * Exercises CategoryListActivityFashion against the shop server: listing a category, reordering
 * from the sort sheet, opening search from the toolbar, removing a cart line with the last minus
 * tap, and handing an empty category to Error404Activity. Each test opens the screen with the
 * intent from category(), whose bundle carries the category flag and one id. setUp stores the GRID
 * view type before any screen is built. Checks use await because the product list, the badge and
 * the server's cart change only after the server replies.
 */
package com.melrovex.app.features.discovery.category;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.features.discovery.search.SearchActivityNew;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.oba.ui.error404.Error404Activity;
import com.melrovex.app.helper.base.PreferenceManager;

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
public class CategoryListActivityFashionTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        // GRID is stored once for every test, before any screen is built.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setCategoryListViewType(Constants.GRID);
        // Picasso.get() needs its manifest provider, which Robolectric creates on first use.
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void sortSheetRowReordersTheCategoryByTheOptionItShows() throws Exception {
        // Opened as NotificationDialogActivity.showCategoryProductsPage opens a category.
        CategoryListActivityFashion activity = Robolectric.buildActivity(CategoryListActivityFashion.class, category("12")).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        // Category 12 lists two products, with Cotton Kurta in the first row.
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        // The list takes the height left between the toolbar and the sort bar.
        assertTrue(showsText(ListOnScreen.row(products, 0), "Cotton Kurta"));

        // Advancing Robolectric's system clock by one second places the tap a second after the
        // list loaded; the toolbar test does the same before its tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(activity.findViewById(R.id.mLinearLayoutSort));
        // The sort options sit in a ListView inside the latest dialog.
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.mListViewSortBy);
        // The sheet lists its options by name: "Price: High to Low" comes first.
        ListOnScreen.tapItem(rows, 0);
        // The model list is awaited first, then the on-screen row: with two products the order
        // flips from Cotton Kurta first to Handwoven Saree first.
        await(() -> "Handwoven Saree".equals(activity.mCategoryProductsList.get(0).productName));
        assertTrue(showsText(ListOnScreen.row(products, 0), "Handwoven Saree"));
    }

    @Test
    public void theToolbarsSearchOpensTheSearchScreen() throws Exception {
        CategoryListActivityFashion activity = Robolectric.buildActivity(CategoryListActivityFashion.class, category("12")).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(activity.findViewById(R.id.mImageViewToolbarSearch));
        // Only the class of the started intent is checked, not its extras.
        assertEquals(SearchActivityNew.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLastMinusOnARowRemovesTheLineFromTheServersCartAndTheBadgeFollows() throws Exception {
        ShopTestSupport.signIn();
        // Category 14 lists a single product, the bottle with id 502.
        CategoryListActivityFashion activity = Robolectric.buildActivity(CategoryListActivityFashion.class, category("14")).setup().get();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        TextView badge = activity.findViewById(R.id.mImageCartCount);
        // The bottle (502) joins customer 1001's cart beside the kurtas.
        tap(ListOnScreen.row(products, 0).findViewById(R.id.btn_add_cart));
        // Both conditions must hold: the server's cart holds one bottle, and the badge counts two
        // lines, the kurtas already in the cart plus the bottle.
        await(() -> ShopTestSupport.serverQty(shop, "502") == 1 && "2".contentEquals(badge.getText()));

        // At quantity 1, minus brings up a dialog; the looper is idled so that the dialog exists
        // before its delete button is tapped.
        tap(ListOnScreen.row(products, 0).findViewById(R.id.mImageViewMinus));
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete));
        // The server's cart falls back to one line and the badge to "1".
        await(() -> ShopTestSupport.serverCart(shop).size() == 1 && "1".contentEquals(badge.getText()));
        // With the line gone from the server's cart, serverQty reads 0 for the bottle.
        assertEquals(0, ShopTestSupport.serverQty(shop, "502"));
    }

    @Test
    public void aCategoryWithNoProductsGivesWayToThe404Page() throws Exception {
        // Category 99 has no products, so the screen finishes itself and starts Error404Activity.
        CategoryListActivityFashion activity = Robolectric.buildActivity(CategoryListActivityFashion.class, category("99")).setup().get();
        await(activity::isFinishing);
        Intent notFound = shadowOf(activity).getNextStartedActivity();
        assertEquals(Error404Activity.class.getName(), notFound.getComponent().getClassName());

        // The page offers the category menu, each row naming its category; a tapped one opens its list.
        Error404Activity page = Robolectric.buildActivity(Error404Activity.class, notFound).setup().get();
        ExpandableListView menu = page.findViewById(R.id.mParentExpandableListView);
        // The menu is awaited until its adapter is set and a "Home and kitchen" row shows.
        await(() -> menu.getExpandableListAdapter() != null && showsText(menu, "Home and kitchen"));
        // Tapping position 1 of the expandable menu must start a category list.
        ListOnScreen.tapItem(menu, 1);
        assertEquals(CategoryListActivityFashion.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the intent every test opens the screen with; the bundle goes under the "bundle" extra
     * and holds the flag and a one-element id list.
     */
    private static Intent category(String id) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_category_active", true);
        bundle.putStringArrayList("categoryId", new ArrayList<>(Collections.singletonList(id)));
        return new Intent(RuntimeEnvironment.getApplication(), CategoryListActivityFashion.class).putExtra("bundle", bundle);
    }
}
