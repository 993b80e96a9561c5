/*
 * Stores incoming push payloads through StoredPushNotification and decides when to show the push
 * dialog. saveNotificationInfo keeps a payload only if it has both title_fcm and message_fcm and
 * its google.message_id differs from the id of the last stored push, so a message delivered twice
 * in a row is saved once. Each helper builds its own StoredPushNotification from the context.
 */
package com.renbetor.sendme.view.pushnotifications;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.renbetor.sendme.data.StoredPushNotification;

public class NotificationUtils {

    public static void saveNotificationInfo(Bundle data, Context context) {

        if (data != null && data.containsKey("title_fcm") && data.containsKey("message_fcm")) {

            String messageId = data.getString("google.message_id");

            // TextUtils.equals treats two nulls as equal, so a payload without a message id is
            // skipped when the last stored id is also null.
            if (!TextUtils.equals(messageId, getLastMessageID(context))) {

                saveNotificationInSharedPrefs(context, data.getString("title_fcm"),
                        data.getString("message_fcm"),
                        messageId);
            }
        }
    }

    public static void saveNotificationInSharedPrefs(Context context, String title, String message, String messageId) {

        StoredPushNotification storedPushNotification = new StoredPushNotification(context);
        storedPushNotification.addStoredPush(title, message, messageId);
    }

    public static String getLastMessageID(Context context) {

        return new StoredPushNotification(context).getMessageIdOfLastStoredPush();
    }

    public static boolean showNotificationIfRequired(Context context, FragmentManager fragmentManager) {

        StoredPushNotification storedPushNotification = new StoredPushNotification(context);
        // The dialog is shown only when exactly one push is stored; with zero, two or more,
        // nothing is shown and false is returned.
        if (storedPushNotification.getCountStoredPushes() == 1) {

            PushNotificationDialogFragment dialogFragment = PushNotificationDialogFragment.newInstance();
            dialogFragment.show(fragmentManager, dialogFragment.getClass().getSimpleName());
            return true;
        }

        return false;
    }
}
