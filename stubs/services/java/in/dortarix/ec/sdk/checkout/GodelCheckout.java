// Stand-in for the payment SDK's browser launcher (billing, not rebuilt): it records the
// callback and builds the browser's parameters, but opens no payment page, so a payment started
// through it stays unpaid.
package in.dortarix.ec.sdk.checkout;

import android.app.Activity;
import android.os.Bundle;

import in.dortarix.ec.sdk.api.ExpressCheckoutService;
import in.dortarix.ec.sdk.api.core.AbstractPayment;
import in.dortarix.juspaysafe.BrowserCallback;
import in.dortarix.juspaysafe.DortarixSafeBrowser;

import java.io.IOException;

public class GodelCheckout {

    public static Bundle generateBasicBrowserParams(AbstractPayment payment, ExpressCheckoutService.ExpressCheckoutResponse response) throws IOException {
        if (response == null || response.response == null) {
            throw new IOException("No transaction response");
        }
        Bundle params = new Bundle();
        params.putString("url", response.paymentUrl);
        return params;
    }

    public static void startPayment(Activity activity, BrowserCallback callback, Bundle params) {
        DortarixSafeBrowser.callBack = callback;
    }
}
