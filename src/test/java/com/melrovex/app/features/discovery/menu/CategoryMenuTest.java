/*
 * Opens home without signing in, taps the bottom bar's wishlist item, and waits for the expandable
 * category menu to get two groups from the shop. It then taps the second row and checks that the
 * category list opens with a one-element categoryId list.
 */
package com.melrovex.app.features.discovery.menu;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.category.CategoryListActivityFashion;
import com.melrovex.app.features.discovery.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryMenuTest {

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
    public void theMenuBesideAnEmptyWishlistOpensTheTappedCategorysList() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShopTestSupport.tap(activity.findViewById(R.id.mBottomNavigationWishlistLayout));
        // Runs the work the tap posted, such as showing the wishlist screen, before the menu is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        ExpandableListView menu = activity.findViewById(R.id.mParentExpandableListView);
        // The adapter is null until the server's categories arrive, hence both checks. Two groups
        // is the seeded count.
        await(() -> menu.getExpandableListAdapter() != null && menu.getExpandableListAdapter().getGroupCount() == 2);
        // One frame of layout, so the group rows exist when showsText scans them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertTrue(showsText(menu, "Ethnic wear"));
        assertTrue(showsText(menu, "Home and kitchen"));

        // Position 1 is the second row. The bundle must carry its id "14" as a one-element list,
        // not as a single string.
        ListOnScreen.tapItem(menu, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryListActivityFashion.class.getName(), opened.getComponent().getClassName());
        assertEquals(Collections.singletonList("14"), opened.getBundleExtra("bundle").getStringArrayList("categoryId"));
    }
}
