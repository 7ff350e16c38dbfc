/*
 * Follows the home toolbar's cart badge through four changes to customer 1001's cart on the
 * server: a move from the wishlist, an add on a product page, a quantity increase on the cart
 * screen, and a removal there. One HomeActivity controller is kept for the whole test; it is
 * stopped while the other screens run, then restarted, and the badge must show the server's line
 * count as lines() reads it. The server is started and the customer signed in before each test.
 */
package com.melrovex.app.features.discovery.home;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.discovery.wishlist.WishListFragmentNew;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.ShopSeed;
import standin.ShopServer;

/** The home toolbar's cart badge against the lines of customer 1001's cart on the server. */
@RunWith(RobolectricTestRunner.class)
public class CartBadgeTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        // The signed-in customer is 1001, whose seeded cart holds one line.
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void theBadgeShowsTheServersLineCountAfterEachChangeOfTheCart() throws Exception {
        // A mug on the customer's wishlist; the seeded cart holds one line (two kurtas).
        ShopSeed.array(shop, "products").addObject().put("productId", "504").put("productName", "Mug").put("imgUrl", "/catalog/504.png")
                .put("regularPrice", 100).put("discountedPrice", 100).put("isInStock", 1).put("isCod", 1);
        // putArray replaces any seeded wishlist for 1001, leaving only the mug 504.
        ShopSeed.data(shop).with("wishlists").putArray("1001").add("504");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView badge = home.get().findViewById(R.id.mImageCartCount);
        // The cart the app loads at its start comes after home is drawn.
        await(() -> badge.isShown() && "1".contentEquals(badge.getText()));

        tap(home.get().findViewById(R.id.mBottomNavigationWishlistLayout));
        // The wishlist tab is found by its tag once the bottom bar has swapped it in.
        WishListFragmentNew tab = (WishListFragmentNew) home.get().getSupportFragmentManager().findFragmentByTag("WishListFragmentNew");
        RecyclerView wishlist = tab.getView().findViewById(R.id.WishListRecycler);
        // One row, the mug.
        await(() -> wishlist.getAdapter() != null && wishlist.getAdapter().getItemCount() == 1);
        // The row is taller than the list: scrolled down to its button.
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling by the list's own height brings the lower part of the row, where the move
        // button sits, into view.
        wishlist.scrollBy(0, wishlist.getHeight());
        tap(wishlist.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_wishlist_move_to_cart));
        // Moving the mug makes a second line on the server, and the badge must follow it to 2.
        await(() -> lines() == 2 && "2".contentEquals(badge.getText()));

        // An add on a product page, a quantity change and a removal in the cart, then back home.
        home.pause().stop();
        Bundle bundle = new Bundle();
        bundle.putString("product_id", "502");
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("bundle", bundle)).setup().get();
        // The page hides its please-wait text once the product has loaded; only then is its add
        // button tapped.
        await(() -> page.findViewById(R.id.txt_pleasewait).getVisibility() == View.GONE);
        tap(page.findViewById(R.id.btn_add_cart));
        // The bottle makes a third line.
        await(() -> lines() == 3);
        CheckoutActivity cart = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        RecyclerView rows = cart.findViewById(R.id.mCartRecyclerView);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 3);
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mImageViewPlus));
        // The plus takes row 0 to quantity 3, so that line held 2 before the tap.
        await(() -> rows.isShown() && rows.findViewHolderForAdapterPosition(0) != null
                && "3".contentEquals(((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mTextViewQtyValue)).getText()));
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mImageViewClose));
        shadowOf(Looper.getMainLooper()).idle();
        // The close icon asks for confirmation in a dialog; its delete button confirms the
        // removal.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete));
        // Removing row 0's line brings the server back to 2 lines.
        await(() -> lines() == 2);
        // Home is brought back through restart and resume, as returning to it would.
        home.restart().resume();
        // The badge is awaited after the return, so it reads 2 only if home refreshes it when it
        // comes back.
        await(() -> badge.isShown() && "2".contentEquals(badge.getText()));
    }

    /** The number of lines in customer 1001's cart, as the server holds it. */
    private int lines() {
        // This counts lines, not quantities: two kurtas in one line count as 1.
        return ShopTestSupport.serverCart(shop).size();
    }
}
