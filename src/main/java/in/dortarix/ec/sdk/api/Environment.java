package in.dortarix.ec.sdk.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.MalformedURLException;
import java.net.URL;

@Keep
public class Environment {

    public static final String LOCAL = "http://localhost:8080";
    public static final String SANDBOX = "https://sandbox.checkout.example";
    public static final String PRODUCTION = "https://api.checkout.example";

    /**
     * Annotation used for demarcating API Environment.
     * <p>Permissible values are: {@link #LOCAL}, {@link #SANDBOX}, {@link #PRODUCTION}</p>
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({LOCAL, SANDBOX, PRODUCTION})
    public @interface Env {
    }

    /**
     * Stays LOCAL until configure() is called. The value is not checked against Env.
     */
    public static String ENVIRONMENT = LOCAL;
    public static String MERCHANT_ID = "your-test-merchant-id";
    /**
     * These stay 0 until configure() runs, and services created before that take the zeros.
     */
    public static int netUtilsReadTimeout;
    public static int netUtilsConnectTimeout;

    /**
     * Configure the {@link Environment} and <strong>MERCHANT_ID</strong>.
     * <p>Call to perform any API calls can only be performed after calling this method.</p>
     *
     * @param environment one of {@link #LOCAL}, {@link #SANDBOX}, {@link #PRODUCTION}
     * @param merchantId  the Merchant Identifier
     */
    public static void configure(String environment, @NonNull String merchantId) {
        // The defaults are a read timeout of 30_000 and a connect timeout of 15_000. Note that the
        // argument order is read first, then connect.
        configure(environment, merchantId, 30_000, 15_000);
    }

    public static void configure(String environment, @NonNull String merchantId, int readTimeout, int connectTimeout) {
        MERCHANT_ID = merchantId;
        ENVIRONMENT = environment;
        netUtilsConnectTimeout = connectTimeout;
        netUtilsReadTimeout = readTimeout;
    }

    public static URL getUrl(@NonNull String path) throws MalformedURLException {
        // An empty path throws here from charAt(0). For example, "txns" becomes ENVIRONMENT +
        // "/txns".
        if (path.charAt(0) != '/') {
            path = "/" + path;
        }
        return new URL(ENVIRONMENT + path);
    }

    public static String getUrlString() {
        return ENVIRONMENT;
    }
}
