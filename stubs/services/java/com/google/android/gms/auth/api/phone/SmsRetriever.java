// Stand-in for Google Play services (SMS retriever): hands out the retriever client.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {
    /** The permission the SMS_RETRIEVED broadcast is sent with. */
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";
    /** The SMS_RETRIEVED broadcast's extra that holds the message text. */
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }
}
