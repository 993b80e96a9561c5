/*
 * Upgrades an existing Realm database schema step by step, from the stored version to the current
 * one. Realm calls migrate with the stored version. The switch enters at that version and runs
 * every later private step in ascending order. Each step changes the schema through the
 * DynamicRealm it receives, and some steps also delete the stored objects of a class. Steps find
 * classes by their simple Java class names or by literal names, so renaming a model class changes
 * which schema entry a step reads or writes.
 */
package com.renbetor.openapi;

import android.support.annotation.NonNull;

import com.renbetor.openapi.db.model.KeyValueObject;
import com.renbetor.openapi.db.model.TemplateMenuItem;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.ProfileDTO;
import com.renbetor.openapi.dto.SrcDestDTO;
import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.openapi.dto.invoice.InvoiceCardInfoDTO;
import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.openapi.dto.menu.PaymentDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.openapi.dto.menu.PaymentParameterDTO;
import com.renbetor.openapi.dto.menu.PaymentParameterFormatDTO;
import com.renbetor.openapi.dto.menu.PaymentProviderDTO;
import com.renbetor.openapi.dto.menu.TemplateMenuDTO;
import com.renbetor.openapi.dto.payment.PaymentResultDTO;
import com.renbetor.openapi.dto.payment.PaymentResultLimitDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;

/**
 * Holds no state: every step works only on the DynamicRealm passed in.
 */
public class RepositoryMigration implements RealmMigration {

