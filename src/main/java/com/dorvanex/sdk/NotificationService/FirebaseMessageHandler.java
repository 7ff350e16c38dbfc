package com.dorvanex.sdk.NotificationService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dorvanex.sdk.constants.Constants;
import com.dorvanex.sdk.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

/**
 * Turns push payload extras into a system notification, built on a single background thread.
 */
public final class FirebaseMessageHandler {

    static final String LABEL_NOTIFICATION_ICON = "CLEVERTAP_NOTIFICATION_ICON";
    /**
     * Id of the worker thread, so a task posted from that thread runs inline instead of queueing
     * behind itself.
     */
    private static long EXECUTOR_THREAD_ID;
    /**
     * One thread: notifications are built one at a time, in the order they were posted.
     */
    private static final ExecutorService executorService = Executors.newFixedThreadPool(1);
    static final String ICON_BASE_URL = "http://static.wizrocket.com/android/ico/";

    /**
     * Returns at once on null extras; otherwise works off the caller's thread, and every failure
     * is logged, never thrown.
     */
    public static void createNotification(final Context context, final Bundle extras) {
        if (extras == null) {
            return;
        }

        try {
            postAsyncSafely("CleverTapAPI#createNotification", new Runnable() {
                @Override
                public void run() {
                    try {


                        String CHANNEL_ID = Constants.NOTIFICATION_channelId; // The id of the channel.
                        CharSequence CHANNEL_NAME = Constants.NOTIFICATION_channelName;// The user-visible name of the channel.
                        String title = extras.getString(Constants.NOTIFICATION_TITLE);
                        String message = extras.getString(Constants.NOTIFICATION_DESCRIPTION);
                        String deeplink = "";
                        if (extras.containsKey(Constants.NOTIFICATION_DEEPLINK)) {
                            deeplink = extras.getString(Constants.NOTIFICATION_DEEPLINK);
                        }
                        String imageUrl = extras.getString(Constants.NOTIFICATION_IMAGE);

                        NotificationManager notificationManager =
                                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        int smallIconId;

                        // Channels are required from Android O; creating an existing channel again
                        // keeps its current importance.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel notificationChannel =
                                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                            notificationManager.createNotificationChannel(notificationChannel);
                        }
                        if (title == null) {
                            title = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
                        }
                        // A missing or empty message posts nothing, though the channel has already
                        // been created.
                        if (message == null || message.isEmpty()) {
                            return;
                        }


                        final Intent launchIntent;
                        if (!TextUtils.isEmpty(deeplink)) {
                            launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                        } else {
                            launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        }


                        // All payload extras reach the opened activity, except the "wzrk_acts"
                        // key.
                        launchIntent.putExtras(extras);
                        launchIntent.removeExtra("wzrk_acts");

                        // Reuses an existing instance of the target activity instead of stacking a
                        // new one.
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // Time-based, so each notification gets its own PendingIntent and
                        // FLAG_UPDATE_CURRENT does not overwrite an earlier one's extras. The cast
                        // keeps the low 32 bits, which may be negative.
                        final int requestCode = (int) System.currentTimeMillis();
                        // Android 12 and later require a mutability flag on PendingIntents.
                        final PendingIntent pending = PendingIntent.getActivity(context, requestCode, launchIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


                        // Building a big image notification as default
                        NotificationCompat.Style pushStyle;
                        // Only values starting with "http" (https included) try a picture; the
                        // download blocks this worker thread.
                        if (imageUrl != null && imageUrl.startsWith("http")) {
                            try {
                                Bitmap bigImage = getNotificationBitmap(imageUrl, false, context);
                                // A null bitmap is turned into an exception so it falls back to
                                // big text like any other failure.
                                if (bigImage == null) {
                                    throw new Exception("Failed to fetch big picture!");
                                }

                                pushStyle = new NotificationCompat.BigPictureStyle().setSummaryText(message).bigPicture(bigImage);

                                // The n_ib key records which style branch was taken, for crash
                                // reports.
                                FirebaseCrashlytics.getInstance().setCustomKey("n_ib", imageUrl);
                            } catch (Throwable t) {
                                // Rendering failed, fall back to normal big-text style
                                pushStyle = new NotificationCompat.BigTextStyle().bigText(message);
                                FirebaseCrashlytics.getInstance().setCustomKey("n_ib", "none_ex");
                                LogUtils.logE("", "Falling back to big text notification, couldn't fetch big picture", t);
                            }
                        } else {
                            pushStyle = new NotificationCompat.BigTextStyle().bigText(message);
                            FirebaseCrashlytics.getInstance().setCustomKey("n_ib", "none_normal");
                        }

                        try {
                            // getIdentifier returns 0 when no drawable has this name; that is
                            // turned into an exception to reach the launcher icon fallback.
                            smallIconId = context.getResources().getIdentifier(LABEL_NOTIFICATION_ICON, "drawable", context.getPackageName());
                            if (smallIconId == 0) {
                                throw new IllegalArgumentException();
                            }

                            FirebaseCrashlytics.getInstance().setCustomKey("n_si1", smallIconId);

                        } catch (Throwable t) {
                            // Issue notification with launcher icon instead
                            int launcherIconId = getAppIconAsIntId(context);
                            smallIconId = launcherIconId;

                            FirebaseCrashlytics.getInstance().setCustomKey("n_si2", launcherIconId);
                        }


                        String priority = extras.getString(Constants.NOTIFICATION_PRIORITY);
                        int priorityInt = NotificationCompat.PRIORITY_DEFAULT;
                        if (priority != null) {
                            // Only "high" and "max" raise the priority; anything else stays
                            // default. From Android O the channel importance applies instead.
                            priorityInt = priority.equals("high") ? NotificationCompat.PRIORITY_HIGH : priorityInt;
                            priorityInt = priority.equals("max") ? NotificationCompat.PRIORITY_MAX : priorityInt;
                        }

                        FirebaseCrashlytics.getInstance().setCustomKey("pr", priorityInt);

                        // Time-based, like requestCode. Posting with an id that is already shown replaces that
                        // notification.
                        final int notificationId = requestCode;
                        // An empty URL yields the app logo or launcher icon.
                        final Bitmap largeIconBitmap = getNotificationBitmap("", true, context);
                        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                                .setContentTitle(title)
                                .setContentText(message)
                                .setSmallIcon(smallIconId)
                                .setLargeIcon(largeIconBitmap)
                                .setContentIntent(pending)
                                .setAutoCancel(true)
                                .setStyle(pushStyle)
                                .setPriority(priorityInt);

                        FirebaseCrashlytics.getInstance().setCustomKey("n_t", title);
                        FirebaseCrashlytics.getInstance().setCustomKey("n_m", message);
                        try {
                            if (extras.containsKey(Constants.NOTIFICATION_SOUND)) {
                                Object baseObj = extras.get(Constants.NOTIFICATION_SOUND);
                                Uri soundUri = null;

                                // Boolean true or the string "true" plays the default sound. Any
                                // other non-empty string names a raw resource. For example,
                                // "chime.mp3" becomes raw/chime.
                                if (baseObj instanceof Boolean && (boolean) baseObj) {
                                    soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                                } else if (baseObj instanceof String) {
                                    String soundResourceValue = (String) baseObj;

                                    if (soundResourceValue.equals("true")) {
                                        soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                                    } else if (!soundResourceValue.isEmpty()) {
                                        // Checks contains, not a suffix, and then always cuts the
                                        // last four characters.
                                        if (soundResourceValue.contains(".mp3") || soundResourceValue.contains(".ogg") || soundResourceValue.contains(".wav")) {
                                            soundResourceValue = soundResourceValue.substring(0, soundResourceValue.length() - 4);
                                        }

                                        soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + soundResourceValue);
                                    }
                                }

                                if (soundUri != null) {
                                    notificationBuilder.setSound(soundUri);
                                }

                            }
                        } catch (Throwable t) {
                            LogUtils.logE("", "Could not process sound parameter", t);
                        }

                        // Validate the actions payload
                        String actions = extras.getString(Constants.NOTIFICATION_ACTION);
                        if (actions != null) {
                            try {
                                // Parsed only to check the JSON; a parse failure is logged and the
                                // notification is still posted.
                                new JSONArray(actions);

                            } catch (Throwable t) {
                                LogUtils.logE("", "error parsing notification actions: " + t.getLocalizedMessage());
                            }
                        }


                        notificationManager.notify(notificationId, notificationBuilder.build());

                    } catch (Exception e) {
                        LogUtils.logE("", "Couldn't render notification!", e);
                    }
                }
            });
        } catch (Throwable e) {
            LogUtils.logE("", "Failed to process push notification", e);
        }
    }

    /**
     * Fills the bitmap with the color and draws the text in white at size 72, from a fixed
     * position that does not scale with width or height.
     */
    public Bitmap createImage(int width, int height, int color, String character) {
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setColor(color);
        // modify canvas
        canvas.drawRect(0, 0, width, height,
                paint);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(72);
        textPaint.setTextScaleX(1f);

        canvas.drawText(character, 50, 95, textPaint);


        return bitmap;
    }

    /**
     * Runs the task inline when already on the worker thread, otherwise queues it; errors are
     * logged, not rethrown.
     */
    static void postAsyncSafely(final String message, final Runnable runnable) {
        try {
            boolean forcePost = (Thread.currentThread().getId() == EXECUTOR_THREAD_ID);
            if (!forcePost) {
                executorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        // Set on every run; with one pool thread this is always the same id.
                        EXECUTOR_THREAD_ID = Thread.currentThread().getId();

                        try {
                            runnable.run();
                        } catch (Throwable t) {
                            LogUtils.logE("", "Executor service: Failed to complete the scheduled task", t);
                        }
                    }
                });
            } else {
                runnable.run();
            }
        } catch (Throwable t) {
            LogUtils.logE("", "Failed to submit task to the executor service", t);
        }
    }

    /**
     * Null or empty returns the app icon only when isIcon, else null. An http URL is downloaded.
     * Any other value is treated as a path under ICON_BASE_URL. A failed download falls back the
     * same way.
     */
    public static Bitmap getNotificationBitmap(final String imageURL, final boolean isIcon, final Context context) throws NullPointerException, PackageManager.NameNotFoundException {
        if (imageURL == null || imageURL.equals("")) {
            return isIcon ? getAppIcon(context) : null;
        } else if (imageURL.startsWith("http")) {
            // Image is remote URL, fetch
            Bitmap remote = getBitmapFromURL(imageURL);
            return (remote != null ? remote : isIcon ? getAppIcon(context) : null);
        }

        //Image is local
        String finalURL = imageURL;
        // Either separator works, because getBitmapFromURL collapses repeated slashes. For
        // example, "a.png" ends up as ICON_BASE_URL followed by "a.png" with a single slash.
        if (imageURL.startsWith("/")) {
            finalURL = ICON_BASE_URL + "/" + imageURL;
        } else {
            finalURL = ICON_BASE_URL + "//" + imageURL;
        }
        Bitmap local = getBitmapFromURL(finalURL);
        return (local != null ? local : isIcon ? getAppIcon(context) : null);
    }


    static Bitmap getBitmapFromURL(String imageURL) {
        // Collapses repeated slashes everywhere, including the scheme's, and then restores "//"
        // after http: or https:.
        imageURL = imageURL.replace("///", "/").replace("//", "/").replace("http:/", "http://").replace("https:/", "https://");
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            // The app's own requests wait Volley's default time, so a stalled image server frees
            // the single worker thread for the notifications queued behind it.
            connection.setConnectTimeout(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS);
            connection.setReadTimeout(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null for data it cannot decode; only IOException is caught
            // here.
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            LogUtils.logE("", "Couldn't download the notification icon. URL was: " + imageURL);
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable t) {
                    LogUtils.logE("", "Couldn't close connection!", t);
                }
            }
        }
        return bitmap;
    }

    /**
     * Prefers the application logo and falls back to the launcher icon when there is no logo or
     * any step fails.
     */
    static Bitmap getAppIcon(final Context context) throws NullPointerException, PackageManager.NameNotFoundException {
        // In case logo is defined (API =>9)
        // Use that instead of the app icon
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
                throw new Exception("API level is < 9");
            }

            Drawable appLogo = context.getPackageManager().getApplicationLogo(context.getApplicationInfo());
            if (appLogo == null) {
                throw new Exception("Logo is null");
            }

            return drawableToBitmap(appLogo);
        } catch (Exception e) {
            //Use app launcher icon instead
            Drawable icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
            return drawableToBitmap(icon);
        }
    }

    static Bitmap drawableToBitmap(Drawable drawable) throws NullPointerException, PackageManager.NameNotFoundException {
        // Returns the drawable's own bitmap rather than drawing a new one.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Rendered at the drawable's intrinsic size; a drawable reporting no intrinsic size (-1)
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Launcher icon resource id, used as the small icon when the named drawable is missing.
     */
    static int getAppIconAsIntId(final Context context) {
        return context.getApplicationInfo().icon;
    }
}
