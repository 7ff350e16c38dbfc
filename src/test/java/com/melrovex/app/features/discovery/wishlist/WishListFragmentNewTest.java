/*
 * One Robolectric test of the wishlist tab inside the home screen, for a signed-in account. The
 * test first runs the splash screen until the cart manager holds the account's one cart line. It
 * then opens the home screen on its wishlist tab and checks the cart badge's text and size.
 * Finally it moves the first item to the cart and taps the cart area to reach checkout.
 */
package com.melrovex.app.features.discovery.wishlist;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.features.splash.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class WishListFragmentNewTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        // Signing in is part of setup because the tab, cart and checkout steps here all work for
        // an account.
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void homeWishlistTabMovesAnItemToTheCart() throws Exception {
        // The app's start loads the cart (one line), so the tab opens with its cart badge.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The cart loads asynchronously from the splash start; waiting for one line makes the
        // badge read "1".
        await(() -> CartManager.getInstance().getCartProduct(RuntimeEnvironment.getApplication()).size() == 1);
        // The "wishlis" boolean extra makes the home screen open on the tab found below by its
        // fragment tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("wishlis", true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        WishListFragmentNew tab = (WishListFragmentNew) activity.getSupportFragmentManager().findFragmentByTag("WishListFragmentNew");
        RecyclerView list = tab.getView().findViewById(R.id.WishListRecycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View first = ListOnScreen.row(list, 0);
        // A small badge at the cart's word, not a bar across the screen.
        TextView badge = tab.getView().findViewById(R.id.mImageCartCount);
        assertEquals("1", badge.getText().toString());
        // The badge must be shown, laid out with a width, and narrower than an eighth of the list;
        // with a list 800 pixels wide it must be under 100.
        assertTrue(badge.isShown() && badge.getWidth() > 0 && badge.getWidth() < list.getWidth() / 8);

        ShopTestSupport.tap(first.findViewById(R.id.btn_wishlist_move_to_cart));
        await(() -> list.getAdapter().getItemCount() == 1);
        // Moving to the cart takes the first item off the wishlist, leaving the saree as the only
        // entry.
        assertEquals("Handwoven Saree", tab.mWishListArray.get(0).productName);

        // The cart area of the tab starts the checkout activity, which Robolectric records rather
        // than launches.
        ShopTestSupport.tap(tab.getView().findViewById(R.id.mRelativeLayoutCart));
        assertEquals(CheckoutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
