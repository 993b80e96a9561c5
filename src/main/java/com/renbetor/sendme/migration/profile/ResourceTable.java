/*
 * Reads one named setting from the legacy "parameters" table, where each row pairs a name with an
 * encrypted value blob.
 */
package com.renbetor.sendme.migration.profile;

import android.database.sqlite.SQLiteDatabase;

public class ResourceTable {

    public static final String TABLE_NAME = "parameters";

    public static final String PARAM_NAME = "name";

    public static final String PARAM_VALUE = "value";

    public static String getResourceValue(String key, SQLiteDatabase db, DatabaseEncryptor encryptor) {
        String value = null;
        DatabaseCursor cursor = DatabaseCursor.createQueryStatement(db, TABLE_NAME, null, PARAM_NAME + "=? ", new String[]{key}, null, null, null, null);
        // Only the first matching row is used; with no match the result stays null.
        if (cursor.moveToFirst()) {
            value = encryptor.decryptString(cursor.getBlob(PARAM_VALUE));
        }
        cursor.close();
        return value;
    }
}
