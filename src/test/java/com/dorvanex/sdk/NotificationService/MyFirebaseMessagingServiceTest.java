/*
 * Robolectric tests for MyFirebaseMessagingService. Each test builds a MESSAGING_EVENT intent
 * addressed to the app's package, with the message fields as extras, and starts the service
 * directly with it. Each then polls the shadow NotificationManager in short sleeps until a
 * notification appears or the loop runs out, and checks what was posted. The three cases are: a
 * data message with title, text and image URL; a message carrying only a notification-part title;
 * and an image server that accepts the connection but never answers, where the message must still
 * appear as a text-style notification.
 */
package com.dorvanex.sdk.NotificationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.melrovex.app.features.splash.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.net.InetAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /** A data message, as the host delivers it to the manifest's messaging service, is posted; tapping it opens the launcher with its extras. */
    @Test
    public void aDataMessageIsPostedAndOpensTheLauncherWithItsExtras() throws Exception {
        // The intent mimics a delivered data message: the messaging action, the app's package, a
        // "from" sender and the data keys title, desc and image.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("from", "shop")
                .putExtra("title", "Fresh mangoes")
                .putExtra("desc", "In stock today")
                .putExtra("image", "http://127.0.0.1:9/mango.png");
        // Confirms that the manifest routes this action to the service under test, so the test
        // exercises the real declared entry point.
        assertEquals(MyFirebaseMessagingService.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveService(push, 0).serviceInfo.name);

        // Builds and creates the service, then delivers the intent through onStartCommand with
        // flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // Waits up to 250 × 20 ms, about 5 s, for work that finishes off the test thread. The loop
        // ends as soon as one notification exists.
        for (int i = 0; i < 250 && notifications.size() == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, notifications.size());
        Notification posted = notifications.getAllNotifications().get(0);
        assertEquals("Fresh mangoes", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("In stock today", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A notification without a small icon resource would fail to show on a device, so a
        // nonzero id is required.
        assertNotEquals(0, posted.getSmallIcon().getResId());

        // The saved intent inside the content PendingIntent is what the system would launch on a
        // tap.
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("Fresh mangoes", tapped.getStringExtra("title"));
        assertEquals("In stock today", tapped.getStringExtra("desc"));
        assertEquals("http://127.0.0.1:9/mango.png", tapped.getStringExtra("image"));
        // CLEAR_TOP must be among the launch flags. Other flags may also be set.
        assertTrue((tapped.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** A message with only a notification part, as a console sends it, is posted too, though it has no body. */
    @Test
    public void aNotificationOnlyMessageIsPosted() throws Exception {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("from", "shop")
                .putExtra("notification.title", "Sale starts now");

        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        for (int i = 0; i < 250 && notifications.size() == 0; i++) {
            Thread.sleep(20);
            // Unlike the other two loops, this one also runs the main looper's queued tasks, so a
            // notification posted through the main thread is seen.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, notifications.size());
        assertEquals("Sale starts now", notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    /** An image server that takes the connection and never answers holds the message only for a while: it is posted as text. */
    @Test
    public void aStalledImageServerStillLetsTheMessageShowAsText() throws Exception {
        // Port 0 lets the system choose a free loopback port, with a backlog of 1. The socket
        // never accepts, so a client connects but never receives a reply until the socket closes
        // at the end of the block.
        try (ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                    .putExtra("from", "shop")
                    .putExtra("title", "Fresh mangoes")
                    .putExtra("desc", "In stock today")
                    .putExtra("image", "http://127.0.0.1:" + stalled.getLocalPort() + "/mango.png");

            Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

            ShadowNotificationManager notifications = shadowOf((NotificationManager)
                    RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
            // Allows up to 500 × 20 ms, about 10 s, twice the other tests' wait, so the image
            // fetch can give up before the deadline.
            for (int i = 0; i < 500 && notifications.size() == 0; i++) {
                Thread.sleep(20);
            }
            assertEquals(1, notifications.size());
            // The BigTextStyle template shows that the message was posted with text styling after
            // the image could not be fetched.
            assertEquals(Notification.BigTextStyle.class.getName(),
                    notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEMPLATE));
        }
    }
}
