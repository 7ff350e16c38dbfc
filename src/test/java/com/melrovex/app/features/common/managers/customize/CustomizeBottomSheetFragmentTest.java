/*
 * Checks the product customisation sheet: choosing one add-on from a single group, pricing it, and
 * adding the product to the cart. Before each test the shop server starts and a guest customer id
 * is stored. The splash screen then runs until it starts its next screen. Finally the sheet is
 * shown in a bare activity, holding a product that Gson parses from KURTA_WITH_ADDONS. The sheet's
 * callback sets attached, which the tests await after tapping add to cart; they then read
 * CartManager and the static addons_array.
 */
package com.melrovex.app.features.common.managers.customize;

import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.splash.ui.SplashActivity;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CustomizeBottomSheetFragmentTest {

    /**
     * One group, 12, allows at most one add-on; its two add-ons cost 30 and 50 on top of a base
     * price of 799, so choosing the second prices the item at 849.0.
     */
    private static final String KURTA_WITH_ADDONS = "{\"productId\":\"501\",\"productName\":\"Cotton Kurta\","
            + "\"discountedPrice\":799,\"attachGroups\":{\"attached_groups\":[\"12\"],\"group_data\":{\"12\":"
            + "{\"name\":\"Gift wrap\",\"ondc_group_id\":\"G1\",\"custom_group_id\":12,\"config\":{\"max\":\"1\"},"
            + "\"addons\":[{\"id\":\"601\",\"product_name\":\"Plain wrap\",\"price\":\"30\",\"child\":[]},"
            + "{\"id\":\"602\",\"product_name\":\"Festive wrap\",\"price\":\"50\",\"child\":[]}]}}}}";

    private ShopServer shop;
    private AppCompatActivity activity;
    /**
     * Set only by the sheet's callback, and awaited as the sign that add to cart has finished.
     */
    private boolean attached;
    private CustomizeBottomSheetFragment sheet;

    @Before
    public void openSheet() throws Exception {
        shop = ShopTestSupport.startShop();
        // A guest customer id is written directly into the shared preferences before anything
        // starts.
        PreferenceManager.getSharedPreferencesInstance().edit().putString("customer_id", "guest-8").apply();
        // The app's start stores the shop's mode, in which add-ons are sent with the product.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShopTestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        sheet = new CustomizeBottomSheetFragment(() -> attached = true);
        sheet.setCategoryProduct(new Gson().fromJson(KURTA_WITH_ADDONS, CategoryProducts.class));
        sheet.show(activity.getSupportFragmentManager(), "customize");
        // Idles so the show transaction runs and the sheet's views exist before any test touches
        // them.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stopShop() {
        shop.stop();
    }

    @Test
    public void addsTheProductWithTheChosenAddOnToTheCart() throws Exception {
        clickAddOn(1, "Festive wrap");
        // 799 plus the festive wrap's 50 gives the 849.0 the button must end with.
        assertTrue(sheet.mButtonCustomItem.getText().toString().endsWith("849.0"));

        tap(sheet.mButtonAddToCart);
        ShopTestSupport.await(() -> attached);

        assertEquals(1, CartManager.getInstance().getCartProducts().size());
        assertEquals("501", CartManager.getInstance().getCartProducts().get(0).productId);
        // addons_array is static, so it holds whatever the latest add to cart stored, and the
        // chosen add-on must appear in it with id 602.
        assertTrue(CustomizeBottomSheetFragment.addons_array.toString().contains("\"product_id\":\"602\""));
    }

    /** Changing the wrap prices the product with the last pick only, and only that pick goes to the cart. */
    @Test
    public void changingTheAddOnReplacesItsPrice() throws Exception {
        // Plain wrap first, then Festive wrap: with a max of 1, the second pick must replace the
        // first, giving 849.0 rather than 879.0.
        clickAddOn(0, "Plain wrap");
        clickAddOn(1, "Festive wrap");
        assertTrue(sheet.mButtonCustomItem.getText().toString().endsWith("849.0"));

        tap(sheet.mButtonAddToCart);
        ShopTestSupport.await(() -> attached);
        // Exactly one entry, so the replaced plain wrap was not sent.
        assertEquals(1, CustomizeBottomSheetFragment.addons_array.length());
        assertTrue(CustomizeBottomSheetFragment.addons_array.toString().contains("\"product_id\":\"602\""));
    }

    @Test
    public void refusesToAddBeforeAnAddOnIsChosen() {
        tap(sheet.mButtonAddToCart);
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.please_select_atleast_1_item_in_variants), ShadowToast.getTextOfLatestToast());
        // After the refusal the sheet is still attached.
        assertTrue(sheet.isAdded());
    }

    private void clickAddOn(int index, String name) {
        LinearLayout toppings = sheet.toppingLayout;
        // Reads the child list of the first group inside the toppings layout.
        RecyclerView rows = toppings.getChildAt(0).findViewById(R.id.recyclerView_child);
        // Idles before the lookup so the list has bound its rows; findViewHolderForAdapterPosition
        // returns null for a row that is not yet bound.
        ShadowLooper.idleMainLooper();
        View row = rows.findViewHolderForAdapterPosition(index).itemView;
        // The row's title is checked before the tap, so a change in the order of the add-ons fails
        // here instead of picking the wrong one.
        assertEquals(name, ((TextView) row.findViewById(R.id.txt_title_level)).getText().toString());
        tap(row);
    }
}
