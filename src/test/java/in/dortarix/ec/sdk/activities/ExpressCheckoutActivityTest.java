package in.dortarix.ec.sdk.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.showsText;
import static com.melrovex.app.ShopTestSupport.startShop;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumSet;

import in.dortarix.ec.sdk.R;
import in.dortarix.ec.sdk.activities.ui.OrderSummary;
import in.dortarix.ec.sdk.api.Environment;
import in.dortarix.ec.sdk.api.PaymentInstrument;
import in.dortarix.juspaysafe.BrowserCallback;
import standin.ShopSeed;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ExpressCheckoutActivityTest {

    @Test
    public void withoutTheOrdersPaymentMethodsOnlyTheCardFormIsOfferedAndAnEmptyCardIsRefused() throws Exception {
        // Stopping in finally keeps a failed assertion from leaving the server running for the
        // next test.
        ShopServer shop = startShop();
        try {
            // The stand-in shop has no payment methods for the order, so the lookup is refused.
            ExpressCheckoutActivity checkout = open(shop, "o-1");

            assertEquals(View.VISIBLE, checkout.findViewById(R.id.card_form).getVisibility());
            assertEquals(View.GONE, checkout.findViewById(R.id.netbanking_form).getVisibility());
            assertEquals(View.GONE, checkout.findViewById(R.id.wallets_form).getVisibility());

            // With no card typed, the refusal shows as the submit button's own text, upper-cased.
            // idle() runs the main-looper work that the tap queued before that text is read.
            tap(checkout.findViewById(R.id.submitForm));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(checkout.getString(com.melrovex.app.R.string.payment_error_option_select).toUpperCase(),
                    ((TextView) checkout.findViewById(R.id.submitFormText)).getText().toString());
        } finally {
            shop.stop();
        }
    }

    @Test
    public void theOrdersFormsAreOfferedABadCardNumberIsRefusedAndAGoodOneIsHandedToThePaymentBrowser() throws Exception {
        ShopServer shop = startShop();
        try {
            ExpressCheckoutActivity checkout = open(shop, "o-2");
            // This is the closed-mode title from the summary bundle: "Order " followed by the
            // order id.
            assertTrue(showsText(checkout.getWindow().getDecorView(), "Order o-2"));
            assertEquals(View.VISIBLE, checkout.findViewById(R.id.card_form).getVisibility());
            assertEquals(View.VISIBLE, checkout.findViewById(R.id.netbanking_form).getVisibility());
            assertEquals(View.VISIBLE, checkout.findViewById(R.id.wallets_form).getVisibility());

            // A Visa number is 16 digits: the SDK refuses this one before any request is sent.
            typeCard(checkout, "4111 1111 1111");
            tap(checkout.findViewById(R.id.submitForm));
            TextView submitText = checkout.findViewById(R.id.submitFormText);
            // The refusal shows on the submit button text. Waiting for it and then finding no
            // "sdkTxns" entry shows that nothing reached the server.
            await(() -> "A NETWORK ERROR OCCURRED".contentEquals(submitText.getText()));
            assertEquals(0, ShopSeed.array(shop, "sdkTxns").size());

            typeCard(checkout, "4111 1111 1111 1111");
            tap(checkout.findViewById(R.id.submitForm));
            // A valid number produces exactly one recorded transaction. It is still "unpaid",
            // because the test stops at the hand-over.
            await(() -> ShopSeed.array(shop, "sdkTxns").size() == 1);
            assertEquals("unpaid", ShopSeed.array(shop, "sdkTxns").get(0).path("status").asText());
        } finally {
            shop.stop();
        }
    }

    @Test
    public void afterTurningTheScreenATopBanksNetBankingIsHandedToThePaymentBrowser() throws Exception {
        ShopServer shop = startShop();
        try {
            // recreate() destroys and rebuilds the activity the way a configuration change does,
            // so the selection below runs on the rebuilt screen.
            ActivityController<ExpressCheckoutActivity> turned =
                    Robolectric.buildActivity(ExpressCheckoutActivity.class, paymentIntent(shop, "o-2")).setup().recreate();
            ExpressCheckoutActivity checkout = turned.get();
            tap(checkout.findViewById(R.id.NetbankHeader));
            // Lets main-looper work scheduled within the next second run, so the net banking panel
            // is set up before its bank grid is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ViewGroup topBanks = checkout.findViewById(R.id.nb_top_banks);
            // nb_top_banks holds rows, each cast to a ViewGroup of bank cells. Every cell that
            // shows "AXIS" is tapped.
            for (int row = 0; row < topBanks.getChildCount(); row++) {
                ViewGroup cells = (ViewGroup) topBanks.getChildAt(row);
                for (int cell = 0; cell < cells.getChildCount(); cell++) {
                    if (showsText(cells.getChildAt(cell), "AXIS")) {
                        tap(cells.getChildAt(cell));
                    }
                }
            }

            tap(checkout.findViewById(R.id.submitForm));
            await(() -> ShopSeed.array(shop, "sdkTxns").size() == 1);
            // The tapped bank reaches the server as the payment method "NB_AXIS".
            assertEquals("NB_AXIS", ShopSeed.array(shop, "sdkTxns").get(0).path("paymentMethod").asText());
        } finally {
            shop.stop();
        }
    }

    /** Opened as its code expects: through startPaymentActivity, once the order's payment methods are asked for. */
    private static ExpressCheckoutActivity open(ShopServer shop, String orderId) throws Exception {
        return Robolectric.buildActivity(ExpressCheckoutActivity.class, paymentIntent(shop, orderId)).setup().get();
    }

    private static Intent paymentIntent(ShopServer shop, String orderId) throws Exception {
        Environment.configure(shop.baseUrl(), "merchant-1");
        // A plain host activity acts as the caller, so the Robolectric shadow can capture the
        // intents it starts.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Feeds OrderSummary with a closed-mode title, an open-mode title, and parallel key and
        // value lists. Here those lists hold the single row Amount = 799.
        Bundle summary = new Bundle();
        summary.putCharSequence("closedModeTitle", "Order " + orderId);
        summary.putCharSequence("openModeTitle", "Your order");
        ArrayList<CharSequence> keys = new ArrayList<>();
        keys.add("Amount");
        ArrayList<CharSequence> values = new ArrayList<>();
        values.add("799");
        summary.putCharSequenceArrayList("keys", keys);
        summary.putCharSequenceArrayList("values", values);

        ExpressCheckoutActivity.startPaymentActivity(orderId, orderId,
                EnumSet.of(PaymentInstrument.CARD, PaymentInstrument.NB, PaymentInstrument.WALLET),
                new BrowserCallback() {
                }, new String[]{".*/" + orderId + "/done.*"}, new OrderSummary(null, summary), host);
        // The intent can be started after the call returns, so this waits until the host has one
        // queued. getNextStartedActivity then removes it from the queue.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Fills each card field by its hint. A second call overwrites the earlier values, since
     * setText replaces the text.
     */
    private static void typeCard(ExpressCheckoutActivity checkout, String number) {
        ViewGroup form = checkout.findViewById(R.id.card_form);
        type(form, "Name on card", "Asha Rao");
        type(form, "Card number", number);
        type(form, "MM", "12");
        type(form, "YY", "2030");
        type(form, "CVV", "123");
    }

    /**
     * Searches the view tree depth first. Every EditText whose hint matches gets the text, not
     * only the first match. Views that are neither an EditText nor a ViewGroup are skipped.
     */
    private static void type(View view, String hint, String text) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            ((EditText) view).setText(text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                type(((ViewGroup) view).getChildAt(i), hint, text);
            }
        }
    }
}
