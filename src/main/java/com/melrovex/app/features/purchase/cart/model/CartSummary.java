/*
 * Defines the accessors a summary row reads, so any model that implements them can feed it;
 * PaymentSummaryData is one, and CartPresenter fills it from a cart reply. Most money amounts are
 * display text, while item count, shipping cost and MRP are numbers. Some values, such as the
 * address, order id, background type and surcharge tax, have only getters.
 */
package com.melrovex.app.features.purchase.cart.model;

import com.melrovex.app.features.purchase.payment.model.GrandTotal;
import com.melrovex.app.features.purchase.payment.model.NoteDetailsDataModel;
import com.melrovex.app.features.purchase.payment.model.ShippingAddress;

/**
 * The totals that the cart and order summary rows show, whichever response carries them.
 */
public interface CartSummary {

    int getBackgroundType();

    int getItems();

    void setItems(int items);

    float getShippingCost();

    void setShippingCost(float shippingCost);

    float getDiscount();

    String getSubTotal();

    void setSubTotal(String subTotal);

    String getTotalDiscount();

    void setTotalDiscount(String totalDiscount);

    String getTotalTax();

    void setTotalTax(String totalTax);

    String getTotalPayable();

    void setTotalPayable(String totalPayable);

    String getTotalPayableWithoutTax();

    void setTotalPayableWithoutTax(String totalPayableWithoutTax);

    ShippingAddress getAddress();

    String getCouponCode();

    void setCouponCode(String couponCode);

    String getTotalMargin();

    void setTotalMargin(String totalMargin);

    /**
     * A whole number; CartPresenter rounds the summed regular prices before setting it.
     */
    int getTotalMrp();

    void setTotalMrp(int totalMrp);

    double getTotalMrpDiscount();

    void setTotalMrpDiscount(double totalMrpDiscount);

    String getEstimatedDelivery();

    void setEstimatedDelivery(String estimatedDelivery);

    String getOrderID();

    void setNotesModel(NoteDetailsDataModel noteDetailsDataModel);

    NoteDetailsDataModel getNoteDetailsDataModel();

    GrandTotal grandTotal();

    Double getTotalSurchargeTax();
}
