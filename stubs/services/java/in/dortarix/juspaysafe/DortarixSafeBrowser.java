// Stand-in for the payment SDK's secure browser (billing, not rebuilt): holds the callback and
// the URLs that end a payment. No payment page is opened here.
package in.dortarix.juspaysafe;

public class DortarixSafeBrowser {

    public static BrowserCallback callBack;
    public static String[] endUrlRegexes;
}
