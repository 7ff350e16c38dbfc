/*
 * Drives the cart screen against a local shop server whose cart for customer 1001 holds two of one
 * product, and checks what the screen shows and what it changes on the server. The tests cover the
 * server's totals, the quantity plus button online and offline, removing or wishlisting the last
 * line, applying and removing coupons, proceeding to address or payment, and a guest signing in
 * with a cart. drawn waits until a product name is on screen and then returns the list. drawnNow
 * runs the pending main-looper work and finds the list again, so each read sees rows as last
 * bound. Dialogs and sheets are found through the latest dialog or the tag "CheckoutActivity".
 */
package com.melrovex.app.features.purchase.checkout.ui;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.managers.WishListManagerOnSearch;
import com.melrovex.app.features.discovery.home.AddressListBottomSheetFragment;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.purchase.payment.ui.NewPaymentActivity;
import com.melrovex.app.features.splash.ui.LogInViewDialogFragment;
import com.melrovex.app.features.splash.ui.SplashActivity;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.location.ui.LocationBottomSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        preferences.setCustomerId("1001");
        preferences.setToken("token-1001");
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void showsTheCartWithTheServersTotalsAndPlusRaisesTheQuantity() throws Exception {
        // setup() takes the activity through create, start and resume, which is when the screen
        // asks the server for the cart.
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        RecyclerView cart = drawn(activity, "Cotton Kurta");
        assertTrue(showsText(activity.findViewById(R.id.layout), "My cart"));
        // The seeded cart line has quantity 2.
        assertEquals("2", text(cart, R.id.mTextViewQtyValue));
        // The cart shows the lines' MRP and the subtotal the server computed; delivery comes at payment.
        assertTrue(text(cart, R.id.mSubTotalTextView).endsWith(" 1998"));
        assertTrue(text(cart, R.id.mTotalPayableTextView).endsWith(" 1598"));

        tap(cart.findViewById(R.id.mImageViewPlus));
        // Each poll calls drawnNow again because the plus makes the rows rebind, and a row read
        // earlier may show old text.
        await(() -> "3".equals(text(drawnNow(activity), R.id.mTextViewQtyValue)));
        // With three items at 799 each, the payable total becomes 3 × 799 = 2397.
        assertTrue(text(drawnNow(activity), R.id.mTotalPayableTextView).endsWith(" 2397"));
    }

    /** A plus tapped while offline changes nothing, so the next plus asks the server for one more. */
    @Test
    public void aPlusTappedOfflineLeavesTheQuantityAsTheServerHasIt() throws Exception {
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        RecyclerView cart = drawn(activity, "Cotton Kurta");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network info the device counts as offline; the original info is put back
        // right after the one tap.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(cart.findViewById(R.id.mImageViewPlus));
        shadowOf(connectivity).setActiveNetworkInfo(online);

        tap(drawnNow(activity).findViewById(R.id.mImageViewPlus));
        // Only the online tap reaches the server, so 2 becomes 3 rather than 4, and the server's
        // quantity for product 501 agrees.
        await(() -> "3".equals(text(drawnNow(activity), R.id.mTextViewQtyValue)));
        assertEquals(3, ShopTestSupport.serverQty(shop, "501"));
    }

    @Test
    public void removingTheLastItemLeavesTheEmptyCart() throws Exception {
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        RecyclerView cart = drawn(activity, "Cotton Kurta");

        tap(cart.findViewById(R.id.mImageViewClose));
        // Idling lets the confirmation dialog opened by the close icon show, so getLatestDialog
        // returns it.
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete));
        // The empty-cart text is read from the app's own string resource, so the check follows the
        // resource rather than a literal.
        String empty = activity.getString(R.string.not_found_data);
        await(() -> showsText(drawnNow(activity), empty));
    }

    @Test
    public void anItemMovedToTheWishlistLeavesTheCartForTheWishlist() throws Exception {
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        tap(drawn(activity, "Cotton Kurta").findViewById(R.id.mImageViewClose));
        shadowOf(Looper.getMainLooper()).idle();
        // This choice in the same dialog takes the line off the cart, and the product id 501 is
        // then expected in the wishlist ids.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.do_not_dele));

        await(() -> showsText(drawnNow(activity), activity.getString(R.string.not_found_data)));
        await(() -> WishListManagerOnSearch.getmWishIdList() != null && WishListManagerOnSearch.getmWishIdList().contains(501L));
    }

    @Test
    public void aWrongCouponIsRefusedAndAValidOneIsAppliedAndRemoved() throws Exception {
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        RecyclerView cart = drawn(activity, "Cotton Kurta");
        tap(cart.findViewById(R.id.data1));

        enterCoupon(activity, "NOSUCH");
        // The refusal is searched in the whole window, not just the cart list.
        await(() -> showsText(activity.getWindow().getDecorView(), "Sorry, this coupon is not valid"));
        enterCoupon(activity, "SAVE10");
        await(() -> showsText(drawnNow(activity), "Coupon SAVE10 applied"));

        tap(drawnNow(activity).findViewById(R.id.RemoveCoupon));
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the coupon asks for confirmation in a dialog; the idle before it lets that
        // dialog appear.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sweet_confirm));
        // The server has dropped the coupon: the row is back to its entry, with no applied code.
        await(() -> showsText(drawnNow(activity), "Apply coupon"));
        assertFalse(showsText(drawnNow(activity), "Coupon SAVE10 applied"));
        assertFalse(showsText(drawnNow(activity), "Remove"));
    }

    @Test
    public void proceedAsksForAnAddressThenGoesOnToPayment() throws Exception {
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        // With no saved addresses, proceeding opens the location sheet instead of starting
        // payment.
        preferences.setAddressCount(0);
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        tap(drawn(activity, "Cotton Kurta").findViewById(R.id.mProceedToCheckoutButtonDown));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("CheckoutActivity") instanceof LocationBottomSheet);

        preferences.setAddressCount(1);
        // Once an address count and a selected address id exist, the same button goes straight to
        // payment.
        preferences.setAddressId("71");
        ((LocationBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("CheckoutActivity")).dismiss();
        tap(drawnNow(activity).findViewById(R.id.mProceedToCheckoutButtonDown));
        assertEquals(NewPaymentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGuestWhoSignsInFromTheCartKeepsTheCart() throws Exception {
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        // A null customer id and an empty token make the app treat the user as a guest. The splash
        // screen then has to obtain a guest id before a product can be added.
        preferences.setCustomerId(null);
        preferences.setToken("");
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> !preferences.getGuestId().isEmpty());
        Bundle bundle = new Bundle();
        bundle.putString("product_id", "502");
        // The product page reads the product id from a Bundle stored under the extra "bundle", not
        // from a plain extra.
        ActivityController<ProductDetailActivity> page = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("bundle", bundle)).setup();
        // Add to cart is tapped only after the loading text is gone, which means the product has
        // loaded.
        await(() -> page.get().findViewById(R.id.txt_pleasewait).getVisibility() == View.GONE);
        tap(page.get().findViewById(R.id.btn_add_cart));
        // The quantity control appearing shows that the server accepted the guest's line.
        await(() -> page.get().findViewById(R.id.mRelativeLayoutQty).getVisibility() == View.VISIBLE);
        // The product page is paused and stopped so that it is no longer the resumed activity when
        // the cart is opened.
        page.pause().stop();

        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        tap(drawn(activity, "Steel Water Bottle").findViewById(R.id.mProceedToCheckoutButtonDown));
        shadowOf(Looper.getMainLooper()).idle();
        // As a guest, proceeding opens the login dialog under the same tag the sheets use.
        View login = ((LogInViewDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CheckoutActivity")).getView();
        ((TextView) login.findViewById(R.id.mEdittextEmailuserOrGuestUser)).setText("asha@example.com");
        tap(login.findViewById(R.id.mButtonLogin));
        // The password field appears only after the first login tap with an email, so the second
        // tap is the one that signs in.
        await(() -> login.findViewById(R.id.mTextinputlayoutPassword).isShown());
        ((TextView) login.findViewById(R.id.mEdittextpassword)).setText("asha-2024");
        tap(login.findViewById(R.id.mButtonLogin));

        // The open cart shows the cart the server merged: the customer's own line and the one
        // added as a guest; the customer's saved address is offered, not the new-location sheet.
        await(() -> showsText(drawnNow(activity), "Cotton Kurta") && showsText(drawnNow(activity), "Steel Water Bottle"));
        assertEquals("1001", preferences.getCustomerId());
        // After sign-in, one saved address (count 1) leads to the address list sheet, where a
        // count of 0 leads to the location sheet in the test above.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("CheckoutActivity") instanceof AddressListBottomSheetFragment);
        assertEquals(1, preferences.getAddressCount());
    }

    private static void enterCoupon(CheckoutActivity activity, String code) {
        // The list is fetched again because the coupon row may have been rebound since the last
        // read.
        RecyclerView cart = drawnNow(activity);
        ((TextView) cart.findViewById(R.id.edittextApplyCoupon)).setText(code);
        tap(cart.findViewById(R.id.apply));
    }

    private static RecyclerView drawn(CheckoutActivity activity, String product) throws InterruptedException {
        await(() -> showsText(drawnNow(activity), product));
        return drawnNow(activity);
    }

    /** The cart's list as the screen draws it. */
    private static RecyclerView drawnNow(CheckoutActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.mCartRecyclerView);
    }

    /**
     * The view with this id must be a TextView; any other view makes the cast throw.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
