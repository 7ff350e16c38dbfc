// Stand-in for Google Play services (auth credentials): what the hint picker should offer.
package com.google.android.gms.auth.api.credentials;

/**
 * Carries only the picker look and the phone-number choice, unlike Play services, which also takes
 * e-mail and account-type choices.
 */
public final class HintRequest {
    final CredentialPickerConfig hintPickerConfig;
    final boolean phoneNumberIdentifierSupported;

    private HintRequest(Builder builder) {
        this.hintPickerConfig = builder.hintPickerConfig;
        this.phoneNumberIdentifierSupported = builder.phoneNumberIdentifierSupported;
    }

    public static final class Builder {
        private CredentialPickerConfig hintPickerConfig;
        private boolean phoneNumberIdentifierSupported;

        public Builder setHintPickerConfig(CredentialPickerConfig config) {
            this.hintPickerConfig = config;
            return this;
        }

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            this.phoneNumberIdentifierSupported = supported;
            return this;
        }

        public HintRequest build() {
            return new HintRequest(this);
        }
    }
}
