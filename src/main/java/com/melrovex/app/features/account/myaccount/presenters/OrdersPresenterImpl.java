package com.melrovex.app.features.account.myaccount.presenters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.interactors.OrdersInteractor;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.OrderListDataV4;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.models.ShipmentWrapper;
import com.melrovex.app.features.account.myaccount.models.offline.OfflineOrder;
import com.melrovex.app.features.account.myaccount.views.OrdersView;
import com.melrovex.app.features.oba.ui.addressBook.model.Address;
import com.melrovex.app.features.purchase.address.addresspojo.PinCodeAddress;
import com.melrovex.app.features.purchase.payment.model.AddNoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsResponseModel;
import com.melrovex.app.features.purchase.payment.model.UpdateNoteDetailsResponseModel;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the orders screen. It holds the view weakly, so callbacks check view.get() before
 * use, and it keeps one page counter that the online and offline fetches share.
 */
public class OrdersPresenterImpl implements OrdersPresenter {
    WeakReference<OrdersView> view;
    OrdersInteractor interactor;
    /**
     * Number of the last page requested. Fetches increment it before sending, so the first request
     * asks for page 1.
     */
    int page = 0;
    /**
     * Stops fetches from overlapping. While this is set, fetchOrders and fetchOfflineOrders do
     * nothing.
     */
    boolean isRequestInProgress;
    ArrayList<Order> ordersList = new ArrayList<>();
    List<OfflineOrder> ordersListOffline = new ArrayList<>();


    /**
     * Records whether the pending request was incremental, so callbacks hide the same kind of
     * progress indicator that was shown.
     */
    private boolean lastRequestWasIncremental = false;
    private Context context;

    public OrdersPresenterImpl(OrdersView view, Context context) {
        this.view = new WeakReference<>(view);
        this.context = context;
    }


    /**
     * Asks for the next page, or for page 1 when not incremental. Example: after page 2 has
     * loaded, an incremental call asks for page 3, while a non-incremental call resets to 0 and
     * asks for page 1.
     */
    @Override
    public void fetchOrders(boolean incremental) {
        if (!isRequestInProgress) {
            isRequestInProgress = true;
            // a non-incremental request starts again from the first page
            if (!incremental) {
                page = 0;
            }
            if (view.get() != null) {
                view.get().toggleProgress(true, !incremental);
                view.get().toggleError(false, null, false);
            }

            lastRequestWasIncremental = incremental;
            // The pre-increment makes page equal the page being requested, and analytics reports
            // that same number.
            interactor.fetchOrders(++page);
            OmnitureAnalytics.getInstance().sendMyOrdersViewed(page);

        }
    }

    /**
     * Follows the same paging rules as fetchOrders and uses the same page counter and in-progress
     * flag.
     */
    @Override
    public void fetchOfflineOrders(boolean incremental) {
        if (!isRequestInProgress) {
            isRequestInProgress = true;

            if (!incremental) {
                page = 0;
            }
            if (view.get() != null) {
                view.get().toggleProgress(true, !incremental);
                view.get().toggleError(false, null, false);
            }

            lastRequestWasIncremental = incremental;
            interactor.fetchOfflineOrders(++page);
            OmnitureAnalytics.getInstance().sendMyOrdersViewed(page);

        }
    }



    /**
     * Steps the page back so the next incremental fetch asks for the failed page again. A failure
     * on page 3 leaves page at 2.
     */
    @Override
    public void onOrdersFetchFailure(String message) {
        --page;
        isRequestInProgress = false;
        if (view.get() != null) {
            view.get().toggleProgress(false, !lastRequestWasIncremental);
            // The last argument tells the view whether cached orders are still on screen.
            view.get().toggleError(true, message, ordersList.size() > 0);
        }
    }

    @Override
    public ArrayList<Order> getCachedData() {
        return ordersList;
    }

    /**
     * Flattens orders into adapter rows in display order: an order header, then for each shipment
     * a shipment header followed by its product rows. Shipments and products are changed in place.
     */
    private List<OrderAdapterModel> getDataObjects(ArrayList<Order> list) {
        List<OrderAdapterModel> orderAdapterModels = new ArrayList<>();
        for (Order order : list) {
            orderAdapterModels.add(new OrderAdapterModel(R.layout.row_order_head, order));
            int index = 0;
            for (Shipment shipment : order.getShipments()) {
                // Counts the shipment's position within its order and starts again at 0 for each
                // order.
                shipment.index = index++;

                shipment.orderDateText = CommonUtils.getOrderSubText(order.getOrderDate(), shipment.getDeliveredOn(),context);
                ShipmentWrapper shipmentWrapper = new ShipmentWrapper();
                shipmentWrapper.shipment = shipment;
                shipmentWrapper.order = order;
                orderAdapterModels.add(new OrderAdapterModel(R.layout.row_shipment_head, shipmentWrapper));

                for (Product product : shipment.getProducts()) {
                    // Copies shipment fields and parent links onto the product, so a product row
                    // can be drawn from the product alone.
                    product.expectedDelivery = shipment.getExpectedDelivery();
                    product.shipmentstatus = shipment.getStatusDisplay();
                    product.order = order;
                    product.shipment = shipment;
                    orderAdapterModels.add(new OrderAdapterModel(R.layout.row_shipment_product, product));
                }
            }

        }
        return orderAdapterModels;
    }


