/*
 * Keeps one encrypted Realm configuration in a static field that all database code shares. init
 * must run before getRealm, because config stays null until then. The key is made once as 64
 * random bytes, stored Base64-encoded in private SharedPreferences, and reused on later launches.
 * The private helpers open a Realm, run the write inside a transaction and close it. The DAO
 * factories give out fresh accessor objects.
 */
package com.renbetor.bankres.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.renbetor.bankres.db.dao.BankInfoDAO;
import com.renbetor.bankres.db.dao.BanksVersionDAO;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.security.SecureRandom;
import java.util.List;

public class RealmDB {

    public static RealmConfiguration config;

    /**
     * schemaVersion 1 together with the module limits the file to the classes in
     * RealmMigrationModule.
     */
    public static void initRealmConfiguration(Context context) {
        config = new RealmConfiguration.Builder()
                .name("bankresources.db")
                .modules(new RealmMigrationModule())
                .schemaVersion(1)
                .encryptionKey(encryptionKey(context))
                .migration((realm, oldVersion, newVersion) -> RealmDB.migrateRealm(realm, oldVersion, newVersion))
                .build();
    }

    /**
     * Realm.init has to come before the configuration builder is used.
     */
    public static void init(Context context) {
        Realm.init(context);
        initRealmConfiguration(context);
    }

    protected static void migrateRealm(DynamicRealm realm, long oldVersion, long newVersion) {
        realm.getSchema();
    }


    /**
     * When opening fails with the on-disk-newer message, the file is deleted and opening is tried
     * once more. Any other failure is retried without deleting. The caller owns the returned
     * instance and must close it.
     */
    public static Realm getRealm() {
        Realm realm;
        try {
            realm = Realm.getInstance(config);
        } catch (Exception e) {
            if (e.getMessage().startsWith("Realm on disk is newer than the one specified")) {
                Log.i("realm", "old version");
                if (config!=null){
                    Realm.deleteRealm(config);
                }
            }
            e.printStackTrace();
            realm = Realm.getInstance(config);
        }
        return realm;
    }

    /**
     * The first call creates and saves a key; later calls decode the same stored key, so the
     * encrypted file stays readable.
     */
    private static byte[] encryptionKey(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("bankreslib_realmdb_settings", Context.MODE_PRIVATE);
        byte[] encryptionKey;
        if (sharedPreferences.contains("key")){
            encryptionKey = Base64.decode( sharedPreferences.getString("key", null), Base64.DEFAULT);
        } else {
            encryptionKey = createNewEncryptionKey();
            sharedPreferences.edit().putString("key", Base64.encodeToString(encryptionKey, Base64.DEFAULT)).apply();
        }
        return encryptionKey;

    }

    private static byte[] createNewEncryptionKey(){
        try {
            // Realm requires an encryption key of exactly 64 bytes.
            byte[] encryptionKey = new byte[64];
            new SecureRandom().nextBytes(encryptionKey);
            return Base64.decode(Base64.encodeToString(encryptionKey, Base64.DEFAULT), Base64.DEFAULT);
        }
        catch (Exception e) {
            return createNewEncryptionKey();
        }
    }

    /**
     * Returns an unmanaged copy that can be read apart from the Realm, or null when given null.
     */
    private static <T extends RealmModel> T copyFromRealm(T object) {
        if (object == null) return null;
        Realm  realm = getRealm();
        return realm.copyFromRealm(object);
    }

    private static <T extends RealmModel> List<T> copyFromRealm(Iterable<T> object) {
        if (object == null) return null;
        Realm realm = getRealm();
        return realm.copyFromRealm(object);
    }

    /**
     * copyToRealmOrUpdate inserts new objects and overwrites ones whose primary key already
     * exists; null input does nothing.
     */
    private static <T extends RealmModel> void safeCopyToRealmOrUpdate(Iterable<T> data) {
        if (data == null) return;
        Realm realm = getRealm();
        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(data));
        realm.close();
    }

    private static <T extends RealmModel> void safeCopyToRealmOrUpdate(T data) {
        if (data == null) return;
        Realm realm = getRealm();
        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(data));
        realm.close();
    }

    private static <T extends RealmModel> void safeDeleteAll(Class<T> tClass) {
        Realm realm = getRealm();
        realm.executeTransaction(realm1 -> realm1.delete(tClass));
        realm.close();
    }

    /**
     * Deletes every object whose field itemName equals value. When nothing matches, nothing is
     * deleted.
     */
    private static <T extends RealmModel> void safeDelete(Class<T> tClass, String itemName, String value) {
        Realm realm = getRealm();
        realm.executeTransaction(realm1 -> realm1.where(tClass).equalTo(itemName, value).findAll().deleteAllFromRealm());
        realm.close();
    }


    public static BanksVersionDAO banksVersionDAO() {
        return new BanksVersionDAO();
    }

    public static BankInfoDAO banksInfoDAO() {
        return new BankInfoDAO();
    }


}
