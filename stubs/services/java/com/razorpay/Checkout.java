// Stand-in for the Razorpay Checkout SDK (payments): no payment gateway is had here, so every
// checkout ends unpaid, reported to the activity's PaymentResultWithDataListener, unless a test
// has set the id of a payment to report as made.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    /** The code of a payment that could not be made. */
    public static final int PAYMENT_FAILED = 2;

    /** Set only by a test: the next checkout reports this payment as made. */
    public static String nextPaymentId;

    private String keyId;
    private int imageResId;
    private boolean fullScreenDisabled;

    public static void preload(Context context) {
    }

    public static void clearUserData(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void setImage(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setFullScreenDisable(boolean disabled) {
        this.fullScreenDisabled = disabled;
    }

    /** The outcome reaches the activity on the main thread, after the current work there. */
    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            return;
        }
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        String paymentId = nextPaymentId;
        nextPaymentId = null;
        PaymentData data = new PaymentData(options.optString("order_id", null), paymentId, null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paymentId != null) {
                listener.onPaymentSuccess(paymentId, data);
            } else {
                listener.onPaymentError(PAYMENT_FAILED, "The payment gateway is not available", data);
            }
        });
    }
}
