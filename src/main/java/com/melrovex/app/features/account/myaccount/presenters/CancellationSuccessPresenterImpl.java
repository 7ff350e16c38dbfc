package com.melrovex.app.features.account.myaccount.presenters;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.BankDetails;
import com.melrovex.app.features.account.myaccount.models.CancelShipmentResponse;
import com.melrovex.app.features.account.myaccount.models.CourierDetails;
import com.melrovex.app.features.account.myaccount.models.NextStep;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.models.ShipmentMeta;
import com.melrovex.app.features.account.myaccount.models.ShipmentWrapper;
import com.melrovex.app.features.account.myaccount.models.TitleAndIcon;
import com.melrovex.app.features.account.myaccount.views.CancellationSuccessView;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.purchase.payment.model.TitleAndMessage;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows shown after a shipment cancel or return request. The layout depends on shipment
 * status, pickup availability and whether courier details were given. The view is held weakly so
 * this presenter does not keep it alive.
 */
public class CancellationSuccessPresenterImpl implements CancellationSuccessPresenter {

    private CancelShipmentResponse response;
    private Shipment shipment;
    private WeakReference<CancellationSuccessView> viewRef;
    private Order order;
    private Context context;
    private BankDetails bankDetails;
    private CourierDetails courierDetails;


    public CancellationSuccessPresenterImpl(Order order, CancelShipmentResponse response,
                                            Shipment shipment, BankDetails bankDetails, CourierDetails courierDetails, CancellationSuccessView view, Context context) {
        this.order = order;
        this.response= response;
        this.shipment = shipment;
        this.bankDetails = bankDetails;
        this.context = context;
        this.courierDetails = courierDetails;
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void init() {
        // The view may already have been collected; then no rows are built.
        if(viewRef.get()!=null) {
            viewRef.get().setData(getData());
        }
    }

    /**
     * Changes the passed shipment and its products: status, index, date text, delivery date and
     * borders. A second call therefore sees the rewritten status and never takes the processing
     * branch.
     */
    private List<OrderAdapterModel> getData() {
        List<OrderAdapterModel> adapterModels = new ArrayList<>();

        // Read once, before the status is overwritten below. Both branch chains depend on this
        // captured value, not on the new status.
        boolean isProcessing = Shipment.Status.getStatus(shipment.getStatus()) == Shipment.Status.PROCESSING;

        if (isProcessing) {
            shipment.setStatus(Shipment.Status.CANCELLED.toString());
        } else {
            shipment.setStatus(Shipment.Status.RETURN_INITIATED.toString());
        }

        shipment.index = 0;

        shipment.orderDateText = CommonUtils.getOrderSubText(order.getOrderDate(),shipment.getDeliveredOn(), context);

        // There are three layouts. A processing shipment is cancelled outright. Otherwise it is a
        // return: either picked up from the customer, or shipped back by the customer with or
        // without courier details already entered.
        if (isProcessing) {
            adapterModels.add(getHeaderMessage());
            adapterModels.addAll(getShipmentContentInfo(R.drawable.left_right_border));
            adapterModels.add(getContinueShopping(false));
        } else if (shipment.isPickupAvailable()) {
            adapterModels.add(getHeaderMessage());
            adapterModels.add(new OrderAdapterModel(R.layout.row_title, context.getString(R.string.cancellation_next_steps)));
            // Counts from 1 so the last step can be flagged by comparing with size. With 3 steps,
            // only the third gets isLastStep. An empty list adds just the title row.
            for (int i = 1; i <= response.nextSteps.size(); i++) {
                NextStep step =  response.nextSteps.get(i - 1);
                step.isLastStep = i == response.nextSteps.size();
                adapterModels.add(new OrderAdapterModel(R.layout.row_next_step, step));
            }
            adapterModels.add(getRefundMessage());

            if (!order.isPrepaid()) {
                // Any failure while reading the bank details, including a null bankDetails, drops
                // the whole bank row. The courier branch below falls back field by field instead.
                try {
                    TitleAndMessage titleAndMessage = new TitleAndMessage(context.getString(R.string.myaccount_cancel_refund_account).toUpperCase(),
                            context.getString(R.string.myaccount_orderdetail_bank_details, bankDetails.getAccountHolderName(),
                                    bankDetails.getAccountNumber(), bankDetails.getIfsc()));
                    titleAndMessage.background = R.drawable.left_top_right_border;
                    titleAndMessage.shouldShowTitle = true;
                    titleAndMessage.backgroundType = 1;
                    titleAndMessage.messageTextColor = ContextCompat.getColor(context, R.color.black_54);
                    titleAndMessage.titleTextColor = ContextCompat.getColor(context, R.color.black_87);
                    titleAndMessage.shouldShowBottomLine = false;
                    adapterModels.add(new OrderAdapterModel(R.layout.row_item_title_and_message, titleAndMessage));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            adapterModels.add(getRefundAmount());

            // add customer pickup address
            String sellerContent = context.getString(R.string.myaccount_cancel_multi_line_placeholder, order.getCustomerInfo().getName(),
                    order.getCustomerInfo().getAddress(),order.getCustomerInfo().getContact());

            // sellerContent holds the customer's name, address and contact, so this row is the
            // pickup address.
            TitleAndMessage titleAndMessage = new TitleAndMessage(context.getString(R.string.myaccount_cancel_pickup_address), sellerContent);
            titleAndMessage.background = R.drawable.border_grey;
            titleAndMessage.shouldShowTitle = true;
            titleAndMessage.backgroundType = 1;
            titleAndMessage.shouldShowBottomLine = false;
            titleAndMessage.messageTextColor = ContextCompat.getColor(context, R.color.black_54);
            titleAndMessage.titleTextColor = ContextCompat.getColor(context, R.color.black_87);
            adapterModels.add(new OrderAdapterModel(R.layout.row_item_title_and_message, titleAndMessage));

            adapterModels.addAll(getShipmentContentInfo(R.drawable.left_right_border));
            adapterModels.add(getContinueShopping(false));

        } else {
            // Here the customer ships the item back. Courier details already submitted replace the
            // add-courier button with a confirmation row.
            if (courierDetails != null) {
                TitleAndIcon titleAndIcon = new TitleAndIcon(context.getString(R.string.myaccount_cancel_courier_details_added),
                        "");
                titleAndIcon.background = ContextCompat.getColor(context, R.color.color_f2f8ff);
                titleAndIcon.tintColor = ContextCompat.getColor(context, R.color.color_button);
                titleAndIcon.icon = R.drawable.circle_tick_black;
                titleAndIcon.shouldShowMessage = false;
                titleAndIcon.shouldShowTitle = true;
                adapterModels.add(new OrderAdapterModel(R.layout.row_icon_text, titleAndIcon));

                adapterModels.add(getRefundMessage());

                adapterModels.add(getRefundAmount());
                adapterModels.add(getSellerSection());
                adapterModels.add(getCourierDetailsSection());

                adapterModels.addAll(getShipmentContentInfo(R.drawable.left_right_border));
                adapterModels.add(getContinueShopping(false));

            } else {
                adapterModels.add(getHeaderMessage());

                GenericWrapperCartAdapterModel genericWrapperAdapterModel = new GenericWrapperCartAdapterModel(105);
                genericWrapperAdapterModel.setTitle(context.getString(R.string.myaccount_cancel_add_courier_details));
                // Color.parseColor throws IllegalArgumentException if the stored default color is
                // not a valid color string.
                genericWrapperAdapterModel.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));

                adapterModels.add(new OrderAdapterModel(R.layout.list_item_checkout_button, genericWrapperAdapterModel));

                adapterModels.addAll(getNextStepsSection());
                adapterModels.add(getSellerSection());

                adapterModels.add(getRefundMessage());

                adapterModels.add(getRefundAmount());

                if (!order.isPrepaid()) {
                    String accountHolderName;
                    String accountNumber;
                    String ifsc;
                    // Each field falls back to "" on its own. So for a non-prepaid order the bank
                    // row is always shown, even when bankDetails is null.
                    try {
                        accountHolderName = bankDetails.getAccountHolderName();
                    } catch (Exception e) {
                        accountHolderName = "";
                    }
                    try {
                        accountNumber = bankDetails.getAccountNumber();
                    } catch (Exception e) {
                        accountNumber = "";
                    }
                    try {
                        ifsc = bankDetails.getIfsc();
                    } catch (Exception e) {
                        ifsc = "";
                    }


                    TitleAndMessage titleAndMessage2 = new TitleAndMessage(context.getString(R.string.myaccount_cancel_bank_details).toUpperCase(),
                            context.getString(R.string.myaccount_orderdetail_bank_details, accountHolderName,
                                    accountNumber,
                                    ifsc));
                    titleAndMessage2.background = R.drawable.left_top_right_border;
                    titleAndMessage2.shouldShowTitle = true;
                    titleAndMessage2.backgroundType = 1;
                    titleAndMessage2.messageTextColor = ContextCompat.getColor(context, R.color.black_54);
                    titleAndMessage2.titleTextColor = ContextCompat.getColor(context, R.color.black_87);
                    titleAndMessage2.shouldShowBottomLine = false;
                    adapterModels.add(new OrderAdapterModel(R.layout.row_item_title_and_message, titleAndMessage2));
                }
                // Only this branch uses a bottom border on the shipment block. The
                // continue-shopping entry below it is drawn as a text link, not a filled button.
                adapterModels.addAll(getShipmentContentInfo(R.drawable.left_bottom_right_border));
                adapterModels.add(getContinueShopping(true));
            }
        }
        return adapterModels;
    }

    /**
     * With false this is a filled button in the default color. With true it is a title ending in "
     * > ", drawn in that color, with sub type 100.
     */
    private OrderAdapterModel getContinueShopping(boolean shouldShowRightArrow) {
        GenericWrapperCartAdapterModel genericWrapperCartAdapterModel = null;
        if(!shouldShowRightArrow) {
            genericWrapperCartAdapterModel = new GenericWrapperCartAdapterModel(7);
            genericWrapperCartAdapterModel.setTitle(context.getString(R.string.continue_shopping));
            genericWrapperCartAdapterModel.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
        } else {
            genericWrapperCartAdapterModel = new GenericWrapperCartAdapterModel(7);
            genericWrapperCartAdapterModel.setTitle(context.getString(R.string.continue_shopping) + " > ");
            genericWrapperCartAdapterModel.setSubType(100);
            genericWrapperCartAdapterModel.setTitleColor(Color.parseColor(PreferenceManager.getInstance(context).getDorvanexDefaultColor()));
        }
        return new OrderAdapterModel(R.layout.list_item_checkout_button, genericWrapperCartAdapterModel);
    }

    /**
     * Requires non-null courierDetails; it is only called from the branch that checks this.
     */
    private OrderAdapterModel getCourierDetailsSection() {
        String content = context.getString(R.string.myaccount_cancel_courier_info_placeholder, courierDetails.getName(),
                courierDetails.getTrackingNumber());

        TitleAndMessage titleAndMessage = new TitleAndMessage(context.getString(R.string.myaccount_cancel_courier_details).toUpperCase(), content);
        titleAndMessage.background = R.drawable.left_bottom_right_border;
        titleAndMessage.shouldShowTitle = true;
        titleAndMessage.backgroundType = 1;
        titleAndMessage.shouldShowBottomLine = false;
        titleAndMessage.messageTextColor = ContextCompat.getColor(context, R.color.black_54);
        titleAndMessage.titleTextColor = ContextCompat.getColor(context, R.color.black_87);
        return new OrderAdapterModel(R.layout.row_item_title_and_message, titleAndMessage);
    }

    /**
     * Requires the shipment's seller info to be present; the row shows the seller's name, address
     * and contact.
     */
    private OrderAdapterModel getSellerSection() {

        // add seller info
        String pickupContent = context.getString(R.string.myaccount_cancel_multi_line_placeholder,
                shipment.getSellerInfo().getName(), shipment.getSellerInfo().getAddress(),
                shipment.getSellerInfo().getContact());

        TitleAndMessage titleAndMessage = new TitleAndMessage(context.getString(R.string.seller_address).toUpperCase(), pickupContent);
        titleAndMessage.background = R.drawable.border_grey;
        titleAndMessage.shouldShowTitle = true;
        titleAndMessage.backgroundType = 1;
        titleAndMessage.shouldShowBottomLine = false;
        titleAndMessage.messageTextColor = ContextCompat.getColor(context, R.color.black_54);
        titleAndMessage.titleTextColor = ContextCompat.getColor(context, R.color.black_87);
        return new OrderAdapterModel(R.layout.row_item_title_and_message, titleAndMessage);
    }

    private List<OrderAdapterModel> getNextStepsSection() {

        List<OrderAdapterModel> orderAdapterModels = new ArrayList<>();
        orderAdapterModels.add(new OrderAdapterModel(R.layout.row_title, context.getString(R.string.cancellation_next_steps)));
        for (int i = 1; i <= response.nextSteps.size(); i++) {
            NextStep step = response.nextSteps.get(i - 1);
            step.isLastStep = i == response.nextSteps.size();
            orderAdapterModels.add(new OrderAdapterModel(R.layout.row_next_step, step));
        }
        return orderAdapterModels;
    }

    /**
     * The title and subtitle are each hidden when the response leaves them null. The response and
     * its shipmentMeta must themselves be non-null.
     */
    private OrderAdapterModel getHeaderMessage() {
        ShipmentMeta shipmentMeta = response.shipmentMeta;
        TitleAndIcon titleAndIcon = new TitleAndIcon(shipmentMeta.cancelMessage,
                shipmentMeta.cancelSubText);
        titleAndIcon.background = ContextCompat.getColor(context, R.color.color_f2f8ff);
        titleAndIcon.tintColor = ContextCompat.getColor(context, R.color.color_button);
        titleAndIcon.icon = R.drawable.circle_tick_black;
        titleAndIcon.shouldShowMessage = shipmentMeta.cancelSubText != null;
        titleAndIcon.shouldShowTitle = shipmentMeta.cancelMessage != null;
        return new OrderAdapterModel(R.layout.row_icon_text, titleAndIcon);
    }


    /**
     * Requires at least one product; an empty list throws IndexOutOfBoundsException. Every product
     * is marked CANCELLED for display, on the return paths too.
     */
    private List<OrderAdapterModel> getShipmentContentInfo(int border) {

        List<OrderAdapterModel> adapterModels = new ArrayList<>();

        adapterModels.add(new OrderAdapterModel(R.layout.row_order_head, order));

        ShipmentWrapper wrapper = new ShipmentWrapper();
        wrapper.isShipmentHeaderHidden = true;
        wrapper.shipment = shipment;
        wrapper.order = order;

        adapterModels.add(new OrderAdapterModel(R.layout.row_shipment_head, wrapper));

        //add products
        adapterModels.add(new OrderAdapterModel(R.layout.row_title, context.getString(R.string.myaccount_cancel_products)));
        shipment.getProducts().get(shipment.getProducts().size() - 1).borderType = R.drawable.left_bottom_right_border;

        for (Product product : shipment.getProducts()) {
            product.status = Shipment.Status.CANCELLED;
            product.shipment = shipment;
            product.order = order;
            adapterModels.add(new OrderAdapterModel(R.layout.row_shipment_product, product));
            product.expectedDelivery =  shipment.getExpectedDelivery();
        }
        shipment.getProducts().get(shipment.getProducts().size() - 1).borderType = R.drawable.left_bottom_right_border;

        return adapterModels;

    }

    /**
     * Uses the server's refund message when one is present, otherwise the generic estimated-refund
     * text.
     */
    private OrderAdapterModel getRefundMessage() {

        String refundText = context.getString(R.string.myaccount_cancel_estimated_refund);

        if (response!=null && response.shipmentMeta != null && response.shipmentMeta.refundMessage != null)
            refundText = response.shipmentMeta.refundMessage;

        TitleAndIcon titleAndIcon = new TitleAndIcon("", refundText);
        titleAndIcon.background = ContextCompat.getColor(context, R.color.color_f2f8ff);
        titleAndIcon.shouldShowMessage = true;
        titleAndIcon.shouldShowTitle = false;
        titleAndIcon.icon = R.drawable.refund;
        titleAndIcon.tintColor = ContextCompat.getColor(context, R.color.black_70);
        return new OrderAdapterModel(R.layout.row_icon_text, titleAndIcon);
    }

    /**
     * The message is the rupee symbol, a space, then the shipment's refund amount; an amount of
     * 499 gives the symbol followed by " 499".
     */
    private OrderAdapterModel getRefundAmount() {
        TitleAndMessage titleAndMessage = new TitleAndMessage(context.getString(R.string.myaccount_cancel_refund_amount_prefix).toUpperCase(),
                context.getString(R.string.symbol_rupee) + " " + shipment.getRefundAmount());
        titleAndMessage.background = ContextCompat.getColor(context, R.color.color_f2f8ff);
        titleAndMessage.shouldShowMessage = true;
        titleAndMessage.shouldShowTitle = true;
        titleAndMessage.titleTextColor = ContextCompat.getColor(context, R.color.black_87);
        titleAndMessage.messageTextColor = ContextCompat.getColor(context, R.color.black_54);
        titleAndMessage.shouldShowBottomLine = false;
        titleAndMessage.background = R.drawable.left_top_right_border;
        titleAndMessage.backgroundType = 1;
        return new OrderAdapterModel(R.layout.row_item_title_and_message, titleAndMessage);
    }
}
