/*
 * Tests the four-box code screen that signs a customer in by mobile number, opened with the extras
 * a sign-in sheet passes. Each test opens the screen, reads the code the shop server logged as
 * sent by SMS, types it box by box and taps the button. A customer with addresses is signed in,
 * the screen finishes, and one AddressUpdate with data true is posted on the default EventBus,
 * which this class subscribes to. A customer with no address gets an address sheet and no event. A
 * code with a changed first digit shows an error under the boxes.
 */
package com.melrovex.app.features.oba.ui.otp;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.events.AddressUpdate;
import com.melrovex.app.features.oba.ui.addressBook.NewAddressBottomSheet;
import com.melrovex.app.helper.base.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.ShopServer;
import standin.SupportEndpoints;

@RunWith(RobolectricTestRunner.class)
public class NewOtpActivityTest {

    private ShopServer shop;
    /**
     * Collects every AddressUpdate posted during a test. Each test instance gets its own list, so
     * it starts empty.
     */
    private final List<AddressUpdate> updates = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        shop.stop();
    }

    @Subscribe
    public void onAddressUpdate(AddressUpdate update) {
        updates.add(update);
    }

    /** Opens the screen as the list screens' sign-in sheet does and waits for the code's request. */
    private NewOtpActivity opened(String mobile) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewOtpActivity.class)
                .putExtra("mobile_no", mobile)
                .putExtra("which_from", "1");
        NewOtpActivity activity = Robolectric.buildActivity(NewOtpActivity.class, intent).setup().get();
        // The error text being GONE is taken as the sign that the code request has completed, so
        // lastSms has a code to read.
        await(() -> activity.findViewById(R.id.txt_error_msg).getVisibility() == View.GONE);
        return activity;
    }

    /** Types the code into the four boxes and taps the button below them. */
    private static void enter(NewOtpActivity activity, String code) {
        int[] boxes = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4};
        // The code needs at least four characters, one per box in order. A shorter code throws
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            ((EditText) activity.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        tap(activity.findViewById(R.id.btn_login));
    }

    /** Enters the code sent by SMS. */
    private NewOtpActivity signIn(String mobile) throws Exception {
        NewOtpActivity activity = opened(mobile);
        enter(activity, SupportEndpoints.lastSms(shop, mobile));
        // For a customer who already has addresses, the screen finishing is the sign that sign-in
        // succeeded.
        await(activity::isFinishing);
        return activity;
    }

    @Test
    public void aCustomerWithAddressesReturnsToWhereTheyWere() throws Exception {
        // This number belongs to the seeded customer with addresses, whose token is token-1001.
        NewOtpActivity activity = signIn("9876543210");

        assertEquals("token-1001", PreferenceManager.getInstance(activity).getToken());
        assertEquals(1, updates.size());
        assertTrue(updates.get(0).data);
    }

    @Test
    public void aCustomerWithNoAddressGoesOnToTheAddressSteps() throws Exception {
        NewOtpActivity activity = opened("9123456780");
        enter(activity, SupportEndpoints.lastSms(shop, "9123456780"));
        // The address sheet is added under the tag NewOtpActivity. Waiting for the fragment and
        // then idling the looper lets its dialog show.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("NewOtpActivity") != null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(updates.isEmpty());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("NewOtpActivity") instanceof NewAddressBottomSheet);
        // The sheet is shown over the screen, which closes only once the sheet does.
        Dialog sheet = ((NewAddressBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("NewOtpActivity")).getDialog();
        assertTrue(sheet.isShowing());
        assertFalse(activity.isFinishing());
        // Tapping the sheet's back arrow closes the sheet, and only then does the screen finish.
        tap(sheet.findViewById(R.id.left_arrow));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongCodeIsToldUnderTheBoxes() throws Exception {
        NewOtpActivity activity = opened("9876543210");
        String code = SupportEndpoints.lastSms(shop, "9876543210");
        // Only the first digit changes: 9 becomes 1 and any other digit becomes 9. So 4821 is
        // entered as 9821, and the entered code always differs from the sent one.
        enter(activity, (code.charAt(0) == '9' ? "1" : "9") + code.substring(1));

        TextView error = activity.findViewById(R.id.txt_error_msg);
        await(() -> error.getVisibility() == View.VISIBLE);
        // onScreen checks that the message actually lies within the screen, beyond being marked
        // VISIBLE.
        assertTrue(ShopTestSupport.onScreen(error));
        assertFalse(error.getText().toString().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
