package com.melrovex.app.features.purchase.payment.ui;

/**
 * Flags are passed positionally. ischecked and isChecked differ only in case, so keep argument
 * order exact.
 */
public interface PaymentWalletClickListners {
    public void getData(boolean ischecked, String walletValue, boolean isChecked, String giftCardNumber,boolean isApplyButton);

}
