/*
 * Drives LoginRegisterManagerSheet the way a guest reaches it on the home screen, through the
 * location sheet's Add address button, against a shop server started before and stopped after each
 * test. The submit helper does that navigation, types the number and taps proceed. It returns the
 * HomeActivity so that each test can read the intent it started or the toast it showed. A valid
 * number must open NewOtpActivity with which_from set; an invalid one must start nothing and show
 * the validation toast.
 */
package com.melrovex.app.features.splash.ui;

import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.oba.ui.otp.NewOtpActivity;
import com.melrovex.app.helper.location.ui.LocationBottomSheet;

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
public class LoginRegisterManagerSheetTest {

    /**
     * A new server is started in setUp and stopped in tearDown, so no server outlives its test.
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

    /** Opens the sheet as a guest does (the home screen's location sheet, "Add address"), types the number and taps its button. */
    private HomeActivity submit(String mobile) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.rl_locations));
        ShadowLooper.idleMainLooper();
        // The location sheet is registered under the tag "HomeActivity"; tapping its Add address
        // button is what brings up the login sheet.
        tap(((LocationBottomSheet) home.getSupportFragmentManager().findFragmentByTag("HomeActivity"))
                .getDialog().findViewById(R.id.btn_address));
        ShadowLooper.idleMainLooper();
        // The login sheet is looked up under the tag "LocationBottomSheet", the tag its opener
        // gives it, not under its own class name.
        LoginRegisterManagerSheet sheet = (LoginRegisterManagerSheet) home.getSupportFragmentManager().findFragmentByTag("LocationBottomSheet");

        ((EditText) sheet.getView().findViewById(R.id.mEdittextMobileuserOrGuestUser)).setText(mobile);
        ImageView proceed = sheet.getView().findViewById(R.id.mButtonStartInstantlyOnboarding);
        // Guards that the proceed arrow actually has an image, so the tap lands on a drawn
        // control.
        assertNotNull(proceed.getDrawable());
        tap(proceed);
        ShadowLooper.idleMainLooper();
        return home;
    }

    @Test
    public void aMobileNumberOpensTheOtpScreenForIt() {
        Intent next = shadowOf(submit("9876543210")).getNextStartedActivity();

        assertEquals(NewOtpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9876543210", next.getStringExtra("mobile_no"));
        // The sheet marks where the OTP flow came from with which_from "1", unlike the
        // argument-less dialog, which sends none.
        assertEquals("1", next.getStringExtra("which_from"));
    }

    @Test
    public void aNumberThatIsNoMobileNumberIsRefused() {
        HomeActivity host = submit("12345");

        // A null next intent means no activity was started at all; the five-digit input is stopped
        // before any OTP screen opens.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(host.getString(R.string.enter_valid_mobile_number), ShadowToast.getTextOfLatestToast());
    }
}
