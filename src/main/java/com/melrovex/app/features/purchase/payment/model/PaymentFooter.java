package com.melrovex.app.features.purchase.payment.model;

/**
 * Declares no state; instances are distinguished only by type.
 */
public class PaymentFooter {

}
