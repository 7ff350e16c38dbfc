package com.dorvanex.sdk.NotificationService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorvanex.sdk.constants.Constants;
import com.dorvanex.sdk.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * Receives pushes and turns them into system notifications. The data payload is used first; the
 * notification payload is only a fallback.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    private int NOTIFICATION_ID = 0;
    private String GENERAL_NOTIFICATION = "GENERAL";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        LogUtils.logE(TAG, "From: " + remoteMessage.getFrom());
        try {
            // A message with an empty data map posts its notification payload, if it carries one.
            if (remoteMessage.getData().size() > 0) {
                Bundle bundle = new Bundle();
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                    LogUtils.logE("MSG DATA", entry.getKey() + " val: " + entry.getValue());
                }
                FirebaseMessageHandler.createNotification(getApplicationContext(), bundle);
            } else if (remoteMessage.getNotification() != null) {
                sendNotification(remoteMessage);
            }
        } catch (Throwable throwable) {
            if (remoteMessage.getNotification() != null) {
                // fall back to the notification payload
                LogUtils.logD(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

                sendNotification(remoteMessage);
            }
        }

    }


    @Override
    public void onNewToken(String token) {
        LogUtils.logD(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void sendNotification(RemoteMessage remoteMessage) {


        LogUtils.logE("object", remoteMessage.toString());

        String description = remoteMessage.getNotification().getBody();
        String imageUrl = "";
        String notificationType = "";

        String title = remoteMessage.getNotification().getTitle();
        String notificationBody = remoteMessage.getNotification().getBody();

        // imageUrl and notificationType stay "" when absent, so later equals() and URL parsing get
        // a non-null value.
        if (remoteMessage.getData().size() > 0) {

            if (remoteMessage.getData().containsKey("image")) {
                imageUrl = remoteMessage.getData().get("image");
            }

            if (remoteMessage.getData().containsKey("notification_type")) {
                notificationType = remoteMessage.getData().get("notification_type");
            }
        }

        // No execute() arguments are passed; doInBackground reads the fields set in the
        // constructor instead.
        new generateNotification(getApplicationContext(), title, notificationBody, description, imageUrl, notificationType).execute();
    }

    private void sendRegistrationToServer(String deviceToken) {
    }

    /**
     * Downloads the optional image off the main thread, then builds and posts the notification in
     * onPostExecute on the main thread.
     */
    public class generateNotification extends AsyncTask<String, Void, Bitmap> {

        private Context mContext;
        private String title, message, description, imageUrl, notificationType;

        /**
         * subTile is stored as description and sent as the "desc" extra. sendNotification passes
         * the notification body for both message and subTile.
         */
        public generateNotification(Context context, String title, String message, String subTile, String imageUrl,
                                    String notificationType) {
            super();
            this.mContext = context;
            this.title = title;
            this.message = message;
            this.description = subTile;
            this.imageUrl = imageUrl;
            this.notificationType = notificationType;
        }

        /**
         * An empty or invalid imageUrl throws MalformedURLException, and an unreachable one throws
         * IOException. Both return null, so the notification falls back to text only.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            URL url = null;
            HttpURLConnection connection = null;
            InputStream input = null;
            try {
                url = new URL(imageUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                input = connection.getInputStream();
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                return myBitmap;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            // The cast keeps only the low 32 bits of the time, so the id may be negative. Ids
            // differ for posts made at different milliseconds, so a new notification does not
            // replace an earlier one.
            NOTIFICATION_ID = (int) System.currentTimeMillis();
            String channelId = Constants.NOTIFICATION_channelId;
            String channelName = Constants.NOTIFICATION_channelName;

            NotificationManager notificationManager = (NotificationManager) getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Android 8.0 and later require a channel before notifying. Re-creating an existing
            // channel id does not change its importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            Uri defaultSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, channelId)
                    .setContentTitle(title).setAutoCancel(true).setSound(defaultSoundURI)
                    .setSmallIcon(getApplicationInfo().icon)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

            Intent intent = null;
            // Only "GENERAL" gets the picture style and the title, desc and image extras. Every
            // other type, including "", gets text only.
            if (notificationType.equals(GENERAL_NOTIFICATION)) {

                if (result != null) {
                    NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
                    bigPicture.bigPicture(result);
                    notificationBuilder.setStyle(bigPicture);
                } else {
                    // Messages under 40 chars show as plain content text. Longer ones use
                    // BigTextStyle so they can expand.
                    if (message == null || message.length() < 40) {
                        notificationBuilder.setContentText(message);
                    } else {
                        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
                    }
                }

                try {
                    intent = new Intent(getApplicationContext(), Class.forName(Constants.NOTIFICATION_LANDING));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                intent.putExtra("title", title);
                intent.putExtra("desc", description);
                intent.putExtra("image", imageUrl);
                // Each post uses its own request code, so its PendingIntent keeps its own extras.
                // FLAG_IMMUTABLE is required from Android 12 on.
                notificationBuilder.setContentIntent(PendingIntent.getActivity(mContext, NOTIFICATION_ID, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            } else {
                try {
                    intent = new Intent(getApplicationContext(), Class.forName(Constants.NOTIFICATION_LANDING));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                notificationBuilder.setContentIntent(PendingIntent.getActivity(mContext, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

                if (message == null || message.length() < 40) {
                    notificationBuilder.setContentText(message);
                } else {
                    notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
                }
            }

            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }

    }

}
