/*
 * Robolectric tests of the prepaid payment flow, from the payment page through the transaction web
 * view to the result screen. pay() picks an option and taps pay now, and the page starts the web
 * view with the gateway URL, form fields, order id and gateway name as extras. For form gateways,
 * browse() posts those fields to the shop server, follows the redirect by hand and reports the
 * finished page to the web client. For Razorpay the web view reaches the result screen without
 * that help. Tests that expect success add the order id to the server's "gatewayApprovals" array
 * before the gateway runs.
 */
package com.melrovex.app.features.dynamicUrl;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.ShopTestSupport;
import com.melrovex.app.features.purchase.payment.ui.NewPaymentActivity;
import com.melrovex.app.features.purchase.payment.ui.PaymentSuccessActivity;
import com.razorpay.Checkout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import standin.ShopSeed;
import standin.ShopServer;

/** Prepaid payment: the order created pending, the gateway's page in the transaction web view. */
@RunWith(RobolectricTestRunner.class)
public class TrasactionWebViewActivityTest {

    private ShopServer shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopTestSupport.startShop();
        // Every test pays as a signed-in account.
        ShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void aFailedCardPaymentOffersCashOnDeliveryInstead() throws Exception {
        NewPaymentActivity page = pay(DEBIT_CARD);
        Intent gateway = shadowOf(page).getNextStartedActivity();
        TrasactionWebViewActivity web = Robolectric.buildActivity(TrasactionWebViewActivity.class, gateway).setup().get();
        // No approval is seeded for this order, so the round trip ends in failure and the web view
        // finishes.
        browse(web, gateway);

        assertTrue(web.isFinishing());
        // Delivers the web view's result code and intent back to the payment page, which then
        // shows the failure dialog checked next.
        shadowOf(page).receiveResult(gateway, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        tap(failed.findViewById(R.id.payCod));
        // Choosing cash on delivery runs asynchronously, so the wait is for the page to start its
        // next activity, the success screen.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(PaymentSuccessActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaymentTheGatewayApprovesConfirmsTheOrder() throws Exception {
        NewPaymentActivity page = pay(DEBIT_CARD);
        Intent gateway = shadowOf(page).getNextStartedActivity();
        // The order id travels as a long extra and is compared as a string with what the success
        // screen prints; a missing extra would read as 0.
        String orderId = String.valueOf(gateway.getLongExtra("orderid", 0));
        // Seeding this id in the approvals makes the gateway approve it, so browse() ends on the
        // success path.
        ShopSeed.array(shop, "gatewayApprovals").add(orderId);
        TrasactionWebViewActivity web = Robolectric.buildActivity(TrasactionWebViewActivity.class, gateway).setup().get();
        browse(web, gateway);

        // On approval the web view starts the success screen itself, passing the order id as
        // "ORDER_ID".
        Intent shown = shadowOf(web).getNextStartedActivity();
        assertEquals(orderId, shown.getStringExtra("ORDER_ID"));
        PaymentSuccessActivity success = Robolectric.buildActivity(PaymentSuccessActivity.class, shown).setup().get();
        await(() -> ((TextView) success.findViewById(R.id.order_details)).getText().toString().contains(orderId));
        // Paid: the success header, not the failure one, over the order's one line.
        assertEquals(View.GONE, success.findViewById(R.id.errorBack).getVisibility());
        assertEquals(1, ((RecyclerView) success.findViewById(R.id.order_recylrView)).getAdapter().getItemCount());
    }

    @Test
    public void retryAfterAFailedPaymentPaysANewOrderAtTheGateway() throws Exception {
        NewPaymentActivity page = pay(DEBIT_CARD);
        Intent failed = shadowOf(page).getNextStartedActivity();
        TrasactionWebViewActivity web = Robolectric.buildActivity(TrasactionWebViewActivity.class, failed).setup().get();
        browse(web, failed);
        shadowOf(page).receiveResult(failed, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());

        // Retrying from the failure dialog opens the gateway again with a new order, checked below
        // to differ from the failed one.
        ShopTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.retryPayment));
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent gateway = shadowOf(page).getNextStartedActivity();
        String orderId = String.valueOf(gateway.getLongExtra("orderid", 0));
        assertNotEquals(String.valueOf(failed.getLongExtra("orderid", 0)), orderId);
        ShopSeed.array(shop, "gatewayApprovals").add(orderId);
        TrasactionWebViewActivity retried = Robolectric.buildActivity(TrasactionWebViewActivity.class, gateway).setup().get();
        browse(retried, gateway);

