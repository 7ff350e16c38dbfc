package in.dortarix.ec.sdk.api.core;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import in.dortarix.ec.sdk.api.PaymentInstrument;
import in.dortarix.ec.sdk.exceptions.DortarixMissingFieldException;

/**
 * Wallet payment. setWallet stores the wallet in payment_method, the one extra key validate()
 * requires.
 */
public class WalletPayment extends AbstractPayment {

  private final static String[] requiredKeys = {
    "payment_method"
  };
  public WalletPayment() {

    super();
    // Presets payment_method_type, so validateBasic only needs order_id and merchant_id from the
    // caller.
    this.apiRequestFields.put("payment_method_type", PaymentInstrument.WALLET.getPaymentInstrument());
  }

  @Override
  public WalletPayment setOrderId(@NonNull String orderId) {
    super.setOrderId(orderId);
    return this;
  }

  @Override
  public WalletPayment setMerchantId(@NonNull String merchantId) {
    super.setMerchantId(merchantId);
    return this;
  }

  @Override
  public void validate() throws DortarixMissingFieldException {
    super.validate(requiredKeys);
  }

  @Override
  public WalletPayment setRedirect(boolean redirect) {
    super.setRedirect(redirect);
    return this;
  }

  @Override
  public WalletPayment useJsonFormat(boolean bool) {
    super.useJsonFormat(bool);
    return this;
  }

  @Override
  public WalletPayment setAuthMethod(@AuthMethod @NonNull String authMethod) {
    super.setAuthMethod(authMethod);
    return this;
  }

  @Override
  public WalletPayment setEndUrlRegexes(@NonNull @Size(min = 1) String[] endUrlRegexes) {
    super.setEndUrlRegexes(endUrlRegexes);
    return this;
  }

  /**
   * Uses the same payment_method key that NetBankingPayment.setBank uses for the bank.
   */
  public WalletPayment setWallet(@NonNull final String wallet) {

    this.apiRequestFields.put("payment_method", wallet);
    return this;
  }
}
