// Stand-in for Google Play services (auth credentials): how the hint picker looks.
package com.google.android.gms.auth.api.credentials;

/**
 * Keeps only the cancel-button choice, unlike Play services, whose builder also sets an
 * add-account button and a prompt.
 */
public final class CredentialPickerConfig {
    final boolean showCancelButton;

    private CredentialPickerConfig(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
    }

    public static final class Builder {
        private boolean showCancelButton = true;

        public Builder setShowCancelButton(boolean show) {
            this.showCancelButton = show;
            return this;
        }

        public CredentialPickerConfig build() {
            return new CredentialPickerConfig(showCancelButton);
        }
    }
}
