/*
 * Covers the developer-options path and the API timing log it exposes. The first test goes from
 * the account tab's version label, through a password dialog, to DebugActivity and from there to
 * PayloadActivity. The second seeds timing records through TrackApiTimeResponse, then checks
 * PayloadActivity's grouped list, its CSV export by mail after a storage-permission grant, and its
 * clear button. Developer options are a flag on the ConfigManager singleton that outlives a single
 * test, so both setUp and tearDown switch it off.
 */
package com.melrovex.app.features.debug;

import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.debug.payload.PayloadActivity;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.discovery.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        // Reset because the flag lives in a singleton; a value left over from an earlier test
        // would make the hidden-option check below fail.
        ConfigManager.getInstance().setDeveloperOptionsEnabled(false);
    }

    @After
    public void tearDown() {
        // Switching the flag off again keeps the next test from starting with developer options
        // on.
        ConfigManager.getInstance().setDeveloperOptionsEnabled(false);
        shop.stop();
    }

    /** The account tab's password dialog turns developer options on; they open the debug screen and its API list. */
    @Test
    public void thePasswordEnablesDeveloperOptionsWhichOpenTheDebugScreen() throws Exception {
        // The homeScreen extra 5 opens HomeActivity on the account tab, where the version label
        // and the developer options row are.
        Intent account = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("homeScreen", 5);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, account).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View developerOptions = home.findViewById(R.id.mTextViewDeveloperOptions);
        // The option stays hidden until the password has been accepted.
        assertFalse(developerOptions.isShown());
        // A long press on the version name opens the password dialog, which getLatestDialog then
        // picks up.
        home.findViewById(R.id.mTextViewVersionName).performLongClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.mEditTextEmailOrCoupon)).setText("wrong");
        tap(password.findViewById(R.id.mButtonApplyBottomSheet));
        // A wrong password leaves the flag off, and the same dialog object is reused for the
        // second attempt.
        assertFalse(ConfigManager.getInstance().isDeveloperOptionsEnabled());

        ((EditText) password.findViewById(R.id.mEditTextEmailOrCoupon)).setText("DEBUG_PASSWORD_PLACEHOLDER");
        tap(password.findViewById(R.id.mButtonApplyBottomSheet));
        // The accepted password turns the flag on and closes the dialog.
        assertTrue(ConfigManager.getInstance().isDeveloperOptionsEnabled());
        assertFalse(password.isShowing());

        shadowOf(Looper.getMainLooper()).idle();
        // Asks the enclosing views to scroll the now visible option fully onto the screen before
        // it is tapped.
        developerOptions.requestRectangleOnScreen(new Rect(0, 0, developerOptions.getWidth(), developerOptions.getHeight()), true);
        ShopTestSupport.tap(developerOptions);
        Intent debug = shadowOf(home).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), debug.getComponent().getClassName());

        DebugActivity screen = Robolectric.buildActivity(DebugActivity.class, debug).setup().get();
        // The build row opens an AlertDialog; its message must name this shop's base URL as the
        // server.
        tap(screen.findViewById(R.id.config_build_text_view));
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = ((TextView) details.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text, text.contains("Server: " + shop.baseUrl()));
        shadowOf(Looper.getMainLooper()).idle();

        // The payload row starts PayloadActivity; only the started intent's class is checked here.
        tap(screen.findViewById(R.id.pay_load_text_view));
        assertEquals(PayloadActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The API list counts each API's calls; export mails the recorded calls as CSV; clear empties the list and closes it. */
    @Test
    public void theApiListIsExportedAsCsvAndCleared() throws Exception {
        // The flag is set directly, skipping the password dialog, as PayloadActivityTest also does
        // before recording calls.
        ConfigManager.getInstance().setDeveloperOptionsEnabled(true);
        // Three records for two APIs: two POSTs to /api/v1/cart (1000, 2000) and one GET to
        // /api/v1/config (3000); the CSV row checked below ends in 3000 under time_stamp.
        new TrackApiTimeResponse(RuntimeEnvironment.getApplication()).insertApiDetailsToDbWithReceivedTime("/api/v1/cart", 1000, "POST");
        new TrackApiTimeResponse(RuntimeEnvironment.getApplication()).insertApiDetailsToDbWithReceivedTime("/api/v1/cart", 2000, "POST");
        new TrackApiTimeResponse(RuntimeEnvironment.getApplication()).insertApiDetailsToDbWithReceivedTime("/api/v1/config", 3000, "GET");
        PayloadActivity payload = Robolectric.buildActivity(PayloadActivity.class).setup().get();
        RecyclerView list = payload.findViewById(R.id.list);
        // Rows are grouped by API name, so three records give two rows, and the cart row reads "(2
        // calls)".
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("/api/v1/cart (2 calls)", ((TextView) ListOnScreen.row(list, 0)
                .findViewById(R.id.api_name_text_view)).getText().toString());

        tap(payload.findViewById(R.id.database_share_button));
        shadowOf(Looper.getMainLooper()).idle();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Export requests WRITE_EXTERNAL_STORAGE with request code 17; the test then answers that
        // request itself by calling onRequestPermissionsResult with a grant.
        assertEquals(17, shadowOf(payload).getLastRequestedPermission().requestCode);
        payload.onRequestPermissionsResult(17, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        // The started intent wraps the mail intent in EXTRA_INTENT, as Intent.createChooser does.
        Intent mail = shadowOf(payload).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // An ACTION_SEND intent with an ACTION_SENDTO mailto: selector limits the choice to mail
        // apps while still carrying an attached stream.
        assertEquals(Intent.ACTION_SENDTO, mail.getSelector().getAction());
        assertEquals("mailto:", mail.getSelector().getDataString());
        assertEquals("text/csv", mail.getType());
        // The read-grant flag lets the receiving app open the content URI.
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri file = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", file.getScheme());
        List<String> csv;
        // The file is read back through the activity's ContentResolver, just as a receiving app
        // would read it.
        try (InputStream in = payload.getContentResolver().openInputStream(file)) {
            csv = new BufferedReader(new InputStreamReader(in)).lines().collect(Collectors.toList());
        }
        assertEquals("id,api_name,time_taken,size_of_response,time_stamp", csv.get(0));
        // One header line plus one line per record: 1 + 3 = 4.
        assertEquals(4, csv.size());
        // The third record's row: any id, the API name, a time_taken that may be negative,
        // size_of_response 2 and time_stamp 3000; rows follow the insert order.
        assertTrue(csv.get(3), csv.get(3).matches("\\d+,/api/v1/config,-?\\d+,2,3000"));

        tap(payload.findViewById(R.id.database_clear_button));
        shadowOf(Looper.getMainLooper()).idle();
        // After clearing, the screen behaves as it does with nothing tracked: the same toast, then
        // finishing.
        assertEquals("Sorry, nothing to track ", ShadowToast.getTextOfLatestToast());
        assertTrue(payload.isFinishing());
    }
}
