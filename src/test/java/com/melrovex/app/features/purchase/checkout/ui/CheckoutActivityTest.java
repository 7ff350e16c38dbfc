package com.melrovex.app.features.purchase.checkout.ui;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.managers.WishListManagerOnSearch;
import com.melrovex.app.features.common.managers.cart.CartManager;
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
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        RecyclerView cart = drawn(activity, "Cotton Kurta");
        assertEquals("2", text(cart, R.id.mTextViewQtyValue));
        // The cart shows the lines' MRP and the subtotal the server computed; delivery comes at payment.
        assertTrue(text(cart, R.id.mSubTotalTextView).endsWith(" 1998"));
        assertTrue(text(cart, R.id.mTotalPayableTextView).endsWith(" 1598"));

        cart.findViewById(R.id.mImageViewPlus).performClick();
        await(() -> "3".equals(text(drawnNow(activity), R.id.mTextViewQtyValue)));
        assertTrue(text(drawnNow(activity), R.id.mTotalPayableTextView).endsWith(" 2397"));
    }

    @Test
    public void removingTheLastItemLeavesTheEmptyCart() throws Exception {
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        RecyclerView cart = drawn(activity, "Cotton Kurta");

        cart.findViewById(R.id.mImageViewClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        String empty = activity.getString(R.string.not_found_data);
        await(() -> showsText(drawnNow(activity), empty));
    }

    @Test
    public void anItemMovedToTheWishlistLeavesTheCartForTheWishlist() throws Exception {
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        drawn(activity, "Cotton Kurta").findViewById(R.id.mImageViewClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.do_not_dele).performClick();

        await(() -> showsText(drawnNow(activity), activity.getString(R.string.not_found_data)));
        await(() -> WishListManagerOnSearch.getmWishIdList() != null && WishListManagerOnSearch.getmWishIdList().contains(501L));
    }

    @Test
    public void aWrongCouponIsRefusedAndAValidOneIsAppliedAndRemoved() throws Exception {
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        RecyclerView cart = drawn(activity, "Cotton Kurta");
        cart.findViewById(R.id.data1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        enterCoupon(activity, "NOSUCH");
        await(() -> showsText(activity.getWindow().getDecorView(), "Sorry, this coupon is not valid"));
        enterCoupon(activity, "SAVE10");
        await(() -> showsText(drawnNow(activity), "Coupon SAVE10 applied"));

        drawnNow(activity).findViewById(R.id.RemoveCoupon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.sweet_confirm).performClick();
        await(() -> showsText(drawnNow(activity), "Apply coupon"));
    }

    @Test
    public void proceedAsksForAnAddressThenGoesOnToPayment() throws Exception {
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        preferences.setAddressCount(0);
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        drawn(activity, "Cotton Kurta").findViewById(R.id.mProceedToCheckoutButtonDown).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("CheckoutActivity") instanceof LocationBottomSheet);

        preferences.setAddressCount(1);
        preferences.setAddressId("71");
        drawnNow(activity).findViewById(R.id.mProceedToCheckoutButtonDown).performClick();
        assertEquals(NewPaymentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGuestWhoSignsInFromTheCartKeepsTheCart() throws Exception {
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        preferences.setCustomerId(null);
        preferences.setToken("");
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> !preferences.getGuestId().isEmpty());
        Bundle bundle = new Bundle();
        bundle.putString("product_id", "502");
        ActivityController<ProductDetailActivity> page = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("bundle", bundle)).setup();
        await(() -> page.get().findViewById(R.id.txt_pleasewait).getVisibility() == View.GONE);
        page.get().findViewById(R.id.btn_add_cart).performClick();
        await(() -> page.get().findViewById(R.id.mRelativeLayoutQty).getVisibility() == View.VISIBLE);
        page.pause().stop();

        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        drawn(activity, "Steel Water Bottle").findViewById(R.id.mProceedToCheckoutButtonDown).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View login = ((LogInViewDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CheckoutActivity")).getView();
        ((TextView) login.findViewById(R.id.mEdittextEmailuserOrGuestUser)).setText("asha@example.com");
        login.findViewById(R.id.mButtonLogin).performClick();
        await(() -> login.findViewById(R.id.mTextinputlayoutPassword).isShown());
        ((TextView) login.findViewById(R.id.mEdittextpassword)).setText("asha-2024");
        login.findViewById(R.id.mButtonLogin).performClick();

        // The cart reloaded on sign-in holds the customer's own line and the one added as a guest.
        await(() -> CartManager.getInstance().getCartProducts().size() == 2);
        assertEquals("1001", preferences.getCustomerId());
        assertEquals("Steel Water Bottle", CartManager.getInstance().getCartProducts().get(1).productName);
    }

    private static void enterCoupon(CheckoutActivity activity, String code) {
        RecyclerView cart = drawnNow(activity);
        ((TextView) cart.findViewById(R.id.edittextApplyCoupon)).setText(code);
        cart.findViewById(R.id.apply).performClick();
    }

    private static RecyclerView drawn(CheckoutActivity activity, String product) throws InterruptedException {
        await(() -> showsText(drawnNow(activity), product));
        return drawnNow(activity);
    }

    private static RecyclerView drawnNow(CheckoutActivity activity) {
        RecyclerView cart = activity.findViewById(R.id.mCartRecyclerView);
        cart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        cart.layout(0, 0, 1080, 6000);
        return cart;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