        PaymentSuccessActivity success = Robolectric.buildActivity(PaymentSuccessActivity.class, shadowOf(retried).getNextStartedActivity()).setup().get();
        await(() -> ((TextView) success.findViewById(R.id.order_details)).getText().toString().contains(orderId));
        assertEquals(View.GONE, success.findViewById(R.id.errorBack).getVisibility());
    }

    @Test
    public void aFailedRazorpayPaymentShowsTheOrderUnpaid() throws Exception {
        // Option row 2 leads to Razorpay, so there is no form to post; the test only waits for the
        // web view to start the result screen.
        Intent gateway = shadowOf(pay(UPI)).getNextStartedActivity();
        assertEquals("razorpay", gateway.getStringExtra("gateway"));
        TrasactionWebViewActivity web = Robolectric.buildActivity(TrasactionWebViewActivity.class, gateway).setup().get();
        await(() -> shadowOf(web).peekNextStartedActivity() != null);

        PaymentSuccessActivity shown = Robolectric.buildActivity(PaymentSuccessActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        TextView message = shown.findViewById(R.id.errorText);
        await(() -> "Your payment failed. Please try again.".contentEquals(message.getText()));
        assertTrue(ShopTestSupport.onScreen(message));
        assertTrue(ShopTestSupport.onScreen(shown.findViewById(R.id.order_details)));
    }

    @Test
    public void aRazorpayPaymentTheTestMakesConfirmsTheOrder() throws Exception {
        Intent gateway = shadowOf(pay(UPI)).getNextStartedActivity();
        String orderId = String.valueOf(gateway.getLongExtra("orderid", 0));
        ShopSeed.array(shop, "gatewayApprovals").add(orderId);
        // Sets the payment id the next checkout is to report, tied to the approved order id, so
        // this run takes the success path that the previous test's run does not.
        Checkout.nextPaymentId = "pay_" + orderId;
        TrasactionWebViewActivity web = Robolectric.buildActivity(TrasactionWebViewActivity.class, gateway).setup().get();
        await(() -> shadowOf(web).peekNextStartedActivity() != null);

        PaymentSuccessActivity shown = Robolectric.buildActivity(PaymentSuccessActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        await(() -> ((TextView) shown.findViewById(R.id.order_details)).getText().toString().contains(orderId));
        assertEquals(View.GONE, shown.findViewById(R.id.errorBack).getVisibility());
    }

    /** The rows of the prepaid options that the stand-in server offers (COD has its own section). */
    private static final int DEBIT_CARD = 0;
    /**
     * Paired with DEBIT_CARD at row 0, this selects row 2 of the option list.
     */
    private static final int UPI = 2;

    /** Picks a prepaid option on the payment page and pays: the page opens the gateway's web view. */
    private NewPaymentActivity pay(int option) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPaymentActivity.class);
        NewPaymentActivity page = Robolectric.buildActivity(NewPaymentActivity.class, intent).setup().get();
        RecyclerView options = page.findViewById(R.id.recycler_payment_option);
        await(() -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
        // Runs one 16 ms frame so the option rows are laid out; findViewHolderForAdapterPosition
        // returns only holders of laid-out rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        scrollToAndTap(options.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.paymentOption));
        scrollToAndTap(page.findViewById(R.id.paynowButton));
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        return page;
    }

    /** Scrolls the page as a finger does until the view is on the screen, then taps it. */
    private static void scrollToAndTap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // Asks the view's parents to bring its whole rectangle into sight at once (true skips
        // smooth scrolling), after a frame has laid it out.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        tap(view);
    }

    /**
     * Does what the web view's engine does with the page the activity loaded: posts the gateway's
     * form, follows its redirect, and tells the activity's web client where it ended.
     */
    private static void browse(TrasactionWebViewActivity web, Intent gateway) throws Exception {
        StringBuilder form = new StringBuilder();
        // Each entry of the "request" map becomes one form field, key and value URL-encoded as
        // UTF-8 and joined with "&"; fields a=1 and b="x y" give a=1&b=x+y.
        for (Map.Entry<?, ?> field : ((Map<?, ?>) gateway.getSerializableExtra("request")).entrySet()) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(String.valueOf(field.getKey()), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(gateway.getStringExtra("url")).openConnection();
        // Redirects are not followed automatically, so the 303 and its Location can be checked and
        // the target handed to the web client.
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The server answers the post with 303 See Other; the Location target is then fetched with
        // a plain GET, as a browser would after such a redirect.
        assertEquals(303, post.getResponseCode());
        String next = post.getHeaderField("Location");
        ((HttpURLConnection) new URL(next).openConnection()).getResponseCode();

        WebView view = web.findViewById(R.id.mMyAccountWebView);
        // Reporting the redirect target as the finished page is what lets the activity's client
        // act on the outcome.
        shadowOf(view).getWebViewClient().onPageFinished(view, next);
        // Runs the work the client posted, so the activity's result or next started intent is set
        // before browse returns.
        shadowOf(view.getContext().getMainLooper()).idle();
    }
}
