// Stand-in for Google Play services (common api): a client that never connects, since Google
// Play services is not had here; a connect attempt reports SERVICE_MISSING.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public final class GoogleApiClient {
    private final Context context;
    private final OnConnectionFailedListener failedListener;

    private GoogleApiClient(Builder builder) {
        this.context = builder.context;
        this.failedListener = builder.failedListener;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        if (failedListener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING)));
        }
    }

    public void disconnect() {
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private OnConnectionFailedListener failedListener;
        private boolean autoManage;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            return this;
        }

        /** Never called back: the client does not connect. */
        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            return this;
        }

        /** The client connects as soon as it is built and reports failures to the listener. */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            this.failedListener = listener;
            this.autoManage = true;
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(this);
            if (autoManage) {
                client.connect();
            }
            return client;
        }
    }
}
