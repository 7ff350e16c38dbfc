// Stand-in for Google Play services (SMS retriever): starting the retriever succeeds, so the
// app registers its SMS_RETRIEVED receiver; no message is read here, so none is broadcast.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;

public final class SmsRetrieverClient {
    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        return Task.forResult(null);
    }
}
