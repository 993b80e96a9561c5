package com.renbetor.sendme.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.SplashActivity;
import com.renbetor.sendme.view.pushnotifications.NotificationUtils;

/**
 * Service for push messages.
 */

public class PushMessagesService extends FirebaseMessagingService {

    /**
     * The method in which the push message is received from the FCM service.
     * If the message has a notification part, a notification is displayed and saved;
     * in any case a broadcast about the received push is sent.
     * @param remoteMessage
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only messages with a notification part produce a system notification and a saved entry;
        // data-only messages go straight to the broadcast.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String text = remoteMessage.getNotification().getBody();

            String titleFcm = null;
            String textFcm = null;
            // The data values "title_fcm" and "message_fcm" change only the saved text, never the
            // shown notification.
            if(remoteMessage.getData() != null){
                titleFcm = remoteMessage.getData().get("title_fcm");
                textFcm = remoteMessage.getData().get("message_fcm");
            }
            sendNotification(title, text, titleFcm, textFcm);
        }
        // Sent for every received message, with or without a notification part.
        sendBroadcast(new Intent("com.renbetor.sendme.SHOW_PUSH"));
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * The metod which create new notification and save it to shared preferences
     * @param title
     * @param text
     * @param titleFCM
     * @param textFCM
     */
    private void sendNotification(String title, String text, String titleFCM, String textFCM) {

        Intent intent = new Intent(this, SplashActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Request code 0 and the same intent every time, so all notifications share one
        // PendingIntent that opens the splash screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,intent,0);

        Notification notification = new NotificationCompat.Builder(this, "general")
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.icon_push_notification)
                .setColor(ContextCompat.getColor(this,R.color.main_color))
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .build();

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 0: each new push replaces the previous notification instead of stacking.
        notificationManager.notify(0,notification);

        // Non-empty data values win; otherwise the notification's own title and body are saved.
        String headerText = !TextUtils.isEmpty(titleFCM) ? titleFCM : title;
        String bodyText = !TextUtils.isEmpty(textFCM) ? textFCM : text;
        NotificationUtils.saveNotificationInSharedPrefs(
                this,
                headerText,
                bodyText,
                "");
    }

}
