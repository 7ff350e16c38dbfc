package in.dortarix.ec.sdk.api.core;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import in.dortarix.ec.sdk.api.PaymentInstrument;
import in.dortarix.ec.sdk.exceptions.DortarixInvalidFieldException;

import java.util.regex.Pattern;

/**
 * Class representing a card payment
 */
public class CardPayment extends AbstractPayment {

  private final static String[] requiredKeys = {
    "card_exp_month",
    "card_exp_year",
    "save_to_locker",
    "card_security_code"
  };

  /**
   * save_to_locker defaults to "false", so that required key is present unless shouldSaveCard
   * changes it.
   */
  public CardPayment() {

    this.apiRequestFields.put("payment_method_type", PaymentInstrument.CARD.getPaymentInstrument());
    this.apiRequestFields.put("save_to_locker", "false");
  }

  public CardPayment setNameOnCard(@Nullable final String nameOnCard) {

    this.apiRequestFields.put("name_on_card", nameOnCard);
    return this;
  }

  public CardPayment setCardNumber(@NonNull final String cardNumber) {

    this.apiRequestFields.put("card_number", cardNumber);
    return this;
  }

  public CardPayment setCardSecurityCode(@NonNull @Size(max = 4, min = 3) final String securityCode) {
    this.apiRequestFields.put("card_security_code", securityCode);
    return this;
  }

  public CardPayment setCardExpMonth(@NonNull final String expiryMonth) {

    // Pads single-digit months, so "3" becomes "03". Longer values are stored as given.
    String expMonth = expiryMonth.length() == 1 ? "0" + expiryMonth : expiryMonth;
    this.apiRequestFields.put("card_exp_month", expMonth);
    return this;
  }

  public CardPayment setCardExpYear(@NonNull final String expiryYear) {
    // Keeps only the last two characters, so "2027" becomes "27" and "27" stays "27".
    String expYear = "" + expiryYear.charAt(expiryYear.length() - 2);
    expYear += "" + expiryYear.charAt(expiryYear.length() - 1);
    this.apiRequestFields.put("card_exp_year", expYear);
    return this;
  }

  public CardPayment setCardExpDate(@NonNull @Size(2) final String expiryMonth,
                                    @NonNull @Size(2) final String expiryYear)
  {
    this.setCardExpMonth(expiryMonth);
    this.setCardExpYear(expiryYear);
    return this;
  }

  public CardPayment shouldSaveCard(final boolean shouldSave) {

    this.apiRequestFields.put("save_to_locker", String.valueOf(shouldSave));
    return this;
  }

  @Override
  public CardPayment setMerchantId(@NonNull String merchantId) {
    super.setMerchantId(merchantId);
    return this;
  }

  @Override
  public CardPayment setOrderId(@NonNull String orderId) {
    super.setOrderId(orderId);
    return this;
  }

  @Override
  public CardPayment useJsonFormat(boolean bool) {
    super.useJsonFormat(bool);
    return this;
  }

  @Override
  public CardPayment setRedirect(boolean redirect) {
    super.setRedirect(redirect);
    return this;
  }

  @Override
  public CardPayment setAuthMethod(@AuthMethod @NonNull String authMethod) {
    super.setAuthMethod(authMethod);
    return this;
  }

  @Override
  public CardPayment setEndUrlRegexes(@NonNull @Size(min = 1) String[] endUrlRegexes) {
    super.setEndUrlRegexes(endUrlRegexes);
    return this;
  }

  @Override
  public void validate() throws DortarixInvalidFieldException {

    final String cardNumber = this.apiRequestFields.get("card_number");

    if (cardNumber == null || !Validations.isCardValid(cardNumber))
      throw new DortarixInvalidFieldException("Invalid card number");

    super.validate(requiredKeys);
  }

  public static final class Validations {

    /**
     * The trailing \d* lets Pattern.matches accept a whole card number that starts with one of
     * these prefixes.
     */
    public static final String maestroPattern = "^(5018|5081|5044|504681|5020|5038|603845|603123|6304|6759" +
        "|676[1-3]|6220|504834|504817|504645)\\d*";
    public static int[][] rupayRanges = { { 508500, 508999 }, { 606985, 607384 }, { 607385, 607484 }, { 607485, 607984
    }, { 608001, 608100 }, { 608101, 608200 }, { 608201, 608300 }, { 608301, 608350 }, { 608351, 608500 }, { 652150,
        652849 }, { 652850, 653049 }, { 653050, 653149 } };

    public static boolean doesFallInRupayRange(@NonNull @Size(value = 6) String cardNumber) {
      // Non-digits are stripped and the first six digits form the BIN. For example, "6085 00..."
      // gives 608500, which lies inside 608351–608500. Both range ends are inclusive.
      Integer cardBin = Integer.parseInt(cardNumber.replaceAll("[^\\d]", "").substring(0, 6));
      for (int i = 0; i < rupayRanges.length; i++) {
        if (cardBin >= rupayRanges[i][0] && cardBin <= rupayRanges[i][1]) {
          return true;
        }
      }
      return false;
    }

    /**
     * Return the card brand
     *
     * @param cardNumber card number
     * @return card brand
     */
    @CheckResult
    @Nullable
    public static String getCardBrand(@NonNull final String cardNumber) {

      // Order matters because the first matching rule wins. "6220..." is returned as Maestro
      // before the Discover "622" rule is reached. A number that matches no rule gives null.
      final String firstTwo = cardNumber.substring(0, 2);

      if (firstTwo.matches("51|52|53|54|55"))
        return "MasterCard".toUpperCase();
      if (cardNumber.startsWith("4"))
        return "Visa".toUpperCase();
      if (cardNumber.startsWith("34") || cardNumber.startsWith("37"))
        return "Amex".toUpperCase();
      else if (Pattern.matches(maestroPattern, cardNumber))
        return "Maestro".toUpperCase();
      if (Pattern.matches("^36\\d*|38\\d*|30[0-5]\\d*", cardNumber))
        return "Diners".toUpperCase();
      if (doesFallInRupayRange(cardNumber)) {
        return "Rupay".toUpperCase();
      }
      if (Pattern.matches("^6011\\d*|65\\d*|64[4-9]\\d*|622\\d*", cardNumber))
        return "Discover".toUpperCase();
      if (cardNumber.startsWith("35"))
        return "JCB";
      return null;
    }

    /**
     * Validates card number
     *
     * @param cardNumber The card number
     * @return true if valid
     */
    @CheckResult
    public static boolean isCardValid(@NonNull @Size(max = 24, min = 12) final String cardNumber) {

      // Only the length is checked, by brand: Visa and MasterCard need 16, Amex 15, Maestro 16 or
      // 19, and Diners 14. Rupay, Discover, JCB and unknown brands need at least 12.
      String brand = getCardBrand(cardNumber);
      if (brand == null)
        brand = "";
      if (brand.equalsIgnoreCase("VISA") || brand.equalsIgnoreCase("MasterCard")) {
        return cardNumber.length() == 16;
      } else if (brand.equalsIgnoreCase("AMEX")) {
        return cardNumber.length() == 15;
      } else if (brand.equalsIgnoreCase("MAESTRO")) {
        return cardNumber.length() == 16 || cardNumber.length() == 19;
      } else if (brand.equalsIgnoreCase("DINERS")) {
        return cardNumber.length() == 14;
      } else {
        return cardNumber.length() >= 12;
      }
    }
  }
}
