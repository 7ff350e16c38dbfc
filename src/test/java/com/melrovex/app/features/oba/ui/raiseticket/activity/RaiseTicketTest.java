/*
 * Drives the ticket-raising screen under Robolectric against a shop server started before each
 * test, and checks what that server holds after a submit. Each test opens the screen, waits for
 * the subject spinner to fill from the server, then uses choose to pick a subject, type a
 * description and tap submit. The result is read from the last element of the server's "tickets"
 * array. The customer id and token stored in setUp are what a submit carries, and setting the
 * token to "expired" makes the submit fail. The cases are a plain ticket, an attached gallery
 * photo, empty fields, a refused submit, and a ticket raised from an order detail with its order
 * and shipment ids.
 */
package com.melrovex.app.features.oba.ui.raiseticket.activity;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.account.myaccount.activities.OrderDetailActivity;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class RaiseTicketTest {

    /**
     * Started before each test and stopped after it, so tests do not share a running server.
     */
    private ShopServer shop;
    /**
     * Kept as a field so a test can swap the token after the screen has opened.
     */
    private PreferenceManager preferences;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        // Customer 1001 and its token are what the raised ticket's customerId assertion expects.
        preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        preferences.setCustomerId("1001");
        preferences.setToken("token-1001");
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** Opens the screen as the ticket list's add button does, once its subjects have arrived. */
    private RaiseTicket open() throws Exception {
        RaiseTicket activity = Robolectric.buildActivity(RaiseTicket.class,
                new Intent(RuntimeEnvironment.getApplication(), RaiseTicket.class)).setup().get();
        Spinner subjects = activity.findViewById(R.id.spinner);
        // The spinner holds four entries once the subjects have loaded. Position 0 is refused as
        // "no subject" in the validation test, so tests pick from positions 1 to 3.
        await(() -> subjects.getCount() == 4);
        return activity;
    }

    /**
     * The order matters. setSelection reports the new item through a callback posted to the main
     * looper, so idling first makes the screen see the subject before submit is tapped.
     */
    private static void choose(RaiseTicket activity, int position, String description) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.content_edit_text)).setText(description);
        tap(activity.findViewById(R.id.submit_area));
    }

    @Test
    public void theTicketIsRaisedWithTheChosenSubject() throws Exception {
        RaiseTicket activity = open();
        // Position 2 is the subject picked below, so the stored subject must match this text.
        assertEquals("Refund not received", ((Spinner) activity.findViewById(R.id.spinner)).getItemAtPosition(2));
        assertEquals("Title (optional)", ((EditText) activity.findViewById(R.id.optional)).getHint().toString());
        assertEquals("Describe your issue", ((EditText) activity.findViewById(R.id.content_edit_text)).getHint().toString());

        choose(activity, 2, "The refund has not come");
        await(() -> "Ticket Raised Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // Takes the newest entry of the tickets array as the ticket this submit created.
        JsonNode raised = ShopSeed.array(shop, "tickets").get(ShopSeed.array(shop, "tickets").size() - 1);
        assertEquals("Refund not received", raised.path("subject").asText());
        assertEquals("The refund has not come", raised.path("content").asText());
        assertEquals("1001", raised.path("customerId").asText());
        // A successful submit also closes the screen.
        assertTrue(activity.isFinishing());
    }

    /**
     * Native graphics mode makes Bitmap encode and decode real JPEG data, so the size of the
     * uploaded image can be checked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImagePickedFromTheGalleryGoesWithTheTicket() throws Exception {
        RaiseTicket activity = open();
        // The content URI the gallery is said to return. It is registered below so the app can
        // read the photo from it.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A landscape photo, twice as wide as it is tall.
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // Encodes a blank 400 by 200 bitmap as a JPEG at quality 90, giving real bytes with known
        // dimensions.
        Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        // Each call gets a new stream over the same bytes, so the app can open the URI more than
        // once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked,
                () -> new ByteArrayInputStream(photo.toByteArray()));

        // addFile opens a chooser dialog, and its gallery entry starts a GET_CONTENT request for a
        // result.
        tap(activity.findViewById(R.id.addFile));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.li_gallery));
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // Hands the URI back as a successful pick, as the gallery would.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));

        choose(activity, 1, "The parcel came damaged");
        await(() -> "Ticket Raised Successfully".equals(ShadowToast.getTextOfLatestToast()));

        JsonNode raised = ShopSeed.array(shop, "tickets").get(ShopSeed.array(shop, "tickets").size() - 1);
        // Exactly one attachment, sent as a JPEG data URL.
        assertEquals(1, raised.path("fileUpload").size());
        assertTrue(raised.path("fileUpload").get(0).asText().startsWith("data:image/jpeg;base64,"));
        // The photo goes as it was picked, neither stretched nor enlarged.
        byte[] sent = Base64.decode(raised.path("fileUpload").get(0).asText().substring("data:image/jpeg;base64,".length()), Base64.DEFAULT);
        Bitmap uploaded = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        // 400 by 200 is the source size, traced back through the base64 decode.
        assertEquals(400, uploaded.getWidth());
        assertEquals(200, uploaded.getHeight());
    }

    @Test
    public void nothingIsSentUntilASubjectAndADescriptionAreGiven() throws Exception {
        RaiseTicket activity = open();
        // Counted first, so an unchanged count at the end shows that no ticket reached the server.
        int before = ShopSeed.array(shop, "tickets").size();

        // A real subject with an empty description is refused. The toast is read straight away,
        // without waiting, so the check has already run by the time the tap returns.
        choose(activity, 1, "");
        assertEquals("Please enter description", ShadowToast.getTextOfLatestToast());
        // A description with the position-0 entry is refused for the missing subject instead.
        choose(activity, 0, "Where is my parcel?");
        assertEquals("Please select issue type", ShadowToast.getTextOfLatestToast());

        // Runs any posted work, so a late submit would show up in the count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, ShopSeed.array(shop, "tickets").size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedTicketLeavesTheScreenOpenToTryAgain() throws Exception {
        RaiseTicket activity = open();
        // Changed after open, so the subjects load with the good token and only the submit uses
        // the expired one.
        preferences.setToken("expired");

        choose(activity, 1, "Where is my parcel?");
        await(() -> "Could not submit ticket.".equals(ShadowToast.getTextOfLatestToast()));

        // After a refusal the screen stays open, so the user can try again.
        assertFalse(activity.isFinishing());
    }

    /** The order detail's "raise dispute" on a product raises a ticket about that order and shipment. */
    @Test
    public void aTicketAboutAnOrdersProductIsRaisedFromTheOrderDetail() throws Exception {
        // Order 7001 is seeded on the server. Its raise_dispute button appears only once the
        // order's rows have loaded.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", "7001");
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        RecyclerView rows = order.findViewById(R.id.list);
        await(() -> rows.findViewById(R.id.raise_dispute) != null);
        // The row may sit below the fold, so the list is scrolled before the tap.
        ListOnScreen.scrollToAndTap(rows, rows.findViewById(R.id.raise_dispute));

        // Builds the ticket screen from the exact intent the order detail started, extras
        // included.
        RaiseTicket activity = Robolectric.buildActivity(RaiseTicket.class, shadowOf(order).getNextStartedActivity()).setup().get();
        await(() -> ((Spinner) activity.findViewById(R.id.spinner)).getCount() == 4);
        choose(activity, 1, "The kurta has not come");
        await(() -> "Ticket Raised Successfully".equals(ShadowToast.getTextOfLatestToast()));

        JsonNode raised = ShopSeed.array(shop, "tickets").get(ShopSeed.array(shop, "tickets").size() - 1);
        assertEquals("7001", raised.path("orderId").asText());
        // Shipment 8001 comes from the order's data, not from anything the test typed.
        assertEquals("8001", raised.path("shipmentId").asText());
        assertEquals("The kurta has not come", raised.path("content").asText());
    }
}
