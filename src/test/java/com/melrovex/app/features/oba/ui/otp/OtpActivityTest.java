/*
 * Tests the OTP screen opened as onboarding does, with from_whichscreen set to 2, against a shop
 * server. Opening the screen sends a code by SMS, and the timer text appearing marks that the send
 * has finished. The tests cover the layout order, a correct code signing in and moving to
 * HomeActivity, and a wrong code showing the invalid toast and leaving no token. They also check
 * that a code sent before a recreate still works without a new SMS, and that the server's refusal
 * of a short number is shown. The helpers read view positions and treat an empty token as no
 * token.
 */
package com.melrovex.app.features.oba.ui.otp;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.ShopServer;
import standin.SupportEndpoints;

@RunWith(RobolectricTestRunner.class)
public class OtpActivityTest {

    /**
     * The seeded customer 1001's number; signing in with it yields token-1001.
     */
    private static final String MOBILE = "9876543210";

    private ShopServer shop;
    /**
     * The preference store read after each flow to check the token and the customer id.
     */
    private PreferenceManager preferences;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** Opens the screen as the onboarding and account screens do, and waits for the code to be sent. */
    private OtpActivity openFor(String mobile) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpActivity.class)
                .putExtra("data", mobile)
                .putExtra("from_whichscreen", 2);
        OtpActivity activity = Robolectric.buildActivity(OtpActivity.class, intent).setup().get();
        TextView timer = activity.findViewById(R.id.timer);
        // The timer text is filled only once the send has gone through, so lastSms will then find
        // the code.
        await(() -> timer.getText().length() > 0);
        return activity;
    }

    /**
     * Sets one character per box in order, then taps Confirm. The code needs at least four
     * characters.
     */
    private void enterAndConfirm(OtpActivity activity, String code) {
        int[] boxes = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4};
        for (int i = 0; i < 4; i++) {
            ((EditText) activity.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        tap(activity.findViewById(R.id.confirm));
    }

    @Test
    public void theCodeSentToTheMobileSignsTheCustomerIn() throws Exception {
        OtpActivity activity = openFor(MOBILE);
        // Read from the top: the title, the number, the four boxes side by side, then Confirm.
        assertEquals("Melrovex", activity.getSupportActionBar().getTitle().toString());
        assertTrue(showsText(activity.findViewById(R.id.contact_number), MOBILE));
        int[] order = {R.id.toolbar, R.id.contact_number, R.id.otp1, R.id.confirm};
        // Each view's top must lie below the previous one's: toolbar, then number, then first box,
        // then Confirm.
        for (int i = 1; i < order.length; i++) {
            assertTrue(place(activity, order[i - 1])[1] < place(activity, order[i])[1]);
        }
        int[] boxes = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4};
        // Every box shares the first box's top, and each one sits further right than the one
        // before.
        for (int i = 1; i < boxes.length; i++) {
            assertEquals(place(activity, boxes[0])[1], place(activity, boxes[i])[1]);
            assertTrue(place(activity, boxes[i - 1])[0] < place(activity, boxes[i])[0]);
        }

        // The SMS text is cut to its first four characters, one for each box.
        enterAndConfirm(activity, SupportEndpoints.lastSms(shop, MOBILE).substring(0, 4));
        // The token is stored asynchronously after verification, so the wait checks for both null
        // and empty.
        await(() -> preferences.getToken() != null && !preferences.getToken().isEmpty());

        assertEquals("token-1001", preferences.getToken());
        assertEquals("1001", preferences.getCustomerId());
        // Asked from onboarding, the signed-in user goes on to the home screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongCodeSignsNobodyIn() throws Exception {
        OtpActivity activity = openFor(MOBILE);
        // Parsing the four characters as a number makes it easy to build a different four-digit
        // code.
        int sent = Integer.parseInt(SupportEndpoints.lastSms(shop, MOBILE).substring(0, 4));

        // Adding one gives a different code, so 4821 becomes 4822. 9999 would become the
        // five-digit 10000, so it maps to 1000 instead.
        enterAndConfirm(activity, String.valueOf(sent == 9999 ? 1000 : sent + 1));
        String invalid = activity.getString(R.string.otp_error_otp_invalid);
        await(() -> invalid.equals(ShadowToast.getTextOfLatestToast()));

        // emptyToNull lets the check pass whether the store returns null or an empty string when
        // there is no token.
        assertNull(emptyToNull(preferences.getToken()));
    }

    @Test
    public void theCodeAlreadySentStillSignsInAfterTheScreenTurns() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpActivity.class)
                .putExtra("data", MOBILE)
                .putExtra("from_whichscreen", 2);
        ActivityController<OtpActivity> screen = Robolectric.buildActivity(OtpActivity.class, intent).setup();
        TextView timer = screen.get().findViewById(R.id.timer);
        await(() -> timer.getText().length() > 0);
        // The code sent before the recreate is kept so it can be compared with the last SMS
        // afterwards.
        String sent = SupportEndpoints.lastSms(shop, MOBILE);

        // recreate rebuilds the activity as a rotation would, and screen.get() then returns the
        // new instance.
        screen.recreate();
        enterAndConfirm(screen.get(), sent.substring(0, 4));
        await(() -> preferences.getToken() != null && !preferences.getToken().isEmpty());

        // The last SMS is unchanged, so the recreated screen did not request a new code.
        assertEquals(sent, SupportEndpoints.lastSms(shop, MOBILE));
        assertEquals("token-1001", preferences.getToken());
    }

    @Test
    public void theServersReasonForRefusingTheNumberIsShown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpActivity.class)
                .putExtra("data", "98765")
                .putExtra("from_whichscreen", 2);
        Robolectric.buildActivity(OtpActivity.class, intent).setup();

        await(() -> "Enter a valid 10 digit mobile number".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Where the view sits on the screen: its left, then its top. */
    private static int[] place(OtpActivity activity, int id) {
        // getLocationOnScreen fills index 0 with the left edge and index 1 with the top.
        int[] place = new int[2];
        activity.findViewById(id).getLocationOnScreen(place);
        return place;
    }

    private static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
