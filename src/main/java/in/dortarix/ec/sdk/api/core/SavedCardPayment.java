package in.dortarix.ec.sdk.api.core;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import in.dortarix.ec.sdk.api.PaymentInstrument;
import in.dortarix.ec.sdk.exceptions.DortarixMissingFieldException;

/**
 * Extends CardPayment, so save_to_locker starts as "false", but validation needs only a card token
 * and a security code besides the basic keys.
 */
public class SavedCardPayment extends CardPayment {

  protected final static String[] requiredKeys = {
    "card_token",
    "card_security_code"
  };

  public SavedCardPayment() {

    super();
    // Overwrites the CARD type set by the CardPayment constructor.
    this.apiRequestFields.put("payment_method_type", PaymentInstrument.SAVED_CARD.getPaymentInstrument());
  }

  public SavedCardPayment setCardToken(@NonNull @Size(max = 40) final String cardToken) {
    this.apiRequestFields.put("card_token", cardToken);
    return this;
  }

  @Override
  public SavedCardPayment setCardSecurityCode(@NonNull @Size(max = 4, min = 3) final String securityCode) {

    this.apiRequestFields.put("card_security_code", securityCode);
    return this;
  }

  @Override
  public SavedCardPayment setOrderId(@NonNull String orderId) {
    super.setOrderId(orderId);
    return this;
  }

  @Override
  public SavedCardPayment useJsonFormat(boolean bool) {
    super.useJsonFormat(bool);
    return this;
  }

  @Override
  public SavedCardPayment setRedirect(boolean redirect) {
    super.setRedirect(redirect);
    return this;
  }

  @Override
  public SavedCardPayment setAuthMethod(@AuthMethod @NonNull String authMethod) {
    super.setAuthMethod(authMethod);
    return this;
  }

  @Override
  public SavedCardPayment setEndUrlRegexes(@NonNull @Size(min = 1) String[] endUrlRegexes) {
    super.setEndUrlRegexes(endUrlRegexes);
    return this;
  }

  @Override
  public void validate() throws DortarixMissingFieldException {
    // This resolves to AbstractPayment.validate(String[]), so CardPayment's card number check and
    // expiry keys are skipped.
    super.validate(requiredKeys);
  }
}
