/*
 * Robolectric tests for the shipment cancel and return wizard, each reached as a customer would
 * reach it. openOrder builds the order details for a customer and order; open taps a shipment
 * row's button there and builds the wizard from the Intent that tap started. The wizard shows its
 * steps in one RecyclerView, so list() and button() find step controls by text through it,
 * pickReason drives the reason spinner's popup, and shown() waits for a step's view to appear.
 * Outcomes are checked on screen and in the per-test server's seed, which shipment() searches by
 * id. Two tests background or recreate the wizard and check that back returns to the reason step.
 */
package com.melrovex.app.features.account.myaccount.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.account.myaccount.interactors.ShipmentCancellationInteractorImpl;
import com.melrovex.app.features.account.myaccount.models.CancelShipmentRequest;
import com.melrovex.app.features.account.myaccount.models.CancelShipmentResponse;
import com.melrovex.app.features.account.myaccount.presenters.CancelShipmentListener;
import com.melrovex.app.helper.base.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import standin.ShopSeed;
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
    public void goingOnWithoutAReasonIsRefused() throws Exception {
        // Customer 1001's order 7001 holds a cancellable shipment whose row shows "Cotton Kurta".
        OrderDetailActivity detail = openOrder("1001", "7001");
        ShipmentCancellationActivity wizard = open(detail, "Cotton Kurta", R.id.cancel);

        tap(button(wizard, "Continue"));
        // With no reason picked, Continue raises this toast and the wizard stays on the reason
        // step with the spinner still shown.
        assertEquals(wizard.getString(R.string.myaccount_cancel_select_reason), ShadowToast.getTextOfLatestToast());
        assertTrue(wizard.findViewById(R.id.spinner).isShown());
    }

    @Test
    public void refundsAPrepaidCancellationToTheWallet() throws Exception {
        // Customer 1002's order 7002 is the prepaid order, where refund destinations are offered
        // after the reason.
        ShipmentCancellationActivity wizard = open(openOrder("1002", "7002"), "Silk Saree", R.id.cancel);
        pickReason(wizard, "Found a better price");
        tap(button(wizard, "Continue"));
        // The summary that follows the choice of wallet repeats the picked reason, which the await
        // waits for before the final button.
        tap(shown(wizard, R.id.cardWallet));
        await(() -> showsText(list(wizard), "Found a better price"));
        tap(button(wizard, "Cancel Order"));

        await(() -> showsText(list(wizard), "₹1999 will be added to your wallet"));
        // The refund is checked on the server: the newest entry in walletTransactions must carry
        // this order's refund title.
        assertEquals("Refund for order 7002", ShopSeed.array(shop, "walletTransactions")
                .get(ShopSeed.array(shop, "walletTransactions").size() - 1).path("title").asText());
    }

    @Test
    public void refundsAPrepaidCancellationToTheBankAccountGiven() throws Exception {
        ShipmentCancellationActivity wizard = open(openOrder("1002", "7002"), "Silk Saree", R.id.cancel);
        pickReason(wizard, "Ordered by mistake");
        tap(button(wizard, "Continue"));
        tap(shown(wizard, R.id.cardBank));
        // The form waits for the account the server holds for the refund (none yet).
        await(() -> wizard.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        ((TextView) wizard.findViewById(R.id.account_name_edit)).setText("Ravi Kumar");
        ((TextView) wizard.findViewById(R.id.account_number_edit)).setText("50100200300");
        ((TextView) wizard.findViewById(R.id.account_number_reenter_edit)).setText("50100200300");
        ((TextView) wizard.findViewById(R.id.ifsc_edit)).setText("HDFC0001234");
        // Submitting the form shows the account in the summary as three lines: name, number and
        // code.
        tap(shown(wizard, R.id.submit));
        await(() -> showsText(list(wizard), "Ravi Kumar\n50100200300\nHDFC0001234"));
        tap(button(wizard, "Cancel Order"));

        await(() -> showsText(list(wizard), "₹1999 will be refunded to account 50100200300"));
        // The entered account must be stored on shipment 8002's refundDetails.
        assertEquals("50100200300", shipment(shop, "8002").path("refundDetails").path("accountNumber").asText());
    }

    @Test
    public void returnsADeliveredShipmentForPickupAndShowsItsNextSteps() throws Exception {
        OrderDetailActivity detail = openOrder("1002", "7002");
        // The delivered shipment's row offers initiate_return rather than cancel.
        ShipmentCancellationActivity wizard = open(detail, "Leather Sandals", R.id.initiate_return);
        pickReason(wizard, "Size does not fit");
        tap(button(wizard, "Continue"));
        // The default card sends the refund back to the original payment.
        tap(shown(wizard, R.id.cardDefault));
        await(() -> showsText(list(wizard), "Size does not fit"));
        tap(button(wizard, "Return Shipment"));
        // A return is confirmed first.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sweet_confirm));

        // The last step shows both the refund line and the pickup instructions.
        await(() -> showsText(list(wizard), "₹550 will be refunded to the original payment"));
        assertTrue(showsText(list(wizard), "Keep the sandals in their box for the pickup"));
        // On the server, shipment 8003 now has the status returnInitiated.
        assertEquals("returnInitiated", shipment(shop, "8003").path("status").asText());

        // The order details, told of the change, offer the return's next steps.
        await(() -> rowView(detail.findViewById(R.id.list), "returnInitiated", R.id.next_steps) != null);
        // The row is now found by its new status, and its next_steps button opens the wizard on
        // the instructions.
        ShipmentCancellationActivity steps = open(detail, "returnInitiated", R.id.next_steps);
        await(() -> showsText(list(steps), "Keep the sandals in their box for the pickup"));
    }

    @Test
    public void addsTheCourierDetailsOfAReturnSentBackByTheCustomer() throws Exception {
        ((ObjectNode) shipment(shop, "8003")).put("isPickupAvailable", false);
        // Pickup is marked unavailable in the seed before the wizard opens, so the return ends
        // with an "Add Courier Details" step.
        ShipmentCancellationActivity wizard = open(openOrder("1002", "7002"), "Leather Sandals", R.id.initiate_return);
        pickReason(wizard, "Damaged item");
        tap(button(wizard, "Continue"));
        tap(shown(wizard, R.id.cardDefault));
        await(() -> showsText(list(wizard), "Damaged item"));
        tap(button(wizard, "Return Shipment"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sweet_confirm));

        await(() -> showsText(list(wizard), "Keep the sandals in their box for the pickup"));
        tap(button(wizard, "Add Courier Details"));
        ((TextView) shown(wizard, R.id.courier_name_edit)).setText("Swift Couriers");
        ((TextView) wizard.findViewById(R.id.return_tracking_number_edit)).setText("RT123");
        tap(shown(wizard, R.id.submit));

        // Submit swaps the step, so the list is looked up on each poll and may briefly be absent.
        await(() -> wizard.findViewById(R.id.list) != null && showsText(list(wizard), "Courier details added"));
        // The tracking number must be stored on shipment 8003's returnInfo.
        assertEquals("RT123", shipment(shop, "8003").path("returnInfo").path("trackingNumber").asText());
    }

    @Test
    public void backAfterComingBackToTheAppGoesToTheStepBefore() throws Exception {
        // The controller is kept so lifecycle calls run on this same activity instance.
        ActivityController<ShipmentCancellationActivity> controller = wizard(openOrder("1002", "7002"), "Silk Saree", R.id.cancel);
        ShipmentCancellationActivity wizard = controller.get();
        pickReason(wizard, "Found a better price");
        tap(button(wizard, "Continue"));
        // Waits for the refund step, so the lifecycle runs while the wizard is on its second step.
        shown(wizard, R.id.cardWallet);
        // The customer goes to another app and comes back; the screen is kept.
        controller.pause().saveInstanceState(new Bundle()).stop().restart().start().resume();

        // Back from the refund step must return to the reason step, not finish the activity.
        tap(wizard.findViewById(R.id.back_image_button));
        assertFalse(wizard.isFinishing());
        assertTrue(shown(wizard, R.id.spinner).isShown());
    }

    @Test
    public void backAfterTheScreenTurnsGoesToTheStepBefore() throws Exception {
        ActivityController<ShipmentCancellationActivity> controller = wizard(openOrder("1002", "7002"), "Silk Saree", R.id.cancel);
        pickReason(controller.get(), "Found a better price");
        tap(button(controller.get(), "Continue"));
        shown(controller.get(), R.id.cardWallet);
        // recreate() makes a new activity instance, so controller.get() is read again, and the
        // idle lets restored state and posted work apply.
        controller.recreate();
        ShipmentCancellationActivity wizard = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        tap(shown(wizard, R.id.back_image_button));
        assertFalse(wizard.isFinishing());
        assertTrue(shown(wizard, R.id.spinner).isShown());
    }

    @Test
    public void theServerRefusesAConfirmationWithoutAReason() throws Exception {
        // Calls the interactor directly, bypassing the wizard's own check, with a request that has
        // no reason, so the refusal comes from the server.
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

        // The callbacks run asynchronously. Either one sets the reference, and "cancelled" marks
        // an unexpected success.
        await(() -> refusal.get() != null);
        assertEquals("Please pick a reason", refusal.get());
    }

    /** The customer's order details, opened as the orders list's "view details" opens them. */
    static OrderDetailActivity openOrder(String customerId, String orderId) throws Exception {
        // The details screen asks the server for the order of whichever customer id is stored
        // here.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setCustomerId(customerId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", orderId);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Waits for the order to load, so callers can find its shipment rows.
        await(() -> showsText(detail.findViewById(R.id.list), "Order ID: " + orderId));
        return detail;
    }

    /** Taps the button in the order details' row that shows the text, and opens the wizard it starts. */
    static ShipmentCancellationActivity open(OrderDetailActivity detail, String text, int button) throws Exception {
        return wizard(detail, text, button).get();
    }

    /** As open, giving the wizard's controller, to save or recreate the screen. */
    private static ActivityController<ShipmentCancellationActivity> wizard(OrderDetailActivity detail, String text, int button) throws Exception {
        // The tap only records the Intent; setup() then runs create, start and resume on it, and
        // the idle runs the wizard's first posted work.
        tap(inRow(detail.findViewById(R.id.list), text, button));
        ActivityController<ShipmentCancellationActivity> wizard = Robolectric.buildActivity(ShipmentCancellationActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return wizard;
    }

    /** Scrolls the list, as a finger does, to the row that shows the text, and gives that row's view. */
    static View inRow(RecyclerView list, String text, int id) {
        View view = rowView(list, text, id);
        if (view == null) {
            throw new AssertionError("no row shows " + text);
        }
        return view;
    }

    /**
     * Walks every adapter position, scrolling to each and idling so RecyclerView lays that row
     * out, then checks each attached child. A child matches when it shows the text and holds the
     * id as a view that is shown and has some area on screen. For example, a row with the text
     * whose button is hidden is skipped. Returns null when nothing matches, so callers can poll it
     * with await.
     */
    private static View rowView(RecyclerView list, String text, int id) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View view = list.getChildAt(i).findViewById(id);
                if (showsText(list.getChildAt(i), text) && view != null && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                    return view;
                }
            }
        }
        return null;
    }

    /** Opens the reason spinner and picks the reason in its drop-down. */
    static void pickReason(ShipmentCancellationActivity wizard, String reason) throws Exception {
        tap(shown(wizard, R.id.spinner));
        // Robolectric records the spinner's drop-down as the app's latest popup window, whose
        // content here is a ListView.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Lets the popup lay out its items before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (showsText(item, reason)) {
                Rect onScreen = new Rect();
                // The item must be on screen with a non-zero height, as only such an item could be
                // tapped.
                assertTrue(item.getGlobalVisibleRect(onScreen) && onScreen.height() > 0);
                // performItemClick makes the selection the way a tap on the item would.
                items.performItemClick(item, i, items.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no laid-out item shows the reason.
        throw new AssertionError("no reason " + reason);
    }

    /**
     * Waits until some step in the wizard's list shows the title, then returns the action button
     * in that row. Every step's button shares this id.
     */
    static View button(ShipmentCancellationActivity wizard, String title) throws Exception {
        await(() -> wizard.findViewById(R.id.list) != null && showsText(list(wizard), title));
        return inRow(list(wizard), title, R.id.mProceedToCheckoutButtonDown);
    }

    /** The view once the step that holds it is shown. */
    private static View shown(ShipmentCancellationActivity wizard, int id) throws Exception {
        // Checks existence and visibility on each poll, since a step's views can exist before the
        // step is shown.
        await(() -> wizard.findViewById(id) != null && wizard.findViewById(id).isShown());
        return wizard.findViewById(id);
    }

    static RecyclerView list(ShipmentCancellationActivity wizard) {
        return wizard.findViewById(R.id.list);
    }

    /**
     * The seed's "orders" maps each customer to an array of orders, and every shipment in every
     * order is searched. The live node is returned, so tests can edit the seed through it.
     */
    private static JsonNode shipment(ShopServer shop, String shipmentId) {
        for (JsonNode orders : ShopSeed.data(shop).path("orders")) {
            for (JsonNode order : orders) {
                for (JsonNode shipment : order.path("shipments")) {
                    if (shipment.path("shipmentId").asText().equals(shipmentId)) {
                        return shipment;
                    }
                }
            }
        }
        throw new AssertionError("no shipment " + shipmentId);
    }
}
