package com.melrovex.app.features.account.myaccount.presenters;

import android.app.Activity;
import android.content.Context;

import com.melrovex.app.features.account.myaccount.activities.OrderDetailActivity;
import com.melrovex.app.features.account.myaccount.interactors.OrderDetailInteractor;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.features.oba.ui.addressBook.model.AddressDeleteParentDataV1;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;

/**
 * Contract between the order detail screen and its presenter. Request methods start work; the on*
 * methods receive results back from the interactor.
 */
public interface OrderDetailPresenter {

    /**
     * A non-null order is shown directly, without a network fetch.
     */
    void init(Order order);

    void fetchOrder();

    void onOrderFetchSuccess(Order order);

    void onOrderFetchFailure(String error);

    /**
     * Returns the order given to init, or null if init never received one.
     */
    Order getCachedData();

    void createNotes(Context context, String orderId, String message);

    void updateNotes(Context context, String orderId, String NoteId);

    void fetchQuotesNotes(Context context, String orderId);

    void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel model);

    void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel model);

    void onSuccessFetchNotes(Context context, NoteDetailsResponseModel model);
    void fetchAdress(Activity activity, Order order);
    void updateAddressInOrder(Address address, String orderId, String customerId);
    void getPinCodeData(OrderDetailActivity orderDetailActivity, String pinCode);
    void onAddressFetchSuccess(AddressDeleteParentDataV1 addressData);

    void onAddressFetchFailure(String error);
    /**
     * Must be called before fetchOrder, createNotes or updateNotes, which delegate to the
     * interactor.
     */
    void bindInteractor(OrderDetailInteractor orderDetailInteractor);
}
