package com.dorvanex.sdk.constants;

/**
 * Keys of the push message's data payload, the notification channel, and the screen a tapped
 * notification opens.
 */
public class Constants {

    public static final String NOTIFICATION_channelId = "melrovex_notifications";
    public static final String NOTIFICATION_channelName = "Notifications";

    public static final String NOTIFICATION_TITLE = "title";
    public static final String NOTIFICATION_DESCRIPTION = "desc";
    public static final String NOTIFICATION_IMAGE = "image";
    public static final String NOTIFICATION_DEEPLINK = "deeplink";
    public static final String NOTIFICATION_PRIORITY = "priority";
    public static final String NOTIFICATION_SOUND = "sound";
    public static final String NOTIFICATION_ACTION = "actions";

    /** The app's launcher screen, which takes the extras "title", "desc" and "image". */
    public static final String NOTIFICATION_LANDING = "com.melrovex.app.features.splash.ui.SplashActivity";
}
