/*
 * Keeps the SDK's local data in one encrypted Realm database and exposes it through static nested
 * groups, one per kind of record, such as key/value pairs, auth entries, cards, bins, menus and
 * invoices. init must run before any other call, because every access opens a Realm from the
 * configuration it builds. Reads go through read, which opens a Realm, runs a query and closes it,
 * with results copied out first so callers get detached objects that outlive the instance. Writes
 * open and close their own Realm around one transaction, while favorites and cards return
 * Observables that keep a Realm open for as long as the subscription lives.
 */
package com.renbetor.openapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.renbetor.openapi.db.model.KeyValueObject;
import com.renbetor.openapi.db.model.TemplateMenuItem;
import com.renbetor.openapi.dto.AddressDTO;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.EmailSettingsStatusDTO;
import com.renbetor.openapi.dto.ProfileDTO;
import com.renbetor.openapi.dto.ProfileNotifyStatusDTO;
import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Sort;

import java.security.SecureRandom;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class Repository {

    private static final String REALM_DB_NAME = "OpenApiRealmDB";
    /**
     * Set only by init and null until then; every Realm opened by getRealm shares this name,
     * schema version, key and migration.
     */
    private static RealmConfiguration realmConfiguration;

    /**
     * Realm.init must come before the builder, which needs the library initialised; the key comes
     * from preferences so each launch opens the existing file with the same key, and
     * RepositoryMigration upgrades files written under an older schema version.
     */
    static void init(Context context) {
        Realm.init(context);
        realmConfiguration = new RealmConfiguration.Builder()
                .name(REALM_DB_NAME)
                .modules(new OpenApiMigrationModule())
                .schemaVersion(21L)
                .encryptionKey(encryptionKey(context))
                .migration(new RepositoryMigration())
                .build();
    }

    static Realm getRealm() {
        return Realm.getInstance(realmConfiguration);
    }

    /**
     * The key is kept Base64-encoded in a private preferences file. The first call generates and
     * stores it, and every later call decodes the same bytes, so the database file stays readable
     * across launches.
     */
    private static byte[] encryptionKey(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("repository_setting", Context.MODE_PRIVATE);
        byte[] result;
        if (preferences.contains("key")) {
            result = Base64.decode(preferences.getString("key", null), Base64.DEFAULT);
        } else {
            result = createNewEncryptionKey();
            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // key, so a second init in the same process reads back the same value.
            preferences.edit().putString("key", Base64.encodeToString(result, Base64.DEFAULT)).apply();
        }
        return result;
    }

    private static byte[] createNewEncryptionKey() {
        try {
            // Realm encryption keys must be exactly 64 bytes long.
            byte[] buffer = new byte[64];
            new SecureRandom().nextBytes(buffer);
            return Base64.decode(Base64.encodeToString(buffer, Base64.DEFAULT), Base64.DEFAULT);
        } catch (Exception ex) {
            return createNewEncryptionKey();
        }
    }

    /**
     * All five tables are cleared in one transaction, so either all of them are emptied or none
     * is; key/value entries, auth entries, bins, menus and favorites are left in place.
     */
    static void clearUsersData() {
        Realm realm = getRealm();
        realm.executeTransaction(_realm -> {
            _realm.delete(CardBasicDTO.class);
            _realm.delete(InvoiceDTO.class);
            _realm.delete(EmailSettingsStatusDTO.class);
            _realm.delete(ProfileDTO.class);
            _realm.delete(AddressDTO.class);
        });
        realm.close();
    }

    /**
     * Kept apart from clearUsersData, so signing out and clearing user data can be done
     * independently.
     */
    static void clearAuthData() {
        Realm realm = getRealm();
        realm.executeTransaction(_realm -> _realm.delete(AuthDataEntry.class));
        realm.close();
    }

    static class KeyValueData {

        /**
         * Returns null when no row has this key, because findFirst yields null and copyFromRealm
         * passes null through.
         */
        static String getValue(String key) {
            KeyValueObject keyValueObject = read(realm -> copyFromRealm(realm.where(KeyValueObject.class)
                    .equalTo("key", key)
                    .findFirst()));
            return keyValueObject == null ? null : keyValueObject.getValue();
        }

        static void setValue(String key, String value) {
            safeCopyToRealmOrUpdate(new KeyValueObject(key, value));
        }
    }

    static class AuthData {

        static String getValue(String key) {
            AuthDataEntry authDataEntry = read(realm -> copyFromRealm(realm.where(AuthDataEntry.class)
                    .equalTo("key", key)
                    .findFirst()));
            return authDataEntry == null ? null : authDataEntry.value;
        }

        static void setValue(String key, String value) {
            safeCopyToRealmOrUpdate(new AuthDataEntry(key, value));
        }
    }

    static class EmailData {

        static EmailSettingsStatusDTO getEmailStatusValue() {
            return read(realm -> copyFromRealm(realm.where(EmailSettingsStatusDTO.class)
                    .findFirst()));
        }

        static void saveEmailStatus(EmailSettingsStatusDTO emailSettingsDTO) {
            safeCopyToRealmOrUpdate(emailSettingsDTO);
        }

        /**
         * A missing or empty value gives null, so callers can tell "never stored" from false; any
         * stored text other than "true" (in any case) reads as false.
         */
        static Boolean getEmailNotifyStatusValue() {
            String value = KeyValueData.getValue("emailNotifyStatus");
            return TextUtils.isEmpty(value) ? null : Boolean.valueOf(value);
        }

        static void saveEmailNotifyStatus(ProfileNotifyStatusDTO profileSettingsDTO) {
            if (profileSettingsDTO != null) {
                // isEmailEnabled must be non-null here, since toString is called on it; true is
                // stored as the text "true".
                KeyValueData.setValue("emailNotifyStatus", profileSettingsDTO.isEmailEnabled().toString());
            }
        }
    }

    static class BillingAddress {

        /**
         * Delete and insert run in the same transaction, so the table ends up holding exactly the
         * given list and readers never see a half-replaced set; an empty list leaves the table
         * empty.
         */
        static void saveAll(List<AddressDTO> addressList) {
            executeTransaction(realm -> {
                realm.delete(AddressDTO.class);
                realm.insertOrUpdate(addressList);
            });
        }

        static List<AddressDTO> getAll() {
            return read(realm -> copyFromRealm(realm.where(AddressDTO.class).findAll()));
        }
    }

    static class PaymentMenuItems {

        /**
         * The version is stored on every menu item, so the first row is enough to read it; an
         * empty table gives 0.
         */
        static long getSavedVersion() {
            PaymentMenuItemDTO paymentMenuItemDTO = read(realm -> copyFromRealm(realm.where(PaymentMenuItemDTO.class).findFirst()));
            return paymentMenuItemDTO == null ? 0 : paymentMenuItemDTO.getVersion();
        }

        /**
         * Stamps the version on every item stored now; items saved after this call keep whatever
         * version they carry.
         */
        static void saveVersion(long version) {
            Realm realm = getRealm();
            realm.executeTransaction(_realm -> {
                for (PaymentMenuItemDTO menuItemDTO : _realm.where(PaymentMenuItemDTO.class).findAll()) {
                    menuItemDTO.setVersion(version);
                }
            });
            realm.close();
        }

        static void deleteAll() {
            safeDeleteAll(PaymentMenuItemDTO.class);
        }

        static void saveAll(List<PaymentMenuItemDTO> paymentMenuItemDTOList) {
            safeCopyToRealmOrUpdate(paymentMenuItemDTOList);
        }

        static List<PaymentMenuItemDTO> getPaymentMenuItems() {
            return read(realm -> copyFromRealm(realm.where(PaymentMenuItemDTO.class).findAll()));
        }

        static List<PaymentMenuItemDTO> getRootPaymentMenuItems() {
            // Root items are those whose parent link is null.
            return read(realm -> copyFromRealm(realm.where(PaymentMenuItemDTO.class).isNull("parent").findAll()));
        }

        static PaymentMenuItemDTO getPaymentMenuItemByAlias(String alias) {
            return read(realm -> copyFromRealm(realm.where(PaymentMenuItemDTO.class)
                    .equalTo("alias", alias)
                    .findFirst()));
        }

        /**
         * Matches on the alias of the linked payment object, not on the item's own alias field.
         */
        static PaymentMenuItemDTO getPaymentMenuItemByPaymentId(String paymentAlias) {
            return read(realm -> copyFromRealm(realm.where(PaymentMenuItemDTO.class)
                    .equalTo("payment.alias", paymentAlias)
                    .findFirst()));
        }
    }

    static class ProfileData {

        static ProfileDTO getProfile() {
            return read(realm -> copyFromRealm(realm.where(ProfileDTO.class).findFirst()));
        }

        /**
         * Deleting first leaves a single profile row, which is the one getProfile reads with
         * findFirst.
         */
        static void setProfile(ProfileDTO profileDTO) {
            executeTransaction(_realm -> {
                _realm.delete(ProfileDTO.class);
                _realm.copyToRealmOrUpdate(profileDTO);
            });
        }
    }

    static class Favorites{

        /**
         * Replaces the whole favorites table in one transaction, in the same way as
         * BillingAddress.saveAll.
         */
        static void update(List<TemplateDTO> templateDTOS) {
            executeTransaction(_realm -> {
                _realm.delete(TemplateDTO.class);
                _realm.insertOrUpdate(templateDTOS);
            });
        }

        /**
         * asFlowable emits the results again each time the table changes; each emission is mapped
         * to a detached copy, and the Realm is held by execute until the subscription ends.
         */
        static Observable<List<TemplateDTO>> favorites() {
            return execute(_realm -> _realm.where(TemplateDTO.class).findAll().asFlowable()
                    .map(_realm::copyFromRealm));
        }
    }

    static class Cards {

        private static final Object lock = new Object();

        static Observable<List<CardBasicDTO>> cards() {
            return execute(_realm -> _realm.where(CardBasicDTO.class).findAll().asFlowable()
                    .map(_realm::copyFromRealm));
        }

        static void update(List<CardBasicDTO> cardBasicDTOS) {
            executeTransaction(_realm -> {
                _realm.delete(CardBasicDTO.class);
                _realm.insertOrUpdate(cardBasicDTOS);
            });
        }

        static void saveCard(CardBasicDTO cardDTO) {
            safeCopyToRealmOrUpdate(cardDTO);
        }

        static CardBasicDTO getCard(String cardId) {
            return read(realm -> copyFromRealm(realm.where(CardBasicDTO.class)
                    .equalTo("id", cardId)
                    .findFirst()));
        }

        /**
         * Deletes every row whose id matches; an unknown id leaves the table unchanged.
         */
        static void deleteCard(String cardId) {
            safeDelete(CardBasicDTO.class, "id", cardId);
        }
    }

    static class Bins {

        static void saveAll(List<BinDTO> binDTOS) {
            safeCopyToRealmOrUpdate(binDTOS);
        }

        static BinDTO getBinByCardId(String cardId) {
            return read(realm -> copyFromRealm(realm.where(BinDTO.class)
                    .equalTo("cardId", cardId)
                    .findFirst()));
        }

        /**
         * Bin rows are keyed by the first six characters of the number; a null or shorter number
         * can match nothing, so it returns null before any query is made.
         */
        static BinDTO getBin(String cardNumber) {
            if (cardNumber == null || cardNumber.length() < 6) {
                return null;
            }
            String key = cardNumber.substring(0, 6);
            List<BinDTO> bins = read(realm -> copyFromRealm(realm.where(BinDTO.class)
                    .equalTo("bin", key)
                    .findAll()));
            int size = bins.size();
            if (size == 0) {
                return null;
            }

            // find Bin
            for (BinDTO binDTO : bins) {
                // если диапазоны не заданы, то считаем, что bin найден для всех карт начинающихся на это значение
                if (binDTO.getRangeStart() == null || binDTO.getRangeFinish() == null) {
                    return binDTO;
                }
                // если диапазоны заданы, ищем bin входящий в диапазон
                if (cardNumber.length() < 8) {
                    // Ranged rows need at least eight digits, but a later row without a range can
                    // still match, so the loop goes on instead of returning.
                    continue;
                }
                if (cardNumber.matches("\\d+")) {// если номер не содержит символы, кроме целого числа
                    // Only the first eight digits are compared, and both range values must print
                    // at least eight characters. For example, card 1234567890123456 gives
                    // 12345678; a range from 1234560000000000 to 1234569999999999 gives 12345600
                    // and 12345699, so the row matches.
                    Long cardFirstEight = Long.valueOf(cardNumber.substring(0, 8));
                    Long rangeStart = Long.valueOf(binDTO.getRangeStart().toString().substring(0, 8));
                    Long rangeFinish = Long.valueOf(binDTO.getRangeFinish().toString().substring(0, 8));
                    if (cardFirstEight >= rangeStart && cardFirstEight <= rangeFinish) {
                        return binDTO;
                    }
                }
            }
            return null;
        }

        /**
         * Stamps the timestamp on every stored bin, in the same way as
         * PaymentMenuItems.saveVersion.
         */
        static void saveLastEditTimestamp(final long lastEditTimestamp) {
            Realm realm = getRealm();
            realm.executeTransaction(_realm -> {
                for (BinDTO binDTO : _realm.where(BinDTO.class).findAll()) {
                    binDTO.saveLastEditTimestamp(lastEditTimestamp);
                }
            });
            realm.close();
        }

        /**
         * Gives 0 when there are no bins or the first row has no timestamp.
         */
        static long getLastEditTimestamp() {
            BinDTO binDTO = read(realm -> copyFromRealm(realm.where(BinDTO.class).findFirst()));
            return binDTO == null || binDTO.getLastEditTimestamp() == null
                    ? 0 : binDTO.getLastEditTimestamp();
        }

        static void deleteAll() {
            Log.i("openapi", "Bins" + " " + "deleteAll " );
            safeDeleteAll(BinDTO.class);
            Log.i("openapi", "Bins" + " " + "deleteAll comleted" );
        }
    }

    static class TemplateMenuItems {

        /**
         * lang must be non-null; it is upper-cased before being matched. A row found here always
         * has a menu, because the query filters on menu.lang.
         */
        static long getSavedVersion(String lang, String pageAlias) {
            TemplateMenuItem templateMenuItem =
                    read(realm -> copyFromRealm(realm.where(TemplateMenuItem.class)
                            .equalTo("name", pageAlias)
                            .equalTo("menu.lang", lang.toUpperCase())
                            .findFirst()));
            return templateMenuItem == null ? 0 : templateMenuItem.getMenu().getVersion();
        }

        static void deleteAll() {
            safeDeleteAll(TemplateMenuItem.class);
        }

        /**
         * Filters only on name, so the page is removed for every language.
         */
        static void delete(String pageAlias) {
            safeDelete(TemplateMenuItem.class, "name", pageAlias);
        }

        static void save(TemplateMenuItem templateMenuItem) {
            safeCopyToRealmOrUpdate(templateMenuItem);
        }

        static void saveAll(List<TemplateMenuItem> templateMenuItems) {
            safeCopyToRealmOrUpdate(templateMenuItems);
        }

        static List<TemplateMenuItem> getTemplateMenuItems() {
            return read(realm -> copyFromRealm(realm.where(TemplateMenuItem.class).findAll()));
        }

        static TemplateMenuItem getTemplateMenuItemByName(String name) {

            return read(realm -> copyFromRealm(realm.where(TemplateMenuItem.class)
                    .equalTo("name", name)
                    .findFirst()));
        }
    }

    static class Invoices {

        static void saveAll(List<InvoiceDTO> invoiceDTOList) {
            safeCopyToRealmOrUpdate(invoiceDTOList);
        }

        static List<InvoiceDTO> getAll() {
            // Newest invoices come first, ordered by createdAt.
            return read(realm -> copyFromRealm(realm.where(InvoiceDTO.class).findAllSorted("createdAt", Sort.DESCENDING)));
        }

        static void save(InvoiceDTO dto) {
            safeCopyToRealmOrUpdate(dto);
        }
    }

    /**
     * Runs inside the caller's read lambda, so the Realm that produced object is still open while
     * the copy is made; a null from findFirst is returned without opening a Realm.
     */
    private static <T extends RealmModel> T copyFromRealm(T object) {
        return object == null ? null : read(realm -> realm.copyFromRealm(object));
    }

    /**
     * try-with-resources closes the Realm even if the query throws, so query must not return live
     * managed objects, which is why each caller wraps its query in copyFromRealm.
     */
    private static <R> R read(Func1<Realm, R> query) {
        try (Realm realm = getRealm()) {
            return query.call(realm);
        }
    }

    private static <T extends RealmModel> List<T> copyFromRealm(Iterable<T> collection) {
        return collection == null ? null : read(realm -> realm.copyFromRealm(collection));
    }

    /**
     * A null list is ignored, so no transaction is opened for it.
     */
    private static <T extends RealmModel> void safeCopyToRealmOrUpdate(Iterable<T> collection) {
        if (collection == null) {
            return;
        }
        executeTransaction(_realm -> _realm.copyToRealmOrUpdate(collection));
    }

    private static <T extends RealmModel> void safeCopyToRealmOrUpdate(T object) {
        if (object == null) {
            return;
        }
        executeTransaction(_realm -> _realm.copyToRealmOrUpdate(object));
    }

    /**
     * Clears every row of the given class in its own transaction.
     */
    private static <T extends RealmModel> void safeDeleteAll(Class<T> clazz) {
        Realm realm = getRealm();
        realm.executeTransaction(_realm -> _realm.delete(clazz));
        realm.close();
    }

    /**
     * Deletes every row whose field equals key; no match leaves the table unchanged.
     */
    private static <T extends RealmModel> void safeDelete(Class<T> clazz, String fieldName, String key) {
        Realm realm = getRealm();
        realm.executeTransaction(_realm -> {
            _realm.where(clazz).equalTo(fieldName, key).findAll().deleteAllFromRealm();
        });
        realm.close();
    }

    /**
     * Flowable.using opens a Realm for each subscriber, builds the stream from it and closes it
     * when the stream ends or is disposed; the result is turned into an RxJava 1 Observable for
     * callers.
     */
    private static <T> Observable<T> execute(Func1<Realm, Flowable<T>> func) {
        return RxJavaInterop.toV1Observable(Flowable.using(Repository::getRealm, func::call, Realm::close));
    }

    /**
     * executeTransaction commits on success, and on an exception it cancels the transaction and
     * rethrows; the try block closes the Realm in both cases.
     */
    private static void executeTransaction(Realm.Transaction transaction) {
        try (Realm realm = getRealm()) {
            realm.executeTransaction(transaction);
        }
    }
}
