/*
 * Runs the order-cancel screen under Robolectric against a local shop server that is started
 * before each test and stopped after it. Preferences hold customer 1001 with a valid token before
 * any screen is built. Each test builds the screen from the first seeded order of that customer,
 * with the extras its caller passes. It then picks a reason row, taps cancel and confirms in the
 * newest dialog. Results are read from whether the activity finishes, from the latest toast, or
 * from the absence of any dialog.
 */
package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrovex.app.ListOnScreen;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CancelOrderActivityTest {

    private ShopServer shop;
    private PreferenceManager preferences;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        // Customer 1001 matches the key seededOrder reads under orders in data.json, so the opened
        // order belongs to the signed-in customer.
        preferences.setCustomerId("1001");
        preferences.setToken("token-1001");
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** The customer's first order as the order list gives it to the order details screen. */
    static Order seededOrder() throws Exception {
        // Unknown properties are ignored, so fields in data.json that Order has no property for do
        // not fail the mapping.
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // The relative path resolves against the working directory, so the tests must run from the
        // module root. The path read is orders, then key 1001, then its first element.
        return mapper.treeToValue(mapper.readTree(new File("stubs/server/data.json")).path("orders").path("1001").get(0), Order.class);
    }

    /** Opens the screen with the extras the order details screen's cancel button gives. */
    private CancelOrderActivity open(Order order) {
        // Only the first product of the first shipment is cancelled. The order needs at least one
        // shipment with at least one product, or get(0) throws.
        Product product = order.getShipments().get(0).getProducts().get(0);
        // Product and Order are put as extras, so putExtra only accepts them if they are
        // Parcelable or Serializable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelOrderActivity.class)
                .putExtra("product", product).putExtra("order_status_ac", product.statusLabel)
                .putExtra("order", order).putExtra("product_id", product.getId())
                .putExtra("order_status", "Cancel");
        // setup() takes the activity through create, start, resume and visible, so the reason list
        // exists when this returns.
        return Robolectric.buildActivity(CancelOrderActivity.class, intent).setup().get();
    }

    /** Picks the reason in the given row, submits and confirms in the sheet. */
    private static void cancelFor(CancelOrderActivity activity, int row) {
        RecyclerView reasons = activity.findViewById(R.id.recycler_reason);
        // The tap goes to the row's own reason view, not to the row itself.
        tap(ListOnScreen.row(reasons, row).findViewById(R.id.i_am_gettin));
        tap(activity.findViewById(R.id.rl_cancel));
        // The confirm sheet is taken to be the newest dialog. If the cancel tap opened none, sheet
        // is null and the next line throws.
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.btn_delete));
    }

    @Test
    public void cancelsTheProductForTheChosenReasonAndCloses() throws Exception {
        CancelOrderActivity activity = open(seededOrder());
        RecyclerView reasons = activity.findViewById(R.id.recycler_reason);
        // The seeded order offers two reasons, so rows 0 and 1 are the only valid choices.
        assertEquals(2, reasons.getAdapter().getItemCount());

        cancelFor(activity, 1);
        // The screen closes only on the server's success, which needs the item and a reason of its shipment.
        await(activity::isFinishing);
    }

    @Test
    public void theServersRefusalReachesTheUser() throws Exception {
        CancelOrderActivity activity = open(seededOrder());
        // The token is changed after the screen is open. The test therefore expects the cancel
        // request to carry the token from preferences at send time, which the server refuses with
        // the log-in message.
        preferences.setToken("expired");

        cancelFor(activity, 0);
        await(() -> "Please log in again".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal keeps the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nothingIsSentWithoutAReason() throws Exception {
        CancelOrderActivity activity = open(seededOrder());

        // Cancel is tapped with no reason picked.
        tap(activity.findViewById(R.id.rl_cancel));
        assertEquals("please select at least once reason", ShadowToast.getTextOfLatestToast());
        // No confirm sheet appeared, so the client-side check stopped before anything was sent.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
