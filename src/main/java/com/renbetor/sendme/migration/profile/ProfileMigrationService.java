/*
 * Moves authentication data out of a legacy SQLite database into an Authenticator and then empties
 * that database. migrate only opens and closes the helper; opening a writable database is what
 * makes SQLiteOpenHelper run onUpgrade when the stored version is below 4. Inside one transaction
 * the msisdn, device id and device token are decrypted from the parameters table and passed on
 * before every user table is dropped, so the reads must come first.
 */
package com.renbetor.sendme.migration.profile;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.migration.IMigrationService;

import java.util.ArrayList;
import java.util.List;

public class ProfileMigrationService implements IMigrationService {

    private Authenticator authenticator;

    public ProfileMigrationService(Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public void migrate(Context context) {
        SQLiteOpenHelper openHelper = new OpenHelper(context);
        // The handle is not needed; getWritableDatabase is called only to trigger create or
        // upgrade.
        openHelper.getWritableDatabase().close();
    }

    class OpenHelper extends SQLiteOpenHelper {

        private static final int DATABASE_VERSION = 4;
        private static final String DATABASE_NAME = "data.db";

        private DatabaseEncryptor encryptor;

        public OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);

            encryptor = new DatabaseEncryptor(context);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (oldVersion < 4) {
                try {
                    db.beginTransaction();
                    copyAuthenticationData(db);
                    removeAllTables(db);
                    db.setTransactionSuccessful();
                } finally {
                    // If setTransactionSuccessful was not reached, for example because a read
                    // threw, endTransaction rolls the drops back.
                    db.endTransaction();
                }
            }
        }

        private void copyAuthenticationData(SQLiteDatabase db) {
            String msisdn = ResourceTable.getResourceValue("MSISDN", db, encryptor);
            // A 10-character msisdn gets a leading 7, giving 11 characters; null, empty or other
            // lengths pass through unchanged.
            if (!TextUtils.isEmpty(msisdn) && msisdn.length() == 10) {
                msisdn = '7' + msisdn;
            }
            authenticator.setMsisdn(msisdn);

            String deviceId = ResourceTable.getResourceValue("DEVICE_ID", db, encryptor);
            authenticator.setDeviceId(deviceId);

            String deviceToken = ResourceTable.getResourceValue("DEVICE_TOKEN", db, encryptor);
            authenticator.setDeviceToken(deviceToken);
        }

        private void removeAllTables(SQLiteDatabase db) {
            List<String> tables = new ArrayList<>();
            Cursor cursor = db.rawQuery("SELECT * FROM sqlite_master WHERE type='table';", null);
            // Column 1 of sqlite_master is the table name; Android's android_metadata and SQLite's
            // sqlite_sequence are kept.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String name = cursor.getString(1);
                if (!name.equals("android_metadata") && !name.equals("sqlite_sequence")) {
                    tables.add(name);
                }
            }
            cursor.close();

            // Names are gathered first and dropped only after the cursor is closed.
            for (String tableName : tables) {
                String dropQuery = "DROP TABLE IF EXISTS " + tableName;
                db.execSQL(dropQuery);
            }
        }
    }
}
