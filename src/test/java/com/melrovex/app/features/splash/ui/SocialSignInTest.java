/*
 * Checks that the Facebook and Google buttons of LogInViewDialogFragment leave nobody signed in
 * when each service's sign-in screen is cancelled. The test reaches the dialog by submitting a
 * registered email on onboarding and waits for the server reply that adds it. It then taps each
 * button in turn and feeds a RESULT_CANCELED back through answer.
 */
package com.melrovex.app.features.splash.ui;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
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
public class SocialSignInTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** The login dialog's Facebook and Google buttons: neither service signs anyone in here. */
    @Test
    public void facebookAndGoogleSayNotSignedInAndNobodyIs() throws Exception {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mEdittextMobileuserOrGuestUser)).setText("asha@example.com");
        tap(activity.findViewById(R.id.mButtonStartInstantlyOnboarding));
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("LogInViewDialogFragment") != null);
        // Finding the fragment by its tag does not mean its view exists yet; running the pending
        // transactions creates it before getView() is used.
        activity.getSupportFragmentManager().executePendingTransactions();
        LogInViewDialogFragment dialog = (LogInViewDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LogInViewDialogFragment");
        // Clears the started-intent queue of anything from before the dialog, so only the taps
        // below are observed.
        shadowOf(activity).getNextStartedActivity();

        tap(dialog.getView().findViewById(R.id.mButtonFacebook));
        answer(activity);
        // A cancelled Facebook sign-in must surface the facebook_error string as a toast.
        assertEquals(activity.getString(R.string.facebook_error), ShadowToast.getTextOfLatestToast());

        tap(dialog.getView().findViewById(R.id.mButtonGoogle));
        answer(activity);
        // After the Google cancel the dialog must still be showing and the stored token must stay
        // empty, so no sign-in happened through either button.
        assertTrue(dialog.isAdded());
        assertTrue(PreferenceManager.getInstance(activity).getToken().isEmpty());
    }

    /** The service's sign-in screen returns without an account. */
    private static void answer(Activity activity) {
        // Each button starts its service's screen for a result; that same request intent is passed
        // back so the result reaches the request that asked for it.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RESULT_CANCELED with a null data intent models the user leaving that screen without
        // choosing an account; idling afterwards runs the app's result handling.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
    }
}
