/*
 * Sends three checkout POSTs with Volley and reports each outcome to a NetBankingPresenter:
 * creating a prepaid order, fetching a prepaid order's status by order id, and placing a
 * cash-on-delivery order. Each method returns early with a no-network alert when offline;
 * otherwise it shows a progress dialog, builds a JSON body from PreferenceManager values, picks
 * the URL and queues the request under one shared tag. A response counts as success only when it
 * is non-null, its s is 1 and its d is non-null; anything else, or a Volley error, goes to the
 * matching failure callback.
 */
package com.melrovex.app.features.purchase.payment.netbanking.interactor;

import android.content.Context;

import com.android.volley.Request.Method;
import com.melrovex.app.R;
import com.melrovex.app.features.purchase.card.model.CardPaymentModel;
import com.melrovex.app.features.purchase.card.model.OrderPrepaidStatusModel;
import com.melrovex.app.features.purchase.payment.model.Cod;
import com.melrovex.app.features.purchase.payment.netbanking.presenter.NetBankingPresenter;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.DialogUtil;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates the net banking or gateway wallet order (ORDER_PREPAID, or its V2 when ONDC is on),
 * asks for a prepaid order's status, and falls back to cash on delivery, reporting to
 * NetBankingPresenter. The request bodies are those of PaymentInteractor.
 */
public class NetBankingInteractor implements NetBankingInteractorInterface {

    private final Context context;
    private final NetBankingPresenter presenter;
    private final VolleyUtil volleyUtil;

    public NetBankingInteractor(Context context, NetBankingPresenter presenter, VolleyUtil volleyUtil) {
        this.context = context;
        this.presenter = presenter;
        this.volleyUtil = volleyUtil;
    }

    /**
     * True when the stored ONDC flag equals "1", ignoring case; the create-order and COD calls
     * read it on each request to choose the V2 URL, while the status call never consults it.
     */
    private boolean isOndc() {
        return PreferenceManager.getInstance(context).getOndcenabled().equalsIgnoreCase("1");
    }

    @Override
    public void getCreateOrderResponse(String quoteId, String modeCode, int moneyAmount, int coinAmount, String bankCode, String paymentCategory, boolean isNetBanking) {
        // Offline, the method shows the alert and returns before any presenter callback, so no
        // progress dialog appears and no failure is reported.
        if (!Connectivity.isConnected(context)) {
            DialogUtil.showNoNetworkAlert(context);
            return;
        }
        presenter.showProgressDialog(context.getString(R.string.loading), true, false);
        // A JSONException stops the filling, and the body is sent with only the keys put before
        // it.
        JSONObject body = new JSONObject();
        try {
            PreferenceManager preferenceManager = PreferenceManager.getInstance(context);
            body.put("customerId", preferenceManager.getCustomerId());
            body.put("dorvanex_referral", preferenceManager.getReferrals());
            body.put("dorvanex_referral_key", preferenceManager.getCustomFixed());
            body.put("attribution_instance_id", preferenceManager.getAttributionInstanceId());
            body.put("appVersion", "175");
            // Net banking sends the caller's paymentCategory with the code under "bankcode";
            // otherwise the category is fixed to "GW" and the same code goes under "wallet_code".
            // bankCode must be non-null because it is upper-cased either way, e.g. "abc" is sent
            // as "ABC".
            if (isNetBanking) {
                body.put("paymentCategory", paymentCategory);
                body.put("bankcode", bankCode.toUpperCase());
            } else {
                body.put("paymentCategory", "GW");
                body.put("wallet_code", bankCode.toUpperCase());
            }
            body.put("imei", "");
            body.put("platform", "android");
            body.put("coinAmount", coinAmount);
            body.put("moneyAmount", moneyAmount);
        } catch (JSONException ignored) {
        }
        // With the ONDC flag on, ORDER_PREPAID_V2 replaces ORDER_PREPAID; both are resolved
        // through getDorvanexResolvedUrl rather than getResolvedUrl.
        String url = URLConstants.getDorvanexResolvedUrl(isOndc() ? URLConstants.ORDER_PREPAID_V2 : URLConstants.ORDER_PREPAID);
        APIRequest.Builder<CardPaymentModel> request = new APIRequest.Builder<CardPaymentModel>(context, Method.POST, CardPaymentModel.class, url,
                response -> {
                    // On success the progress dialog is not hidden here, unlike both failure paths
                    // and the other two calls, which hide it before reporting.
                    if (response != null && response.s == 1 && response.d != null) {
                        presenter.createOrderSuccess(response);
                    } else {
                        presenter.hideProgressDialog();
                        presenter.createOrderFailure();
                    }
                }, error -> {
            presenter.hideProgressDialog();
            presenter.createOrderFailure();
        });
        request.setRequestBody(body.toString());
        APIRequest createOrderRequest = request.build();
        // All three calls tag their requests with the same string, so one tag matches every
        // request this class queues.
        createOrderRequest.setTag("NetBankingInteractor");
        volleyUtil.addToRequestQueue(createOrderRequest);
    }

