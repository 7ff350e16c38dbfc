/*
 * Tests the saved bank accounts screen against a local shop server, signing in before each test.
 * Covered cases are listing and removing the seeded account, adding and editing through the form,
 * backing out of the form, and refusing a malformed IFSC. The form lives in a fragment. After each
 * tap that opens or closes it, the test runs executePendingTransactions before looking up the
 * form's views, or findViewById would not see them yet. Stored results are checked by
 * savedAccounts, which posts straight to the server. The test therefore sees what the server
 * keeps, not what the screen drew.
 */
package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MyBankDetailsActivityTest {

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
    public void listsTheSavedAccountsAndRemovesOne() throws Exception {
        // No intent is given; the screen loads its list by itself after setup.
        MyBankDetailsActivity activity = Robolectric.buildActivity(MyBankDetailsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_viewDetails);
        // The adapter may still be unset just after setup, so it is checked before counting
        // laid-out rows. Exactly one row means the seeded account alone.
        await(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("State Bank", ((TextView) ListOnScreen.row(list, 0).findViewById(R.id.txt_bank_name_value)).getText().toString());

        // The remove control is a child of the row, so it is looked up inside the row view.
        tap(ListOnScreen.row(list, 0).findViewById(R.id.txtRemove));
        // The removal reloads the list, which is now empty.
        await(() -> activity.getString(R.string.not_found_data).equals(ShadowToast.getTextOfLatestToast()));
        // The empty message is not enough; the list must also have dropped its row.
        await(() -> list.getChildCount() == 0);
        // The server also holds no accounts now, so the removal reached it and was not only drawn.
        assertEquals(0, savedAccounts().length());
    }

    @Test
    public void addsAnAccountFromTheForm() throws Exception {
        MyBankDetailsActivity activity = Robolectric.buildActivity(MyBankDetailsActivity.class).setup().get();
        // text_edit opens an empty form. Its fragment transaction is pending until the next line
        // runs it.
        tap(activity.findViewById(R.id.text_edit));
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals("Submit", ((TextView) activity.findViewById(R.id.txt_submit)).getText().toString());

        fill(activity, R.id.mEdittextBankName, "Union Bank");
        fill(activity, R.id.mEdittextHolderName, "Asha Rao");
        // The account number and its confirmation field get the same value.
        fill(activity, R.id.mEdittextNumber, "55501234");
        fill(activity, R.id.mEdittextc_no, "55501234");
        fill(activity, R.id.mEdittextIfscNo, "UBIN0531234");
        fill(activity, R.id.mEdittextBranchName, "Powai");
        // Tapping mclosebtn sends the form.
        tap(activity.findViewById(R.id.mclosebtn));

        // The server starts with one account, so two means the new one was stored. The next line
        // expects it appended at index 1.
        await(() -> savedAccounts().length() == 2);
        assertEquals("UBIN0531234", savedAccounts().getJSONObject(1).getString("ifscCode"));
    }

    @Test
    public void editsASavedAccountFromItsRow() throws Exception {
        MyBankDetailsActivity activity = Robolectric.buildActivity(MyBankDetailsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_viewDetails);
        await(() -> list.getAdapter() != null && list.getChildCount() == 1);
        // The row's edit control opens the form filled from that account, as the prefilled IFSC
        // below shows.
        tap(ListOnScreen.row(list, 0).findViewById(R.id.txtEdit));
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals("SBIN0001234", ((EditText) activity.findViewById(R.id.mEdittextIfscNo)).getText().toString());

        fill(activity, R.id.mEdittextIfscNo, "SBIN0005678");
        fill(activity, R.id.mEdittextBranchName, "Bandra");
        tap(activity.findViewById(R.id.mclosebtn));

        // Waits for the new branch, then checks that the edit replaced account 0 instead of adding
        // a second.
        await(() -> "Bandra".equals(savedAccounts().optJSONObject(0).optString("branchName")));
        assertEquals(1, savedAccounts().length());
        assertEquals("SBIN0005678", savedAccounts().getJSONObject(0).getString("ifscCode"));
    }

    @Test
    public void backFromTheFormReturnsToTheList() {
        MyBankDetailsActivity activity = Robolectric.buildActivity(MyBankDetailsActivity.class).setup().get();
        tap(activity.findViewById(R.id.text_edit));
        activity.getSupportFragmentManager().executePendingTransactions();

        // for_user is the form's back control here. The form's fragment goes away and the activity
        // stays.
        tap(activity.findViewById(R.id.for_user));
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(activity.isFinishing());
        // txt_submit belongs to the form, so null means the form's views are gone.
        assertEquals(null, activity.findViewById(R.id.txt_submit));
    }

    @Test
    public void anInvalidIfscIsNotSent() throws Exception {
        MyBankDetailsActivity activity = Robolectric.buildActivity(MyBankDetailsActivity.class).setup().get();
        tap(activity.findViewById(R.id.text_edit));
        activity.getSupportFragmentManager().executePendingTransactions();
        fill(activity, R.id.mEdittextBankName, "Union Bank");
        fill(activity, R.id.mEdittextHolderName, "Asha Rao");
        fill(activity, R.id.mEdittextNumber, "55501234");
        fill(activity, R.id.mEdittextc_no, "55501234");
        // Ten characters, against the eleven of the accepted UBIN0531234.
        fill(activity, R.id.mEdittextIfscNo, "UBIN531234");
        fill(activity, R.id.mEdittextBranchName, "Powai");
        tap(activity.findViewById(R.id.mclosebtn));

        com.google.android.material.textfield.TextInputLayout ifsc = activity.findViewById(R.id.input_layout_ifscno);
        // The error on the IFSC field and the unchanged count of one show the form was refused
        // before sending.
        assertTrue(ifsc.isErrorEnabled());
        assertEquals(1, savedAccounts().length());
    }

    /**
     * setText fires the field's text watchers but no key or focus events. A wrong id gives null
     * here and a NullPointerException.
     */
    private static void fill(MyBankDetailsActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The customer's accounts as the server now holds them. */
    private org.json.JSONArray savedAccounts() {
        try {
            // Posts the customer id as JSON with token-1001 in Authorization, outside the app's
            // own code.
            HttpURLConnection connection = (HttpURLConnection) new URL(shop.baseUrl() + "/personal/2/bankDetails/list").openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Authorization", "token-1001");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write("{\"customerId\":\"1001\"}".getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws IOException on an error status, which the catch below turns
            // into a test failure.
            String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The accounts sit under d.list. A missing key throws a JSONException, which also ends
            // in the AssertionError.
            return new JSONObject(reply).getJSONObject("d").getJSONArray("list");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
