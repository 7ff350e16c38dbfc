package com.melrovex.app.features.purchase.payment.reseller;

/**
 * Callback that receives the recalculated total margin as a whole-number amount.
 */
public interface ResellerMarginListener {
    void onSetUpdatedTotalMargin(int totalUpdatedAmount);
}
