package in.dortarix.ec.sdk.api.core;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import in.dortarix.ec.sdk.api.PaymentInstrument;
import in.dortarix.ec.sdk.exceptions.DortarixMissingFieldException;

/**
 * Net banking payment. The chosen bank goes into payment_method, which validate() requires along
 * with order_id, merchant_id and payment_method_type.
 */
public class NetBankingPayment extends AbstractPayment {

  private final static String[] requiredKeys = {
    "payment_method"
  };
  public NetBankingPayment() {

    super();
    // Presets payment_method_type, so the caller only has to supply the order id, the merchant id
    // and the bank.
    this.apiRequestFields.put("payment_method_type", PaymentInstrument.NB.getPaymentInstrument());
  }

  public NetBankingPayment setBank(@NonNull final String bank) {

    this.apiRequestFields.put("payment_method", bank);
    return this;
  }

  @Override
  public NetBankingPayment setOrderId(@NonNull String orderId) {
    super.setOrderId(orderId);
    return this;
  }

  @Override
  public NetBankingPayment useJsonFormat(boolean bool) {
    super.useJsonFormat(bool);
    return this;
  }

  @Override
  public NetBankingPayment setRedirect(boolean redirect) {
    super.setRedirect(redirect);
    return this;
  }

  @Override
  public NetBankingPayment setAuthMethod(@AuthMethod @NonNull String authMethod) {
    super.setAuthMethod(authMethod);
    return this;
  }

  @Override
  public NetBankingPayment setEndUrlRegexes(@NonNull @Size(min = 1) String[] endUrlRegexes) {
    super.setEndUrlRegexes(endUrlRegexes);
    return this;
  }

  @Override
  public void validate() throws DortarixMissingFieldException {
    super.validate(requiredKeys);
  }
}
