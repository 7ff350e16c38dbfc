/*
 * Declares twelve operations, all void, so every result has to come back through other calls
 * rather than a return value.
 */
package com.melrovex.app.features.account.myaccount.interactors;

import android.app.Activity;
import android.content.Context;

import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;

import java.util.ArrayList;

/**
 * The order list's server calls: online and store orders, order notes, and changing an order's
 * delivery address. Results go back to the orders presenter.
 */
public interface OrdersInteractor {

    /**
     * The caller numbers the pages; nothing here fixes whether counting starts at 0 or 1.
     */
    void fetchOrders(int pageNo);

    void fetchOfflineOrders(int page);

    void fetchQuotesNotes(Context context, String orderId, int pos);

    /**
     * notes comes before orderId here, the reverse of OrderDetailInteractorImpl; both are Strings,
     * so swapped arguments still compile.
     */
    void createNotes(Context context, String notes, String orderId);

    void updateNotes(Context context, String notes, String orderId, int pos);

    void getPinCodeData(Activity activity, String pincode);

    void getAddressFromPinCodeFailure(String error);

    void getAddressFromPinCodeSuccess(PinCodeAddress address);

    void fetchAdress(Activity activity, Order order);

    void showAddresses(ArrayList<Address> addresses, Order order);

    void updateAddressInOrder(Address address, String orderId, String customerId);

    void showAddressUpdateStatus(String status, Address address, String orderId);
}
