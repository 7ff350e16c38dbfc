/*
 * Robolectric tests of the bank account screen, each run against a fresh, signed-in shop server.
 * One test reaches the screen from the splash screen and the home screen's account tab. The others
 * build the screen directly and drive edit, save, remove, add, cheque picking and a refused load,
 * using the visibility of a layout as the sign that a server reply was handled. What was saved is
 * checked by reading the account back from the server over HTTP in savedAccount.
 */
package com.melrovex.app.features.oba.ui.bankDetail;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.splash.ui.SplashActivity;
import com.melrovex.app.helper.base.PreferenceManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MyBankAccountActivityTest {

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

    /** The account tab's bank details row opens the screen, which shows the saved account. */
    @Test
    public void theBankRowOfTheAccountTabShowsTheSavedAccount() throws Exception {
        // The splash screen moves on by starting the home screen; the recorded intent is replayed
        // below because Robolectric does not launch it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // await polls until the splash screen has asked to start the next screen.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        tap(home.findViewById(R.id.mBottomNavigationProfileLayout));
        // Gives the tab switch half a second of looper time to show the profile rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(home.findViewById(R.id.lay_bank_details).isShown());
        tap(home.findViewById(R.id.lay_bank_details));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MyBankAccountActivity.class.getName(), opened.getComponent().getClassName());

        MyBankAccountActivity bank = Robolectric.buildActivity(MyBankAccountActivity.class, opened).setup().get();
        // The details block becomes visible once the saved account has loaded from the server.
        await(() -> bank.findViewById(R.id.layBankDetails).isShown());
        assertEquals("Asha Rao", text(bank, R.id.txtName));
        assertEquals("30012345678", text(bank, R.id.txtNumber));
        assertEquals("SBIN0001234", text(bank, R.id.txtIfsc));
        assertTrue(bank.findViewById(R.id.layAddEdit).isShown());
        // In view mode the IFSC field is shown but not editable.
        assertFalse(bank.findViewById(R.id.txtIfsc).isEnabled());
    }

    /** Edit and save: an IFSC of the wrong form is held back; a valid one is kept by the server. */
    @Test
    public void anEditedAccountIsSavedWithAValidIfscOnly() throws Exception {
        MyBankAccountActivity bank = Robolectric.buildActivity(MyBankAccountActivity.class).setup().get();
        await(() -> bank.findViewById(R.id.layAddEdit).isShown());
        // Edit switches the card to the save-and-cancel row checked below.
        tap(bank.findViewById(R.id.txtEditBank));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bank.findViewById(R.id.laySaveCancel).isShown());

        ((EditText) bank.findViewById(R.id.txtIfsc)).setText("SBIN123456");
        tap(bank.findViewById(R.id.txtSaveBank));
        assertEquals(bank.getString(R.string.myaccount_error_invalid_ifsc), ((EditText) bank.findViewById(R.id.txtIfsc)).getError().toString());

        ((EditText) bank.findViewById(R.id.txtIfsc)).setText("SBIN0005678");
        // Runs queued main-thread work from the text change before save is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        tap(bank.findViewById(R.id.txtSaveBank));
        // The success toast marks the server's reply; only after it is the server read back.
        await(() -> bank.getString(R.string.bank_details_updated).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bank.findViewById(R.id.layAddEdit).isShown());
        JSONObject saved = savedAccount();
        assertEquals("SBIN0005678", saved.getString("ifsc"));
        // The account number is unchanged: editing the IFSC keeps the other saved fields.
        assertEquals("30012345678", saved.getString("accountNumber"));
    }

    /** Remove the account, then add a new one from the add row: the server holds the new one. */
    @Test
    public void aRemovedAccountIsReplacedByANewOne() throws Exception {
        MyBankAccountActivity bank = Robolectric.buildActivity(MyBankAccountActivity.class).setup().get();
        await(() -> bank.findViewById(R.id.layAddEdit).isShown());
        // Remove goes to the server; the add row appearing marks its reply.
        tap(bank.findViewById(R.id.txtRemoveBank));
        await(() -> bank.findViewById(R.id.layAddNewBank).isShown());
        assertEquals(bank.getString(R.string.bank_details_deleted), ShadowToast.getTextOfLatestToast());

        tap(bank.findViewById(R.id.txtAddNewBank));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) bank.findViewById(R.id.txtName)).setText("Asha Rao");
        ((EditText) bank.findViewById(R.id.txtNumber)).setText("55501234");
        ((EditText) bank.findViewById(R.id.txtIfsc)).setText("UBIN0531234");
        // The card switching back to view mode shows the server accepted the new account.
        tap(bank.findViewById(R.id.addBankDetails));
        await(() -> bank.findViewById(R.id.layAddEdit).isShown());
        assertEquals("55501234", text(bank, R.id.txtNumber));
        assertEquals("UBIN0531234", savedAccount().getString("ifsc"));
    }

    /** The cancelled cheque picked from the gallery shows on the card until it is removed. */
    @Test
    public void aPickedChequeShowsUntilRemoved() throws Exception {
        MyBankAccountActivity bank = Robolectric.buildActivity(MyBankAccountActivity.class).setup().get();
        await(() -> bank.findViewById(R.id.layAddEdit).isShown());
        tap(bank.findViewById(R.id.txtEditBank));
        shadowOf(Looper.getMainLooper()).idle();
        tap(bank.findViewById(R.id.txtUploadCancelChq));
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping upload starts an ACTION_GET_CONTENT request for a result; the recorded request
        // is answered below.
        Intent picker = shadowOf(bank).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        Uri cheque = Uri.parse("content://media/external/images/media/9");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a small PNG so the content resolver can serve real image bytes for the picked
        // uri.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(bank.getContentResolver()).registerInputStreamSupplier(cheque, () -> new ByteArrayInputStream(png.toByteArray()));
        // Delivers the picked uri as the result; the image then replaces the upload row, checked
        // without waiting.
        shadowOf(bank).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(cheque));
        assertTrue(bank.findViewById(R.id.layImageCancelChq).isShown());
        assertFalse(bank.findViewById(R.id.txtUploadCancelChq).isShown());

        tap(bank.findViewById(R.id.imgRemoveCancelChq));
        assertFalse(bank.findViewById(R.id.layImageCancelChq).isShown());
        assertTrue(bank.findViewById(R.id.txtUploadCancelChq).isShown());
    }

    /** With the session gone the server refuses the account: the screen says so and offers to add one. */
    @Test
    public void aRefusedLoadShowsTheErrorAndTheAddRow() throws Exception {
        // With an unknown token the server refuses the load, which leads to the error toast and
        // the add row.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setToken("expired");
        MyBankAccountActivity bank = Robolectric.buildActivity(MyBankAccountActivity.class).setup().get();
        await(() -> bank.findViewById(R.id.layAddNewBank).isShown());
        assertEquals(bank.getString(R.string.error_try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(bank.findViewById(R.id.layBankDetails).isShown());
    }

    /**
     * These fields are EditTexts in view mode as well, so their text is read through the same
     * cast.
     */
    private static String text(MyBankAccountActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** The customer's account as the server now holds it. */
    private JSONObject savedAccount() throws Exception {
        // Reads the account directly from the server for customer 1001 with its token; the account
        // is under key "d" of the JSON reply.
        HttpURLConnection connection = (HttpURLConnection) new URL(shop.baseUrl() + "/personal/2/bank/details?customerId=1001").openConnection();
        connection.setRequestProperty("Authorization", "token-1001");
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new JSONObject(reply).getJSONObject("d");
    }
}
