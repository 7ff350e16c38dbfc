package in.dortarix.ec.sdk.activities;

import static com.melrovex.app.ShopTestSupport.await;
import static com.melrovex.app.ShopTestSupport.startShop;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.EnumSet;

import in.dortarix.ec.sdk.R;
import in.dortarix.ec.sdk.activities.ui.OrderSummary;
import in.dortarix.ec.sdk.api.Environment;
import in.dortarix.ec.sdk.api.PaymentInstrument;
import in.dortarix.juspaysafe.BrowserCallback;
import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ExpressCheckoutActivityTest {

    /** Opened as its code expects: through startPaymentActivity, once the order's payment methods are asked for. */
    @Test
    public void withoutTheOrdersPaymentMethodsOnlyTheCardFormIsOfferedAndAnEmptyCardIsRefused() throws Exception {
        ShopServer shop = startShop();
        try {
            // The stand-in shop has no payment methods for the order, so the lookup is refused.
            Environment.configure(shop.baseUrl(), "merchant-1");
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            Bundle summary = new Bundle();
            summary.putCharSequence("closedModeTitle", "Order o-1");
            summary.putCharSequence("openModeTitle", "Your order");
            ArrayList<CharSequence> keys = new ArrayList<>();
            keys.add("Amount");
            ArrayList<CharSequence> values = new ArrayList<>();
            values.add("799");
            summary.putCharSequenceArrayList("keys", keys);
            summary.putCharSequenceArrayList("values", values);

            ExpressCheckoutActivity.startPaymentActivity("o-1", "o-1",
                    EnumSet.of(PaymentInstrument.CARD, PaymentInstrument.NB, PaymentInstrument.WALLET),
                    new BrowserCallback() {
                    }, new String[]{".*/o-1/done.*"}, new OrderSummary(null, summary), host);
            await(() -> shadowOf(host).peekNextStartedActivity() != null);
            Intent started = shadowOf(host).getNextStartedActivity();
            ExpressCheckoutActivity checkout = Robolectric.buildActivity(ExpressCheckoutActivity.class, started).setup().get();

            assertEquals(View.VISIBLE, checkout.findViewById(R.id.card_form).getVisibility());
            assertEquals(View.GONE, checkout.findViewById(R.id.netbanking_form).getVisibility());
            assertEquals(View.GONE, checkout.findViewById(R.id.wallets_form).getVisibility());

            checkout.findViewById(R.id.submitForm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(checkout.getString(com.melrovex.app.R.string.payment_error_option_select).toUpperCase(),
                    ((TextView) checkout.findViewById(R.id.submitFormText)).getText().toString());
        } finally {
            shop.stop();
        }
    }
}
