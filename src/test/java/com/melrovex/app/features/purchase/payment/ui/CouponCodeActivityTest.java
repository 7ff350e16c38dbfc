/*
 * Robolectric tests of the coupon screen, run against a shop server that is started fresh for each
 * test. Each test first loads customer 1001's checkout cart through Volley. It opens the screen
 * with that cart's coupon list and current code as extras, types a code and taps apply. It then
 * reads the cart again to see whether the server kept the code. The session is written to
 * PreferenceManager in setUp, before any screen or request exists.
 */
package com.melrovex.app.features.purchase.payment.ui;

import static com.melrovex.app.ShopTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.purchase.payment.model.NativePayment;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CouponCodeActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so each test sees freshly seeded data.
     */
    private ShopServer shop;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        PreferenceManager preferences = PreferenceManager.getInstance(app);
        // Customer id and its token are stored as the signed-in session before any screen is built
        // or request is queued.
        preferences.setCustomerId("1001");
        preferences.setToken("token-1001");
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void listsTheCartsCouponsAndAppliesATypedCode() throws Exception {
        CouponCodeActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.couponsCodeList);
        // The seeded cart offers four coupons, and the second row (position 1) is expected to show
        // FLAT100.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("FLAT100", ((TextView) ListOnScreen.row(list, 1).findViewById(R.id.couponCodeText)).getText().toString());

        ((EditText) activity.findViewById(R.id.enterCouponCodeEditText)).setText("save10");
        // The code is typed in lower case but expected back as SAVE10, so it is upper-cased
        // somewhere between the field and the stored cart.
        ShopTestSupport.tap(activity.findViewById(R.id.applyButton));
        // Applying makes a network call, so the test polls until the screen finishes itself, which
        // it does here on success.
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // On success the screen hands its caller RESULT_OK and an isCouponApplied flag set to
        // true.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isCouponApplied", false));
        // Reloading the cart shows that the server, not just the screen, now holds the code.
        assertEquals("SAVE10", checkoutCart().d.couponCode);
    }

    @Test
    public void refusesAWrongCodeWithTheServersMessage() throws Exception {
        CouponCodeActivity activity = open();
        TextView refused = activity.findViewById(R.id.couponsCodeAppliedFailed);
        ((EditText) activity.findViewById(R.id.enterCouponCodeEditText)).setText("NOSUCH");
        ShopTestSupport.tap(activity.findViewById(R.id.applyButton));
        // A refusal does not finish the screen; the failure text view becomes visible with the
        // server's message, so the test waits on that visibility.
        await(() -> refused.getVisibility() == View.VISIBLE);

        assertEquals("Sorry, this coupon is not valid", refused.getText().toString());
        assertFalse(activity.isFinishing());
        // The cart's code stays null, so a refused code leaves nothing applied.
        assertEquals(null, checkoutCart().d.couponCode);
    }

    /** Opens the screen with the extras that CouponClickListener takes from the checkout cart. */
    private CouponCodeActivity open() throws Exception {
        // The cart is fetched first because both extras come from it.
        NativePayment cart = checkoutCart();
        Intent intent = new Intent(app, CouponCodeActivity.class);
        intent.putExtra("couponsCodeList", cart.d.promoCouponsArrayList);
        intent.putExtra("selectedCouponCode", cart.d.couponCode);
        // setup() drives create, start and resume, so the screen is visible and its list bound
        // when it is returned.
        return Robolectric.buildActivity(CouponCodeActivity.class, intent).setup().get();
    }

    private NativePayment checkoutCart() throws Exception {
        // A one-element array lets the response lambda hand the reply back to the test thread.
        // Errors are dropped, so a failed load only shows as await never seeing a reply.
        NativePayment[] reply = new NativePayment[1];
        // The customer is passed as a query parameter on the resolved checkout-cart address.
        String url = URLConstants.getDorvanexResolvedUrl(URLConstants.LOAD_CHECKOUT_CART) + "?customerId=1001";
        VolleyUtil.getInstance(app).addToRequestQueue(new APIRequest.Builder<>(app, Request.Method.GET, NativePayment.class,
                url, response -> reply[0] = response, error -> { }).build());
        await(() -> reply[0] != null);
        return reply[0];
    }
}
