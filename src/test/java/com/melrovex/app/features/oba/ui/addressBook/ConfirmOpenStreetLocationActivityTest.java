/*
 * Robolectric test of the map-based confirm screen, run against a fresh shop server that is signed
 * in to before the test and stopped after it. With the device location fixed, the test starts the
 * screen and checks the map marker and the address lines. It then taps confirm and checks that the
 * new-address form that opens is filled from the same location.
 */
package com.melrovex.app.features.oba.ui.addressBook;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOpenStreetLocationActivityTest {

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
    public void theMapIsPinnedAtTheGpsFixAndConfirmOpensTheNewAddressFormWithItsAddress() throws Exception {
        // Fixes the device location; the marker latitude checked below is that fix.
        ShopTestSupport.deviceAtKoramangala();

        // As its openers in the location sheets start it: from the GPS fix.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOpenStreetLocationActivity.class)
                .putExtra("state", "0").putExtra("address", "");
        // Started directly from an intent with state "0" and an empty address; the looper idle
        // that follows lets the location be applied.
        ConfirmOpenStreetLocationActivity activity = Robolectric.buildActivity(ConfirmOpenStreetLocationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MapView map = activity.findViewById(R.id.osmmap);
        // The marker is expected as the first overlay, and the 1e-6 tolerance allows for
        // floating-point rounding of the coordinate.
        assertEquals(12.9352, ((Marker) map.getOverlays().get(0)).getPosition().getLatitude(), 1e-6);
        assertEquals("560034 - Home", ((TextView) activity.findViewById(R.id.txt_pincode)).getText().toString());
        assertEquals("Bengaluru", ((TextView) activity.findViewById(R.id.txt_address1)).getText().toString());

        tap(activity.findViewById(R.id.btn_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        // Same tag as in the other confirm screen's test, so both screens show the form under that
        // name.
        NewAddressBottomSheet form = (NewAddressBottomSheet) activity.getSupportFragmentManager()
                .findFragmentByTag("ConfirmLocationActivity");
        // The state field is filled after the form opens, so await polls for it; the reads below
        // depend on this wait.
        await(() -> "Karnataka".contentEquals(((TextView) form.getDialog().findViewById(R.id.edt_state)).getText()));
        assertEquals("560034", ((TextView) form.getDialog().findViewById(R.id.edit_pincode)).getText().toString());
        assertEquals("Bengaluru", ((TextView) form.getDialog().findViewById(R.id.edt_district)).getText().toString());
        assertEquals("India", ((TextView) form.getDialog().findViewById(R.id.edt_country)).getText().toString());
    }
}
