/*
 * Robolectric tests of NewCategoryActivity, whose first tab lists stores and whose second lists
 * products. A fresh ShopServer is started before each test and stopped after it. Queries are typed
 * through search from NewStoreAndItemActivityTest, and results are checked with its shows. The
 * tests check the not-found view, a list arrangement saved in preferences, and that a sort or an
 * address change refills a list without doubling its rows. They also check that the screen leaves
 * EventBus when destroyed and that paging by 48 ends with a "No more products" toast. Several
 * checks read activity fields directly (lastProductSearch, storeDataLoaded, productDataLoaded and
 * mCategoryProductsList), so these must stay visible to this package.
 */
package com.melrovex.app.features.discovery.search.store;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.features.discovery.search.store.NewStoreAndItemActivityTest.search;
import static com.melrovex.app.features.discovery.search.store.NewStoreAndItemActivityTest.shirts;
import static com.melrovex.app.features.discovery.search.store.NewStoreAndItemActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.home.events.ApplyCurrency;
import com.melrovex.app.helper.base.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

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
        // On this screen the stores tab comes first, so the store list fills without any tab
        // change.
        await(() -> shows(stores, 1, "SteelCo"));

        ((TabLayout) activity.findViewById(R.id.tb_rest)).getTabAt(1).select();
        // Products use recycler_nearbyme and stores use recycler_store_nearbyme; these IDs are the
        // same on NewStoreAndItemActivity, whose tab order is the reverse.
        RecyclerView products = activity.findViewById(R.id.recycler_nearbyme);
        await(() -> shows(products, 1, "Steel Water Bottle"));
    }

    @Test
    public void aQueryNothingMatchesEndsTheSpinnerOnTheNotFoundView() throws Exception {
        NewCategoryActivity activity = Robolectric.buildActivity(NewCategoryActivity.class).setup().get();
        search(activity, "zzz");
        // The search ran: only a search keeps a text of three letters as the last one.
        assertEquals("zzz", activity.lastProductSearch);
        // The spinner and the not-found view are only checked once both the store reply and the
        // product reply have been handled.
        await(() -> activity.storeDataLoaded && activity.productDataLoaded);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingProgress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notFoundImage).getVisibility());
    }

    @Test
    public void theListViewChosenOnAnEarlierVisitShowsTheProducts() throws Exception {
        // The view switch stores a list choice so: single arrangement, no view type.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setSingleViewArrangeInCategory(true);
        // The preference is written before the activity is built, so the screen finds it already
        // set when it is created.
        NewCategoryActivity activity = Robolectric.buildActivity(NewCategoryActivity.class).setup().get();
        search(activity, "bottle");
        ((TabLayout) activity.findViewById(R.id.tb_rest)).getTabAt(1).select();
        RecyclerView products = activity.findViewById(R.id.recycler_nearbyme);
        await(() -> shows(products, 1, "Steel Water Bottle"));
    }

    @Test
    public void aSortChosenOnTheStoresTabShowsEachStoreOnce() throws Exception {
        NewCategoryActivity activity = Robolectric.buildActivity(NewCategoryActivity.class).setup().get();
        search(activity, "bottle");
        RecyclerView stores = activity.findViewById(R.id.recycler_store_nearbyme);
        await(() -> shows(stores, 1, "SteelCo"));

        ShopTestSupport.tap(activity.findViewById(R.id.mLinearLayoutSort));
        // The sort tap opens a dialog, and Robolectric's latest dialog is that sort dialog.
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.mListViewSortBy);
        ListOnScreen.tapItem(rows, 0);
        // A hidden spinner marks the end of the reload that the sort starts.
        await(() -> activity.findViewById(R.id.loadingProgress).getVisibility() == View.GONE);
        // Still one store: a reload that added its rows to the old ones would give two.
        assertEquals(1, stores.getAdapter().getItemCount());
    }

    @Test
    public void anAddressChangeOnTheProductsTabShowsEachProductOnce() throws Exception {
        NewCategoryActivity activity = Robolectric.buildActivity(NewCategoryActivity.class).setup().get();
        search(activity, "bottle");
        ((TabLayout) activity.findViewById(R.id.tb_rest)).getTabAt(1).select();
        RecyclerView products = activity.findViewById(R.id.recycler_nearbyme);
        await(() -> shows(products, 1, "Steel Water Bottle"));

        // An address is set: the address sheet posts this.
        PreferenceManager.getInstance(activity).setAddressId("1");
        // The activity must be registered on the default EventBus to receive this; the next test
        // checks that it unregisters.
        EventBus.getDefault().post(new ApplyCurrency(true));
        await(() -> activity.findViewById(R.id.loadingProgress).getVisibility() == View.GONE);
        // The count stays 1, so the reload after the address change replaced the product rather
        // than adding it again.
        assertEquals(1, products.getAdapter().getItemCount());
    }

    @Test
    public void aClosedScreenNoLongerHearsAnAddressChange() throws Exception {
        ActivityController<NewCategoryActivity> page = Robolectric.buildActivity(NewCategoryActivity.class).setup();
        // Runs the full lifecycle down to destroy before asking EventBus about the instance.
        page.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(page.get()));
    }

    @Test
    public void scrollingToTheEndOfTheProductsAddsTheNextPageOnceAndThenSaysThereAreNoMore() throws Exception {
        // Sixty shirts: more than the screen's page of 48.
        shirts(shop, 60);
        NewCategoryActivity activity = Robolectric.buildActivity(NewCategoryActivity.class).setup().get();
        search(activity, "shirt");
        ((TabLayout) activity.findViewById(R.id.tb_rest)).getTabAt(1).select();
        RecyclerView products = activity.findViewById(R.id.recycler_nearbyme);
        // The first page holds 48 rows, led by "Shirt 10" because the shirt numbers start at 10.
        await(() -> shows(products, 48, "Shirt 10"));

        NestedScrollView scroll = activity.findViewById(R.id.nestedScrollView);
        // Child height minus viewport height is the largest scroll offset, so this scrolls to the
        // bottom: for example, 5000 − 800 gives 4200.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        // More than 48 rows means the second page has arrived.
        await(() -> products.getAdapter().getItemCount() > 48);
        // A second request for the page would add it again.
        Thread.sleep(500);
        // Runs whatever the main looper has queued during the half-second sleep, so a late
        // duplicate page would be counted below.
        shadowOf(Looper.getMainLooper()).idle();
        // The second page's twelve shirts join the products list, each once.
        assertEquals(60, products.getAdapter().getItemCount());
        // Sixty distinct names in the backing list rule out a shirt that was added twice under the
        // same count.
        Set<String> names = new HashSet<>();
        for (CategoryProducts product : activity.mCategoryProductsList) {
            names.add(product.productName);
        }
        assertEquals(60, names.size());

        // Clears earlier toasts so that only a toast from the scrolls below can end the wait.
        ShadowToast.reset();
        await(() -> {
            // Each poll scrolls to the bottom again, since one scroll may come before the list is
            // ready to load the next page.
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
            return "No more products".equals(ShadowToast.getTextOfLatestToast());
        });
        // The no-more-products scroll must leave the 60 rows as they were.
        assertEquals(60, products.getAdapter().getItemCount());
    }
}
