package com.melrovex.app.features.splash.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.otp.NewOtpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterManagerSheetTest {

    /** Opens the sheet as the account screen does, types the number and taps the button. */
    private AppCompatActivity submit(String mobile) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoginRegisterManagerSheet sheet = new LoginRegisterManagerSheet();
        Bundle bundle = new Bundle();
        bundle.putString("which_from", "3");
        sheet.setArguments(bundle);
        sheet.show(host.getSupportFragmentManager(), "LoginRegisterManagerSheet");
        host.getSupportFragmentManager().executePendingTransactions();

        ((EditText) sheet.getView().findViewById(R.id.mEdittextMobileuserOrGuestUser)).setText(mobile);
        sheet.getView().findViewById(R.id.mButtonStartInstantlyOnboarding).performClick();
        ShadowLooper.idleMainLooper();
        return host;
    }

    @Test
    public void aMobileNumberOpensTheOtpScreenForIt() {
        Intent next = shadowOf(submit("9876543210")).getNextStartedActivity();

        assertEquals(NewOtpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9876543210", next.getStringExtra("mobile_no"));
        assertEquals("3", next.getStringExtra("which_from"));
    }

    @Test
    public void aNumberThatIsNoMobileNumberIsRefused() {
        AppCompatActivity host = submit("12345");

        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(host.getString(R.string.enter_valid_mobile_number), ShadowToast.getTextOfLatestToast());
    }
}
