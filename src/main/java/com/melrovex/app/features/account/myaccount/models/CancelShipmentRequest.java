package com.melrovex.app.features.account.myaccount.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CancelShipmentRequest {

	/**
	 * The JSON key is orderItemId, even though the field and its accessors are named shipmentId.
	 */
	@JsonProperty("orderItemId")
	private String shipmentId;

	@JsonProperty("cancellationReasonId")
	private String cancellationReasonId;

	@JsonProperty("bankDetails")
	private BankDetails bankDetails;

	/**
	 * There is no getter, but the annotated field is still written to JSON.
	 */
	@JsonProperty("customerId")
	private String customerId;

	@JsonProperty("type")
	private String type;

	@JsonProperty("productId")
	private String productId;

	@JsonProperty("refundType")
	private String refundType;

	/**
	 * bankDetails is printed with its default Object toString, because BankDetails does not
	 * override it.
	 */
	@Override
	public String toString() {
		return "CancelShipmentRequest{" +
				"shipmentId='" + shipmentId + '\'' +
				", cancellationReasonId='" + cancellationReasonId + '\'' +
				", bankDetails=" + bankDetails +
				", customerId='" + customerId + '\'' +
				", type='" + type + '\'' +
				", productId='" + productId + '\'' +
				", refundType='" + refundType + '\'' +
				'}';
	}

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	public String getShipmentId() {
		return shipmentId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setShipmentId(String shipmentId) {
		this.shipmentId = shipmentId;
	}

	public String getCancellationReasonId() {
		return cancellationReasonId;
	}

	public void setCancellationReasonId(String cancellationReasonId) {
		this.cancellationReasonId = cancellationReasonId;
	}

	public BankDetails getBankDetails() {
		return bankDetails;
	}

	public void setBankDetails(BankDetails bankDetails) {
		this.bankDetails = bankDetails;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
