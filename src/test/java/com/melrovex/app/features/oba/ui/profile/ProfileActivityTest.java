/*
 * Drives the profile screen reached from the home screen's account tab, against a shop server with
 * customer 1001 signed in. One test edits the names, e-mail, date of birth and gender, then reads
 * the profile back from the server's profile endpoint. The other changes the mobile number and
 * goes through the verify dialog twice, first with a wrong code and then with the code sent by
 * SMS. The helpers open the screen through splash and home, request a code, and find the dialog's
 * input by walking its view tree.
 */
package com.melrovex.app.features.oba.ui.profile;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.splash.ui.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.ShopServer;
import standin.SupportEndpoints;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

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

    /** The account tab's profile row shows the customer's profile; the edited names, e-mail, date of birth and gender are saved. */
    @Test
    public void theProfileRowShowsTheProfileAndSavesItsEdits() throws Exception {
        ProfileActivity profile = openFromTheAccountTab();
        assertEquals("Rao", profile.edt_last_name.getText().toString());
        assertEquals("asha@example.com", profile.edt_email.getText().toString());
        // Before editing, the verified mark is shown and the first-name field is disabled.
        assertTrue(profile.verified_mibile.isShown() && !profile.edt_first_name.isEnabled());

        tap(profile.txt_edit);
        profile.edt_first_name.setText("Asha");
        profile.edt_last_name.setText("Devi");
        profile.edt_email.setText("asha.devi@example.com");
        tap(profile.edt_dob);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 4 is May and the server must store
        // 1990-05-12.
        picker.updateDate(1990, 4, 12);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling runs the date-set callback before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(profile.female);
        tap(profile.txt_save);

        // The edit link reappearing marks the save's reply.
        await(() -> profile.txt_edit.isShown());
        JSONObject saved = savedProfile();
        assertEquals("Devi", saved.getString("lastName"));
        assertEquals("asha.devi@example.com", saved.getString("email"));
        assertEquals("1990-05-12", saved.getString("dob"));
        assertEquals("F", saved.getString("gender"));
        assertEquals("Asha Devi", profile.preview_name.getText().toString());
    }

    /** A new mobile number is saved only once verified: a wrong code is refused, the code sent to it verifies it. */
    @Test
    public void aNewMobileNumberIsVerifiedByTheCodeSentToIt() throws Exception {
        ProfileActivity profile = openFromTheAccountTab();
        tap(profile.txt_edit);
        profile.edt_mobile.setText("9876500011");
        // Typing a different number shows the verify button and hides the verified mark.
        assertTrue(profile.verify_mobile.isShown() && !profile.verified_mibile.isShown());

        String sms = codeSentTo(profile);
        // Enters a code that differs from the one sent: 1000, or 1001 if 1000 was the one sent.
        otpField().setText(sms.equals("1000") ? "1001" : "1000");
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> "The code is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(profile.verified_mibile.isShown());
        // After a refused code, the server still holds the old number.
        assertEquals("9876543210", savedProfile().getString("mobile"));

        String code = codeSentTo(profile);
        otpField().setText(code);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> profile.verified_mibile.isShown());
        assertFalse(profile.verify_mobile.isShown());
        assertEquals("9876500011", savedProfile().getString("mobile"));
    }

    /** Splash, then the home screen's account tab, whose profile row opens the profile screen. */
    private static ProfileActivity openFromTheAccountTab() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        tap(home.findViewById(R.id.mBottomNavigationProfileLayout));
        // Moves the clock on 500 ms so the tab switch's delayed work has run before the row is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View row = home.findViewById(R.id.lay_my_profile);
        // Scrolls the row into view so the tap lands on a shown view.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        tap(row);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, opened).setup().get();
        // Waits until both the loaded first name and the scroll container are shown, meaning the
        // profile has arrived.
        await(() -> "Asha".equals(profile.edt_first_name.getText().toString()) && profile.scroll.isShown());
        return profile;
    }

    /** Asks for a code for the number typed and returns it as its SMS shows it. */
    private String codeSentTo(ProfileActivity profile) throws Exception {
        // The current latest dialog is kept so the wait can tell when a new dialog appears.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(profile.verify_mobile);
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // The code is the first space-separated word of the SMS text.
        return SupportEndpoints.lastSms(shop, "9876500011").split(" ")[0];
    }

    private static EditText otpField() {
        // Searches the latest dialog's whole window for its first EditText, which is taken to be
        // the code field.
        return firstEditText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Searches depth-first, taking children in index order, and returns the first EditText found,
     * or null if there is none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The customer's profile as the server now holds it. */
    private JSONObject savedProfile() throws Exception {
        // Reads the profile of customer 1001, sending that customer's token in the Authorization
        // header.
        HttpURLConnection connection = (HttpURLConnection) new URL(shop.baseUrl() + "/api/v1/customer/profile?customerId=1001").openConnection();
        connection.setRequestProperty("Authorization", "token-1001");
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The profile object sits under the reply's d key.
        return new JSONObject(reply).getJSONObject("d");
    }
}
