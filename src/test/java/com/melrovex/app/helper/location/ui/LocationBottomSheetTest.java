/*
 * Exercises LocationBottomSheet as opened from the home screen's location row, with a shop server
 * started for each test. Each path that picks a place (current location, a Places autocomplete
 * pick, or approximate-only permission) must show the resolved pincode in the home screen's
 * txt_location and close the sheet. The current-location and search paths also check that the
 * pincode is stored in PreferenceManager. A denied permission shows a toast, a guest's Add address
 * hands over to LoginRegisterManagerSheet, and Skip leaves the fallback pincode.
 * sheetOfTheHomeScreen opens the sheet and drains the main looper before looking it up by tag.
 */
package com.melrovex.app.helper.location.ui;

import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.splash.ui.LoginRegisterManagerSheet;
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


import java.time.Duration;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LocationBottomSheetTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void aGuestsCurrentLocationSetsTheDeliveryPincodeOfTheHomeScreen() {
        // Sets up the device location that the current-location path resolves to the pincode
        // asserted below.
        ShopTestSupport.deviceAtKoramangala();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocationBottomSheet sheet = sheetOfTheHomeScreen(activity);
        View current = sheet.getDialog().findViewById(R.id.rl_current_location);
        assertTrue(showsText(current, "Use current location"));
        tap(current);
        // Idling lets the work started by the tap finish before the stored and shown pincode are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        PreferenceManager preferences = PreferenceManager.getInstance(activity);
        assertEquals("560034", preferences.getSearchSelectedLocation());
        assertEquals("560034", ((TextView) activity.findViewById(R.id.txt_location)).getText().toString());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aSearchedPlaceSetsTheDeliveryPincodeOfTheHomeScreen() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocationBottomSheet sheet = sheetOfTheHomeScreen(activity);
        TextView box = sheet.getDialog().findViewById(R.id.edt_search);
        assertEquals("Search for an area or street", box.getHint().toString());

        tap(box);
        // Tapping the search box starts the Places autocomplete screen for a result instead of
        // searching inside the sheet.
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Building the autocomplete activity from the exact intent the app sent means its result
        // can be routed back to that request.
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        // The autocomplete layout is reached by position: the first child of the content root's
        // first view is the query field, and its second child is the results list.
        ViewGroup screen = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) screen.getChildAt(0)).setText("koramangala");
        ListView results = (ListView) screen.getChildAt(1);
        results.performItemClick(null, 0, 0);
        // Delivers the result code and data that the row pick set on the autocomplete activity
        // back to home, as the system would.
        shadowOf(activity).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        // Idles for 200 ms rather than plain idle, so that tasks posted with a delay after the
        // result arrives also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals("560034", PreferenceManager.getInstance(activity).getSearchSelectedLocation());
        assertEquals("560034", ((TextView) activity.findViewById(R.id.txt_location)).getText().toString());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void refusingTheLocationPermissionIsToldAsADenial() {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocationBottomSheet sheet = sheetOfTheHomeScreen(activity);

        tap(sheet.getDialog().findViewById(R.id.rl_current_location));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The results array pairs position by position with requestedPermissions; here every
        // permission asked for is refused.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals("Denied permission", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantingOnlyTheApproximateLocationSetsTheDeliveryPincode() {
        ShopTestSupport.deviceAtKoramangala();
        // Fine location is refused at the application level, so only approximate location can be
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocationBottomSheet sheet = sheetOfTheHomeScreen(activity);

        tap(sheet.getDialog().findViewById(R.id.rl_current_location));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("560034", ((TextView) activity.findViewById(R.id.txt_location)).getText().toString());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aGuestAddingAnAddressIsAskedToSignInFirst() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocationBottomSheet sheet = sheetOfTheHomeScreen(activity);
        TextView add = sheet.getDialog().findViewById(R.id.btn_address);
        assertEquals("Add address", add.getText().toString());

        tap(add);
        shadowOf(Looper.getMainLooper()).idle();

        // Add address replaces the location sheet with the login sheet, which is added under the
        // tag "LocationBottomSheet".
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("LocationBottomSheet") instanceof LoginRegisterManagerSheet);
        assertFalse(sheet.isAdded());
    }

    /** Skip closes the sheet; the home screen delivers to the shop's fallback pincode. */
    @Test
    public void skippingLeavesTheFallbackPincode() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocationBottomSheet sheet = sheetOfTheHomeScreen(activity);
        TextView skip = sheet.getDialog().findViewById(R.id.btn_skip);
        assertEquals("Skip", skip.getText().toString());

        tap(skip);
        shadowOf(Looper.getMainLooper()).idle();

        // No place was picked, so the home screen shows the shop's fallback pincode.
        assertEquals("400088", ((TextView) activity.findViewById(R.id.txt_location)).getText().toString());
        assertFalse(sheet.isAdded());
    }

    /** The home screen's location row opens the sheet, as a guest's tap does. */
    private static LocationBottomSheet sheetOfTheHomeScreen(HomeActivity activity) {
        tap(activity.findViewById(R.id.rl_locations));
        shadowOf(Looper.getMainLooper()).idle();
        // The home screen adds the sheet under the tag "HomeActivity", so that tag is the lookup
        // key.
        return (LocationBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("HomeActivity");
    }
}
