package com.melrovex.app.features.account.myaccount.models;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.OrderSummary;
import com.melrovex.app.features.purchase.payment.model.GrandTotal;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsDataModel;
import com.melrovex.app.features.purchase.payment.model.ShippingAddress;

/**
 * One row of the order screen. type holds one of the layout IDs below, and the class of data
 * depends on that type.
 */
public class OrderAdapterModel implements CartSummary {
    /**
     * Layout resource IDs serve as row-type values, which keeps the types distinct from each
     * other.
     */
    public static final int SHIPMENT_HEAD = R.layout.row_shipment_head;
    public static final int SHIPMENT_PRODUCT = R.layout.row_shipment_product;
    public static final int INFO_ACTION = R.layout.row_infoaction;
    public static final int SHIPPING_ADDRESS = R.layout.row_item_address;
    public static final int PICKUP_ADDRESS = R.layout.list_item_stores_address;
    public static final int ACTION = R.layout.row_single_actions;
    public static final int SPINNER = R.layout.row_cancellation_reason;
    public static final int TITLE = R.layout.row_title;
    public static final int ORDER_HEADER = R.layout.row_order_head;
    public static final int TRACKING_HEADER = R.layout.row_tracking_head;
    public static final int EXPANDABLE_MESSAGE = R.layout.row_expandable_message;
    public static final int TIMELINE_ITEM = R.layout.row_timeline_item;
    public static final int TITLE_TEXT = R.layout.row_item_title_and_message;
    public static final int ORDER_SUMMARY = R.layout.list_item_order_summary_for_order;
    public static final int BUTTON = R.layout.list_item_checkout_button;
    public static final int NEXT_STEP = R.layout.row_next_step;
    public static final int TITLE_ICON = R.layout.row_icon_text;

    public int type;
    public Object data;

    public OrderAdapterModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Apart from the order ID and the notes accessors, the CartSummary members return null or 0,
     * and setters do nothing.
     */
    @Override
    public int getBackgroundType() {
        return 0;
    }

    @Override
    public int getItems() {
        return 0;
    }

    @Override
    public void setItems(int items) {

    }

    @Override
    public float getShippingCost() {
        return 0;
    }

    @Override
    public void setShippingCost(float shippingCost) {

    }

    @Override
    public float getDiscount() {
        return 0;
    }

    @Override
    public String getSubTotal() {
        return null;
    }

    @Override
    public String getTotalDiscount() {
        return null;
    }

    @Override
    public String getTotalTax() {
        return null;
    }

    @Override
    public String getTotalPayable() {
        return null;
    }

    @Override
    public String getTotalPayableWithoutTax() {
        return null;
    }

    @Override
    public ShippingAddress getAddress() {
        return null;
    }

    @Override
    public String getCouponCode() {
        return null;
    }

    @Override
    public String getTotalMargin() {
        return null;
    }

    @Override
    public int getTotalMrp() {
        return 0;
    }

    @Override
    public double getTotalMrpDiscount() {
        return 0;
    }

    @Override
    public void setTotalDiscount(String totalDiscount) {

    }

    @Override
    public void setSubTotal(String subTotal) {

    }

    @Override
    public void setTotalTax(String totalTax) {

    }

    @Override
    public void setTotalPayable(String totalPayable) {

    }

    @Override
    public void setTotalPayableWithoutTax(String totalPayableWithoutTax) {

    }

    @Override
    public void setCouponCode(String couponCode) {

    }

    @Override
    public void setTotalMargin(String totalMargin) {

    }

    @Override
    public void setTotalMrp(int totalMrp) {

    }

    @Override
    public void setTotalMrpDiscount(double totalMrpDiscount) {

    }

    @Override
    public String getEstimatedDelivery() {
        return null;
    }

    @Override
    public void setEstimatedDelivery(String estimatedDelivery) {

    }

    /**
     * Only valid when data is an OrderSummary. Any other payload throws ClassCastException.
     */
    @Override
    public String getOrderID() {
        return ((OrderSummary)data).orderId;
    }

    @Override
    public void setNotesModel(NoteDetailsDataModel noteDetailsDataModel) {
        this.noteDetailsDataModel = noteDetailsDataModel;
    }

    public NoteDetailsDataModel noteDetailsDataModel;
    /**
     * Returns the stored notes model if one is set. Otherwise it casts data, which requires data
     * to be a NoteDetailsDataModel or null.
     */
    @Override
    public NoteDetailsDataModel getNoteDetailsDataModel() {
        if (noteDetailsDataModel!=null){
            return noteDetailsDataModel;
        }else {
            return (NoteDetailsDataModel)data;
        }
    }

    @Override
    public GrandTotal grandTotal() {
        return null;
    }

    @Override
    public Double getTotalSurchargeTax() {
        return 0.0;
    }
}