    @Override
    public void getOrderPrepaidStatus(String orderId) {
        if (!Connectivity.isConnected(context)) {
            DialogUtil.showNoNetworkAlert(context);
            return;
        }
        presenter.showProgressDialog(context.getString(R.string.loading), true, false);
        JSONObject body = new JSONObject();
        try {
            body.put("customerId", PreferenceManager.getInstance(context).getCustomerId());
            body.put("orderId", orderId);
        } catch (JSONException ignored) {
        }
        // The status call always uses the fixed orderPrepaidStatus path through getResolvedUrl,
        // with no V2 variant, and hides the dialog before either outcome.
        APIRequest.Builder<OrderPrepaidStatusModel> request = new APIRequest.Builder<OrderPrepaidStatusModel>(context, Method.POST, OrderPrepaidStatusModel.class,
                URLConstants.getResolvedUrl("/personal/2/checkout/orderPrepaidStatus"),
                response -> {
                    presenter.hideProgressDialog();
                    if (response != null && response.s == 1 && response.d != null) {
                        // Only the orderId inside d is passed on to the presenter.
                        presenter.orderPrepaidStatusSuccess(response.d.orderId);
                    } else {
                        presenter.orderPrepaidStatusFailure();
                    }
                }, error -> {
            presenter.hideProgressDialog();
            presenter.orderPrepaidStatusFailure();
        });
        request.setRequestBody(body.toString());
        APIRequest statusRequest = request.build();
        statusRequest.setTag("NetBankingInteractor");
        volleyUtil.addToRequestQueue(statusRequest);
    }

    @Override
    public void placeCodOrder(String quoteId) {
        if (!Connectivity.isConnected(context)) {
            DialogUtil.showNoNetworkAlert(context);
            return;
        }
        presenter.showProgressDialog(context.getString(R.string.loading), true, false);
        JSONObject body = new JSONObject();
        try {
            body.put("customerId", PreferenceManager.getInstance(context).getCustomerId());
            // The COD body carries only the customer id, with both amounts fixed at 0; quoteId is
            // not sent and is only handed back on failure.
            body.put("coinAmount", 0);
            body.put("moneyAmount", 0);
        } catch (JSONException ignored) {
        }
        String url = URLConstants.getDorvanexResolvedUrl(isOndc() ? URLConstants.ORDER_COD_V2 : URLConstants.ORDER_COD);
        APIRequest.Builder<Cod> request = new APIRequest.Builder<Cod>(context, Method.POST, Cod.class, url,
                response -> {
                    presenter.hideProgressDialog();
                    if (response != null && response.s == 1 && response.d != null) {
                        presenter.codOrderPlaced(response.d.orderId);
                    } else {
                        // The boolean separates the cases. It is true when the server answered
                        // without success, passing its m message, or the server_issue string if
                        // the parsed response is null. It is false, with network_error, when
                        // Volley reports an error.
                        presenter.codOrderNotPlaced(response != null ? response.m : context.getString(R.string.server_issue), true, quoteId);
                    }
                }, error -> {
            presenter.hideProgressDialog();
            presenter.codOrderNotPlaced(context.getString(R.string.network_error), false, quoteId);
        });
        request.setRequestBody(body.toString());
        APIRequest codRequest = request.build();
        codRequest.setTag("NetBankingInteractor");
        volleyUtil.addToRequestQueue(codRequest);
    }
}
