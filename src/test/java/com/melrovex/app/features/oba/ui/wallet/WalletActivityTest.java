/*
 * Checks the wallet screen: the header totals, and the transactions on each ViewPager tab. It also
 * covers the "know more" dialog, first from the server's text and then from the app's own text
 * when the server is stopped. Finally it checks the sign-in sheet a guest sees. The rows helper
 * lets await poll the current tab's list before it exists. Fragment state is read through
 * WalletFragment.TAG, and each test expects a signed-in customer unless it clears the customer id.
 */
package com.melrovex.app.features.oba.ui.wallet;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.oba.ui.otp.OtpActivity;
import com.melrovex.app.features.splash.ui.SplashActivity;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    /**
     * Started before each test and stopped after it. One test also stops it early.
     */
    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        // Signs in. The guest test then clears the customer id itself.
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /**
     * Returns -1 while the current page, its list or its adapter is missing, so await can poll
     * without a null pointer. It looks for the page as the pager's child at the index of the
     * current item.
     */
    private static int rows(WalletActivity activity, ViewPager pager) {
        RecyclerView list = pager.getChildAt(pager.getCurrentItem()) == null ? null
                : pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.list);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void showsTheTotalsAndTheTransactionsOfEachTab() throws Exception {
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        TextView total = activity.findViewById(R.id.total_wallet_amount);

        await(() -> rows(activity, pager) == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Strips every non-digit, so currency signs, spaces or words around the amount do not
        // matter. For example, "Rs 849" gives "849".
        assertEquals("849", total.getText().toString().replaceAll("[^0-9]", ""));
        // Both transactions are laid out on the page, one row each.
        RecyclerView list = pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.list);
        // Counts laid-out rows rather than adapter items, so both transactions must really be
        // drawn.
        assertEquals(2, list.getChildCount());
        // Each total beside its label.
        View header = activity.findViewById(R.id.headerCard);
        assertTrue(showsText(header, "Total in wallet") && showsText(header, "Coins") && showsText(header, "Money"));
        // The second tab must load its own list, which holds one transaction.
        pager.setCurrentItem(1);
        await(() -> rows(activity, pager) == 1);
    }

    /** From the app's start, the account tab's wallet row opens the wallet, whose "know more" explains it. */
    @Test
    public void theAccountTabOpensTheWalletAndKnowMoreExplainsIt() throws Exception {
        // Starts from the splash screen and waits until it starts its next activity, then builds
        // home from that intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The profile button in the bottom bar switches home to the account tab.
        tap(home.findViewById(R.id.mBottomNavigationProfileLayout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View walletRow = home.findViewById(R.id.lay_my_wallet);
        assertTrue(walletRow.isShown());

        // Scrolled to as a finger does, below the tab's other rows.
        walletRow.requestRectangleOnScreen(new Rect(0, 0, walletRow.getWidth(), walletRow.getHeight()), true);
        tap(walletRow);
        Intent wallet = shadowOf(home).getNextStartedActivity();
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class, wallet).setup().get();
        // Found by its TAG. walletInfo is non-null once the "know more" text has been loaded.
        WalletFragment fragment = (WalletFragment) activity.getSupportFragmentManager().findFragmentByTag(WalletFragment.TAG);
        await(() -> fragment.walletInfo != null);
        tap(activity.findViewById(R.id.knowMore));

        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView bullets = dialog.findViewById(R.id.wallet_info_list_two);
        // The server supplies two bullets for the second list, and the first is checked word for
        // word.
        assertEquals(2, bullets.getAdapter().getCount());
        assertEquals("Coins can't be withdrawn as cash.", bullets.getAdapter().getItem(0));
    }

    /** With the server out of reach, "know more" still explains the wallet, in the app's own words. */
    @Test
    public void knowMoreExplainsTheWalletWhenTheServerCannotBeReached() throws Exception {
        // Stopped before the screen opens, so the wallet-info request fails.
        shop.stop();
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        WalletFragment fragment = (WalletFragment) activity.getSupportFragmentManager().findFragmentByTag(WalletFragment.TAG);
        await(() -> fragment.walletInfo != null);
        tap(activity.findViewById(R.id.knowMore));

        ListView bullets = ShadowDialog.getLatestDialog().findViewById(R.id.wallet_info_list_two);
        // Five bullets means the app's own text was used, compared with two from the server.
        assertEquals(5, bullets.getAdapter().getCount());
    }

    /** A guest is asked for a mobile number, which goes on to the sign-in code. */
    @Test
    public void aGuestIsAskedToSignInWithAMobileNumber() {
        // An empty customer id makes the screen treat the user as a guest and show the sign-in
        // sheet at once.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setCustomerId("");
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((EditText) sheet.findViewById(R.id.mEdittextMobileuserOrGuestUser)).setText("9876543210");
        // Submitting the typed number starts OtpActivity straight away, with no waiting on the
        // server.
        tap(sheet.findViewById(R.id.mButtonStartInstantlyOnboarding));

        Intent otp = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        // The typed number is passed on as "data".
        assertEquals("9876543210", otp.getStringExtra("data"));
        // The default is 0, so a missing from_whichscreen extra would fail this check.
        assertEquals(8, otp.getIntExtra("from_whichscreen", 0));
    }
}
