/*
 * Holds the callbacks a presenter uses to drive one order's screen. They cover its progress and
 * error state, the detail rows and a blocking loading indicator. They also cover the pin-code
 * lookup and address picker behind an address change, and the results of fetching, adding and
 * updating order notes.
 */
package com.melrovex.app.features.account.myaccount.views;

import android.content.Context;

import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that shows one order, its notes and the edit of its delivery address.
 */
public interface OrderDetailView {

    /**
     * Receives the whole order, apart from the row list given to setData.
     */
    void setShipmentList(Order order);

    void toggleProgress(boolean show);

    void toggleError(String message);

    void setData(List<OrderAdapterModel> rows);

    void showLoadingIndicator(String message);

    void hideLoadingIndicator();

    void getAddressFromPinCodeSuccess(PinCodeAddress pinCodeAddress);

    void getAddressFromPinCodeFailure(String message);

    void showAddresses(ArrayList<Address> addresses, Order order);

    /**
     * Reports the outcome of an address change along with the address and the id of the order it
     * applies to.
     */
    void showAddressUpdateStatus(String message, Address address, String orderId);

    void showMessage(String message);

    /**
     * Each note callback carries a Context alongside the server response.
     */
    void onSuccessFetchNotes(Context context, NoteDetailsResponseModel response);

    void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel response);

    void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel response);
}
