package com.melrovex.app.features.oba.ui.addressBook;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ConfirmLocationActivityTest {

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
    public void theGpsPinsAddressIsLookedUpAndConfirmOpensTheNewAddressFormWithIt() throws Exception {
        ShopTestSupport.deviceAtKoramangala();

        // As the location sheets open it: start from the GPS fix.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmLocationActivity.class)
                .putExtra("state", "0").putExtra("address", "");
        ConfirmLocationActivity activity = Robolectric.buildActivity(ConfirmLocationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("560034 - Home", ((TextView) activity.findViewById(R.id.txt_pincode)).getText().toString());
        assertEquals("Bengaluru", ((TextView) activity.findViewById(R.id.txt_address1)).getText().toString());

        // Under its title, the pinned address offers Change and Confirm location.
        assertTrue(ShopTestSupport.onScreen(activity.findViewById(R.id.txt_select_delivery_add)));
        assertTrue(ShopTestSupport.onScreen(activity.findViewById(R.id.btn_change)));
        assertEquals("Confirm location", ((TextView) activity.findViewById(R.id.btn_confirm)).getText().toString());
        tap(activity.findViewById(R.id.btn_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        NewAddressBottomSheet form = (NewAddressBottomSheet) activity.getSupportFragmentManager()
                .findFragmentByTag("ConfirmLocationActivity");
        TextView district = form.getDialog().findViewById(R.id.edt_district);
        await(() -> "Karnataka".contentEquals(((TextView) form.getDialog().findViewById(R.id.edt_state)).getText()));
        assertEquals("560034", ((TextView) form.getDialog().findViewById(R.id.edit_pincode)).getText().toString());
        assertEquals("Bengaluru", district.getText().toString());
        assertEquals("India", ((TextView) form.getDialog().findViewById(R.id.edt_country)).getText().toString());
    }

    @Test
    public void refusingTheLocationPermissionIsToldAsADenial() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmLocationActivity.class)
                .putExtra("state", "0").putExtra("address", "");
        ConfirmLocationActivity activity = Robolectric.buildActivity(ConfirmLocationActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();

        // Coarse location allowed, fine location refused.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});

        assertEquals("Denied permission", ShadowToast.getTextOfLatestToast());
    }
}
