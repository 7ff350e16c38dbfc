package com.melrovex.app.features.account.myaccount.listeners;

import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public interface OrdersListListener {
    /**
     * Success half of the pin code lookup; a failure arrives through getAddressFromPinCodeFailure
     * with a reason string instead.
     */
    void getAddressFromPinCodeSuccess(PinCodeAddress PinCodeAddress);

    void onTrackShipment(Shipment shipment, Order order, String suborderid);

    /**
    * @param  order the order whose details were requested*/
    void onViewDetailsClicked(Order order);

    /**
    * show updating address status to the user
    *   @param status : status of address update request
    *   @param address : changed address
    *   @param message : message to be displayed*/
    void showAddressUpdateStatus(String status, Address address, String message);

    void getAddressFromPinCodeFailure(String reason);

    void showAddresses(ArrayList<Address> addresses, Order order);

    /**
    * @param  order the order whose address is to be edited*/
    void onAddressEdit(Order order);

    /**
     * Takes the message to show while waiting; each call should be paired with
     * hideLoadingIndicator.
     */
    void showLoadingIndicator(String mayTakeAMomentMessage);

    void hideLoadingIndicator();

    void onProductDetailsClicked(Product product);

    void onCancelShipment(Order order, Shipment shipment, String cancellationreasonid);

    /**
     * A dispute is raised for one product, so the product is passed along with its order and
     * shipment.
     */
    void onDisputeRaise(Order order, Shipment shipment, Product product);
}
