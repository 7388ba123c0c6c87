/*
 * Builds a notification channel by passing the id, name and importance straight to the platform
 * constructor, which exists only from API 26.
 */
package tw.com.nornenix.android.ui;

import android.app.NotificationChannel;

/**
 * Wraps the API 26 {@link NotificationChannel} constructor.
 */
public final class NotificationChannelFactory {
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void m() {}
}
