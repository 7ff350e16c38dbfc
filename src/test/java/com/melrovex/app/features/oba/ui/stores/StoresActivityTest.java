/*
 * Follows the account tab's stores row into StoresActivity. It checks that the server's two stores
 * appear as cards, that the loading texts are gone, and that the toolbar title and back arrow are
 * on screen. Tapping the first card must start StoreProductListActivity with that store's id and
 * name in a "bundle" extra.
 */
package com.melrovex.app.features.oba.ui.stores;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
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
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class StoresActivityTest {

    /**
     * Started before each test and stopped after it.
     */
    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        // Signs in, so the account tab shows its stores row.
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** The account tab's stores row lists the shop's stores as cards; a card opens its products. */
    @Test
    public void theStoresFromTheServerShowAsCardsAndOneOpensItsProducts() throws Exception {
        // homeScreen 5 opens HomeActivity on the account tab.
        Intent account = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("homeScreen", 5);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, account).setup().get();
        // Runs posted layout work, so the row has a size before it is scrolled to.
        shadowOf(Looper.getMainLooper()).idle();
        View storesRow = home.findViewById(R.id.layStore);
        // The user scrolls the account tab to its stores row.
        storesRow.requestRectangleOnScreen(new Rect(0, 0, storesRow.getWidth(), storesRow.getHeight()), true);
        tap(storesRow);
        // Built from the intent the tap started, so any extras the row adds are kept.
        StoresActivity activity = Robolectric.buildActivity(StoresActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        RecyclerView cards = activity.findViewById(R.id.list);
        // Two stores are on the server, and the first is "Loom House".
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        // Moves the clock on, so delayed hiding of the loading panel has run before its views are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(showsText(ListOnScreen.row(cards, 0), "Loom House"));
        // The waiting texts went with their panel; the title and back arrow head the screen.
        assertFalse(activity.findViewById(R.id.loading_text_one).isShown());
        assertTrue(ShopTestSupport.onScreen(activity.findViewById(R.id.mTextViewToolbarTitle)));
        assertTrue(ShopTestSupport.onScreen(activity.findViewById(R.id.mImageViewBackButton)));

        // Tapping the whole card opens the store.
        tap(ListOnScreen.row(cards, 0));
        Intent products = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreProductListActivity.class.getName(), products.getComponent().getClassName());
        // The store id goes as a one-element string list under "storeId", and 31 is Loom House's
        // id.
        assertEquals("31", products.getBundleExtra("bundle").getStringArrayList("storeId").get(0));
        assertEquals("Loom House", products.getBundleExtra("bundle").getString("storeName"));
    }
}
