package com.melrovex.app.features.oba.ui.notification;

import android.content.Context;

import com.melrovex.app.features.base.BaseView;
import com.melrovex.app.features.oba.ui.notification.model.NotificationData;

/**
 * Pairs the notification screen with the presenter that loads a customer's notifications.
 */
public class NotificationContract {

    public interface View extends BaseView {
        /**
         * Called with null after a failed load, so implementations must accept null.
         */
        void showNotification(NotificationData notificationData);
    }

    public interface Presenter {
        void fetchNotification(Context context, String customerId);
    }
}
