/*
 * Exercises the home screen's account tab for signed-in customers and for guests, with a fresh
 * shop server for each test. Signed-in tests take one of two routes. Some write the token and
 * customer id into PreferenceManager and open HomeActivity straight on the tab through the
 * homeScreen extra. Others sign in and come in through the splash screen with
 * accountTabFromTheStart. Guest tests open the tab with no session, fill the sign-in sheet, and
 * check the intent sent to the one-time-code screen. Rows are reached with scrollToAndTap, and
 * each started intent is read and removed from the home activity's shadow.
 */
package com.melrovex.app.features.account.myaccount.fragments;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.account.myaccount.activities.MyAccountActivity;
import com.melrovex.app.features.account.myaccount.activities.MyBankDetailsActivity;
import com.melrovex.app.features.account.myaccount.activities.MyPaymentsActivity;
import com.melrovex.app.features.oba.ui.profile.ProfileActivity;
import com.melrovex.app.features.account.myaccount.activities.OrdersActivity;
import com.melrovex.app.features.oba.ui.stores.StoresActivity;
import com.melrovex.app.features.oba.ui.notification.NotificationDialogActivity;
import com.melrovex.app.features.oba.ui.otp.OtpActivity;
import com.melrovex.app.features.oba.ui.policy.ObaPolicyActivity;
import com.melrovex.app.features.oba.ui.raiseticket.activity.TicketListActivityNew;
import com.melrovex.app.features.oba.ui.wallet.WalletActivity;
import com.melrovex.app.features.splash.ui.SplashActivity;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.discovery.home.HomeActivity;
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

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MyHomeAccountFragmentTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        // Unlike the other account tests, setUp does not sign in, so guest tests start with no
        // session and signed-in tests set one up themselves.
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** The account tab of the home screen, as a signed-in customer opens it, logs out. */
    @Test
    public void logOutClearsTheSessionAndShowsTheSignedOutState() throws Exception {
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        // The session comes from writing the token and customer id straight into the preferences,
        // not from the sign-in helper.
        preferences.setToken("token-1001");
        preferences.setCustomerId("1001");
        // homeScreen 5 is the same extra the guest tests use to open the home screen on this tab.
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("homeScreen", 5);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, profile).setup().get();
        // Runs the work that setup posted to the main looper before the button is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = home.findViewById(R.id.mButtonLogInOrSignUp);
        // The button only reads the log-out text once the tab has taken up the session, so the
        // wait fails if the session is not seen.
        await(() -> home.getString(R.string.log_out).contentEquals(button.getText()));
        // Half a second of main-looper time passes before the tap, so delayed work the tab has
        // queued runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        scrollToAndTap(button);
        // Idles so that any work the tap posted has run before the session is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!LoginManager.getInstance(home).isUserLoggedIn());
        // After logging out, the token is expected to read as an empty string.
        assertEquals("", preferences.getToken());
        // The same button then reads the sign-in text, which shows the tab has redrawn in its
        // signed-out state.
        assertEquals(home.getString(R.string.login_or_signup), button.getText().toString());
    }

    /** A signed-in customer opens the account tab from the home screen: the profile, then each row's screen. */
    @Test
    public void theSignedInTabShowsTheProfileAndEachRowOpensItsScreen() throws Exception {
        // Signs in before the splash runs, so the splash starts the home screen with that session.
        ShopTestSupport.signIn();
        HomeActivity home = accountTabFromTheStart();
        View tab = home.findViewById(R.id.homeContainer);
        await(() -> showsText(tab, "Asha Rao"));
        // The trailing space is part of the expected phone text.
        assertTrue(showsText(tab, "9876543210 "));
        // Developer options wait for the password dialog.
        assertTrue(!home.findViewById(R.id.mTextViewDeveloperOptions).isShown());
        // The policies row is its text, which takes the tap: it fills the row's frame.
        View policies = home.findViewById(R.id.mTextViewPoliciesInformation);
        View policiesRow = home.findViewById(R.id.layPolicyInformation);
        // Because the sizes are equal, the policies entry below can be tapped through its text
        // view and still cover the whole row.
        assertTrue(policies.getWidth() == policiesRow.getWidth() && policies.getHeight() == policiesRow.getHeight());

        // Each entry pairs a row id with the activity its tap must start; the policies entry uses
        // the text view's id, not the row's.
        Object[][] rows = {
                {R.id.lay_my_orders, OrdersActivity.class}, {R.id.lay_my_profile, ProfileActivity.class},
                {R.id.lay_my_wallet, WalletActivity.class}, {R.id.layTicketRaiseMain, TicketListActivityNew.class},
                {R.id.layNotification, NotificationDialogActivity.class}, {R.id.layStore, StoresActivity.class},
                {R.id.mTextViewPoliciesInformation, ObaPolicyActivity.class},
                {R.id.lay_my_bank_details, MyBankDetailsActivity.class}, {R.id.lay_my_payments, MyPaymentsActivity.class},
                {R.id.lay_manage_address, NewManageAddressListActivity.class}, {R.id.lay_my_account_view, MyAccountActivity.class}};
        for (Object[] row : rows) {
            // Each row is scrolled into view before it is tapped, and each tap must start the
            // paired activity; reading the intent removes it, so every row is checked on its own.
            scrollToAndTap(home.findViewById((Integer) row[0]));
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Rate the app: its rating dialog's submit sends the customer to the app's store page. */
    @Test
    public void ratingTheAppOpensItsStorePage() throws Exception {
        ShopTestSupport.signIn();
        HomeActivity home = accountTabFromTheStart();
        scrollToAndTap(home.findViewById(R.id.layRateMelrovex));
        // The rating dialog is the latest dialog shown, and its positive button submits the
        // rating.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(home).getNextStartedActivity();
        // The expected URI is built from the app's own package name, so the check holds whatever
        // that package is.
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
    }

    /** A guest's tab shows only the sign-in prompt, whose sheet sends a mobile number on to its code. */
    @Test
    public void aGuestIsPromptedToSignInWithTheirMobile() throws Exception {
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("homeScreen", 5);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, profile).setup().get();
        // No session is set, so the tab opens in its guest state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A guest must see neither the account block nor the orders row.
        assertTrue(!home.findViewById(R.id.accountStyle).isShown() && !home.findViewById(R.id.lay_my_orders).isShown());

        tap(home.findViewById(R.id.mTextViewLogInOrSignUp));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.mEdittextMobileuserOrGuestUser)).setText("9876500000");
        ImageView proceed = sheet.findViewById(R.id.mButtonStartInstantlyOnboarding);
        // The proceed control in this sheet is an image, so the check is that it has a drawable at
        // all.
        assertNotNull(proceed.getDrawable());
        tap(proceed);

        Intent otp = shadowOf(home).getNextStartedActivity();
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("9876500000", otp.getStringExtra("data"));
    }

    /** A guest's e-mail whose account signs in by mobile gets the mobile sheet, whose Proceed sends the number on. */
    @Test
    public void aGuestWhoseEmailSignsInByMobileIsAskedForTheNumber() throws Exception {
        // Adds a customer whose e-mail and mobile differ, so entering that e-mail must lead to a
        // request for that mobile.
        ShopSeed.array(shop, "customers").addObject().put("customerId", "1003").put("email", "ravi@example.com").put("mobile", "9123456789");
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("homeScreen", 5);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, profile).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(home.findViewById(R.id.mTextViewLogInOrSignUp));
        Dialog login = ShadowDialog.getLatestDialog();
        ((TextView) login.findViewById(R.id.mEdittextMobileuserOrGuestUser)).setText("ravi@example.com");
        tap(login.findViewById(R.id.mButtonStartInstantlyOnboarding));

        // The second sheet is told apart from the first by identity, and it must have the same
        // input field before the test uses it.
        await(() -> ShadowDialog.getLatestDialog() != login
                && ShadowDialog.getLatestDialog().findViewById(R.id.mEdittextMobileuserOrGuestUser) != null);
        Dialog mobile = ShadowDialog.getLatestDialog();
        ((TextView) mobile.findViewById(R.id.mEdittextMobileuserOrGuestUser)).setText("9123456789");
        TextView proceed = mobile.findViewById(R.id.mButtonStartInstantlyOnboarding);
        // In this second sheet the proceed control is a text view that reads Proceed, unlike the
        // image in the first sheet.
        assertEquals("Proceed", proceed.getText().toString());
        tap(proceed);

        Intent otp = shadowOf(home).getNextStartedActivity();
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        // The number typed into the second sheet, not the e-mail, is what reaches the code screen.
        assertEquals("9123456789", otp.getStringExtra("data"));
    }

    /** Splash, with the customer's session as it stands, then the home screen's account tab. */
    private static HomeActivity accountTabFromTheStart() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the splash's started intent in place, so the next line can take it and build
        // the home screen from it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The profile entry of the bottom navigation switches to the account tab, and the 500 ms
        // idle that follows lets the switch finish.
        tap(home.findViewById(R.id.mBottomNavigationProfileLayout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return home;
    }

    /** Scrolls the tab to the row, as a finger does, and taps it. */
    private static void scrollToAndTap(View row) {
        // Passing the row's own bounds with immediate set to true asks every scrolling parent to
        // bring the whole row into view at once, without smooth scrolling.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        tap(row);
    }
}
