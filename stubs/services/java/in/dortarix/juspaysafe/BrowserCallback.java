// Stand-in for the payment SDK's secure browser (billing, not rebuilt): what the app hands the
// browser to hear how the payment ended. The stand-in browser never completes a payment.
package in.dortarix.juspaysafe;

public interface BrowserCallback {
}
