package com.melrovex.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;

/**
 * Receives the SMS that the SMS Retriever caught and hands its text on inside the app as the
 * local broadcast "otpReceived" (extra "otpMessage"), which the OTP screen listens for. A
 * broadcast without a message (the retriever timed out) is dropped.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (message != null) {
            Intent otpIntent = new Intent("otpReceived");
            otpIntent.putExtra("otpMessage", message);
            LocalBroadcastManager.getInstance(context).sendBroadcast(otpIntent);
        }
    }
}
