/*
 * Turns incoming push notifications into an in-app local broadcast with action "Push", and stores
 * each refreshed messaging token in SharedPreference. Messages without a notification payload are
 * dropped. Title and body come from that payload, while link and image come from the data map.
 */
package tw.com.nornenix.android.fcm;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import tw.com.nornenix.android.config.SharedPreference;
import tw.com.nornenix.android.utils.LogUtil;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static String TAG = MyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);

        if (null == remoteMessage) return;

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification == null) return;

        // Each absent field becomes an empty string, so receivers always find four non-null string
        // extras.
        String title = "";
        if (notification.getTitle() != null)
            title = notification.getTitle();

        String body = "";
        if (notification.getBody() != null)
            body = notification.getBody();

        String link = "";
        if (remoteMessage.getData().get("link") != null)
            link = remoteMessage.getData().get("link");

        String image = "";
        if (remoteMessage.getData().get("image") != null)
            image = remoteMessage.getData().get("image");

        LogUtil.Logv("devlog", "firebase noti :" + link);

        //local 端廣播
        Intent newIntent = new Intent("Push");
        newIntent.putExtra("title", title);
        newIntent.putExtra("desc", body);
        newIntent.putExtra("link", link);
        newIntent.putExtra("image", image);
        // LocalBroadcastManager delivers only to receivers registered within this app, so a
        // receiver must register for the "Push" action to see the message.
        LocalBroadcastManager.getInstance(this).sendBroadcast(newIntent);
    }

    @Override
    public void onNewToken(String token) {
        LogUtil.Logd(TAG, "Refreshed token: " + token);
        //保存Messaging Token
        SharedPreference.setMessageToken(token);
    }
}
