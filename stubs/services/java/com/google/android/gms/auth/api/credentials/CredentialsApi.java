// Stand-in for Google Play services (auth credentials): the phone-number hint picker. No Google
// account is signed in here, so the picker that the intent names is not installed and offers
// no hint.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class CredentialsApi {
    static final String ACTION_HINT_PICKER = "com.google.android.gms.auth.api.credentials.HINT_PICKER";

    public PendingIntent getHintPickerIntent(GoogleApiClient client, HintRequest request) {
        Intent intent = new Intent(ACTION_HINT_PICKER)
                .putExtra("phoneNumberIdentifierSupported", request.phoneNumberIdentifierSupported)
                .putExtra("showCancelButton", request.hintPickerConfig != null
                        && request.hintPickerConfig.showCancelButton);
        return PendingIntent.getActivity(client.getContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
