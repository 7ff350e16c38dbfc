/*
 * Takes one payment for an order, with the gateway picked by the "gateway" intent extra. For
 * "payu" it turns the "request" extra into JSON, flattens it to a string map and posts it from a
 * self-submitting hidden form in a WebView. It then compares each finished page URL with the
 * success and failure prefixes. For "razorpay" the same JSON becomes Checkout options and the
 * Checkout screen opens; its results go through onPaymentSuccess or onPaymentError to the
 * TransactionWebViewIntractorImpl, whose onSuccessCallBack or onFailureCallBack clears Checkout
 * user data and opens PaymentSuccessActivity. A non-cancelable progress dialog covers the
 * transaction, and back presses ask for confirmation.
 */
package com.melrovex.app.features.dynamicUrl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.activities.OrdersActivity;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.discovery.home.BaseActivity;
import com.melrovex.app.features.dynamicUrl.listener.TransactionWebViewIntractor;
import com.melrovex.app.features.dynamicUrl.listener.TransactionWebViewIntractorImpl;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;
import com.melrovex.app.features.purchase.payment.ui.PaymentSuccessActivity;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.utils.SweetAlertDialog;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class TrasactionWebViewActivity extends BaseActivity<BasePresenter<NotificationContract.View>> implements View.OnClickListener, PaymentResultWithDataListener, TransactionWebViewIntractor {
    private static final String TAG = "CommonWebViewActivity";
    AppCompatImageView mImageViewBackButton, mImageViewToolbarSearch;
    WebView mWebview;
    ProximaNovaTextViewBold mTextViewToolbarTitle;
    ProgressDialog mProgressDialog;
    RelativeLayout mRelativeLayoutCart;
    String mToolbarTitle = "";
    int progress = 0;
    TransactionWebViewIntractorImpl pViewIntractor;
    /**
     * html holds the form action URL read from the "url" extra; furl and surl start as empty
     * strings, so onPageFinished can test them with TextUtils.isEmpty even when those extras are
     * absent.
     */
    private String html, furl = "", surl = "";
    private String gateway;
    UrlHandler handler;
    private static final String HTML = "html";
    private static final String WEBVIEW = "webview";
    /**
     * Parsed Checkout options, set only on the razorpay path and passed again to the interactor
     * when Checkout reports a result.
     */
    private JSONObject jsonObject;
    /**
     * Non-null only after the razorpay branch runs, so the interactor callbacks clear Checkout
     * user data only for that gateway.
     */
    private Checkout checkout;
    private Object requestParam;
    private String requestParamList;
    /**
     * Stays 0 when no "orderid" extra is given, and is sent to PaymentSuccessActivity as a decimal
     * string.
     */
    long orderid = 0;
    /**
     * Remains "" if serializing the request fails, and both gateway branches parse whatever is
     * left here.
     */
    private String jsonString = "";

    // Loads a self-submitting HTML form that posts the given fields to the url
    public static void webview_ClientPost(WebView webView, String url, final Collection<Map.Entry<String, Object>> postData) {

        // Each key and value goes through String.valueOf and then TextUtils.htmlEncode, so a null
        // value is written as the text null and quotes cannot end the attribute early. For
        // example, the entry amount=100 becomes <input name='amount' type='hidden' value='100' />.
        final StringBuilder sb = new StringBuilder();
        sb.append("<html><head></head>");
        // The body's onload handler submits the form, so the POST leaves as soon as the page
        // loads, with no user action.
        sb.append("<body onload='form1.submit()'>");
        sb.append(String.format("<form id='form1' action='%s' method='%s'>", TextUtils.htmlEncode(String.valueOf(url)), "post"));
        // Fields are written in the collection's iteration order, which for a HashMap entry set is
        // not fixed.
        for (Map.Entry<String, Object> item : postData) {
            sb.append(String.format("<input name='%s' type='hidden' value='%s' />",
                    TextUtils.htmlEncode(String.valueOf(item.getKey())),
                    TextUtils.htmlEncode(String.valueOf(item.getValue()))));
        }
        sb.append("</form></body></html>");
        // JavaScript must be on, or the onload submit never runs and the page stays blank.
        webView.getSettings().setJavaScriptEnabled(true);
        // The target URL is used as the base URL, so the inline page is treated as coming from the
        // gateway's origin when the form posts.
        webView.loadDataWithBaseURL(url, sb.toString(), "text/html", "utf-8", null);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mlayout_category_product);
        mProgressDialog = new ProgressDialog(this);
        handler = new UrlHandler(this);
        mImageViewBackButton = findViewById(R.id.mImageViewBackButton);
        mImageViewBackButton.setOnClickListener(this);
        mWebview = findViewById(R.id.mMyAccountWebView);
        mTextViewToolbarTitle = findViewById(R.id.mTextViewToolbarTitle);
        mRelativeLayoutCart = findViewById(R.id.mRelativeLayoutCart);
        mRelativeLayoutCart.setVisibility(View.GONE);
        mImageViewToolbarSearch = findViewById(R.id.mImageViewToolbarSearch);
        mImageViewToolbarSearch.setVisibility(View.GONE);
        pViewIntractor = new TransactionWebViewIntractorImpl(this);
        Intent intent = getIntent();
        mProgressDialog.setMessage(getResources().getString(R.string.txT_processing_tran));
        mProgressDialog.setCancelable(false);

        // The dialog is shown only while the activity is alive, and any exception from show() is
        // caught and logged.
        if (isAlive()) {
            try {
                if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                    try {
                        mProgressDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Both "url" and "request" are required; without either one, neither gateway path runs.
        if (intent != null && intent.hasExtra("url") && intent.hasExtra("request")) {
            if (intent.hasExtra("url"))
            {
                html = intent.getExtras().getString("url");
            }

            if (intent.hasExtra("furl"))
            {
                furl = intent.getExtras().getString("furl");
            }

            if (intent.hasExtra("surl"))
            {
                surl = intent.getExtras().getString("surl");
            }

            if (intent.hasExtra("orderid"))
            {
                orderid = intent.getExtras().getLong("orderid");
            }

            if (intent.hasExtra("gateway"))
            {
                gateway = intent.getExtras().getString("gateway");
            }


            try {
                // The request extra is serialized with Jackson, so its fields become the JSON keys
                // that the gateway branches read.
                requestParam = (Object) getIntent().getSerializableExtra("request");
                ObjectMapper objectMapper = new ObjectMapper();
                jsonString = objectMapper.writeValueAsString(requestParam);
            } catch ( JsonProcessingException e) {
                e.printStackTrace();
            }

            // The gateway name is compared without regard to case; a value that is neither "payu"
            // nor "razorpay" loads nothing.
            if (gateway.equalsIgnoreCase("payu")) {

                mWebview.getSettings().setJavaScriptEnabled(true);
                mWebview.requestFocusFromTouch();
                // MyWebClient must be set before the post so that redirects and the final success
                // or failure page pass through its callbacks.
                mWebview.setWebViewClient(new MyWebClient());
                mTextViewToolbarTitle.setText(getResources().getString(R.string.txT_processing_tran));


                Map<String, Object> params = new HashMap<>();
                // convertToMap reads into Map<String, String>, so nested objects or arrays make
                // the read fail, and null is returned in place of a map.
                params = convertToMap(jsonString);
                Set<Map.Entry<String, Object>> postData = params.entrySet();

                webview_ClientPost(mWebview, html, postData);

            }
            else if (gateway.equalsIgnoreCase("razorpay")) {
                // Preloads Checkout resources before the instance is set up and opened below.
                Checkout.preload(getApplicationContext());
                checkout = new Checkout();
                checkout.setImage(R.mipmap.ic_launcher);
                checkout.setFullScreenDisable(false);

                try {
                    jsonObject = new JSONObject(jsonString);
                    // A missing "key" throws JSONException, which lands in the catch below with
                    // the options already parsed.
                    checkout.setKeyID(jsonObject.getString("key"));
                    // An existing card[expiry] entry in prefill is reset, so
                    // {"card[expiry]":"value"} becomes {"card[expiry]":""}.
                    if(jsonObject.getJSONObject("prefill").has("card[expiry]")){
                        jsonObject.getJSONObject("prefill").remove("card[expiry]");
                        jsonObject.getJSONObject("prefill").put("card[expiry]","");
                    }
                    if (jsonObject.has("prefill")) {


                        JSONObject prefill=  jsonObject.getJSONObject("prefill");

                        // getString throws when prefill has no "wallet", which skips the PayPal
                        // rewrite and goes to the catch.
                        String walletName = prefill.getString("wallet");

                        // PayPal is charged as an international USD payment
                        if(walletName.equalsIgnoreCase("PAYPAL")){
                            // Drops bank and paymentCategory, rewrites the wallet in lower case,
                            // removes image and theme, and sets USD as the currency with INR as
                            // the base. It then puts the edited prefill back and marks the payment
                            // international.
                            prefill.remove("wallet");
                            prefill.remove("bank");
                            prefill.remove("paymentCategory");
                            String wall = "paypal";
                            prefill.put("wallet",wall);
                            jsonObject.remove("image");
                            jsonObject.remove("theme");
                            jsonObject.remove("currency");
                            jsonObject.remove("prefill");
                            jsonObject.put("currency", "USD");
                            jsonObject.put("base_currency", "INR");
                            jsonObject.put("prefill",prefill);

                            jsonObject.put("international",true);


                        }
                    }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Aborts only when the JSON string itself failed to parse; a later
                        // JSONException leaves a partly edited jsonObject, which is still passed
                        // to checkout.open.
                        if (jsonObject == null) {
                            Toast.makeText(TrasactionWebViewActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }
                    }

                    try {
                        // Any exception while opening Checkout shows a generic error toast and
                        // closes the activity.
                        checkout.open(TrasactionWebViewActivity.this, jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(TrasactionWebViewActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }
        }

    @Override
    protected void onDestroy() {
        // The dialog is cancelled before the window goes away, so it does not outlive the
        // activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
            mProgressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {

    }

    private Map<String, Object> convertToMap(String jsonString) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            Map<String, String> order = new HashMap<>();
            // The TypeReference keeps the generic Map<String, String> type at runtime, which
            // Jackson needs to build string values.
            order = mapper.readValue(jsonString, new TypeReference<Map<String, String>>()  {
            });
            // The double cast retypes the same map without copying it, so every value is still a
            // String.
            return (Map<String, Object>) (Object) order;
        } catch (JsonGenerationException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an exception has been logged; callers get null, not an empty map.
        return null;
    }

    private void callMainActivity(final String url, final int index) {
        // The background step does no work of its own and only posts handlerNewPDP back to the UI
        // thread, and only while the activity is alive.
        new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                if (isAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handler.handlerNewPDP(url, index, TrasactionWebViewActivity.this, "", false);
                        }
                    });
                }
                return null;
            }
        }.execute();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView's back/forward history into the saved-state bundle.
        mWebview.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    private void onBack() {
        // Confirming finishes without setting a result; choosing No only dismisses the dialog and
        // the transaction stays open.
        SweetAlertDialog pDialog = new SweetAlertDialog(TrasactionWebViewActivity.this, 3)
                .setTitleText("Abort Payment")
                .setContentText("Are you sure do you want to abort/leave this transaction?")
                .setConfirmText("Yes")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        finish();
                    }
                })
                .setCancelButton(
                        "No",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        });

        // As in onCreate, exceptions thrown by show() are caught and logged.
        if (pDialog != null) {
            try {
                if (!pDialog.isShowing()) {
                    try {
                        pDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mImageViewBackButton) {
            onBackPressed();
        }
    }


    class MyWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The dialog reappears for every page the gateway loads, and onPageFinished hides it
            // again.
            mProgressDialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            mProgressDialog.setMessage(getResources().getString(R.string.redirect_page));
            // Every redirect is loaded in this same WebView; returning true tells the WebView the
            // navigation was handled here.
            view.loadUrl(url);
            mProgressDialog.show();
            return true;

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A load error shows its code and description, then opens the same abort confirmation
            // used for the back button.
            Toast.makeText(TrasactionWebViewActivity.this, "Error - " + errorCode + "\nDescription - " + description, Toast.LENGTH_SHORT).show();
            onBackPressed();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressDialog.dismiss();
            // The checks run in order: no prefixes at all, then the success prefix, then the
            // failure prefix, then the gateway's error page. A URL matching none of them just
            // leaves the page open.
            if (TextUtils.isEmpty(furl) && TextUtils.isEmpty(surl)) {
                Toast.makeText(TrasactionWebViewActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            } else if (url.startsWith(surl)) {

                Toast.makeText(TrasactionWebViewActivity.this, getResources().getString(R.string.payment_sccessfully), Toast.LENGTH_SHORT).show();
                if (isAlive()) {
                    try {
                        Intent mIntent = new Intent(TrasactionWebViewActivity.this, PaymentSuccessActivity.class);
                        mIntent.putExtra("ORDER_ID", String.valueOf(orderid));
                        startActivity(mIntent);
                        finish();

                    } catch (Exception e) {
                        Intent mIntent = new Intent(TrasactionWebViewActivity.this, OrdersActivity.class);
                        startActivity(mIntent);
                        finish();
                    }
                }
            } else if (url.startsWith(furl)) {
                if (isAlive()) {
                    Toast.makeText(TrasactionWebViewActivity.this, getResources().getString(R.string.paymenntFailed), Toast.LENGTH_SHORT).show();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", "Transaction Failed ");
                    // A failure still returns RESULT_OK to the caller, and the outcome travels in
                    // the "result" extra.
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            } else if (url.startsWith("https://www.payu.in/error")) {
                if (isAlive()) {
                    Toast.makeText(TrasactionWebViewActivity.this, getResources().getString(R.string.paymenntFailed), Toast.LENGTH_SHORT).show();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", "Transaction Failed");
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }

        }
    }


    @Override
    public void onSuccessCallBack(String result) {


        // Runs after the interactor has handled a successful Checkout payment; stored Checkout
        // user data is cleared before leaving.
        if (checkout != null) {
            Checkout.clearUserData(getApplicationContext());
        }


        Intent mIntent = new Intent(TrasactionWebViewActivity.this, PaymentSuccessActivity.class);
        mIntent.putExtra("ORDER_ID", String.valueOf(orderid));
        startActivity(mIntent);
        finish();
    }

    @Override
    public void onFailureCallBack(String result) {

        if (checkout != null) {
            Checkout.clearUserData(getApplicationContext());
        }

        // After a toast, the failure path opens the same PaymentSuccessActivity with the same
        // order id as the success path.
        Toast.makeText(TrasactionWebViewActivity.this, "Payment Failed", Toast.LENGTH_SHORT).show();
        Intent mIntent = new Intent(TrasactionWebViewActivity.this, PaymentSuccessActivity.class);
        mIntent.putExtra("ORDER_ID", String.valueOf(orderid));
        startActivity(mIntent);
        finish();
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // Hands the options, the local order id and the gateway's order id, payment id and
        // signature to the interactor, which answers through onSuccessCallBack or
        // onFailureCallBack.
        pViewIntractor.successCallBack(jsonObject,orderid,paymentData.getOrderId(),paymentData.getPaymentId(),paymentData.getSignature());
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // Only the options and the local order id are passed on; the error code and message from
        // Checkout are not forwarded.
        pViewIntractor.onFailureCallBack(jsonObject,orderid);
    }




}
