package com.melrovex.app.features.account.myaccount.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Jackson model of one shipment; unknown JSON keys are ignored. It is also Parcelable, and the
 * parcel format is the fixed field order shared by writeToParcel and the Parcel constructor.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Shipment implements android.os.Parcelable {

    /**
     * Null until JSON or a caller sets it. After a parcel round trip it is never null, because the
     * Parcel constructor always builds a fresh list.
     */
    @JsonProperty("refundStatus")
    private ArrayList<Timeline> refundStatus = null;

    @JsonProperty("cancellationReasons")
    private ArrayList<CancellationReason> cancellationReasons = null;
    /**
     * refundAmount and bankdetails may be empty
     */
    @JsonProperty("refundAmount")
    private String refundAmount;

    @JsonProperty("id")
    private String id;

    @JsonProperty("shipmentId")
    private String shipmentId;

    @JsonProperty("isPickupAvailable")
    private boolean isPickupAvailable;

    @JsonProperty("sellerInfo")
    private UserInfo sellerInfo;

    @JsonProperty("status")
    private String status;

    @JsonProperty("trackingNumber")
    public String trackingNumber;

    @JsonProperty("subStatus")
    private String subStatus;

    @JsonProperty("expectedDelivery")
    private String expectedDelivery;

    @JsonProperty("deliveredOn")
    private String deliveredOn;

    @JsonProperty("isReturnable")
    private boolean isReturnable;

    /**
     * May be null
     */
    @JsonProperty("returnableBy")
    private String returnableBy;

    @JsonProperty("returnStatus")
    private String returnStatus;

    @JsonProperty("subStatusString")
    private String subStatusString;

    @JsonProperty("returnInfo")
    private CourierDetails returnInfo;

    /**
     * Products in this shipment
     */
    @JsonProperty("products")
    private List<Product> products = null;

    /**
     * Bank details of the shipment/order associated with it.
     */
    @JsonProperty("refundDetails")
    private BankDetails bankDetails;

    public int index;

    public String orderDateText;

    /**
     * indlitem order id
     */
    public String indlItemOrderId;

    public Shipment() {
    }

    public BankDetails getBankDetails() {
        return bankDetails;
    }

    public void setBankDetails(BankDetails bankDetails) {
        this.bankDetails = bankDetails;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public ArrayList<Timeline> getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(ArrayList<Timeline> refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getId() {
        return id;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isPickupAvailable() {
        return isPickupAvailable;
    }

    public void setIsPickupAvailable(boolean isPickupAvailable) {
        this.isPickupAvailable = isPickupAvailable;
    }

    public UserInfo getSellerInfo() {
        return sellerInfo;
    }

    public void setSellerInfo(UserInfo sellerInfo) {
        this.sellerInfo = sellerInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

    /**
     * Maps the raw status string to a label. A null or unknown status resolves to UNAVAILABLE and
     * shows "Unavailable", so the switch never sees null.
     */
    public String getStatusDisplay() {
        Status status = Status.getStatus(getStatus());
        // Every Status constant has a case below. This default only survives if a constant is
        // added without one.
        String statusDisplay = "Data Unavailable";
        switch (status) {
            case PROCESSING:
                statusDisplay = "Processing";
                break;
            case SHIPPED:
                statusDisplay = "Shipped";
                break;
            case DELIVERED:
                statusDisplay = "Delivered";
                break;
            case CANCELLED:
                statusDisplay = "Cancelled";
                break;
            case RETURN_PICKED:
                statusDisplay = "Return Picked";
                break;
            case REFUND_INITIATED:
                statusDisplay = "Refund Initiated";
                break;
            case REFUND_PROCESSED:
                statusDisplay = "Refund Processed";
                break;
            case RETURN_INITIATED:
                statusDisplay = "Return Initiated";
                break;
            case COURIER_DETAILS_ADDED:
                statusDisplay = "Courier Details Added";
                break;
            // The label differs from the constant name on purpose of the display text: "rto" is
            // shown as "Returned To Seller".
            case RETURNED_TO_ORIGIN:
                statusDisplay = "Returned To Seller";
                break;
            case REFUND_VOUCHER_SENT:
                statusDisplay = "Refund Voucher Sent";
                break;
            case UNAVAILABLE:
                statusDisplay = "Unavailable";
                break;
            case DISPATCHED:
                statusDisplay = "Dispatched";
                break;
            case READY_FOR_PICKUP:
                statusDisplay = "Ready For Pickup";
                break;
        }
        return statusDisplay;
    }

    public String getExpectedDelivery() {
        return expectedDelivery;
    }

    public void setExpectedDelivery(String expectedDelivery) {
        this.expectedDelivery = expectedDelivery;
    }

    public String getReturnableBy() {
        return returnableBy;
    }

    public void setReturnableBy(String returnableBy) {
        this.returnableBy = returnableBy;
    }

    public String getSubStatusString() {
        return subStatusString;
    }

    public void setSubStatusString(String subStatusString) {
        this.subStatusString = subStatusString;
    }

    public String getDeliveredOn() {
        return deliveredOn;
    }

    public void setDeliveredOn(String deliveredOn) {
        this.deliveredOn = deliveredOn;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public boolean isReturnable() {
        return isReturnable;
    }

    public void setIsReturnable(boolean isReturnable) {
        this.isReturnable = isReturnable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in Shipment(Parcel) exactly. A field added to
     * one side only shifts every later read. Booleans take one byte each, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(shipmentId);
        dest.writeByte(this.isPickupAvailable ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.sellerInfo, flags);
        dest.writeParcelable(this.returnInfo, flags);
        dest.writeString(status);
        dest.writeString(this.trackingNumber);
        dest.writeString(this.subStatus);
        dest.writeString(this.expectedDelivery);
        dest.writeByte(this.isReturnable ? (byte) 1 : (byte) 0);
        dest.writeString(this.returnableBy);
        dest.writeString(this.subStatusString);
        dest.writeInt(this.index);
        dest.writeString(this.refundAmount);
        dest.writeString(deliveredOn);
        dest.writeString(this.orderDateText);
        dest.writeString(returnStatus);
        dest.writeString(this.indlItemOrderId);
        dest.writeParcelable(this.bankDetails, flags);
        // writeList writes each element with its class, so the reader needs a class loader that
        // can see Product, Timeline and CancellationReason. A null list is written as a length of
        // -1 and comes back as an empty list.
        dest.writeList(this.products);
        dest.writeList(this.refundStatus);
        dest.writeList(this.cancellationReasons);

    }

    /**
     * Reads fields in the same order writeToParcel wrote them. CREATOR calls this.
     */
    protected Shipment(Parcel in) {
        this.id = in.readString();
        this.shipmentId = in.readString();
        this.isPickupAvailable = in.readByte() != 0;
        this.sellerInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.returnInfo = in.readParcelable(CourierDetails.class.getClassLoader());
        this.status = in.readString();
        this.trackingNumber = in.readString();
        this.subStatus = in.readString();
        this.expectedDelivery = in.readString();
        this.isReturnable = in.readByte() != 0;
        this.returnableBy = in.readString();
        this.subStatusString = in.readString();
        this.index = in.readInt();
        this.refundAmount = in.readString();
        this.deliveredOn = in.readString();
        this.orderDateText = in.readString();
        this.returnStatus = in.readString();
        this.indlItemOrderId = in.readString();
        this.bankDetails = in.readParcelable(BankDetails.class.getClassLoader());
        // readList appends into the list it is given, so a new empty list is created before each
        // read.
        this.products = new ArrayList<Product>();
        in.readList(this.products, Product.class.getClassLoader());
        this.refundStatus = new ArrayList<>();
        in.readList(this.refundStatus, Timeline.class.getClassLoader());
        this.cancellationReasons = new ArrayList<>();
        in.readList(this.cancellationReasons, CancellationReason.class.getClassLoader());

    }

    /**
     * Each constant carries the status string used in the JSON. Matching in getStatus ignores
     * case, so "Dispatched" and "dispatched" both map to DISPATCHED.
     */
    public enum Status {
        SHIPPED("shipped"),
        PROCESSING("processing"),
        DELIVERED("delivered"),
        DISPATCHED("Dispatched"),
        READY_FOR_PICKUP("Ready For Pickup"),

        UNAVAILABLE("unavailable"),

        RETURN_INITIATED("returnInitiated"),
        RETURN_PICKED("returnPicked"),

        REFUND_INITIATED("refundInitiated"),
        REFUND_PROCESSED("refundProcessed"),

        COURIER_DETAILS_ADDED("courierDetailsAdded"),
        RETURNED_TO_ORIGIN("rto"),
        REFUND_VOUCHER_SENT("refundVoucherSent"),

        CANCELLED("cancelled");

        final String value;

        Status(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Scans all constants comparing wire values without regard to case. Null or unmatched
         * input returns UNAVAILABLE, never null.
         */
        public static Status getStatus(String value) {
            if (value != null) {
                for (Status e : Status.values()) {
                    if (e.value.equalsIgnoreCase(value)) {
                        return e;
                    }
                }
            }
            return UNAVAILABLE;
        }

        public boolean isNotCancelled() {
            return this != Status.CANCELLED && this != Status.REFUND_INITIATED;
        }
    }

    @Override
    public String toString() {
        return "Shipment{" +
                "indlItemOrderId='" + indlItemOrderId + '\'' +
                ", id='" + id + '\'' +
                ", shipmentId='" + shipmentId + '\'' +
                ", isPickupAvailable=" + isPickupAvailable +
                ", sellerInfo=" + sellerInfo +
                ", status='" + status + '\'' +
                ", trackingNumber='" + trackingNumber + '\'' +
                ", subStatus='" + subStatus + '\'' +
                ", refundAmount='" + refundAmount + '\'' +
                ", expectedDelivery='" + expectedDelivery + '\'' +
                ", isReturnable=" + isReturnable +
                ", deliveredOn='" + deliveredOn + '\'' +
                ", returnableBy='" + returnableBy + '\'' +
                ", returnStatus='" + returnStatus + '\'' +
                ", subStatusString='" + subStatusString + '\'' +
                ", returnInfo=" + returnInfo +
                ", products=" + products +
                ", refundStatus=" + refundStatus +
                ", cancellationReasons=" + cancellationReasons +
                ", bankDetails=" + bankDetails +
                ", index=" + index +
                ", orderDateText='" + orderDateText + '\'' +
                '}';
    }

    /**
     * Required by Parcelable. It rebuilds a Shipment through the Parcel constructor.
     */
    public static final Parcelable.Creator<Shipment> CREATOR = new Parcelable.Creator<Shipment>() {
        @Override
        public Shipment createFromParcel(Parcel source) {
            return new Shipment(source);
        }

        @Override
        public Shipment[] newArray(int size) {
            return new Shipment[size];
        }
    };

    public CourierDetails getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(CourierDetails returnInfo) {
        this.returnInfo = returnInfo;
    }

    public ArrayList<CancellationReason> getCancellationReasons() {
        return cancellationReasons;
    }

    public void setCancellationReasons(ArrayList<CancellationReason> cancellationReasons) {
        this.cancellationReasons = cancellationReasons;
    }
}
