/*
 * Robolectric tests of the confirm-location screen, run against a shop server that setUp starts
 * and signs in to and tearDown stops, so each test gets a fresh one. The first test goes from the
 * home screen's location sheet, through the current-location row, into the confirm screen. From
 * there it opens the new-address form and checks both the prefilled fields and the address the
 * server ends up storing. The second test starts the screen directly from an intent and hands it a
 * refused permission result.
 */
package com.melrovex.app.features.oba.ui.addressBook;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ArrayNode;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ConfirmLocationActivityTest {

    /**
     * Fresh per test; the first test reads its stored data back to check what the app saved.
     */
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

    @Test
    public void confirmingTheGpsPinsAddressKeepsTheNewAddressFormUntilItIsSavedOnTheServer() throws Exception {
        // Fixes the device location; the pincode 560034 and city Bengaluru asserted below are what
        // the screens show for it.
        ShopTestSupport.deviceAtKoramangala();
        // Set before the activity is built, so the value is in place while setup runs.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setAddressId("1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.rl_locations));
        // Runs the posted main-looper work so the sheet opened by the tap has its dialog ready
        // before the lookup on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        View current = home.bottomSheetLocationFragment.getDialog().findViewById(R.id.rl_gps);
        assertTrue(showsText(current, "Use current location"));
        tap(current);

        // Robolectric records started activities instead of launching them, so the intent the home
        // screen sent is replayed into a newly built activity.
        ConfirmLocationActivity activity = Robolectric.buildActivity(ConfirmLocationActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Expected text is the pincode, a dash and the Home label.
        assertEquals("560034 - Home", ((TextView) activity.findViewById(R.id.txt_pincode)).getText().toString());
        assertEquals("Bengaluru", ((TextView) activity.findViewById(R.id.txt_address1)).getText().toString());

        // Under its title, the pinned address offers Change and Confirm location.
        assertTrue(ShopTestSupport.onScreen(activity.findViewById(R.id.txt_select_delivery_add)));
        assertTrue(ShopTestSupport.onScreen(activity.findViewById(R.id.btn_change)));
        assertEquals("Confirm location", ((TextView) activity.findViewById(R.id.btn_confirm)).getText().toString());
        tap(activity.findViewById(R.id.btn_confirm));
        shadowOf(Looper.getMainLooper()).idle();

        // The screen stays, so the form it shows is not taken down with it.
        assertFalse(activity.isFinishing());
        // The form is found by the tag the confirm screen shows it under, which is the activity's
        // class name, not the form's.
        NewAddressBottomSheet form = (NewAddressBottomSheet) activity.getSupportFragmentManager()
                .findFragmentByTag("ConfirmLocationActivity");
        // The state field is filled after the form opens, so await polls for it; reading the
        // fields earlier could see empty text.
        await(() -> "Karnataka".contentEquals(((TextView) form.getDialog().findViewById(R.id.edt_state)).getText()));
        assertTrue(form.getDialog().isShowing());
        assertEquals("560034", ((TextView) form.getDialog().findViewById(R.id.edit_pincode)).getText().toString());
        assertEquals("Bengaluru", ((TextView) form.getDialog().findViewById(R.id.edt_district)).getText().toString());
        assertEquals("India", ((TextView) form.getDialog().findViewById(R.id.edt_country)).getText().toString());

        ((TextView) form.getDialog().findViewById(R.id.edt_name)).setText("Ravi Kumar");
        ((TextView) form.getDialog().findViewById(R.id.edt_mobile_no)).setText("9123456789");
        ((TextView) form.getDialog().findViewById(R.id.edt_email)).setText("ravi@example.com");
        ((TextView) form.getDialog().findViewById(R.id.edt_building)).setText("4 Maple Court");
        ((TextView) form.getDialog().findViewById(R.id.edt_locality)).setText("Koramangala");
        tap(form.getDialog().findViewById(R.id.btn_address));

        await(() -> "Added successfully".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        // Two entries after the save: the address already stored under key 1001, and the new one
        // at index 1 with the GPS pincode.
        ArrayNode addresses = ShopSeed.data(shop).with("addresses").withArray("1001");
        assertEquals(2, addresses.size());
        assertEquals("560034", addresses.get(1).get("pincode").asText());
        // Either outcome counts as closed: the dialog may be gone or just no longer showing.
        assertTrue(form.getDialog() == null || !form.getDialog().isShowing());
    }

    @Test
    public void refusingTheLocationPermissionIsToldAsADenial() {
        // Built by hand with state "0" and an empty address as the extras the screen is started
        // with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmLocationActivity.class)
                .putExtra("state", "0").putExtra("address", "");
        ConfirmLocationActivity activity = Robolectric.buildActivity(ConfirmLocationActivity.class, intent).setup().get();
        // The request made during setup is reused so the result carries its own request code and
        // permission names.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();

        // Fine and coarse location refused; approximate location alone is a grant.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        // Read straight after the call, with no looper idle, so the denial toast must be shown
        // synchronously inside onRequestPermissionsResult.
        assertEquals("Denied permission", ShadowToast.getTextOfLatestToast());
    }
}
