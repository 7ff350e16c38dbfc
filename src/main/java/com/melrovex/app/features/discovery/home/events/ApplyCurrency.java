package com.melrovex.app.features.discovery.home.events;

/** The currency was changed, so prices must be shown again. */
public class ApplyCurrency {
    private final boolean appliedCurrency;

    public ApplyCurrency(boolean appliedCurrency) {
        this.appliedCurrency = appliedCurrency;
    }

    public boolean getAppliedCurrency() {
        return appliedCurrency;
    }
}
