package in.dortarix.ec.sdk.api;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;

import in.dortarix.ec.sdk.api.core.AbstractPayment;
import in.dortarix.ec.sdk.exceptions.DortarixMissingFieldException;
import in.dortarix.ec.sdk.netutils.DortarixHttpResponse;
import in.dortarix.ec.sdk.netutils.NetUtils;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.EventListener;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressCheckoutService {
    private static final String EC_CONFIG = "ec-config-sync";
    private static final String EC_CARDS = "ec-stored-cards-sync";
    /**
     * Evaluates to "ec-config-sync-sync".
     */
    private static final String EC_CONFIG_LAST_SYNC = EC_CONFIG + "-" + "sync";
    private static final String EC_CARDS_LAST_SYNC = EC_CARDS + "-" + "sync";
    private boolean updateConfigs;
    private SharedPreferences prefs;

    private NetUtils netUtils;

    public interface ApiResponseHandler extends EventListener {
        void onResponseReceived(@NonNull DortarixHttpResponse response);

        void onError(@NonNull Exception error);
    }

    public ExpressCheckoutService() {
        // Timeouts are read from Environment only at construction. Later configure() calls don't
        // affect this instance, so use the setters instead.
        netUtils = new NetUtils(Environment.netUtilsConnectTimeout, Environment.netUtilsReadTimeout);
    }

    public ExpressCheckoutService(@NonNull SharedPreferences preferences) {
        this();
        prefs = preferences;
    }

    public void setConnectTimeout(int connectTimeout) {
        netUtils.setConnectionTimeout(connectTimeout);
    }

    public void setReadTimeout(int readTimeout) {
        netUtils.setReadTimeout(readTimeout);
    }

    public void fetchConfigs(@NonNull ApiResponseHandler responseHandler, @NonNull String txnId) {
        // Caching applies only when preferences were given.
        if (prefs != null) {
            long timeSinceLastSync = System.currentTimeMillis() - prefs.getLong(EC_CONFIG_LAST_SYNC, 0);
            if (timeSinceLastSync > 0) {
                String cachedResponse = prefs.getString(EC_CONFIG, null);
                if (cachedResponse != null) {
                    // A cached config is delivered as a 304 response right away on the caller's
                    // thread, and no request is made.
                    responseHandler.onResponseReceived(new DortarixHttpResponse(304, cachedResponse, null));
                    return;
                }
            } else {
                updateConfigs = true;
            }
        }

        AsyncTask<Void, Void, DortarixHttpResponse> task = new GetMerchantPaymentMethodsTask(txnId, netUtils, responseHandler);
        // executeOnExecutor lets tasks run in parallel on the pool. It does not exist before
        // Honeycomb, so execute() is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            task.execute();
    }

    public interface TxnInitListener extends EventListener {

        void beforeInit();

        /**
         * Callback for the Transaction Initialization response
         *
         * @param response: Transaction Initialization Response
         */
        void onTxnInitResponse(ExpressCheckoutResponse response);

        /**
         * Callback if there is any error in Transaction initialization
         *
         * @param exception : Accumulated Exceptions
         * @param response  : Invalid or failed response
         */
        void initError(@Nullable Exception exception, @Nullable ExpressCheckoutResponse response);
    }

    public void initializeTransaction(@NonNull AbstractPayment payment, @NonNull TxnInitListener listeners) {

        AsyncTask<Void, Void, ExpressCheckoutResponse> task = new StartPaymentTask(payment, listeners, netUtils);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            task.execute();
    }

    public static class ExpressCheckoutResponse {
        public final Boolean isSuccess;
        public final String paymentUrl;
        public final Map<String, String> postParameters;
        public final DortarixHttpResponse response;

        public ExpressCheckoutResponse(DortarixHttpResponse response) throws JSONException {
            this.response = response;
            // For 200, payment.authentication.method and url must exist, or a JSONException is
            // thrown. A POST method gives an empty parameter map.
            if (response.responseCode == 200) {
                JSONObject json = new JSONObject(response.responsePayload)
                        .getJSONObject("payment")
                        .getJSONObject("authentication");
                String responseType = json.getString("method");
                paymentUrl = json.getString("url");

                if (responseType.equals("POST")) {
                    postParameters = new ArrayMap<String, String>();
                } else postParameters = null;

                isSuccess = true;
            } else if (response.responseCode == 302) {
                // For 302, the first Location header becomes the payment URL.
                paymentUrl = response.headers.get("Location").get(0);
                postParameters = null;
                isSuccess = true;
            } else {
                // Any other status is reported as unsuccessful with no URL.
                paymentUrl = null;
                postParameters = null;
                isSuccess = false;
            }
        }
    }

    @VisibleForTesting
    @CheckResult
    @WorkerThread
    public static ExpressCheckoutResponse initTxn(@NonNull AbstractPayment payment, @NonNull NetUtils netUtils) throws DortarixMissingFieldException, IOException, URISyntaxException, JSONException {

        // Validation runs first, so missing fields fail before any request is sent.
        payment.validate();

        URL url = Environment.getUrl("/txns");
        DortarixHttpResponse response = netUtils.postForm(url, payment.getProperties());

        return new ExpressCheckoutResponse(response);
    }

    private static class StartPaymentTask extends AsyncTask<Void, Void, ExpressCheckoutResponse> {

        private AbstractPayment payment;
        private NetUtils netUtils;
        private TxnInitListener callbacks;

        public StartPaymentTask(@NonNull AbstractPayment payment, @NonNull TxnInitListener callbacks, @NonNull NetUtils netUtils) {
            this.payment = payment;
            this.callbacks = callbacks;
            this.netUtils = netUtils;
        }

        @Override
        protected ExpressCheckoutResponse doInBackground(Void... params) {
            ExpressCheckoutResponse response = null;
            try {

                // All listener callbacks run on the background thread, so UI work must be posted
                // to the main thread.
                callbacks.beforeInit();

                response = ExpressCheckoutService.initTxn(payment, netUtils);

                // an unsuccessful response is reported as an error before being passed on
                if (!response.isSuccess) {
                    callbacks.initError(null, response);
                }

                // call response callback
                callbacks.onTxnInitResponse(response);
            } catch (Exception e) {
                // exceptions are passed to the listener
                callbacks.initError(e, response);

            }
            // Results reach the caller only through the callbacks. onPostExecute receives null.
            return null;
        }
    }

    private static class GetMerchantPaymentMethodsTask extends AsyncTask<Void, Void, DortarixHttpResponse> {
        private final NetUtils netUtils;
        private final String orderId;
        private final ApiResponseHandler configRef;

        public GetMerchantPaymentMethodsTask(@NonNull String orderId, @NonNull NetUtils netUtils, @NonNull ApiResponseHandler resultHandler) {
            this.netUtils = netUtils;
            this.orderId = orderId;
            configRef = resultHandler;
        }

        @Override
        protected DortarixHttpResponse doInBackground(Void... params) {
            try {
                DortarixHttpResponse response = fetchConfigsFromAPI(orderId, netUtils);
                // This runs on the background thread. If the handler throws, onError is also
                // called for the same request.
                configRef.onResponseReceived(response);
                return response;
            } catch (Exception e) {
                configRef.onError(e);
            }
            return null;
        }
    }

    @WorkerThread
    @VisibleForTesting
    public static DortarixHttpResponse fetchConfigsFromAPI(@NonNull String orderId, @NonNull NetUtils netUtils) throws URISyntaxException, JSONException, IOException {
        // Values are inserted as given. For example, MERCHANT_ID "m1" and orderId "o9" give
        // "/merchants/m1/orders/o9/paymentmethods".
        String endpoint = String.format(
                "/merchants/%s/orders/%s/paymentmethods",
                Environment.MERCHANT_ID, orderId
        );
        URL url = Environment.getUrl(endpoint);
        return netUtils.postUrl(url);
    }
}
