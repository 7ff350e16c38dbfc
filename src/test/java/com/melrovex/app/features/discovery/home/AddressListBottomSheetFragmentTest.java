/*
 * Tests the address bottom sheet that the home screen's location row opens for a signed-in
 * customer. setUp starts a ShopServer and signs in, and each test stores address id 1 before
 * HomeActivity is built. sheetOfTheHomeScreen taps the row and fetches the sheet by its tag. The
 * first test picks the listed address and checks its pincode on screen and in preferences. The
 * second checks that the current-location row and the search box each start
 * ConfirmLocationActivity and remove the sheet; both go through assertTheMapOpensInsteadOf.
 */
package com.melrovex.app.features.discovery.home;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.oba.ui.addressBook.ConfirmLocationActivity;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AddressListBottomSheetFragmentTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        // Signing in happens before any activity is built, so the home screen opens as a signed-in
        // customer's and the location row opens the sheet.
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void theLocationRowListsTheSavedAddressesAndTheChosenOneSetsThePincode() throws Exception {
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        // Address 1 is stored before the activity is built, so the location row starts from that
        // saved address.
        preferences.setAddressId("1");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView location = activity.findViewById(R.id.txt_location);
        // The street text arrives after the screen is drawn, so it is awaited. contentEquals
        // compares the CharSequence directly.
        await(() -> "12 Lake View, Hill Road".contentEquals(location.getText()));
        // The label and the location are two separate views; joined, they must read as one phrase,
        // so both texts are checked at once.
        assertEquals("Deliver to 12 Lake View, Hill Road", ((TextView) activity.findViewById(R.id.account)).getText() + location.getText().toString());

        AddressListBottomSheetFragment sheet = sheetOfTheHomeScreen(activity);
        RecyclerView list = sheet.getDialog().findViewById(R.id.recycler_address);
        // One row, because the customer has one saved address in the seed.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The full address runs flat, area, street and city, then state and country on a new line,
        // then a dash and the pincode.
        assertEquals("Flat 3A, Bandra, 12 Lake View, Hill Road, Mumbai\nMaharashtra,India - 400050",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adddres_full_textview)).getText().toString());
        tap(list.findViewHolderForAdapterPosition(0).itemView);

        // Once an address is chosen, the row shows its pincode, 400050, in place of the street.
        assertEquals("400050", location.getText().toString());
        // The same pincode is stored as the search location for later searches.
        assertEquals("400050", preferences.getSearchSelectedLocation());
        // Either state counts as closed: the dialog has been released, or it is no longer showing.
        await(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing());
    }

    /** The current location row and the search box both open the map to pick the place, and close the sheet. */
    @Test
    public void theCurrentLocationRowAndTheSearchBoxOpenTheMap() {
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setAddressId("1");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AddressListBottomSheetFragment sheet = sheetOfTheHomeScreen(activity);
        View gps = sheet.getDialog().findViewById(R.id.rl_gps);
        assertTrue(showsText(gps, "Use current location"));
        tap(gps);
        // The helper checks the launch and that the sheet is gone before the second entry point is
        // tried.
        assertTheMapOpensInsteadOf(sheet, activity);

        // A fresh sheet is opened because the first was removed when the map opened.
        sheet = sheetOfTheHomeScreen(activity);
        TextView search = sheet.getDialog().findViewById(R.id.search_box);
        assertEquals("Search for an area or street", search.getHint().toString());
        tap(search);
        assertTheMapOpensInsteadOf(sheet, activity);
    }

    private static void assertTheMapOpensInsteadOf(AddressListBottomSheetFragment sheet, HomeActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees only the launch
        // from its own tap.
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmLocationActivity.class.getName(), map.getComponent().getClassName());
        // The map is opened with state "0" from both entry points of the sheet.
        assertEquals("0", map.getStringExtra("state"));
        // Idling runs the sheet's dismissal before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }

    /** A signed-in customer's tap on the home screen's location row opens the address sheet. */
    private static AddressListBottomSheetFragment sheetOfTheHomeScreen(HomeActivity activity) {
        tap(activity.findViewById(R.id.rl_locations));
        // Idling lets the fragment transaction add and show the sheet before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (AddressListBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomSheetLocationFragment");
    }
}
