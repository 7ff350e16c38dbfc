package com.melrovex.app.features.account.myaccount.presenters;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melrovex.app.features.account.myaccount.interactors.ShipmentCancellationInteractorImpl;
import com.melrovex.app.features.account.myaccount.models.BankDetails;
import com.melrovex.app.features.account.myaccount.models.CancelShipmentRequest;
import com.melrovex.app.features.account.myaccount.models.CancelShipmentResponse;
import com.melrovex.app.features.account.myaccount.models.CancellationReason;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.views.CancellationSummaryView;
import com.melrovex.app.R;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.features.purchase.payment.model.TitleAndMessage;
import com.melrovex.app.helper.base.PreferenceManager;

import java.util.ArrayList;

/**
 * The summary of a cancellation or return: the products, the reason and where the refund goes,
 * then a button that sends it. A return asks for confirmation first. Once the server took it,
 * the host moves on to the success screen (event 101 for a cancellation, 103 for a return) and
 * the order lists are told the order changed.
 */
public class CancellationSummaryPresenterImpl implements CancellationSummaryPresenter {

    private static final int CONFIRM = 116;

    private final String itemId;
    private final Shipment shipment;
    private final Order order;
    private final CancellationSummaryView view;
    private final CancellationListener cancellationListener;
    private final CancellationReason reason;
    private final BankDetails bankDetails;
    private final PreferenceManager preferenceManager;
    private final ShipmentCancellationInteractorImpl interactor;
    private final Context context;
    private final String shipmentStatus;
    private final String refundType;
    private boolean isReturn;

    public CancellationSummaryPresenterImpl(String itemId, Shipment shipment, Order order, CancellationSummaryView view,
                                            CancellationListener cancellationListener, CancellationReason reason, BankDetails bankDetails,
                                            PreferenceManager preferenceManager, ShipmentCancellationInteractorImpl interactor,
                                            Context context, String shipmentStatus, String refundType) {
        this.itemId = itemId;
        this.shipment = shipment;
        this.order = order;
        this.view = view;
        this.cancellationListener = cancellationListener;
        this.reason = reason;
        this.bankDetails = bankDetails;
        this.preferenceManager = preferenceManager;
        this.interactor = interactor;
        this.context = context;
        this.shipmentStatus = shipmentStatus;
        this.refundType = refundType;
    }

    @Override
    public void init() {
        // A delivered shipment is returned; one not yet delivered is cancelled.
        isReturn = Shipment.Status.DELIVERED.toString().equalsIgnoreCase(shipmentStatus);
        showSummary(bankDetails);
    }

    /** A prepaid order refunds to where it was paid from, so no bank account is shown. */
    @Override
    public void initPrepaidCancel() {
        isReturn = Shipment.Status.DELIVERED.toString().equalsIgnoreCase(shipmentStatus);
        showSummary(null);
    }

    private void showSummary(BankDetails refundAccount) {
        view.toggleError(null);
        ArrayList<OrderAdapterModel> rows = new ArrayList<>();
        rows.add(new OrderAdapterModel(OrderAdapterModel.TITLE, context.getString(R.string.myaccount_cancel_products)));
        if (shipment.getProducts() != null) {
            // Name, price and quantity only: the order rows' track, cancel and return buttons have
            // nothing to open here.
            for (Product product : shipment.getProducts()) {
                rows.add(titleAndMessage(product.getName(),
                        context.getString(R.string.myaccount_shipment_product_price_and_qty, product.getPrice(), product.getQty())));
            }
        }
        if (reason != null) {
            rows.add(titleAndMessage(context.getString(isReturn ? R.string.reason_for_return : R.string.reason_for_), reason.getDisplayText()));
        }
        if (refundAccount != null) {
            rows.add(titleAndMessage(context.getString(R.string.myaccount_cancel_refund_account), context.getString(R.string.myaccount_orderdetail_bank_details,
                    refundAccount.getAccountHolderName(), refundAccount.getAccountNumber(), refundAccount.getIfsc())));
        }
        GenericWrapperCartAdapterModel button = new GenericWrapperCartAdapterModel(CONFIRM);
        button.setTitle(context.getString(isReturn ? R.string.myaccount_cancel_return_shipment : R.string.cancel_orde));
        rows.add(new OrderAdapterModel(OrderAdapterModel.BUTTON, button));
        view.setData(rows);
    }

    /** A row of a title and its text, in the colours the success screen's rows use. */
    private OrderAdapterModel titleAndMessage(String title, String message) {
        TitleAndMessage row = new TitleAndMessage(title, message);
        row.titleTextColor = ContextCompat.getColor(context, R.color.black_87);
        row.messageTextColor = ContextCompat.getColor(context, R.color.black_54);
        return new OrderAdapterModel(OrderAdapterModel.TITLE_TEXT, row);
    }

    /** The summary's button: a return is confirmed first, a cancellation is sent at once. */
    @Override
    public void handleEvent(GenericWrapperCartAdapterModel item) {
        if (item.getType() != CONFIRM) {
            cancellationListener.handleEvent(item);
        } else if (isReturn) {
            view.showConfirmationDialog();
        } else {
            proceedWithCancel();
        }
    }

    @Override
    public void proceedWithCancel() {
        send("cancel");
    }

    @Override
    public void proceedWithReturn() {
        send("return");
    }

    private void send(String type) {
        CancelShipmentRequest request = new CancelShipmentRequest();
        request.setCustomerId(preferenceManager.getCustomerId());
        request.setShipmentId(itemId);
        request.setCancellationReasonId(reason == null ? null : reason.getId());
        request.setBankDetails(bankDetails);
        request.setRefundType(refundType);
        request.setType(type);
        view.toggleProgress(true);
        interactor.cancelShipment(request, this, type);
    }

    @Override
    public void retry() {
        init();
    }

    @Override
    public void onCancellationSuccess(CancelShipmentResponse response) {
        view.toggleProgress(false);
        // The order lists still open behind the wizard fetch the new status.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(Order.ORDER_UPDATED));
        GenericWrapperCartAdapterModel event = new GenericWrapperCartAdapterModel(isReturn ? 103 : 101);
        event.setData(response);
        cancellationListener.handleEvent(event);
    }

    @Override
    public void onCancellationFailure(String message) {
        view.toggleProgress(false);
        view.toggleError(message);
    }
}
