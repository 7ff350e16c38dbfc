package com.melrovex.app.helper.log;

import android.content.Context;

import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;

/**
 * The app's remote logger. Its remote logging service is not available here, so it records
 * locally, through LogUtils: the session's details at start and every uncaught exception with
 * them, before the exception goes on to the handler that was installed before.
 */
public class RemoteLoggerImpl implements RemoteLogger {

    private static final String TAG = "RemoteLogger";

    private final Context context;
    private final PreferenceManager preferenceManager;

    public RemoteLoggerImpl(Context context, PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
    }

    @Override
    public void init() {
        LogUtils.logI(TAG, "session " + session());
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof CrashHandler) {
            previous = ((CrashHandler) previous).previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previous));
    }

    private String session() {
        return "package=" + context.getPackageName() + ", customerId=" + preferenceManager.getCustomerId()
                + ", guestId=" + preferenceManager.getGuestId();
    }

    private class CrashHandler implements Thread.UncaughtExceptionHandler {

        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            LogUtils.logE(TAG, "crash on thread " + thread.getName() + ", " + session(), throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
