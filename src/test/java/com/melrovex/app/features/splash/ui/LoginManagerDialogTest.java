/*
 * Checks that LoginManagerDialog, shown with no arguments on a bare AppCompatActivity, sends a
 * typed number on to NewOtpActivity and then dismisses itself. The dialog is shown and its pending
 * transactions run before its view is read. After the tap, the main looper is drained so that the
 * started intent and the dismissal can both be observed.
 */
package com.melrovex.app.features.splash.ui;

import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.otp.NewOtpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerDialogTest {

    /** The address sheets show it with no arguments, so the OTP screen goes on to the addresses. */
    @Test
    public void aGuestsNumberOpensTheOtpScreenWithNoOpenerToReturnTo() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoginManagerDialog dialog = new LoginManagerDialog();
        dialog.show(host.getSupportFragmentManager(), "LoginManagerDialog");
        // show() only queues the fragment transaction; running it here is what makes getView()
        // non-null on the next lines.
        host.getSupportFragmentManager().executePendingTransactions();

        ((EditText) dialog.getView().findViewById(R.id.mEdittextMobileuserOrGuestUser)).setText("9123456780");
        tap(dialog.getView().findViewById(R.id.mButtonStartInstantlyOnboarding));
        // The tap's work is posted to the main looper, so nothing is started or dismissed until it
        // is idled.
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewOtpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9123456780", next.getStringExtra("mobile_no"));
        // The missing which_from extra is what marks this no-argument case; the sheet opened from
        // the location flow sends "1" instead.
        assertFalse(next.hasExtra("which_from"));
        // Besides starting the OTP screen, the tap must remove the dialog from its fragment
        // manager.
        assertFalse(dialog.isAdded());
    }
}
