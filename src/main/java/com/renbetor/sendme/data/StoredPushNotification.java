/*
 * Holds at most one push notification in the preferences file "stored_push_notification". Adding a
 * push overwrites the title, message and id and sets the count to 1. The getters read these values
 * back and give "" or 0 when nothing is stored.
 */
package com.renbetor.sendme.data;

import android.content.Context;

import com.renbetor.sendme.data.sharedprefs.BaseSharedPrefs;

/**
 * Класс для хранения данных нотификаций.
 */
public class StoredPushNotification extends BaseSharedPrefs {

    private static final String PREF_NAME = "stored_push_notification";

    private static final String COUNT_STORED_PUSHES = "COUNT_STORED_PUSHES";
    private static final String MESSAGE_STORED_PUSHES = "MESSAGE_STORED_PUSHES";
    private static final String MESSAGE_ID_STORED_PUSHES = "MESSAGE_ID_STORED_PUSHES";
    private static final String TITLE_STORED_PUSHES = "TITLE_STORED_PUSHES";

    public StoredPushNotification(Context context) {
        super(context, PREF_NAME);
    }

    /**
     * The count is set, not incremented, so a second push replaces the first and the count stays
     * 1.
     */
    public void addStoredPush(String title, String message, String messageId) {
        getStorage().saveInt(COUNT_STORED_PUSHES, 1);
        getStorage().saveString(MESSAGE_STORED_PUSHES, message);
        getStorage().saveString(TITLE_STORED_PUSHES, title);
        getStorage().saveString(MESSAGE_ID_STORED_PUSHES, messageId);
    }

    /**
     * The message id is not removed, so getMessageIdOfLastStoredPush still returns the last id
     * after deletion, while the count reads 0.
     */
    public void deleteStoredPush() {
        getStorage().deleteInt(COUNT_STORED_PUSHES);
        getStorage().deleteString(MESSAGE_STORED_PUSHES);
        getStorage().deleteString(TITLE_STORED_PUSHES);
    }

    public int getCountStoredPushes() {
        return getStorage().getInt(COUNT_STORED_PUSHES);
    }

    public String getTitleOfStoredPush() {
        return getStorage().getString(TITLE_STORED_PUSHES);
    }

    public String getMessageOfStoredPush() {
        return getStorage().getString(MESSAGE_STORED_PUSHES);
    }

    public String getMessageIdOfLastStoredPush() {
        return getStorage().getString(MESSAGE_ID_STORED_PUSHES);
    }

}