    @Override
    @SuppressLint("SuspiciousIndentation")
    public void onOrdersFetchSuccess(OrderListDataV4 resp) {
        isRequestInProgress = false;
        if (view.get() == null) {
            return;
        }
        // Orders reach the view only when s equals 1 and the list is non-empty. Any other s is a
        // failed fetch. Progress is hidden in every case.
        if (resp.s==1) {
            if(resp.orders.orders!=null && resp.orders.orders.size() > 0) {
                if (!lastRequestWasIncremental) {
                    ordersList.clear();
                }
                ordersList.addAll(resp.orders.orders);
                view.get().setData(resp.orders.orders);
                // Screens that list rows get the page as order, shipment and product rows.
                view.get().setData(getDataObjects(resp.orders.orders), lastRequestWasIncremental ? page : 0);
            } else {
                // An empty page: there are no more orders.
                view.get().setData(null, page);
            }
        } else {
            onOrdersFetchFailure(resp.m);
        }
        view.get().toggleProgress(false, !lastRequestWasIncremental);
    }


    /**
     * Page 1 replaces the stored offline list and later pages are appended. positionStart tells
     * the view where the new rows begin. Example: with 20 rows stored, a page of 10 gives
     * positionStart 20 and 30 rows stored.
     */
    @Override
    public void onOfflineOrdersFetchSuccess(List<OfflineOrder> ordersListOffline) {
        isRequestInProgress = false;
        int positionStart = 0;
        if (view.get() != null) {

            view.get().toggleProgress(false, !lastRequestWasIncremental);

            // An empty or null page means the end of the list if earlier pages were loaded, and no
            // data at all otherwise.
            if (ordersListOffline == null || ordersListOffline.size() == 0) {
                if (this.ordersListOffline.size() > 0) view.get().setAllOrdersLoadCompleted();
                else view.get().setData(null, positionStart);
            } else {
                if (page == 1) {
                    this.ordersListOffline.clear();
                    // The old list is cleared before the field points at the incoming list object.
                    this.ordersListOffline = ordersListOffline;
                } else {
                    positionStart = this.ordersListOffline.size();
                    this.ordersListOffline.addAll(ordersListOffline);
                }
                // Only the page just received is passed on, not the whole stored list.
                view.get().setOfflineData(ordersListOffline, positionStart);
            }
        }

    }

    @Override
    public void getPinCodeData(Activity context, String pinCode) {
        interactor.getPinCodeData(context, pinCode);

    }

    @Override
    public void getAddressFromPinCodeSuccess(PinCodeAddress pinCodeAddress) {
        view.get().getAddressFromPinCodeSuccess(pinCodeAddress);
    }

    @Override
    public void fetchAdress(Activity activity, Order order) {
        interactor.fetchAdress(activity, order);
    }

    @Override
    public void updateAddressInOrder(Address address, String orderId, String fromWhere) {
        interactor.updateAddressInOrder(address, orderId, fromWhere);
    }

    @Override
    public void showAddresses(ArrayList<Address> addresses, Order order) {
        if (view.get() != null) {
            view.get().showAddresses(addresses, order);
        }

    }

    @Override
    public void showAddressUpdateStatus(String msg, Address address, String from) {

        view.get().showAddressUpdateStatus(msg, address, from);
    }

    @Override
    public void getAddressFromPinCodeFailure(String msg) {
        interactor.getAddressFromPinCodeFailure(msg);
    }

    @Override
    public void showLoadingIndicator(String fromWhere) {
        view.get().showLoadingIndicator(fromWhere);
    }



    public void setInteractor(OrdersInteractor interactor) {
        this.interactor = interactor;
    }


    /**
     * Replaces the cached orders and rebuilds every adapter row from position 0.
     */
    public void setOrdersList(ArrayList<Order> ordersList) {
        this.ordersList  = ordersList;
        view.get().setData(getDataObjects(ordersList),0);
    }

    @Override
    public void fetchQuotesNotes(Context activity, String orderId, int position) {

    }

    @Override
    public void createNotes(Context context, String createNotesURL, String notes) {
        interactor.createNotes(context, createNotesURL, notes);
    }

    @Override
    public void updateNotes(Context context, String updateNotesURL, String notes, int position) {
        interactor.updateNotes(context, updateNotesURL, notes, position);
    }

    @Override
    public void onSuccessUpdateNotes(Context context, UpdateNoteDetailsResponseModel responseModel, String noteId, int position) {
        // Notes callbacks are dropped once the view is gone.
        OrdersView ordersView = view.get();
        if(ordersView !=null){
            ordersView.onSuccessUpdateNotes(context, responseModel, noteId, position);
        }
    }

    @Override
    public void onSuccessCreatedNotes(Context context, AddNoteDetailsResponseModel responseModel) {
        OrdersView ordersView = view.get();
        if(ordersView !=null){
            ordersView.onSuccessCreatedNotes(context, responseModel);
        }
    }

    @Override
    public void onSuccessFetchNotes(Context context, NoteDetailsResponseModel responseModel, int position) {
        OrdersView ordersView = view.get();
        if(ordersView !=null){
            ordersView.onSuccessFetchNotes(context, responseModel, position);
        }
    }
}
