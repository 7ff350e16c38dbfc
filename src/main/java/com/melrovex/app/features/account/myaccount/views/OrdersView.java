/*
 * Holds the callbacks a presenter uses to fill an order list in pages. Paging runs through the
 * page number passed with each batch and the isFirstPage flag on the progress and error calls.
 * Notes, pin-code lookups and address changes started from a listed order report back through the
 * same interface.
 */
package com.melrovex.app.features.account.myaccount.views;

import android.content.Context;

import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.offline.OfflineOrder;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that lists orders: online rows page by page, offline orders, and the order notes and
 * address edits started from them.
 */
public interface OrdersView {

    /** The fetched orders themselves; screens that only show rows leave it empty. */
    default void setData(List<Order> orders) {
    }

    void setData(List<OrderAdapterModel> rows, int page);

    /**
     * Offline orders arrive as OfflineOrder objects with their own page number, apart from the
     * online rows.
     */
    void setOfflineData(List<OfflineOrder> orders, int page);

    void setAllOrdersLoadCompleted();

    /**
     * The isFirstPage flag lets the view tell a first load apart from a later page's.
     */
    void toggleProgress(boolean show, boolean isFirstPage);

    void toggleError(boolean show, String message, boolean isFirstPage);

    void showLoadingIndicator(String message);

    void hideLoadingIndicator();

    /**
     * Unlike the order detail screen's, these note callbacks also carry a position, and the update
     * callback also carries the note text.
     */
    void onSuccessFetchNotes(Context context, NoteDetailsResponseModel response, int position);

    void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel response, String notes, int position);

    void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel response);

    void showAddressUpdateStatus(String message, Address address, String orderId);

    void getAddressFromPinCodeSuccess(PinCodeAddress pinCodeAddress);

    void getAddressFromPinCodeFailure(String message);

    void showAddresses(ArrayList<Address> addresses, Order order);
}
