package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.account.myaccount.interactors.ShipmentCancellationInteractorImpl;
import com.melrovex.app.features.account.myaccount.models.CancelShipmentRequest;
import com.melrovex.app.features.account.myaccount.models.CancelShipmentResponse;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.presenters.CancelShipmentListener;
import com.melrovex.app.helper.base.PreferenceManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ShipmentCancellationActivityTest {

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
    public void cancelsAnItemForAReasonWithTheRefundToTheWallet() throws Exception {
        // As the order details screen's cancel button opens it.
        Order order = CancelOrderActivityTest.seededOrder();
        Shipment shipment = order.getShipments().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShipmentCancellationActivity.class)
                .putExtra("order", order).putExtra("shipmentStatus", shipment.getStatus()).putExtra("src", "orderDetail")
                .putExtra("shipment", shipment).putExtra("itemId", "9001");
        ShipmentCancellationActivity activity = Robolectric.buildActivity(ShipmentCancellationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Spinner reasons = layOut(activity).findViewById(R.id.spinner);
        reasons.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.cardWallet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView summary = layOut(activity);
        await(() -> showsText(summary, "Ordered by mistake"));
        summary.findViewById(R.id.mProceedToCheckoutButtonDown).performClick();

        // The server's reply for the cancelled product.
        await(() -> showsText(layOut(activity), "Cotton Kurta: Cancelled"));
    }

    /** The refund goes to a bank account: the saved one fills the form, the one sent is kept for refunds. */
    @Test
    public void cancelsWithTheRefundToABankAccountThatIsKept() throws Exception {
        Order order = CancelOrderActivityTest.seededOrder();
        Shipment shipment = order.getShipments().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShipmentCancellationActivity.class)
                .putExtra("order", order).putExtra("shipmentStatus", shipment.getStatus()).putExtra("src", "orderDetail")
                .putExtra("shipment", shipment).putExtra("itemId", "9001");
        ShipmentCancellationActivity activity = Robolectric.buildActivity(ShipmentCancellationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) layOut(activity).findViewById(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.cardBank).performClick();
        TextView number = activity.findViewById(R.id.account_number_edit);
        await(() -> "30012345678".contentEquals(number.getText()));
        number.setText("40098765432");
        ((TextView) activity.findViewById(R.id.account_number_reenter_edit)).setText("40098765432");
        activity.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView summary = layOut(activity);
        summary.findViewById(R.id.mProceedToCheckoutButtonDown).performClick();

        await(() -> showsText(layOut(activity), "Cotton Kurta: Cancelled"));
        HttpURLConnection refund = (HttpURLConnection) new URL(
                shop.baseUrl() + "/personal/2/bank/details?customerId=1001&shipmentId=" + shipment.getId()).openConnection();
        refund.setRequestProperty("Authorization", "token-1001");
        assertEquals("40098765432", new JSONObject(new String(refund.getInputStream().readAllBytes())).getString("accountNumber"));
    }

    @Test
    public void addsTheCourierDetailsOfAReturn() throws Exception {
        // As the shipment header's "add courier details" button opens it for a returned shipment.
        Order order = CancelOrderActivityTest.seededOrder();
        Shipment shipment = order.getShipments().get(0);
        shipment.setStatus("returnInitiated");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShipmentCancellationActivity.class)
                .putExtra("order", order).putExtra("shipment", shipment).putExtra("shipmentStatus", "returnInitiated")
                .putExtra("itemId", "9001").putExtra("addCourier", true);
        ShipmentCancellationActivity activity = Robolectric.buildActivity(ShipmentCancellationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((TextView) activity.findViewById(R.id.courier_name_edit)).setText("Swift Couriers");
        ((TextView) activity.findViewById(R.id.return_tracking_number_edit)).setText("RT123");
        activity.findViewById(R.id.submit).performClick();

        await(() -> activity.findViewById(R.id.list) != null
                && showsText(layOut(activity), activity.getString(R.string.myaccount_cancel_courier_details_added)));
    }

    @Test
    public void showsTheNextStepsOfAReturn() throws Exception {
        // As the shipment header's "next steps" button opens it.
        Order order = CancelOrderActivityTest.seededOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShipmentCancellationActivity.class)
                .putExtra("order", order).putExtra("shipment", order.getShipments().get(0)).putExtra("nextSteps", true);
        ShipmentCancellationActivity activity = Robolectric.buildActivity(ShipmentCancellationActivity.class, intent).setup().get();

        await(() -> showsText(layOut(activity), "Send it back and add the courier details"));
    }

    @Test
    public void refundsAPrepaidCancellationToTheBankAccountGiven() throws Exception {
        ShipmentCancellationActivity activity = openForPrepaidOrder(0);
        pickReason(activity);
        activity.findViewById(R.id.cardBank).performClick();
        // The form waits for the account the server holds for the refund (none yet).
        await(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        ((TextView) activity.findViewById(R.id.account_name_edit)).setText("Ravi Kumar");
        ((TextView) activity.findViewById(R.id.account_number_edit)).setText("50100200300");
        ((TextView) activity.findViewById(R.id.account_number_reenter_edit)).setText("50100200300");
        ((TextView) activity.findViewById(R.id.ifsc_edit)).setText("HDFC0001234");
        activity.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView summary = layOut(activity);
        await(() -> showsText(summary, "Ravi Kumar\n50100200300\nHDFC0001234"));
        summary.findViewById(R.id.mProceedToCheckoutButtonDown).performClick();
        await(() -> showsText(layOut(activity), "₹1999 will be refunded to account 50100200300"));
    }

    @Test
    public void returnsADeliveredShipmentForPickupWithTheRefundToTheOriginalPayment() throws Exception {
        ShipmentCancellationActivity activity = openForPrepaidOrder(1);
        pickReason(activity);
        activity.findViewById(R.id.cardDefault).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView summary = layOut(activity);
        await(() -> showsText(summary, "Size does not fit"));
        summary.findViewById(R.id.mProceedToCheckoutButtonDown).performClick();
        // A return is confirmed first.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.sweet_confirm).performClick();

        await(() -> showsText(layOut(activity), "₹550 will be refunded to the original payment"));
        assertTrue(showsText(layOut(activity), "Keep the sandals in their box for the pickup"));
    }

    @Test
    public void theServerRefusesAConfirmationWithoutAReason() throws Exception {
        CancelShipmentRequest request = new CancelShipmentRequest();
        request.setCustomerId("1001");
        request.setShipmentId("9001");
        request.setType("cancel");
        AtomicReference<String> refusal = new AtomicReference<>();
        new ShipmentCancellationInteractorImpl().cancelShipment(request, new CancelShipmentListener() {
            @Override
            public void onCancellationSuccess(CancelShipmentResponse response) {
                refusal.set("cancelled");
            }

            @Override
            public void onCancellationFailure(String message) {
                refusal.set(message);
            }
        }, "cancel");

        await(() -> refusal.get() != null);
        assertEquals("Please pick a reason", refusal.get());
    }

    /** Customer 1002's prepaid order, opened for one shipment as the order details screen opens it. */
    private static ShipmentCancellationActivity openForPrepaidOrder(int shipmentIndex) throws Exception {
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setCustomerId("1002");
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        Order order = mapper.treeToValue(mapper.readTree(new File("stubs/server/data.json")).path("orders").path("1002").get(0), Order.class);
        Shipment shipment = order.getShipments().get(shipmentIndex);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShipmentCancellationActivity.class)
                .putExtra("order", order).putExtra("shipmentStatus", shipment.getStatus()).putExtra("src", "orderDetail")
                .putExtra("shipment", shipment).putExtra("itemId", shipment.getProducts().get(0).getOrderItemId());
        ShipmentCancellationActivity activity = Robolectric.buildActivity(ShipmentCancellationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void pickReason(ShipmentCancellationActivity activity) {
        ((Spinner) layOut(activity).findViewById(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView layOut(ShipmentCancellationActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
