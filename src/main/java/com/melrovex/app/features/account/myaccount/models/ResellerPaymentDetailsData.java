package com.melrovex.app.features.account.myaccount.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Jackson builds this through the annotated constructor. Arguments are matched by name, not by
 * position, so parameter order can differ from field order.
 */
public class ResellerPaymentDetailsData implements Serializable {

    @JsonProperty("totalPages")
    public Integer totalPages;

    @JsonProperty("resellerPaymentDetails")
    public ArrayList<ResellerPaymentDetailslList> resellerPaymentDetailslLists;

    @JsonProperty("paymentDetailsCount")
    public Integer paymentDetailsCount;

    /**
     * Keys absent from the JSON pass null for each of these boxed arguments.
     */
    public ResellerPaymentDetailsData(@JsonProperty("resellerPaymentDetails") ArrayList<ResellerPaymentDetailslList> resellerPaymentDetailslLists,
                                      @JsonProperty("paymentDetailsCount") Integer paymentDetailsCount,
                                      @JsonProperty("totalPages") Integer totalPages) {
        this.resellerPaymentDetailslLists = resellerPaymentDetailslLists;
        this.paymentDetailsCount = paymentDetailsCount;
        this.totalPages = totalPages;
    }
}
