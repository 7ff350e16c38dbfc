package com.melrovex.app.features.account.myaccount.presenters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.activities.OrderDetailActivity;
import com.melrovex.app.features.account.myaccount.interactors.OrderDetailInteractor;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.models.ShipmentWrapper;
import com.melrovex.app.features.account.myaccount.views.OrderDetailView;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.features.oba.ui.addressBook.model.AddressDeleteParentDataV1;
import com.melrovex.app.features.oba.ui.addressBook.model.AddressParentDataV1;
import com.melrovex.app.features.purchase.address.addresspojo.AddressFromPinCode;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.DialogUtil;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Order detail presenter. Order and note calls go through the bound interactor. Address list,
 * address update and pincode lookup queue Volley requests here and report straight to the view.
 */
public class OrderDetailPresenterImpl implements OrderDetailPresenter {

    private static final String TAG = "ContentValues";

    /**
     * Held weakly so a closed screen can be collected. get() may return null afterwards. Only
     * fetchOrder, onOrderFetchFailure and the note callbacks check for that before calling the
     * view.
     */
    WeakReference<OrderDetailView> view;
    OrderDetailInteractor interactor;
    private Order order;
    private Context context;
    private String orderId;

    /**
     * The context is kept for connectivity checks, string lookups, preferences and the request
     * queue. The orderId is used only by fetchOrder; updateAddressInOrder takes its own.
     */
    public OrderDetailPresenterImpl(OrderDetailView view, Context context, String orderId) {
        this.view = new WeakReference<>(view);
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    public void fetchOrder() {
        // Show progress and clear the old data and error before the request, so a retry never
        // shows stale content next to the spinner.
        if (view.get() != null) {
            view.get().toggleProgress(true);
            view.get().setData(null);
            view.get().toggleError(null);
        }

        // Runs even when the view is gone. It needs bindInteractor to have been called first.
        interactor.fetchOrder(orderId);
    }


    public void getPinCodeData(OrderDetailActivity orderDetailActivity, String pinCode) {
        try {
            // When offline, only a dialog is shown. No request is queued and no failure callback
            // reaches the view.
            if (Connectivity.isConnected(context)) {
                String requestURL = URLConstants.getDorvanexResolvedUrl(URLConstants.PINCODE_ADDRESS_CHECK);
                JsonObject bqpJson = new JsonObject();
                bqpJson.addProperty("pincode", pinCode);
                Log.i(TAG, "getAddressFromPinCodeApiCall: Inside InterActor");
                APIRequest.Builder builder = new APIRequest.Builder<>(context, Request.Method.POST, AddressFromPinCode.class, requestURL,
                        response -> {
                            if (response != null) {
                                // s is the status. 1 carries the address in d and 0 carries a
                                // message in m. Any other value produces no callback at all.
                                if (response.s == 1) {
                                    PinCodeAddress pinCodeAddress = response.d;
                                    view.get().getAddressFromPinCodeSuccess(pinCodeAddress);
                                } else if (response.s == 0) {
                                    view.get().getAddressFromPinCodeFailure(response.m);
                                }
                            } else {
                                view.get().getAddressFromPinCodeFailure(context.getString(R.string.server_issue));
                            }

                        },
                        error -> {

                            OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                            if (error != null) {
                                if (error.networkResponse != null) {
                                    // Only a 400 passes Volley's message through. Other statuses,
                                    // and errors without a response, show the generic server-issue
                                    // string.
                                    if (error.networkResponse.statusCode == 400) {
                                        view.get().getAddressFromPinCodeFailure(error.getMessage());
                                    } else {
                                        view.get().getAddressFromPinCodeFailure(context.getString(R.string.server_issue));
                                    }
                                } else {
                                    view.get().getAddressFromPinCodeFailure(context.getString(R.string.server_issue));

                                }
                            } else {
                                view.get().getAddressFromPinCodeFailure(context.getString(R.string.server_issue));
                            }
                        });
                // The body is a single field, e.g. pinCode "110001" gives {"pincode":"110001"}.
                builder.setRequestBody(bqpJson.toString());
                APIRequest sampleRequest = builder.build();
                // Tagged with TAG, so Volley's cancelAll(TAG) can drop pending lookups.
                sampleRequest.setTag(TAG);
                VolleyUtil.getInstance(this.context).addToRequestQueue(sampleRequest);
            } else {
                DialogUtil.showNoNetworkAlert(context);
            }
        } catch (Exception e) {
            // Any exception while building the request is shown as the generic
            // something-went-wrong text.
            view.get().getAddressFromPinCodeFailure(context.getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void fetchAdress(Activity activity, Order order) {


        view.get().showLoadingIndicator("Fetching address....");

        try {
            Log.i(TAG, "getAddressListResponse: Called");
            view.get().showLoadingIndicator("Fetching address....");
            JSONObject inputJsonObject = new JSONObject();

            // Received time is stored under GET_ADDRESS_v1 from both the success and the error
            // listener.
            TrackApiTimeResponse trackApiTimeResponse = new TrackApiTimeResponse(context);


            APIRequest.Builder builder = new APIRequest.Builder<AddressParentDataV1>(context, Request.Method.POST,
                    AddressParentDataV1.class, URLConstants.getDorvanexResolvedUrl(URLConstants.GET_ADDRESS_v1),
                    new Response.Listener<AddressParentDataV1>() {
                        @Override
                        public void onResponse(AddressParentDataV1 responseObject) {
                            try {
                                // The loader is hidden first, so it clears even when handling
                                // below throws.
                                view.get().hideLoadingIndicator();
                                ArrayList<Address> addressList = new ArrayList<>();
                                trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.GET_ADDRESS_v1, System.currentTimeMillis(), DateFormat.getDateTimeInstance().format(new Date()));

                                if (responseObject != null) {
                                    Log.i(TAG, "onResponse:Policy Api Success\n" + responseObject.success);
                                    // Only success == 1 updates the list. Any other value just
                                    // leaves the loader hidden.
                                    if (responseObject.success == 1) {
                                        Log.i(TAG, "onResponse: 1" + responseObject);
                                        if (responseObject != null && responseObject.d.getmAddressListList() != null && responseObject.d.getmAddressListList().size() > 0) {
                                            Log.i(TAG, "onResponse: 1");
                                            // The cast below needs the model to return an
                                            // ArrayList. Any other List type throws and is caught
                                            // by the outer handler.
                                            List<Address> response = (List<Address>) responseObject.d.getmAddressListList();
                                            view.get().showAddresses((ArrayList<Address>) response, order);
                                        } else {
                                            // A missing or empty list still reaches showAddresses,
                                            // with an empty list and the same order.
                                            view.get().showAddresses(new ArrayList<>(), order);
                                        }
                                    }

                                } else {
                                    view.get().showMessage("");
                                    // A null body is recorded as a non-fatal exception, keyed by
                                    // source.
                                    FirebaseCrashlytics.getInstance().setCustomKey("source", "address list response null");
                                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("adress list response null"));

                                }
                            } catch (Exception e) {
                                // Any exception here, including a cleared view, only sets a
                                // Crashlytics key. Nothing is shown or recorded.
                                FirebaseCrashlytics.getInstance().setCustomKey("source", "address view not found");

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            FirebaseCrashlytics.getInstance().setCustomKey("source", "address list");
                            FirebaseCrashlytics.getInstance().recordException(error);

                            trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.GET_ADDRESS_v1, System.currentTimeMillis(), DateFormat.getDateTimeInstance().format(new Date()));
                            OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                            try {
                                view.get().hideLoadingIndicator();
                                String errorMessage = context.getString(R.string.something_went_wrong);
                                // The server's "m" text is preferred. A body {"m":"Invalid
                                // customer"} shows "Invalid customer". A missing or unparseable
                                // body keeps the generic message.
                                if (error.networkResponse != null && error.networkResponse.statusCode > 0) {
                                    int errorCode = error.networkResponse.statusCode;
                                    if (error != null && error.networkResponse.data != null) {
                                        try {
                                            String errorMessageString = new String(error.networkResponse.data,
                                                    StandardCharsets.UTF_8);
                                            JSONObject jsonObject = new JSONObject(errorMessageString);
                                            String errorMessageFinal = jsonObject.getString("m");
                                            errorMessage = errorMessageFinal;
                                        } catch (Exception e) {
                                            LogUtils.logE(TAG, "onErrorResponse: " + e.toString());
                                        }
                                    }
                                }
                                view.get().showMessage(errorMessage);
                            } catch (Exception e) {
                                Log.i(TAG, "onErrorResponse: Error=" + e.getMessage());
                            }
                        }
                    });

            // networkType is 0 on mobile data and 1 otherwise, including when offline. Network
            // speed is sent in both cases.
            inputJsonObject.put("customerId", PreferenceManager.getInstance(context).getCustomerId());
            if (Connectivity.isConnectedMobile(context)) {
                inputJsonObject.put("networkType", 0);
                inputJsonObject.put("networkSpeed", Connectivity.networkSpeed(context));
            } else {
                inputJsonObject.put("networkType", 1);
                inputJsonObject.put("networkSpeed", Connectivity.networkSpeed(context));
            }
            Log.i(TAG, "getAddressListResponse:Input jsonObject\n" + inputJsonObject);
            builder.setRequestBody(inputJsonObject.toString());
            APIRequest request = builder.build();
            VolleyUtil.getInstance(context).addToRequestQueue(request);
        } catch (Exception e) {
            // A failure while building the request shows an empty message and queues nothing.
            view.get().showMessage("");
            Log.i(TAG, "getAddressListResponse: Error\n" + e.getMessage());
        }


    }

    @Override
    public void updateAddressInOrder(Address address, String orderId, String customerId) {
        try {
            // Resolved with getResolvedUrl, while the address list and pincode calls use
            // getDorvanexResolvedUrl.
            APIRequest.Builder builder = new APIRequest.Builder<AddressUpdateDataStatus>(context, Request.Method.POST,
                    AddressUpdateDataStatus.class, URLConstants.getResolvedUrl(URLConstants.ORDER_ADDRESS_UPDATE),
                    response -> {
                        // Success passes the server message with the address and orderId. Every
                        // failure path passes null for both.
                        view.get().showAddressUpdateStatus(response.m, address, orderId);
                    },
                    error -> {
                        context.getString(R.string.something_went_wrong);

                        OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                        try {
                            // The message comes from "m" in the error body. A missing response,
                            // non-JSON body or absent "m" falls through to the fixed text below.
                            String errorMessageString = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            LogUtils.logE("onErrorResponse: " + "\n" + errorMessageString);
                            JSONObject jsonObject = new JSONObject(errorMessageString);
                            String errorMessageFinal = jsonObject.getString("m");
                            view.get().showAddressUpdateStatus(errorMessageFinal, null, null);
                            LogUtils.logE("onResponse: INSIDE m RESPONSE " + errorMessageFinal);
                        } catch (Exception ex) {
                            LogUtils.logE("onErrorResponse: EXCEPTION" + ex.getMessage());
                            view.get().showAddressUpdateStatus("Unable to update address fot this order.", null, null);
                        }

                    });

            // The request body carries the chosen address with the customer and order ids.
            AddressUpdateData alterMobileNumbersProfileData = new AddressUpdateData();
            alterMobileNumbersProfileData.setAddress(address);
            alterMobileNumbersProfileData.setCustomerId(customerId);
            alterMobileNumbersProfileData.setOrderId(orderId);
            Log.d(TAG, "updateAddressInOrder: response" + alterMobileNumbersProfileData);
            builder.setRequestBody(alterMobileNumbersProfileData);
            APIRequest request = builder.build();
            // Tagged "MyAccountActivity", not TAG, so it is cancelled with that tag's requests.
            request.setTag("MyAccountActivity");
            VolleyUtil.getInstance(context).addToRequestQueue(request);

        } catch (Exception e) {
            LogUtils.logE("updateProfile: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
            view.get().showAddressUpdateStatus("Server error please try again.", null, null);
        }
    }

    @Override
    public void init(Order order) {
        // A null order is ignored. The cached order stays unchanged and nothing is shown.
        if (order != null) {
            this.order = order;
            onOrderFetchSuccess(order);
        }
    }

    @Override
    public void onOrderFetchFailure(String error) {
        if (view.get() != null) {
            view.get().toggleProgress(false);
            view.get().toggleError(error);
        }

    }

    @Override
    public void onOrderFetchSuccess(Order order) {
        this.order = order;
        if (view.get() != null) {
            view.get().setShipmentList(order);
            view.get().toggleProgress(false);
            view.get().setData(getDataObjects(order));
        }
    }

    /**
     * The order as rows: its header, then each shipment's header followed by its products, then
     * the delivery address and the price summary.
     */
    private List<OrderAdapterModel> getDataObjects(Order order) {
        List<OrderAdapterModel> rows = new ArrayList<>();
        rows.add(new OrderAdapterModel(R.layout.row_order_head, order));
        int index = 0;
        for (Shipment shipment : order.getShipments()) {
            shipment.index = index++;
            shipment.orderDateText = CommonUtils.getOrderSubText(order.getOrderDate(), shipment.getDeliveredOn(), context);
            ShipmentWrapper shipmentWrapper = new ShipmentWrapper();
            shipmentWrapper.shipment = shipment;
            shipmentWrapper.order = order;
            rows.add(new OrderAdapterModel(R.layout.row_shipment_head, shipmentWrapper));
            for (Product product : shipment.getProducts()) {
                product.expectedDelivery = shipment.getExpectedDelivery();
                product.shipmentstatus = shipment.getStatusDisplay();
                product.order = order;
                product.shipment = shipment;
                rows.add(new OrderAdapterModel(R.layout.row_shipment_product, product));
            }
        }
        rows.add(new OrderAdapterModel(OrderAdapterModel.SHIPPING_ADDRESS, order));
        rows.add(new OrderAdapterModel(OrderAdapterModel.ORDER_SUMMARY, order));
        return rows;
    }

    @Override
    public Order getCachedData() {
        return order;
    }


    @Override
    public void createNotes(Context context, String orderNumber, String message) {
        // The second argument is passed on as the interactor's orderId.
        interactor.createNotes(context, orderNumber, message);
    }

    @Override
    public void updateNotes(Context context, String orderNumber, String message) {
        // The third argument reaches the interactor as the note message.
        interactor.updateNotes(context, orderNumber, message);
    }

    @Override
    public void fetchQuotesNotes(Context context, String orderNumber) {
    }

    @Override
    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel updateNoteDetailsResponseModel) {
        // The reference is read once, so the null check and the call use the same view.
        OrderDetailView orderDetailView = view.get();
        if (orderDetailView != null) {
            orderDetailView.onSuccessUpdateNotes(context, updateNoteDetailsResponseModel);
        }
    }

    @Override
    public void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel addNoteDetailsResponseModel) {
        OrderDetailView orderDetailView = view.get();
        if (orderDetailView != null) {
            orderDetailView.onSuccessCreatedNotes(context, addNoteDetailsResponseModel);
        }
    }

    @Override
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel noteDetailsResponseModel) {
        OrderDetailView orderDetailView = view.get();
        if (orderDetailView != null) {
            orderDetailView.onSuccessFetchNotes(context, noteDetailsResponseModel);
        }
    }
    @Override
    public void bindInteractor(OrderDetailInteractor interactor) {
        // This must run before fetchOrder, createNotes or updateNotes. Each of them dereferences
        // the interactor.
        this.interactor = interactor;
    }

    @Override
    public void onAddressFetchSuccess(AddressDeleteParentDataV1 addressData) {

    }

    @Override
    public void onAddressFetchFailure(String error) {

    }
}
