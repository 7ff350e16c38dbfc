/*
 * Tests the fragment that the payment page shows for its wallet option. Each test grants
 * READ_PHONE_STATE and builds the payment page. It then waits for the payment options, selects the
 * one at position 4 and presses pay now, which adds the fragment under the tag
 * "NetBankingFragment". One test picks the first wallet and checks the gateway screen's request.
 * The other recreates the page with the fragment showing and checks that Back removes it and shows
 * the summary layout again. scrollToAndTap runs one frame of main-looper work, scrolls the view
 * into sight and then taps it.
 */
package com.melrovex.app.features.purchase.payment.netbanking.ui;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.dynamicUrl.TrasactionWebViewActivity;
import com.melrovex.app.features.purchase.payment.ui.NewPaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class NetBankingFragmentTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** The wallet option, with an offer, opens this fragment; a wallet tapped there goes to the gateway. */
    @Test
    public void aWalletPickedOnThePaymentPageGoesToTheGateway() throws Exception {
        // The permission is granted before the page is built, so nothing about it is pending when
        // the page starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        NewPaymentActivity page = Robolectric.buildActivity(NewPaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewPaymentActivity.class)).setup().get();
        RecyclerView options = page.findViewById(R.id.recycler_payment_option);
        await(() -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
        // idleFor runs main-looper tasks due within one 16 ms frame, so the options list is laid
        // out before a view holder is looked up by position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // Position 4 is the wallet option; findViewHolderForAdapterPosition would return null for
        // a row not laid out, hence the frame above.
        scrollToAndTap(options.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.paymentOption));
        scrollToAndTap(page.findViewById(R.id.paynowButton));
        shadowOf(page.getMainLooper()).idle();

        // The cast throws if pay now added a different fragment under this tag, and a missing
        // fragment fails at getView.
        NetBankingFragment wallets = (NetBankingFragment) page.getSupportFragmentManager().findFragmentByTag("NetBankingFragment");
        View shown = wallets.getView();
        // One more frame lets the fragment's offer text and wallet grid bind before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertTrue(showsText(shown, "10% cashback with Paytm"));
        RecyclerView grid = shown.findViewById(R.id.netbanking_recycler_view);
        tap(ListOnScreen.row(grid, 0));
        await(() -> shadowOf(page).peekNextStartedActivity() != null);

        Intent gateway = shadowOf(page).getNextStartedActivity();
        assertEquals(TrasactionWebViewActivity.class.getName(), gateway.getComponent().getClassName());
        // The gateway request travels as a Serializable Map under "request"; its productinfo entry
        // is expected to be "GW".
        assertEquals("GW", ((Map<?, ?>) gateway.getSerializableExtra("request")).get("productinfo"));
    }

    /** Turned with the wallets shown, the page still closes them on Back and shows its summary again. */
    @Test
    public void backAfterTheWalletPageTurnsClosesTheWallets() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<NewPaymentActivity> controller = Robolectric.buildActivity(NewPaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewPaymentActivity.class)).setup();
        RecyclerView options = controller.get().findViewById(R.id.recycler_payment_option);
        await(() -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        scrollToAndTap(options.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.paymentOption));
        scrollToAndTap(controller.get().findViewById(R.id.paynowButton));
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity as on a configuration change; the fragment
        // manager restores the fragment under its tag.
        NewPaymentActivity turned = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(turned.getSupportFragmentManager().findFragmentByTag("NetBankingFragment") instanceof NetBankingFragment);
        // Back on the rebuilt page must still find the restored fragment, remove it and show the
        // summary layout.
        turned.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(turned.getSupportFragmentManager().findFragmentByTag("NetBankingFragment"));
        assertEquals(View.VISIBLE, turned.findViewById(R.id.rl_parent).getVisibility());
    }

    /** Scrolls the page as a finger does until the view is on the screen, then taps it. */
    private static void scrollToAndTap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // The view's own bounds are requested, and immediate set to true makes the parents scroll
        // without animation, as a finger would bring it into view.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        tap(view);
    }
}
