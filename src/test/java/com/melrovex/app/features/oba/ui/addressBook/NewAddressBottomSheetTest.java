/*
 * Robolectric tests of the new-address form reached in three ways: from the address list sheet,
 * shown by the home screen on its own for a customer with no addresses, and from the location
 * sheet. Each test works against a fresh, signed-in shop server, fills the form through its
 * dialog's views and taps save. Results are checked through toasts, preferences and what the
 * sheets list. A pincode lookup is started by calling the pincode field's focus-change listener
 * directly, and await polls for the city and state fields it fills or clears.
 */
package com.melrovex.app.features.oba.ui.addressBook;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.AddressListBottomSheetFragment;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.location.ui.LocationBottomSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class NewAddressBottomSheetTest {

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

    /**
     * Writes into a view of the form's dialog, so the dialog must already exist; if getDialog
     * returned null the call would throw.
     */
    private static void type(NewAddressBottomSheet form, int id, String text) {
        ((TextView) form.getDialog().findViewById(id)).setText(text);
    }

    @Test
    public void aNewAddressIsCheckedSavedByTheServerAndListed() throws Exception {
        // Set before the activity is built, so the value is in place while setup runs.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setAddressId("1");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(activity.findViewById(R.id.rl_locations));
        shadowOf(Looper.getMainLooper()).idle();
        AddressListBottomSheetFragment sheet = activity.bottomSheetLocationFragment;
        RecyclerView list = sheet.getDialog().findViewById(R.id.recycler_address);
        // Waits for the list to load from the server; its one entry is the address already stored.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        View add = sheet.getDialog().findViewById(R.id.rl_addRess);
        assertTrue(showsText(add, "Add address"));
        tap(add);
        shadowOf(Looper.getMainLooper()).idle();
        // The form is a child of the sheet, tagged with the sheet's name, so it is looked up in
        // the sheet's child manager rather than the activity's.
        NewAddressBottomSheet form = (NewAddressBottomSheet) sheet.getChildFragmentManager().findFragmentByTag("BottomSheetLocationFragment");
        type(form, R.id.edt_name, "Ravi Kumar");
        // A three-digit number is rejected, and the toast is read at once, so this check runs
        // synchronously before any request.
        type(form, R.id.edt_mobile_no, "512");
        tap(form.getDialog().findViewById(R.id.btn_address));
        assertEquals("Enter valid mobile number", ShadowToast.getTextOfLatestToast());

        type(form, R.id.edt_mobile_no, "9123456789");
        type(form, R.id.edt_email, "ravi@example.com");
        type(form, R.id.edit_pincode, "560034");
        // Calling the listener with hasFocus false starts the same lookup that leaving the field
        // would.
        form.getDialog().findViewById(R.id.edit_pincode).getOnFocusChangeListener()
                .onFocusChange(form.getDialog().findViewById(R.id.edit_pincode), false);
        await(() -> "Karnataka".contentEquals(((TextView) form.getDialog().findViewById(R.id.edt_state)).getText()));
        assertEquals("Bengaluru", ((TextView) form.getDialog().findViewById(R.id.edt_district)).getText().toString());
        type(form, R.id.edt_country, "India");
        type(form, R.id.edt_building, "4 Maple Court");
        type(form, R.id.edt_locality, "Koramangala");
        type(form, R.id.edt_address, "80 Feet Road");
        // The four address-type labels, checked in order against their expected words.
        int[] types = {R.id.txt_home, R.id.txt_work, R.id.txt_hotel, R.id.txt_other};
        String[] words = {"Home", "Work", "Hotel", "Other"};
        for (int i = 0; i < types.length; i++) {
            assertEquals(words[i], ((TextView) form.getDialog().findViewById(types[i])).getText().toString());
        }
        tap(form.getDialog().findViewById(R.id.txt_work));
        // Advances the looper clock by 600 ms so any work delayed by the type tap has run before
        // save is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tap(form.getDialog().findViewById(R.id.btn_address));

        await(() -> "Added successfully".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.getDialog() == null || !form.getDialog().isShowing());
        // The address sheet closes once the address is added; opened again, it lists it.
        assertTrue(sheet.getDialog() == null || !sheet.getDialog().isShowing());
        tap(activity.findViewById(R.id.rl_locations));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView reopened = activity.bottomSheetLocationFragment.getDialog().findViewById(R.id.recycler_address);
        // Two entries now: the earlier one and the new one, listed as its pincode with the Work
        // type chosen above.
        await(() -> reopened.getAdapter() != null && reopened.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(reopened, "560034 - Work"));
    }

    @Test
    public void aCustomerWithoutAddressesIsAskedForOneOnTheHomeScreenAndStaysThere() throws Exception {
        // Adds customer 1002 to the server's customers with no addresses; the preferences below
        // point the app at that customer.
        ShopSeed.array(shop, "customers").addObject().put("customerId", "1002").put("token", "token-1002");
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        preferences.setCustomerId("1002");
        preferences.setToken("token-1002");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen opens the form itself under this tag, so await polls until it appears.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("AddNewAddressDialog") != null);
        NewAddressBottomSheet form = (NewAddressBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("AddNewAddressDialog");
        shadowOf(Looper.getMainLooper()).idle();

        type(form, R.id.edt_name, "Meera Iyer");
        type(form, R.id.edt_mobile_no, "9988776655");
        type(form, R.id.edt_email, "meera@example.com");
        type(form, R.id.edit_pincode, "400050");
        type(form, R.id.edt_country, "India");
        type(form, R.id.edt_building, "2 Palm Court");
        type(form, R.id.edt_locality, "Bandra West");
        // District and state are typed by hand because no pincode lookup is triggered in this
        // test.
        type(form, R.id.edt_district, "Mumbai");
        type(form, R.id.edt_state, "Maharashtra");
        type(form, R.id.edt_address, "Hill Road");
        tap(form.getDialog().findViewById(R.id.btn_address));

        await(() -> "Added successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The id of the newly saved address, 100 here, is stored in preferences.
        assertEquals("100", preferences.getAddressId());
        // After the save, the home screen neither finishes nor starts another screen.
        assertTrue(!activity.isFinishing() && shadowOf(activity).getNextStartedActivity() == null);
    }

    @Test
    public void aPincodeTheShopDoesNotDeliverToLeavesCityAndStateBlankAndTheAddressUnsaved() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(activity.findViewById(R.id.rl_locations));
        shadowOf(Looper.getMainLooper()).idle();
        // The location sheet is tagged with the activity's name and the form with the sheet's
        // name, and both are found in the activity's manager.
        LocationBottomSheet sheet = (LocationBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("HomeActivity");
        tap(sheet.getDialog().findViewById(R.id.btn_address));
        shadowOf(Looper.getMainLooper()).idle();
        NewAddressBottomSheet form = (NewAddressBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("LocationBottomSheet");
        TextView city = form.getDialog().findViewById(R.id.edt_district);
        // Prefilled so that the wait below can observe the lookup clearing it.
        city.setText("New Delhi");

        type(form, R.id.edit_pincode, "110001");
        form.getDialog().findViewById(R.id.edit_pincode).getOnFocusChangeListener()
                .onFocusChange(form.getDialog().findViewById(R.id.edit_pincode), false);
        // The lookup for 110001 clears the city field; waiting for empty text shows the reply has
        // been handled.
        await(() -> city.getText().length() == 0);
        type(form, R.id.edt_name, "Ravi Kumar");
        type(form, R.id.edt_mobile_no, "9123456789");
        type(form, R.id.edt_email, "ravi@example.com");
        type(form, R.id.edt_country, "India");
        type(form, R.id.edt_building, "7 Janpath");
        type(form, R.id.edt_locality, "Connaught Place");
        tap(form.getDialog().findViewById(R.id.btn_address));

        // With the district left empty, the district check fails on save and its toast is read at
        // once; the state field also stays blank.
        assertEquals("Enter district name", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) form.getDialog().findViewById(R.id.edt_state)).getText().toString());
    }
}
