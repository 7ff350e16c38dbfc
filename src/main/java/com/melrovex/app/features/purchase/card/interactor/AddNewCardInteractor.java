/*
 * Sends the card screen's two order calls and reports their results to AddNewCardPresenter. Each
 * checks connectivity first; without it, a no-network alert is shown and no request is made.
 * Otherwise it shows a progress dialog through the presenter, builds a JSON body with the stored
 * customer id and queues a tagged APIRequest on the injected VolleyUtil. The card order posts the
 * card's fields to ORDER_PREPAID_V2 and passes the whole reply on success. The cash-on-delivery
 * order posts zero amounts to one of two endpoints, chosen by a stored flag.
 */
package com.melrovex.app.features.purchase.card.interactor;

import android.content.Context;

import com.android.volley.Request.Method;
import com.melrovex.app.R;
import com.melrovex.app.features.purchase.card.model.CardPaymentModel;
import com.melrovex.app.features.purchase.card.presenter.AddNewCardPresenter;
import com.melrovex.app.features.purchase.payment.model.Cod;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.DialogUtil;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a card order (ORDER_PREPAID_V2 with the card's fields, as PaymentInteractor does) and
 * places the cash-on-delivery fallback, reporting to AddNewCardPresenter.
 */
public class AddNewCardInteractor {

    private final Context context;
    private final AddNewCardPresenter presenter;
    /**
     * The queue that both requests are added to.
     */
    private final VolleyUtil volleyUtil;

    public AddNewCardInteractor(Context context, AddNewCardPresenter presenter, VolleyUtil volleyUtil) {
        this.context = context;
        this.presenter = presenter;
        this.volleyUtil = volleyUtil;
    }

    public void getCreateOrderResponse(String quoteId, String cardType, int moneyAmount, int coinAmount, String nameOnCard, String cardNumber, String cvv, String expiryYear, String expiryMonth, String bankCode) {
        // With no connection only the alert appears: neither the dialog nor any presenter callback
        // runs.
        if (!Connectivity.isConnected(context)) {
            DialogUtil.showNoNetworkAlert(context);
            return;
        }
        presenter.showProgressDialog(context.getString(R.string.loading), true, false);
        JSONObject body = new JSONObject();
        try {
            body.put("customerId", PreferenceManager.getInstance(context).getCustomerId());
            body.put("appVersion", "175");
            body.put("imei", "");
            body.put("platform", "android");
            // Upper-cased with the default locale, so "dc" is sent as "DC".
            body.put("paymentCategory", cardType.toUpperCase());
            body.put("coinAmount", coinAmount);
            body.put("moneyAmount", moneyAmount);
            body.put("nameOnCard", nameOnCard);
            // Strips whitespace, hyphens and parentheses, so "1234 5678-9012 (3456)" is sent as
            // 1234567890123456.
            body.put("cardNumber", cardNumber.replaceAll("[\\s\\-()]", ""));
            body.put("cvvNumber", cvv);
            body.put("cardExpiryYear", expiryYear);
            body.put("cardExpiryMonth", expiryMonth);
            body.put("bankcode", bankCode);
        } catch (JSONException ignored) {
        }
        APIRequest.Builder<CardPaymentModel> request = new APIRequest.Builder<CardPaymentModel>(context, Method.POST, CardPaymentModel.class,
                URLConstants.getDorvanexResolvedUrl(URLConstants.ORDER_PREPAID_V2),
                response -> {
                    // A reply without d counts as failure. On success the dialog is not hidden
                    // here; the presenter only passes the reply on to the view's
                    // createOrderSuccess.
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
        createOrderRequest.setTag("AddNewCardInteractor");
        volleyUtil.addToRequestQueue(createOrderRequest);
    }

    public void placeCodOrder(String quoteId) {
        if (!Connectivity.isConnected(context)) {
            DialogUtil.showNoNetworkAlert(context);
            return;
        }
        presenter.showProgressDialog(context.getString(R.string.loading), true, false);
        JSONObject body = new JSONObject();
        try {
            body.put("customerId", PreferenceManager.getInstance(context).getCustomerId());
            // Cash on delivery sends zero coin and money amounts, whatever the card order used.
            body.put("coinAmount", 0);
            body.put("moneyAmount", 0);
        } catch (JSONException ignored) {
        }
        // The stored getOndcenabled value picks the endpoint: "1" selects ORDER_COD_V2, and
        // anything else selects ORDER_COD.
        String url = URLConstants.getDorvanexResolvedUrl(PreferenceManager.getInstance(context).getOndcenabled().equalsIgnoreCase("1") ? URLConstants.ORDER_COD_V2 : URLConstants.ORDER_COD);
        APIRequest.Builder<Cod> request = new APIRequest.Builder<Cod>(context, Method.POST, Cod.class, url,
                response -> {
                    // Hidden first in both callbacks, so the dialog closes before the outcome is
                    // shown.
                    presenter.hideProgressDialog();
                    if (response != null && response.s == 1 && response.d != null) {
                        presenter.codOrderPlaced(response.d.orderId);
                    } else {
                        // backToCart is true when the server answered but refused, with its
                        // message or a server_issue string; the error callback passes false.
                        presenter.codOrderNotPlaced(response != null ? response.m : context.getString(R.string.server_issue), true);
                    }
                }, error -> {
            presenter.hideProgressDialog();
            presenter.codOrderNotPlaced(context.getString(R.string.network_error), false);
        });
        request.setRequestBody(body.toString());
        APIRequest codRequest = request.build();
        codRequest.setTag("AddNewCardInteractor");
        volleyUtil.addToRequestQueue(codRequest);
    }
}
