/*
 * Tests the profile editor against a local shop server. Before each test the home screen is open
 * behind it on the account tab. open() starts the profile screen from home and waits for the name
 * loaded from the server, so edits never meet a half-loaded form. One test saves a new name,
 * e-mail and gender, reads the stored profile straight from the server, and resumes home to see
 * the new name. The other submits an e-mail without a top-level domain and checks that the server
 * kept the old one.
 */
package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static com.melrovex.app.ShopTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class NewProfileActivityTest {

    private ShopServer shop;
    /**
     * The home screen is kept as a controller, not as the activity, so a test can pause and resume
     * it later.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        ShopTestSupport.signIn();
        // homeScreen 5 selects the account tab that the profile edits are later checked on.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("homeScreen", 5);
        home = Robolectric.buildActivity(HomeActivity.class, tab).setup();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** The profile row's screen edits the name, e-mail and gender; the server keeps them and the tab shows them. */
    @Test
    public void editsTheProfileAndTheAccountTabShowsIt() throws Exception {
        NewProfileActivity profile = open();
        // Two words; the server stores the part after the space, Devi, as lastName.
        fill(profile, R.id.edt_name, "Asha Devi");
        fill(profile, R.id.edt_email, "asha.devi@example.com");
        // txt_female is saved as gender F.
        tap(profile.findViewById(R.id.txt_female));
        tap(profile.findViewById(R.id.btn_save));

        // Finishing is awaited first, so the server already has the saved profile when
        // savedProfile reads it.
        await(profile::isFinishing);
        JSONObject saved = savedProfile();
        assertEquals("Devi", saved.getString("lastName"));
        assertEquals("asha.devi@example.com", saved.getString("email"));
        assertEquals("F", saved.getString("gender"));
        // Pausing and resuming home runs its resume callbacks again, and that is the point where
        // the tab is expected to show the new name.
        home.pause().resume();
        await(() -> showsText(home.get().findViewById(R.id.homeContainer), "Asha Devi"));
    }

    @Test
    public void anInvalidEmailIsRefused() throws Exception {
        NewProfileActivity profile = open();
        fill(profile, R.id.edt_email, "asha@example");
        tap(profile.findViewById(R.id.btn_save));

        // The dialog shown by the save tap is awaited until it closes, so the checks below run
        // after the save attempt ended.
        Dialog saving = ShadowDialog.getLatestDialog();
        await(() -> !saving.isShowing());
        assertFalse(profile.isFinishing());
        // The stored e-mail is unchanged.
        assertEquals("asha@example.com", savedProfile().getString("email"));
    }

    /** Opened as MyAccountsFragment's edit button opens it; the account tab stays behind it. */
    private NewProfileActivity open() throws Exception {
        Intent opened = new Intent(home.get(), NewProfileActivity.class);
        NewProfileActivity profile = Robolectric.buildActivity(NewProfileActivity.class, opened).setup().get();
        EditText name = profile.findViewById(R.id.edt_name);
        // Waits until the name field holds the loaded value, so later fills are not replaced by
        // the load.
        await(() -> "Asha Rao".equals(name.getText().toString()));
        return profile;
    }

    private static void fill(NewProfileActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The customer's profile as the server now holds it. */
    private JSONObject savedProfile() throws Exception {
        // A GET request with the customer id in the query and token-1001 in Authorization;
        // getInputStream throws on an error status.
        HttpURLConnection connection = (HttpURLConnection) new URL(shop.baseUrl() + "/api/v1/customer/profile?customerId=1001").openConnection();
        connection.setRequestProperty("Authorization", "token-1001");
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The profile sits under d in the reply.
        return new JSONObject(reply).getJSONObject("d");
    }
}
