package in.dortarix.ec.sdk.api.core;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.StringDef;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;

import in.dortarix.ec.sdk.api.Environment;
import in.dortarix.ec.sdk.api.ExpressCheckoutService;
import in.dortarix.ec.sdk.checkout.GodelCheckout;
import in.dortarix.ec.sdk.exceptions.DortarixMissingFieldException;
import in.dortarix.juspaysafe.BrowserCallback;
import in.dortarix.juspaysafe.DortarixSafeBrowser;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for all payment types. Request fields live in one string map, and subclasses name the extra
 * keys that validate() must find there.
 */
public abstract class AbstractPayment {

  private static final Map<String, String> defaults;

  public static final String AUTH_USING_GET = "GET";

  public static final String AUTH_USING_POST = "POST";

  private final static String[] basicRequiredKeys = new String[]{"order_id", "merchant_id",
    "payment_method_type"};
  private static final String INTEGRATION_ERROR = "INTEGRATION_ERROR";
  private final ExpressCheckoutService expressCheckoutService;
  protected Map<String, String> apiRequestFields;

  static {

    // Built once when the class loads, so Environment.MERCHANT_ID is read only at that moment. A
    // merchant id set later must go through setMerchantId.
    defaults = new ArrayMap<>();
    AbstractPayment.defaults.put("redirect_after_payment", "true");
    AbstractPayment.defaults.put("format", "json");
    AbstractPayment.defaults.put("authentication_method", "GET");
    if (Environment.MERCHANT_ID != null)
      AbstractPayment.defaults.put("merchant_id", Environment.MERCHANT_ID);
  }

  /**
   * Fails fast if the environment is unset. Each instance copies the defaults into its own map, so
   * setters never alter the shared defaults.
   */
  public AbstractPayment() {
    if (Environment.ENVIRONMENT == null) {
      throw new RuntimeException("The Environment is not configured correctly");
    }
    this.apiRequestFields = new HashMap<>();
    this.apiRequestFields.putAll(AbstractPayment.defaults);
    this.expressCheckoutService = new ExpressCheckoutService();
  }

  public AbstractPayment setMerchantId(@NonNull final String merchantId) {
    this.apiRequestFields.put("merchant_id", merchantId);
    return  this;
  }

  public String getOrderId() {
    return apiRequestFields.get("order_id");
  }

  public AbstractPayment setOrderId(@NonNull final String orderId) {
    this.apiRequestFields.put("order_id", orderId);
    return this;
  }

  /**
   * AuthMethod has source retention, so only lint checks the value. At runtime any string is
   * stored.
   */
  public AbstractPayment setAuthMethod(@AuthMethod @NonNull final String authMethod) {
    this.apiRequestFields.put("authentication_method", authMethod);
    return this;
  }

  /**
   * Enforce return format to be json.
   *
   * @param bool false to drop the format field
   * @return this object
   */
  @Deprecated
  public AbstractPayment useJsonFormat(boolean bool) {
    if (bool) {
      apiRequestFields.put("format", "json");
    } else {
      apiRequestFields.remove("format");
    }
    return this;
  }

  @Deprecated
  public AbstractPayment setRedirect(boolean redirect) {
    this.apiRequestFields.put("redirect_after_payment", String.valueOf(redirect));
    return this;
  }

  /**
   * The regexes go into a static field of DortarixSafeBrowser, so they apply to every payment, not
   * just this one.
   */
  public AbstractPayment setEndUrlRegexes(@NonNull @Size(min = 1) final String[] endUrlRegexes) {
    DortarixSafeBrowser.endUrlRegexes = endUrlRegexes;
    return this;
  }

  /**
   * Validate the common properties required
   */
  public Collection<String> validateBasic() {

    // validate(String[]) appends to this list, so it must stay mutable.
    final List<String> missingFields = new ArrayList<>();

    for (final String key : basicRequiredKeys) {
      // Only presence is checked. A key mapped to null or an empty string still passes.
      if (!apiRequestFields.containsKey(key)) {
        missingFields.add(key);
      }
    }
    return missingFields;
  }

  /**
   * Validates a payment object
   * @throws DortarixMissingFieldException If validation fails
   */
  public abstract void validate() throws DortarixMissingFieldException;

  /**
   * Validates the required keys in the subclass
   * @param requiredKeys list of keys to be validated
   * @throws DortarixMissingFieldException if validation fails
   */
  protected void validate(@NonNull final String[] requiredKeys) throws DortarixMissingFieldException {
    final Collection<String> missingFields = this.validateBasic();
    for (final String key : requiredKeys) {
      if (!this.apiRequestFields.containsKey(key)) {
        missingFields.add(key);
      }
    }
    if (missingFields.size() > 0)
      throw  new DortarixMissingFieldException(missingFields);
  }

  /**
   * Get the properties of the object
   *
   * @return Map of properties set
   */
  public final Map<String, String> getProperties() {
    // Returns the live map, so edits through it change this payment's fields.
    return apiRequestFields;
  }

  @WorkerThread
  public final void startPayment(@NonNull final Activity activity,
                                 @NonNull final BrowserCallback browserCallback,
                                 @NonNull final ExpressCheckoutService.TxnInitListener listener)
  {
    // End URLs are checked before the transaction starts. Annotations are not enforced at runtime,
    // so the listener is checked by hand.
    if (DortarixSafeBrowser.endUrlRegexes == null)
      throw new DortarixMissingFieldException("endUrls");
    if (listener == null)
      throw new IllegalArgumentException("TxnInitListener not provided");

    // The listener is wrapped so the browser starts only after the caller has seen the init
    // response.
    expressCheckoutService.initializeTransaction(this,
        new PaymentInitiator(this, browserCallback, activity, listener));
  }

  /**
   * For internal use only
   */
  private final class PaymentInitiator implements
      ExpressCheckoutService.TxnInitListener {

    private final BrowserCallback browserCallback;
    private Activity activity;
    private AbstractPayment payment;
    private ExpressCheckoutService.TxnInitListener providedListener;

    public PaymentInitiator(@NonNull final AbstractPayment payment,
                            @NonNull final BrowserCallback browserCallback,
                            @NonNull final Activity activity,
                            @Nullable final ExpressCheckoutService.TxnInitListener providedListener)
    {
      this.payment = payment;
      this.browserCallback = browserCallback;
      this.activity = activity;
      this.providedListener = providedListener;
    }

    @Override
    public void beforeInit() {
      providedListener.beforeInit();
    }

    @Override
    public void onTxnInitResponse(ExpressCheckoutService.ExpressCheckoutResponse response) {
      try {
        providedListener.onTxnInitResponse(response);
        // The caller is told first, then the browser opens with params built from the response. An
        // IOException here is reported through initError like any other init failure.
        GodelCheckout.startPayment(activity, browserCallback, GodelCheckout
            .generateBasicBrowserParams(this.payment, response));
      } catch (final IOException e) {
        this.initError(e, response);
      }
    }

    @Override
    public void initError(Exception e, ExpressCheckoutService.ExpressCheckoutResponse checkoutResponse) {
      providedListener.initError(e, checkoutResponse);
    }
  }

  @StringDef({AUTH_USING_GET, AUTH_USING_POST}) @Retention(RetentionPolicy.SOURCE)
  public @interface AuthMethod {

  }
}
