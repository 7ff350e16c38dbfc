package com.melrovex.app.features.account.myaccount.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melrovex.app.features.oba.ui.stores.Store;
import com.melrovex.app.features.purchase.cart.model.CartSummary;
import com.melrovex.app.features.purchase.cart.model.OrderSummary;
import com.melrovex.app.features.purchase.payment.model.GrandTotal;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsDataModel;
import com.melrovex.app.features.purchase.payment.model.ShippingAddress;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON keys are skipped, so fields the server adds later do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Order implements Parcelable, CartSummary {
    @JsonProperty("orderId")
    public String orderId;
    @JsonProperty("orderDate")
    private String orderDate;
    /**
     * The JSON key is "orderMessage", but the field and its accessors keep the "Messege" spelling.
     * Rename the JSON key and the Java name separately.
     */
    @JsonProperty("orderMessage")
    private String orderMessege;
    @JsonProperty("isAddressUpdateAvailable")
    private Boolean isAddressUpdateAvailable;
    @JsonProperty("paymentMode")
    private String paymentMode;
    @JsonProperty("pickupMessage")
    private String pickupMessage;
    @JsonProperty("customerInfo")
    public UserInfo customerInfo;
    @JsonProperty("pickupAddress")
    private Store pickupAddress;
    @JsonProperty("orderSummary")
    private OrderSummary orderSummary;
    @JsonProperty("shipments")
    public List<Shipment> shipments;
    /**
     * This is a primitive, so it stays 0 when the key is absent.
     */
    @JsonProperty("deliveryType")
    public int deliveryType;
    /**
     * Parcelable requires this CREATOR. It rebuilds an Order through the Parcel constructor.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
    @JsonProperty("orderSummaryV1")
    public OrderSummaryV1 orderSummaryV1;
    public static final String ORDER_UPDATED = "ORDER_UPDATED";

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Only orderId, orderDate,
     * paymentMode, pickupMessage, customerInfo, orderSummary and shipments cross the parcel. The
     * other fields come back null, or 0 for deliveryType.
     */
    protected Order(Parcel in) {
        orderId = in.readString();
        orderDate = in.readString();
        paymentMode = in.readString();
        pickupMessage = in.readString();
        customerInfo = in.readParcelable(UserInfo.class.getClassLoader());
        orderSummary = in.readParcelable(OrderSummary.class.getClassLoader());
        // readList adds into an existing list, so the list is created first. If no shipments were
        // written, it ends up empty rather than null.
        shipments = new ArrayList<>();
        in.readList(shipments, Shipment.class.getClassLoader());
    }

    public Boolean getIsAddressUpdateAvailable() {
        return isAddressUpdateAvailable;
    }

    public Store getPickupAddress() {
        return pickupAddress;
    }

    public void setIsAddressUpdateAvailable(Boolean isAddressUpdateAvailable) {
        this.isAddressUpdateAvailable = isAddressUpdateAvailable;
    }

    public String getPickupMessage() {
        return pickupMessage;
    }

    public void setPickupAddress(Store store) {
        this.pickupAddress = store;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public UserInfo getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(UserInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public String getOrderMessege() {
        return orderMessege;
    }

    public void setOrderMessege(String orderMessege) {
        this.orderMessege = orderMessege;
    }

    public List<Shipment> getShipments() {
        return shipments;
    }

    public void setShipments(List<Shipment> shipments) {
        this.shipments = shipments;
    }

    public OrderSummary getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(OrderSummary orderSummary) {
        this.orderSummary = orderSummary;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPickupMessage(String pickupMessage) {
        this.pickupMessage = pickupMessage;
    }

    public Order() {
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be read at the same position in Order(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderDate);
        dest.writeString(paymentMode);
        dest.writeString(pickupMessage);
        dest.writeParcelable(customerInfo, flags);
        dest.writeParcelable(orderSummary, flags);
        dest.writeList(shipments);
    }

    /**
     * paymentMode must be non-null here. Only the exact, case-sensitive value "cod" counts as not
     * prepaid, so "COD" or "" returns true.
     */
    public boolean isPrepaid() {
        return paymentMode.equals("cod") ? false : true;
    }

    /**
     * The CartSummary totals below are not backed by this class, but for the total payable (the
     * order summary's total) and the address (the customer info). The other getters return null
     * or 0, and setters drop their argument.
     */
    @Override
    public String getTotalDiscount() {
        return null;
    }

    @Override
    public int getBackgroundType() {
        return 0;
    }

    @Override
    public int getItems() {
        return 0;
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
    public String getTotalTax() {
        return null;
    }

    @Override
    public String getTotalPayable() {
        return orderSummary == null ? null : String.valueOf(orderSummary.total);
    }

    @Override
    public String getTotalPayableWithoutTax() {
        return null;
    }


    @Override
    public ShippingAddress getAddress() {
        if (customerInfo == null) {
            return null;
        }
        ShippingAddress address = new ShippingAddress();
        address.firstname = customerInfo.name;
        address.lastName = "";
        address.telephone = customerInfo.contact;
        address.building = customerInfo.building;
        address.locality = customerInfo.locality;
        address.address = TextUtils.isEmpty(customerInfo.building) ? customerInfo.street : customerInfo.building + ", " + customerInfo.street;
        address.city = customerInfo.city;
        address.state = customerInfo.state;
        address.postcode = customerInfo.pincode;
        address.label = customerInfo.label;
        return address;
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
    public void setItems(int items) {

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
    public void setEstimatedDelivery(String estimatedDelivery) {

    }

    @Override
    public void setNotesModel(NoteDetailsDataModel noteDetailsDataModel) {

    }

    @Override
    public NoteDetailsDataModel getNoteDetailsDataModel() {
        return null;
    }

    @Override
    public GrandTotal grandTotal() {
        return null;
    }

    @Override
    public Double getTotalSurchargeTax() {
        return 0.0;
    }

    @Override
    public String getEstimatedDelivery() {
        return null;
    }

    /**
     * This returns the same orderId as getOrderId(), under the name CartSummary expects.
     */
    @Override
    public String getOrderID() {
        return orderId;
    }

    @Override
    public String toString() {
        return "Order{" +
                "orderId='" + orderId + '\'' +
                ", orderDate='" + orderDate + '\'' +
                ", orderMessege='" + orderMessege + '\'' +
                ", isAddressUpdateAvailable=" + isAddressUpdateAvailable +
                ", paymentMode='" + paymentMode + '\'' +
                ", pickupMessage='" + pickupMessage + '\'' +
                ", customerInfo=" + customerInfo +
                ", pickupAddress=" + pickupAddress +
                ", orderSummary=" + orderSummary +
                ", shipments=" + shipments +
                '}';
    }

}
