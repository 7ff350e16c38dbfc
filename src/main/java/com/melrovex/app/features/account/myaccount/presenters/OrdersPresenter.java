package com.melrovex.app.features.account.myaccount.presenters;

import android.app.Activity;
import android.content.Context;

import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderListDataV4;
import com.melrovex.app.features.account.myaccount.models.offline.OfflineOrder;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders list contract. It mixes requests with result methods: the on*, show* and
 * getAddressFromPinCode* members receive outcomes rather than start work.
 */
public interface OrdersPresenter {

    void fetchOrders(boolean forceFetch);

    void onOrdersFetchSuccess(OrderListDataV4 orderResponse);

    void onOrdersFetchFailure(String error);

    ArrayList<Order> getCachedData();

    void fetchOfflineOrders(boolean isorderSynced);

    void onOfflineOrdersFetchSuccess(List<OfflineOrder> offlineOrders);

    void createNotes(Context context, String orderId, String message);

    /**
     * The row position appears here and again on onSuccessUpdateNotes, so an update result can be
     * tied to its row.
     */
    void updateNotes(Context context, String orderId, String NoteId, int position);

    /**
     * The same position is carried to onSuccessFetchNotes.
     */
    void fetchQuotesNotes(Context context, String orderId, int position);

    void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel model, String noteId, int position);

    void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel model);

    void onSuccessFetchNotes(Context context, NoteDetailsResponseModel model, int position);
    void fetchAdress(Activity activity, Order order);
    void showAddresses(ArrayList<Address> mArrayList, Order order);
    void updateAddressInOrder(Address address, String orderId, String customerId);
    /**
     * The address and orderId belong to the update that produced this message.
     */
    void showAddressUpdateStatus(String message, Address address, String orderId);

    void showLoadingIndicator(String message);

    /**
     * This takes any Activity, while the detail presenter's version takes OrderDetailActivity.
     */
    void getPinCodeData(Activity activity, String pinCode);

    void getAddressFromPinCodeSuccess(PinCodeAddress pinCodeAddress);

    void getAddressFromPinCodeFailure(String error);
}
