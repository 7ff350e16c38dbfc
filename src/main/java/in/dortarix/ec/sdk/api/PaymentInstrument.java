package in.dortarix.ec.sdk.api;

import java.io.Serializable;

public enum PaymentInstrument implements Serializable {

    // Net Banking Supported Payment Methods
    NB("NB"),
    // Card payment methods
    CARD("CARD"),
    /**
     * Shares the "CARD" value, so getPaymentInstrument() returns the same string as CARD.
     */
    SAVED_CARD("CARD"),
    // Other payment methods
    WALLET("WALLET");

    private String paymentInstrument;

    PaymentInstrument(String methodName) {
        this.paymentInstrument = methodName;
    }

    public String getPaymentInstrument() {
        return paymentInstrument;
    }
}
