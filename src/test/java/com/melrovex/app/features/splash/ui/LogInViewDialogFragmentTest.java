/*
 * Robolectric tests of the password dialog reached through onboarding. The helper types a
 * registered e-mail, taps start and waits until the fragment tagged LogInViewDialogFragment is
 * found. It then runs any pending fragment transactions so the dialog's view exists before tests
 * reach into it. Tests enter a wrong password or ask for a reset, then wait for the text the
 * dialog or a follow-up dialog shows.
 */
package com.melrovex.app.features.splash.ui;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LogInViewDialogFragmentTest {

    /**
     * Started per test in setUp and stopped in tearDown, so no token or account change carries
     * over.
     */
    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** Onboarding, given a registered e-mail, opens the password dialog for it. */
    private LogInViewDialogFragment openForRegisteredEmail() throws Exception {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mEdittextMobileuserOrGuestUser)).setText("asha@example.com");
        tap(activity.findViewById(R.id.mButtonStartInstantlyOnboarding));
        // Onboarding first checks with the server that the e-mail has an account, so the dialog
        // appears only after that reply.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("LogInViewDialogFragment") != null);
        // Running pending transactions before returning ensures the fragment's view and dialog are
        // created, since the tests call getView and getDialog right away.
        activity.getSupportFragmentManager().executePendingTransactions();
        return (LogInViewDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LogInViewDialogFragment");
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        LogInViewDialogFragment dialog = openForRegisteredEmail();
        ((EditText) dialog.getView().findViewById(R.id.mEdittextpassword)).setText("guess");
        tap(dialog.getView().findViewById(R.id.mButtonLogin));

        // The failure text is searched across the dialog's whole window, and the test polls until
        // it appears.
        await(() -> showsText(dialog.getDialog().getWindow().getDecorView(), "LOGIN FAIL"));
        // No token is stored after the refusal.
        assertTrue(PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).getToken().isEmpty());
    }

    @Test
    public void forgotPasswordSendsTheResetAndSaysWhereTo() throws Exception {
        LogInViewDialogFragment dialog = openForRegisteredEmail();
        tap(dialog.getView().findViewById(R.id.mTextViewForgotPassword));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The reset sheet opens as the latest dialog with the e-mail already filled in from
        // onboarding.
        assertEquals("asha@example.com", ((EditText) sheet.findViewById(R.id.mEditTextEmailOrCoupon)).getText().toString());
        tap(sheet.findViewById(R.id.mButtonApplyBottomSheet));

        // The confirmation arrives as a newer dialog whose message names the address the reset
        // went to.
        await(() -> message(ShadowDialog.getLatestDialog()).contains("sent to asha@example.com"));
    }

    private static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        // A dialog without the platform message view yields an empty string, so await keeps
        // polling instead of failing with a null pointer.
        return message == null ? "" : message.getText().toString();
    }
}
