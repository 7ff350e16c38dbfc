package com.melrovex.app.features.discovery.menu;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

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
        activity.findViewById(R.id.mBottomNavigationWishlistLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ExpandableListView menu = activity.findViewById(R.id.mParentExpandableListView);
        await(() -> menu.getExpandableListAdapter() != null && menu.getExpandableListAdapter().getGroupCount() == 2);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 2000);
        assertTrue(showsText(menu, "Ethnic wear"));
        assertTrue(showsText(menu, "Home and kitchen"));

        menu.performItemClick(menu.getChildAt(1), 1, menu.getItemIdAtPosition(1));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryListActivityFashion.class.getName(), opened.getComponent().getClassName());
        assertEquals(Collections.singletonList("14"), opened.getBundleExtra("bundle").getStringArrayList("categoryId"));
    }
}