    /**
     * newVersion is never read, so the chain always runs up to the last step, version 21, from
     * whichever case oldVersion matches. The long is cast to int before the switch, and values
     * outside 1 to 20 match no case, so the schema is left unchanged.
     */
    @Override
    public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
        // Each step falls through to the next so that all later migrations are applied
        switch ((int) oldVersion) {
            // For example, oldVersion 18 enters at case 18 and runs migrateToVersion19, 20 and 21
            // in that order, leaving the schema at version 21.
            case 1:
                migrateToVersion2(realm);
            case 2:
                migrateToVersion3(realm);
            case 3:
                migrateToVersion4(realm);
            case 4:
                migrateToVersion5(realm);
            case 5:
                migrateToVersion6(realm);
            case 6:
                migrateToVersion7(realm);
            case 7:
                migrateToVersion8(realm);
            case 8:
                migrateToVersion9(realm);
            case 9:
                migrateToVersion10(realm);
            case 10:
                migrateToVersion11(realm);
            case 11:
                migrateToVersion12(realm);
            case 12:
                migrateToVersion13(realm);
            case 13:
                migrateToVersion14(realm);
            case 14:
                migrateToVersion15(realm);
            case 15:
                migrateToVersion16(realm);
            case 16:
                migrateToVersion17(realm);
            case 17:
                migrateToVersion18(realm);
            case 18:
                migrateToVersion19(realm);
            case 19:
                migrateToVersion20(realm);
            case 20:
                migrateToVersion21(realm);
        }
    }

    private void migrateToVersion2(DynamicRealm realm) {
        // Version 2
        RealmObjectSchema emailSettingsStatusSchema = realm.getSchema().create("EmailSettingsStatusDTO");
        // The email is the primary key, so at most one status is stored per address. The two flags
        // are boxed Booleans and therefore nullable.
        emailSettingsStatusSchema.addField("email", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("confirmed", Boolean.class)
                .addField("isEmailEnabled", Boolean.class);
    }

    private void migrateToVersion3(DynamicRealm realm) {
        // Version 3
        realm.delete(CardBasicDTO.class.getSimpleName());
        // All CardBasicDTO objects were deleted just above, so dropping marp removes no remaining
        // data; the class itself is kept.
        realm.getSchema().get(CardBasicDTO.class.getSimpleName())
                .removeField("marp");

        // Every PaymentStateDTO object is deleted but its schema is left as is, while
        // PaymentResultDTO keeps its objects and only loses the ts field.
        realm.delete(PaymentStateDTO.class.getSimpleName());
        realm.getSchema().get(PaymentResultDTO.class.getSimpleName())
                .removeField("ts");

        // The code field is replaced by type and period, and existing limit rows read null in both
        // new String fields.
        realm.getSchema().get(PaymentResultLimitDTO.class.getSimpleName())
                .removeField("code")
                .addField("type", String.class)
                .addField("period", String.class);
    }

    private void migrateToVersion4(DynamicRealm realm) {
        // Version 4
        realm.getSchema().create("AddressDTO")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("title", String.class)
                .addField("country", String.class)
                .addField("countrySubdivision", String.class)
                .addField("city", String.class)
                .addField("streetAddress", String.class)
                .addField("postalCode", String.class)
                .addField("name", String.class)
                .addField("phone", String.class);
    }

    private void migrateToVersion5(DynamicRealm realm) {
        // Version 5
        realm.getSchema().get(BinDTO.class.getSimpleName())
                .addField("cardId", String.class);
    }

    private void migrateToVersion6(DynamicRealm realm) {
        // Version 6
        realm.getSchema().get(PaymentResultDTO.class.getSimpleName())
                .addField("transferCode", String.class);
    }

    /**
     * Classes are created leaf first, because a link field can only name a schema that already
     * exists: the format class comes before parameters, parameters and providers before payment,
     * and payment before the menu item.
     */
    private void migrateToVersion7(DynamicRealm realm) {
        // Version 7
        // payment providers
        RealmObjectSchema menuPaymentProvViteam = realm.getSchema().create(PaymentProviderDTO.class.getSimpleName())
                .addField("providerAlias", String.class)
                .addRealmListField("paymentTools", String.class);
        // payment parameters format
        RealmObjectSchema menuPaymentParamsFormatViteam = realm.getSchema().create(PaymentParameterFormatDTO.class.getSimpleName())
                .addField("type", String.class)
                .addField("inputMask", String.class)
                .addField("mandatory", Boolean.class);
        // payment parameters
        RealmObjectSchema menuPaymentParamsViteam = realm.getSchema().create(PaymentParameterDTO.class.getSimpleName())
                .addField("alias", String.class)
                .addField("title", String.class)
                .addField("description", String.class)
                .addRealmObjectField("format", menuPaymentParamsFormatViteam);
        // payment
        RealmObjectSchema menuPaymentViteam = realm.getSchema().create(PaymentDTO.class.getSimpleName())
                .addField("alias", String.class)
                .addField("description", String.class)
                .addField("risky", Boolean.class)
                .addRealmListField("paymentProviders", menuPaymentProvViteam)
                .addRealmObjectField("amountParameter", menuPaymentParamsViteam)
                .addRealmListField("parameters", menuPaymentParamsViteam);
        // id is a nullable Long without the primary key attribute, so the schema itself does not
        // reject duplicate ids.
        RealmObjectSchema menuPaymentItemSchema = realm.getSchema().create(PaymentMenuItemDTO.class.getSimpleName())
                .addField("id", Long.class)
                .addField("alias", String.class)
                .addField("title", String.class)
                .addField("hint", String.class)
                .addField("shortDescription", String.class)
                .addField("fullTitle", String.class)
                .addField("description", String.class)
                .addField("icon", String.class)
                .addRealmListField("tags", String.class)
                .addRealmObjectField("payment", menuPaymentViteam)
                .addField("newPayment", Boolean.class)
                .addField("version", Long.class);
        // The self-referencing items list is added only after create returns, because the schema
        // object must exist before a field can link to it; this lets menu items nest as a tree.
        menuPaymentItemSchema.addRealmListField("items", menuPaymentItemSchema);
    }

    private void migrateToVersion8(DynamicRealm realm) {
        // Version 8
        realm.getSchema().create(ProfileDTO.class.getSimpleName())
                .addField("firstName", String.class)
                .addField("lastName", String.class)
                .addField("middleName", String.class)
                .addField("contactEmail", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("birthDate", String.class)
                .addField("sex", String.class);
    }

    private void migrateToVersion9(DynamicRealm realm) {
        // Version 9
        RealmObjectSchema templateMenuSchema = realm.getSchema().create(TemplateMenuDTO.class.getSimpleName())
                .addField("lang", String.class)
                .addField("version", Long.class)
                .addField("content", String.class);
        // TemplateMenuDTO was created first and kept in templateMenuSchema so that this item
        // class, keyed by name, can link to it through menu.
        realm.getSchema().create(TemplateMenuItem.class.getSimpleName())
                .addField("name", String.class, FieldAttribute.PRIMARY_KEY)
                .addRealmObjectField("menu", templateMenuSchema);
    }

    private void migrateToVersion10(DynamicRealm realm) {
        // Version 10
        realm.getSchema().get(CardBasicDTO.class.getSimpleName())
                .addField("defaultSource", Boolean.class)
                .addField("defaultDestination", Boolean.class);
    }

    private void migrateToVersion11(DynamicRealm realm) {
        // Version 11
        RealmObjectSchema schema = realm.getSchema().get(PaymentParameterFormatDTO.class.getSimpleName());
        // Stored formats read null for the new field.
        schema.addField("formatOptionString", String.class);

        // menu also should be cleared
        realm.delete(PaymentMenuItemDTO.class.getSimpleName());
    }

    private void migrateToVersion12(DynamicRealm realm) {
        // Version 12
        realm.getSchema().create(KeyValueObject.class.getSimpleName())
                .addField("key", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("value", String.class);
    }

    private void migrateToVersion13(DynamicRealm realm) {
        // Version 13
        realm.getSchema().get(ProfileDTO.class.getSimpleName())
                .addField("passwordExist", boolean.class);
    }

    private void migrateToVersion14(DynamicRealm realm) {
        // The SrcDestDTO schema is fetched, not created, so it must already exist in the database.
        // Both src and dst link to this one class.
        RealmObjectSchema srcDestDtdSchema = realm.getSchema().get(SrcDestDTO.class.getSimpleName());
        // Version 14
        realm.getSchema().create(TemplateDTO.class.getSimpleName())
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("title", String.class)
                .addField("description", String.class)
                .addField("paymentId", String.class)
                .addField("amount", Integer.class)
                .addField("currency", String.class)
                .addRealmObjectField("src", srcDestDtdSchema)
                .addRealmObjectField("dst", srcDestDtdSchema);
    }

    private void migrateToVersion15(DynamicRealm realm) {
        // Version 15
        realm.getSchema().get(SrcDestDTO.class.getSimpleName())
                .addField("login", String.class);
    }

    private void migrateToVersion16(DynamicRealm realm) {
        // Version 16
        realm.getSchema().get(PaymentResultDTO.class.getSimpleName())
                .addField("isWithout3dsAllowed", Boolean.class);
    }

    private void migrateToVersion17(DynamicRealm realm) {
        // Version 17
        realm.getSchema().get(PaymentResultLimitDTO.class.getSimpleName())
                .addField("maxCount", long.class)
                .addField("remainingCount", long.class);
    }

    private void migrateToVersion18(DynamicRealm realm) {
        // Version 18
        realm.getSchema().get(ProfileDTO.class.getSimpleName())
                .removeField("passwordExist")
                .addField("passwordExist", Boolean.class)
                .addField("externalMasterpassWalletConnected", Boolean.class);
        // Existing cards read null for the new flag.
        realm.getSchema().get(CardBasicDTO.class.getSimpleName())
                .addField("externalMasterpassWallet", Boolean.class);
    }

    private void migrateToVersion19(DynamicRealm realm) {
        // Version 19
        RealmObjectSchema paymentMenuItemSchema = realm.getSchema().get(PaymentMenuItemDTO.class.getSimpleName());
        // parent links each item to another PaymentMenuItemDTO, alongside the child list added in
        // step 7.
        paymentMenuItemSchema.addRealmObjectField("parent", paymentMenuItemSchema);
        // Every stored menu item is deleted after the field is added, so the class starts empty
        // with the new link.
        realm.delete(PaymentMenuItemDTO.class.getSimpleName());
    }

    private void migrateToVersion20(DynamicRealm realm) {
        // Card info has no primary key, and it is created first so that the invoice's payToCard
        // link can refer to it.
        RealmObjectSchema cardInfoSchema = realm.getSchema().create(InvoiceCardInfoDTO.class.getSimpleName())
                .addField("brandName", String.class)
                .addField("countryCode", String.class);
        // The invoice id is the primary key; amount is a nullable Integer, and createdAt and
        // closedAt are nullable Longs.
        realm.getSchema().create(InvoiceDTO.class.getSimpleName())
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("payee", String.class)
                .addField("payToCardId", String.class)
                .addRealmObjectField("payToCard", cardInfoSchema)
                .addField("payer", String.class)
                .addField("currency", String.class)
                .addField("amount", Integer.class)
                .addField("status", String.class)
                .addField("createdAt", Long.class)
                .addField("payeeComment", String.class)
                .addField("closedAt", Long.class)
                .addField("paymentToken", String.class)
                .addField("payerComment", String.class)
                .addField("hasImage", Boolean.class);
    }

    /**
     * Drops the three payment result classes and all their data, so the fields added to them in
     * steps 3, 6, 16 and 17 exist only while the chain is still running.
     */
    private void migrateToVersion21(DynamicRealm realm) {
        realm.getSchema().remove(PaymentStateDTO.class.getSimpleName());
        realm.getSchema().remove(PaymentResultDTO.class.getSimpleName());
        realm.getSchema().remove(PaymentResultLimitDTO.class.getSimpleName());
    }
}
