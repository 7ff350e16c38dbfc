/*
 * Tests CategoryListActivityNew: the checkout button's buy-now branch for a guest and for a
 * signed-in customer, loading category 12 from its bundle, paging by scroll in pages of ten, and
 * retrying a page whose load failed while the server was down. The ActivityController is kept in
 * the page field so tearDown can pause and stop the screen before it stops the server. Every test
 * must therefore assign page, either directly or through openCategory12, or tearDown fails on
 * null.
 */
package com.melrovex.app.features.discovery.category;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.search.store.NewStoreAndItemActivityTest;
import com.melrovex.app.features.purchase.payment.ui.NewPaymentActivity;
import com.melrovex.app.features.splash.ui.LoginRegisterManagerSheet;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityNewTest {

    private ShopServer shop;
    /**
     * Controller of the screen under test, set by each test and driven through pause and stop in
     * tearDown.
     */
    private ActivityController<CategoryListActivityNew> page;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        // The screen is paused and stopped before the server is stopped.
        page.pause().stop();
        shop.stop();
    }

    @Test
    public void buyNowAsksAGuestToSignInAndTakesACustomerOnToPayment() throws Exception {
        // Nothing opens this version of the list; the checkout bar needs no extras.
        page = Robolectric.buildActivity(CategoryListActivityNew.class).setup();
        CategoryListActivityNew activity = page.get();
        // Lets posted main-thread work finish before the checkout tap.
        shadowOf(Looper.getMainLooper()).idle();

        ShopTestSupport.tap(activity.findViewById(R.id.btn_checkout));
        shadowOf(Looper.getMainLooper()).idle();
        // For a guest, the tap shows LoginRegisterManagerSheet under the tag
        // "CategoryListActivityNew", with which_from set to "buyNow".
        LoginRegisterManagerSheet sheet = (LoginRegisterManagerSheet) activity.getSupportFragmentManager().findFragmentByTag("CategoryListActivityNew");
        assertEquals("buyNow", sheet.getArguments().getString("which_from"));
        // The sheet is dismissed, and the customer is then signed in directly rather than through
        // it.
        sheet.dismiss();

        ShopTestSupport.signIn();
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        // With one address on record, id 71, the same tap now starts NewPaymentActivity.
        preferences.setAddressCount(1);
        preferences.setAddressId("71");
        ShopTestSupport.tap(activity.findViewById(R.id.btn_checkout));
        assertEquals(NewPaymentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCategoryOpenedWithItsBundleListsThatCategorysProducts() throws Exception {
        // Category 12 holds the kurta and the saree.
        CategoryListActivityNew activity = openCategory12();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        // Cotton Kurta comes first of category 12's two products.
        assertEquals("Cotton Kurta", activity.mCategoryProductsList.get(0).productName);
    }

    @Test
    public void scrollingToTheEndOfACategoryAddsItsNextPage() throws Exception {
        CategoryListActivityNew activity = firstPageOfFifteen();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);

        // Position 9 is the last of the first ten; reaching it asks for page 2, which brings the
        // count to 10 + 5 = 15.
        products.scrollToPosition(9);
        await(() -> products.getAdapter().getItemCount() == 15);
        // The first item is unchanged, so page 2 was appended, not swapped in.
        assertEquals("Cotton Kurta", activity.mCategoryProductsList.get(0).productName);
    }

    @Test
    public void aNextPageThatFailedLoadsOnTheNextScroll() throws Exception {
        CategoryListActivityNew activity = firstPageOfFifteen();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);

        // The server is out of reach while page 2 is asked for, then back.
        int port = URI.create(shop.baseUrl()).getPort();
        shop.stop();
        products.scrollToPosition(9);
        // The half-second real-time sleep gives the failing request time to end before the main
        // looper runs its callbacks.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        shop = ShopServer.start(port);
        // The newly started server is seeded again with the 13 shirts so that page 2 exists.
        NewStoreAndItemActivityTest.shirts(shop, 13);

        // Scrolling back to the top and then down to position 9 makes the list ask for page 2
        // again.
        products.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        products.scrollToPosition(9);
        await(() -> products.getAdapter().getItemCount() == 15);
    }

    /** Thirteen shirts join the kurta and the saree in category 12: two pages of ten, the first shown. */
    private CategoryListActivityNew firstPageOfFifteen() throws Exception {
        NewStoreAndItemActivityTest.shirts(shop, 13);
        CategoryListActivityNew activity = openCategory12();
        RecyclerView products = activity.findViewById(R.id.mRecyclerViewCategory);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 10);
        return activity;
    }

    /** Opens the list with the bundle CategoryListActivityFashion gives it. */
    private CategoryListActivityNew openCategory12() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_category_active", true);
        bundle.putStringArrayList("categoryId", new ArrayList<>(Collections.singletonList("12")));
        page = Robolectric.buildActivity(CategoryListActivityNew.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryListActivityNew.class).putExtra("bundle", bundle)).setup();
        return page.get();
    }
}
