/*
 * Tests OnboardingActivity as it is reached from SplashActivity for a new user, with a shop server
 * running for each test. fromTheStart launches the splash, waits for it to start its next screen,
 * and builds onboarding from that same intent. It then drops whatever onboarding started during
 * setup, so later assertions see only what a tap causes. submit repeats this from scratch for
 * every input, so one test can try several inputs on independent activities. Mobile numbers are
 * checked locally and go on to OtpActivity, while emails go to the server, which decides between a
 * password dialog and continuing as a guest.
 */
package com.melrovex.app.features.splash.ui;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.oba.ui.otp.OtpActivity;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** Onboarding as the launcher opens it for a new user, once the shop's configuration is loaded. */
    private static OnboardingActivity fromTheStart() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts its next screen asynchronously, so the test polls with peek, which
        // leaves the intent in place for the next line to consume.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Discards any intent onboarding started while being set up, so that callers'
        // getNextStartedActivity returns only what their own tap caused.
        shadowOf(activity).getNextStartedActivity();
        return activity;
    }

    /** Types into onboarding's field and taps its proceed button (an arrow on the panel). */
    private OnboardingActivity submit(String input) throws Exception {
        // Each call gets a new activity, so toasts and intents from an earlier submit in the same
        // test do not mix in.
        OnboardingActivity activity = fromTheStart();
        ((EditText) activity.findViewById(R.id.mEdittextMobileuserOrGuestUser)).setText(input);
        ImageView proceed = activity.findViewById(R.id.mButtonStartInstantlyOnboarding);
        assertNotNull(proceed.getDrawable());
        tap(proceed);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void skipGoesHome() throws Exception {
        OnboardingActivity activity = fromTheStart();
        tap(activity.findViewById(R.id.mTextViewSkipOnboarding));

        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Skip must both start home and finish onboarding.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTenDigitNumberOpensTheOtpScreenAndOthersAreRefused() throws Exception {
        Intent next = shadowOf(submit("9876543210")).getNextStartedActivity();
        assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9876543210", next.getStringExtra("data"));

        // A five-digit input fails the ten-digit rule and an empty one fails the blank rule; in
        // both cases nothing is started, and the toast names the rule that failed.
        assertNull(shadowOf(submit("98765")).getNextStartedActivity());
        assertEquals("Mobile number should be of 10 digit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(submit("")).getNextStartedActivity());
        assertEquals("Mobile number should not be blank", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRegisteredEmailAsksForItsPasswordAndANewOneContinuesAsGuest() throws Exception {
        OnboardingActivity registered = submit("asha@example.com");
        // Looking up the email is a server round trip, so the test waits for the password dialog
        // to be added; a registered email must open the dialog and start no activity.
        await(() -> registered.getSupportFragmentManager().findFragmentByTag("LogInViewDialogFragment") != null);
        assertNull(shadowOf(registered).getNextStartedActivity());

        OnboardingActivity guest = submit("new.shopper@example.com");
        await(() -> shadowOf(guest).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // Continuing as a guest must leave a non-empty token stored in PreferenceManager.
        assertTrue(!PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).getToken().isEmpty());
    }
}
