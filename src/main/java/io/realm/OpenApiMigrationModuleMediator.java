/*
 * Routes each Realm operation on this module's 18 model classes to the matching proxy class. It
 * does so by comparing the requested class, or the model class of a given object, against a fixed
 * if/else chain. MODEL_CLASSES and the expected-schema map tell Realm which tables belong to the
 * module. createColumnInfo, getFieldNames and getSimpleClassNameImpl describe each table, while
 * newInstance, copyOrUpdate, the insert methods, the JSON factories and createDetachedCopy create,
 * write and copy objects through the proxy's static methods. The only state shared across calls is
 * the immutable MODEL_CLASSES set, plus the object context that newInstance fills and clears
 * within a single call.
 */
package io.realm;

import android.util.JsonReader;

import com.renbetor.openapi.AuthDataEntry;
import com.renbetor.openapi.db.model.KeyValueObject;
import com.renbetor.openapi.db.model.TemplateMenuItem;
import com.renbetor.openapi.dto.AddressDTO;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.EmailSettingsStatusDTO;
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

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks this mediator as a Realm module. Every override dispatches with Class.equals, so only an
 * exact model class matches a branch. For object arguments, a proxy instance is first reduced to
 * its superclass; a plain subclass of a model type therefore matches nothing.
 */
@RealmModule
class OpenApiMigrationModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the 18 model classes the module manages. It is built once in the static block
     * and wrapped unmodifiable, so getModelClasses can hand out the same instance on every call
     * and no caller can change it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity 18 matches the add calls below. A class added here also needs an entry in
        // getExpectedObjectSchemaInfoMap and a branch in every dispatch chain; without them, those
        // methods end in getMissingProxyClassException for that class.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(18);
        modelClasses.add(TemplateDTO.class);
        modelClasses.add(AddressDTO.class);
        modelClasses.add(PaymentDTO.class);
        modelClasses.add(PaymentParameterFormatDTO.class);
        modelClasses.add(EmailSettingsStatusDTO.class);
        modelClasses.add(TemplateMenuDTO.class);
        modelClasses.add(InvoiceDTO.class);
        modelClasses.add(InvoiceCardInfoDTO.class);
        modelClasses.add(SrcDestDTO.class);
        modelClasses.add(PaymentProviderDTO.class);
        modelClasses.add(KeyValueObject.class);
        modelClasses.add(CardBasicDTO.class);
        modelClasses.add(PaymentParameterDTO.class);
        modelClasses.add(BinDTO.class);
        modelClasses.add(TemplateMenuItem.class);
        modelClasses.add(ProfileDTO.class);
        modelClasses.add(AuthDataEntry.class);
        modelClasses.add(PaymentMenuItemDTO.class);
        // Only the unmodifiable wrapper is stored in the field, and the backing HashSet stays
        // local to this block. Once class initialization finishes, the membership is frozen.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new HashMap on each call, pairing every model class with the schema object its
     * proxy reports. The keys are the same 18 classes as MODEL_CLASSES, so the two lists must
     * change together. A caller that edits the returned map does not affect later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(18);
        // The map only collects schemas, and each proxy supplies its own expected layout. A change
        // to a table's fields therefore belongs in that proxy's getExpectedObjectSchemaInfo, not
        // here.
        map.put(TemplateDTO.class, TemplateDTORealmProxy.getExpectedObjectSchemaInfo());
        map.put(AddressDTO.class, AddressDTORealmProxy.getExpectedObjectSchemaInfo());
        map.put(PaymentDTO.class, PaymentDTORealmProxy.getExpectedObjectSchemaInfo());
        map.put(PaymentParameterFormatDTO.class, PaymentParameterFormatDTORealmProxy.getExpectedObjectSchemaInfo());
        map.put(EmailSettingsStatusDTO.class, EmailSettingsStatusDTORealmProxy.getExpectedObjectSchemaInfo());
        map.put(TemplateMenuDTO.class, TemplateMenuDTORealmProxy.getExpectedObjectSchemaInfo());
        map.put(InvoiceDTO.class, InvoiceDTORealmProxy.getExpectedObjectSchemaInfo());
        map.put(InvoiceCardInfoDTO.class, InvoiceCardInfoDTORealmProxy.getExpectedObjectSchemaInfo());
        map.put(SrcDestDTO.class, SrcDestDTORealmProxy.getExpectedObjectSchemaInfo());
        map.put(PaymentProviderDTO.class, PaymentProviderDTORealmProxy.getExpectedObjectSchemaInfo());
        map.put(KeyValueObject.class, KeyValueObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CardBasicDTO.class, CardBasicDTORealmProxy.getExpectedObjectSchemaInfo());
        map.put(PaymentParameterDTO.class, PaymentParameterDTORealmProxy.getExpectedObjectSchemaInfo());
        map.put(BinDTO.class, BinDTORealmProxy.getExpectedObjectSchemaInfo());
        map.put(TemplateMenuItem.class, TemplateMenuItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProfileDTO.class, ProfileDTORealmProxy.getExpectedObjectSchemaInfo());
        map.put(AuthDataEntry.class, AuthDataEntryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PaymentMenuItemDTO.class, PaymentMenuItemDTORealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned without being stored, so nothing here caches or reuses it between
        // calls.
        return map;
    }

    /**
     * Returns the column description that the matching proxy builds from schemaInfo for clazz. The
     * inherited checkClass runs first. A class outside the chain never gets a ColumnInfo; the
     * method throws instead, so it never returns null.
     */
    @SuppressWarnings("cast")
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Validation of the argument happens once, before any branch compares classes or touches a
        // proxy.
        checkClass(clazz);

        // Each branch compares Class objects with equals, which for classes means identity. Each
        // class appears exactly once in the chain, so the order of branches has no effect on which
        // proxy is chosen.
        if (clazz.equals(TemplateDTO.class)) {
            return TemplateDTORealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AddressDTO.class)) {
            return AddressDTORealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PaymentDTO.class)) {
            return PaymentDTORealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PaymentParameterFormatDTO.class)) {
            return PaymentParameterFormatDTORealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EmailSettingsStatusDTO.class)) {
            return EmailSettingsStatusDTORealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TemplateMenuDTO.class)) {
            return TemplateMenuDTORealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InvoiceDTO.class)) {
            return InvoiceDTORealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InvoiceCardInfoDTO.class)) {
            return InvoiceCardInfoDTORealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SrcDestDTO.class)) {
            return SrcDestDTORealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PaymentProviderDTO.class)) {
            return PaymentProviderDTORealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(KeyValueObject.class)) {
            return KeyValueObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CardBasicDTO.class)) {
            return CardBasicDTORealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PaymentParameterDTO.class)) {
            return PaymentParameterDTORealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BinDTO.class)) {
            return BinDTORealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TemplateMenuItem.class)) {
            return TemplateMenuItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProfileDTO.class)) {
            return ProfileDTORealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AuthDataEntry.class)) {
            return AuthDataEntryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PaymentMenuItemDTO.class)) {
            return PaymentMenuItemDTORealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz equals none of the 18 listed classes. The exception comes from
        // the inherited helper and is thrown here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the field-name list the matching proxy reports for clazz. The proxy's list is passed
     * straight through, with no copying, filtering or sorting in this method.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(TemplateDTO.class)) {
            return TemplateDTORealmProxy.getFieldNames();
        } else if (clazz.equals(AddressDTO.class)) {
            return AddressDTORealmProxy.getFieldNames();
        } else if (clazz.equals(PaymentDTO.class)) {
            return PaymentDTORealmProxy.getFieldNames();
        } else if (clazz.equals(PaymentParameterFormatDTO.class)) {
            return PaymentParameterFormatDTORealmProxy.getFieldNames();
        } else if (clazz.equals(EmailSettingsStatusDTO.class)) {
            return EmailSettingsStatusDTORealmProxy.getFieldNames();
        } else if (clazz.equals(TemplateMenuDTO.class)) {
            return TemplateMenuDTORealmProxy.getFieldNames();
        } else if (clazz.equals(InvoiceDTO.class)) {
            return InvoiceDTORealmProxy.getFieldNames();
        } else if (clazz.equals(InvoiceCardInfoDTO.class)) {
            return InvoiceCardInfoDTORealmProxy.getFieldNames();
        } else if (clazz.equals(SrcDestDTO.class)) {
            return SrcDestDTORealmProxy.getFieldNames();
        } else if (clazz.equals(PaymentProviderDTO.class)) {
            return PaymentProviderDTORealmProxy.getFieldNames();
        } else if (clazz.equals(KeyValueObject.class)) {
            return KeyValueObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CardBasicDTO.class)) {
            return CardBasicDTORealmProxy.getFieldNames();
        } else if (clazz.equals(PaymentParameterDTO.class)) {
            return PaymentParameterDTORealmProxy.getFieldNames();
        } else if (clazz.equals(BinDTO.class)) {
            return BinDTORealmProxy.getFieldNames();
        } else if (clazz.equals(TemplateMenuItem.class)) {
            return TemplateMenuItemRealmProxy.getFieldNames();
        } else if (clazz.equals(ProfileDTO.class)) {
            return ProfileDTORealmProxy.getFieldNames();
        } else if (clazz.equals(AuthDataEntry.class)) {
            return AuthDataEntryRealmProxy.getFieldNames();
        } else if (clazz.equals(PaymentMenuItemDTO.class)) {
            return PaymentMenuItemDTORealmProxy.getFieldNames();
        }
        // As in createColumnInfo, an unlisted class throws rather than yielding an empty list.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the name that the matching proxy's getSimpleClassName reports for clazz, after the
     * inherited checkClass has run. An unlisted class throws rather than returning a fallback
     * name.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(TemplateDTO.class)) {
            return TemplateDTORealmProxy.getSimpleClassName();
        } else if (clazz.equals(AddressDTO.class)) {
            return AddressDTORealmProxy.getSimpleClassName();
        } else if (clazz.equals(PaymentDTO.class)) {
            return PaymentDTORealmProxy.getSimpleClassName();
        } else if (clazz.equals(PaymentParameterFormatDTO.class)) {
            return PaymentParameterFormatDTORealmProxy.getSimpleClassName();
        } else if (clazz.equals(EmailSettingsStatusDTO.class)) {
            return EmailSettingsStatusDTORealmProxy.getSimpleClassName();
        } else if (clazz.equals(TemplateMenuDTO.class)) {
            return TemplateMenuDTORealmProxy.getSimpleClassName();
        } else if (clazz.equals(InvoiceDTO.class)) {
            return InvoiceDTORealmProxy.getSimpleClassName();
        } else if (clazz.equals(InvoiceCardInfoDTO.class)) {
            return InvoiceCardInfoDTORealmProxy.getSimpleClassName();
        } else if (clazz.equals(SrcDestDTO.class)) {
            return SrcDestDTORealmProxy.getSimpleClassName();
        } else if (clazz.equals(PaymentProviderDTO.class)) {
            return PaymentProviderDTORealmProxy.getSimpleClassName();
        } else if (clazz.equals(KeyValueObject.class)) {
            return KeyValueObjectRealmProxy.getSimpleClassName();
        } else if (clazz.equals(CardBasicDTO.class)) {
            return CardBasicDTORealmProxy.getSimpleClassName();
        } else if (clazz.equals(PaymentParameterDTO.class)) {
            return PaymentParameterDTORealmProxy.getSimpleClassName();
        } else if (clazz.equals(BinDTO.class)) {
            return BinDTORealmProxy.getSimpleClassName();
        } else if (clazz.equals(TemplateMenuItem.class)) {
            return TemplateMenuItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ProfileDTO.class)) {
            return ProfileDTORealmProxy.getSimpleClassName();
        } else if (clazz.equals(AuthDataEntry.class)) {
            return AuthDataEntryRealmProxy.getSimpleClassName();
        } else if (clazz.equals(PaymentMenuItemDTO.class)) {
            return PaymentMenuItemDTORealmProxy.getSimpleClassName();
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates a proxy object for an existing row. The realm, row, column info, default-value flag
     * and excluded fields are staged in the object context before the proxy is built, because the
     * no-argument proxy constructors receive none of them directly. The finally block empties the
     * context whether a proxy is returned or an exception escapes.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and used for both set and clear. baseRealm arrives as
        // Object and is cast to BaseRealm inside the try. A wrong argument type therefore fails
        // with ClassCastException, and the finally block still runs clear.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is filled. A rejected class still leaves through
            // the finally block, so the context is emptied on that path too.
            checkClass(clazz);

            if (clazz.equals(TemplateDTO.class)) {
                // clazz.cast verifies at run time that the new proxy is an instance of the
                // requested model class. This matches the rule used in copyOrUpdate and the insert
                // methods, where a proxy's superclass is treated as its model class.
                return clazz.cast(new TemplateDTORealmProxy());
            } else if (clazz.equals(AddressDTO.class)) {
                return clazz.cast(new AddressDTORealmProxy());
            } else if (clazz.equals(PaymentDTO.class)) {
                return clazz.cast(new PaymentDTORealmProxy());
            } else if (clazz.equals(PaymentParameterFormatDTO.class)) {
                return clazz.cast(new PaymentParameterFormatDTORealmProxy());
            } else if (clazz.equals(EmailSettingsStatusDTO.class)) {
                return clazz.cast(new EmailSettingsStatusDTORealmProxy());
            } else if (clazz.equals(TemplateMenuDTO.class)) {
                return clazz.cast(new TemplateMenuDTORealmProxy());
            } else if (clazz.equals(InvoiceDTO.class)) {
                return clazz.cast(new InvoiceDTORealmProxy());
            } else if (clazz.equals(InvoiceCardInfoDTO.class)) {
                return clazz.cast(new InvoiceCardInfoDTORealmProxy());
            } else if (clazz.equals(SrcDestDTO.class)) {
                return clazz.cast(new SrcDestDTORealmProxy());
            } else if (clazz.equals(PaymentProviderDTO.class)) {
                return clazz.cast(new PaymentProviderDTORealmProxy());
            } else if (clazz.equals(KeyValueObject.class)) {
                return clazz.cast(new KeyValueObjectRealmProxy());
            } else if (clazz.equals(CardBasicDTO.class)) {
                return clazz.cast(new CardBasicDTORealmProxy());
            } else if (clazz.equals(PaymentParameterDTO.class)) {
                return clazz.cast(new PaymentParameterDTORealmProxy());
            } else if (clazz.equals(BinDTO.class)) {
                return clazz.cast(new BinDTORealmProxy());
            } else if (clazz.equals(TemplateMenuItem.class)) {
                return clazz.cast(new TemplateMenuItemRealmProxy());
            } else if (clazz.equals(ProfileDTO.class)) {
                return clazz.cast(new ProfileDTORealmProxy());
            } else if (clazz.equals(AuthDataEntry.class)) {
                return clazz.cast(new AuthDataEntryRealmProxy());
            } else if (clazz.equals(PaymentMenuItemDTO.class)) {
                return clazz.cast(new PaymentMenuItemDTORealmProxy());
            }
            // Thrown inside the try, so the context is cleared before the exception leaves the
            // method.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs after the return expression has been evaluated but before control reaches the
            // caller. The context is already empty by the time the caller uses the new proxy.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy. Any attempt to add or remove through
     * it throws UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or passes update through to the proxy's own copyOrUpdate. The cache
     * map, keyed by source object with proxies as values, is handed to the proxy unchanged. Unlike
     * the class-argument methods, this one calls no checkClass; the class comes from the object
     * itself, and an unlisted class throws at the end of the chain.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Managed objects are proxy subclasses, so the model class is their superclass
        @SuppressWarnings("unchecked")
        Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Worked case: a managed object whose runtime class is AddressDTORealmProxy yields
        // AddressDTO through getSuperclass, and an unmanaged new AddressDTO() yields AddressDTO
        // directly. Both take the AddressDTO branch and reach AddressDTORealmProxy.copyOrUpdate.
        if (clazz.equals(TemplateDTO.class)) {
            // clazz.cast checks the proxy's returned object against the model class before it is
            // handed back as E.
            return (E) clazz.cast(TemplateDTORealmProxy.copyOrUpdate(realm, (TemplateDTO) obj, update, cache));
        } else if (clazz.equals(AddressDTO.class)) {
            return (E) clazz.cast(AddressDTORealmProxy.copyOrUpdate(realm, (AddressDTO) obj, update, cache));
        } else if (clazz.equals(PaymentDTO.class)) {
            return (E) clazz.cast(PaymentDTORealmProxy.copyOrUpdate(realm, (PaymentDTO) obj, update, cache));
        } else if (clazz.equals(PaymentParameterFormatDTO.class)) {
            return (E) clazz.cast(PaymentParameterFormatDTORealmProxy.copyOrUpdate(realm, (PaymentParameterFormatDTO) obj, update, cache));
        } else if (clazz.equals(EmailSettingsStatusDTO.class)) {
            return (E) clazz.cast(EmailSettingsStatusDTORealmProxy.copyOrUpdate(realm, (EmailSettingsStatusDTO) obj, update, cache));
        } else if (clazz.equals(TemplateMenuDTO.class)) {
            return (E) clazz.cast(TemplateMenuDTORealmProxy.copyOrUpdate(realm, (TemplateMenuDTO) obj, update, cache));
        } else if (clazz.equals(InvoiceDTO.class)) {
            return (E) clazz.cast(InvoiceDTORealmProxy.copyOrUpdate(realm, (InvoiceDTO) obj, update, cache));
        } else if (clazz.equals(InvoiceCardInfoDTO.class)) {
            return (E) clazz.cast(InvoiceCardInfoDTORealmProxy.copyOrUpdate(realm, (InvoiceCardInfoDTO) obj, update, cache));
        } else if (clazz.equals(SrcDestDTO.class)) {
            return (E) clazz.cast(SrcDestDTORealmProxy.copyOrUpdate(realm, (SrcDestDTO) obj, update, cache));
        } else if (clazz.equals(PaymentProviderDTO.class)) {
            return (E) clazz.cast(PaymentProviderDTORealmProxy.copyOrUpdate(realm, (PaymentProviderDTO) obj, update, cache));
        } else if (clazz.equals(KeyValueObject.class)) {
            return (E) clazz.cast(KeyValueObjectRealmProxy.copyOrUpdate(realm, (KeyValueObject) obj, update, cache));
        } else if (clazz.equals(CardBasicDTO.class)) {
            return (E) clazz.cast(CardBasicDTORealmProxy.copyOrUpdate(realm, (CardBasicDTO) obj, update, cache));
        } else if (clazz.equals(PaymentParameterDTO.class)) {
            return (E) clazz.cast(PaymentParameterDTORealmProxy.copyOrUpdate(realm, (PaymentParameterDTO) obj, update, cache));
        } else if (clazz.equals(BinDTO.class)) {
            return (E) clazz.cast(BinDTORealmProxy.copyOrUpdate(realm, (BinDTO) obj, update, cache));
        } else if (clazz.equals(TemplateMenuItem.class)) {
            return (E) clazz.cast(TemplateMenuItemRealmProxy.copyOrUpdate(realm, (TemplateMenuItem) obj, update, cache));
        } else if (clazz.equals(ProfileDTO.class)) {
            return (E) clazz.cast(ProfileDTORealmProxy.copyOrUpdate(realm, (ProfileDTO) obj, update, cache));
        } else if (clazz.equals(AuthDataEntry.class)) {
            return (E) clazz.cast(AuthDataEntryRealmProxy.copyOrUpdate(realm, (AuthDataEntry) obj, update, cache));
        } else if (clazz.equals(PaymentMenuItemDTO.class)) {
            return (E) clazz.cast(PaymentMenuItemDTORealmProxy.copyOrUpdate(realm, (PaymentMenuItemDTO) obj, update, cache));
        } else {
            // Reached for a RealmModel type not in this module, or for a non-proxy subclass of a
            // model class, since equals compares exact classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through the matching proxy's static insert and returns nothing. The
     * Long-valued cache goes to the proxy as given, so a caller inserting several objects one by
     * one can pass the same map to each call.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked")
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Worked case: a managed KeyValueObject resolves to KeyValueObject through its proxy's
        // superclass, as does an unmanaged one, so both reach KeyValueObjectRealmProxy.insert.
        if (clazz.equals(TemplateDTO.class)) {
            TemplateDTORealmProxy.insert(realm, (TemplateDTO) object, cache);
        } else if (clazz.equals(AddressDTO.class)) {
            AddressDTORealmProxy.insert(realm, (AddressDTO) object, cache);
        } else if (clazz.equals(PaymentDTO.class)) {
            PaymentDTORealmProxy.insert(realm, (PaymentDTO) object, cache);
        } else if (clazz.equals(PaymentParameterFormatDTO.class)) {
            PaymentParameterFormatDTORealmProxy.insert(realm, (PaymentParameterFormatDTO) object, cache);
        } else if (clazz.equals(EmailSettingsStatusDTO.class)) {
            EmailSettingsStatusDTORealmProxy.insert(realm, (EmailSettingsStatusDTO) object, cache);
        } else if (clazz.equals(TemplateMenuDTO.class)) {
            TemplateMenuDTORealmProxy.insert(realm, (TemplateMenuDTO) object, cache);
        } else if (clazz.equals(InvoiceDTO.class)) {
            InvoiceDTORealmProxy.insert(realm, (InvoiceDTO) object, cache);
        } else if (clazz.equals(InvoiceCardInfoDTO.class)) {
            InvoiceCardInfoDTORealmProxy.insert(realm, (InvoiceCardInfoDTO) object, cache);
        } else if (clazz.equals(SrcDestDTO.class)) {
            SrcDestDTORealmProxy.insert(realm, (SrcDestDTO) object, cache);
        } else if (clazz.equals(PaymentProviderDTO.class)) {
            PaymentProviderDTORealmProxy.insert(realm, (PaymentProviderDTO) object, cache);
        } else if (clazz.equals(KeyValueObject.class)) {
            KeyValueObjectRealmProxy.insert(realm, (KeyValueObject) object, cache);
        } else if (clazz.equals(CardBasicDTO.class)) {
            CardBasicDTORealmProxy.insert(realm, (CardBasicDTO) object, cache);
        } else if (clazz.equals(PaymentParameterDTO.class)) {
            PaymentParameterDTORealmProxy.insert(realm, (PaymentParameterDTO) object, cache);
        } else if (clazz.equals(BinDTO.class)) {
            BinDTORealmProxy.insert(realm, (BinDTO) object, cache);
        } else if (clazz.equals(TemplateMenuItem.class)) {
            TemplateMenuItemRealmProxy.insert(realm, (TemplateMenuItem) object, cache);
        } else if (clazz.equals(ProfileDTO.class)) {
            ProfileDTORealmProxy.insert(realm, (ProfileDTO) object, cache);
        } else if (clazz.equals(AuthDataEntry.class)) {
            AuthDataEntryRealmProxy.insert(realm, (AuthDataEntry) object, cache);
        } else if (clazz.equals(PaymentMenuItemDTO.class)) {
            PaymentMenuItemDTORealmProxy.insert(realm, (PaymentMenuItemDTO) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every object of a collection. The first element is inserted on its own so its class
     * can be determined. The iterator, now positioned after that element, is then handed to the
     * same proxy's iterator-based insert for the rest. Example with three PaymentDTO objects:
     * PaymentDTORealmProxy.insert(realm, object, cache) handles the first, hasNext is then true,
     * and PaymentDTORealmProxy.insert(realm, iterator, cache) receives the remaining two.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache spans the whole collection, so the single-object call and the iterator call
        // below see the same entries. objects.size() serves only as the initial capacity.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips the whole block: no class lookup, no proxy call and no
        // exception. object keeps its initial null.
        if (iterator.hasNext()) {
            // The class of the first object selects the proxy used for the remaining objects
            object = iterator.next();
            @SuppressWarnings("unchecked")
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(TemplateDTO.class)) {
                TemplateDTORealmProxy.insert(realm, (TemplateDTO) object, cache);
            } else if (clazz.equals(AddressDTO.class)) {
                AddressDTORealmProxy.insert(realm, (AddressDTO) object, cache);
            } else if (clazz.equals(PaymentDTO.class)) {
                PaymentDTORealmProxy.insert(realm, (PaymentDTO) object, cache);
            } else if (clazz.equals(PaymentParameterFormatDTO.class)) {
                PaymentParameterFormatDTORealmProxy.insert(realm, (PaymentParameterFormatDTO) object, cache);
            } else if (clazz.equals(EmailSettingsStatusDTO.class)) {
                EmailSettingsStatusDTORealmProxy.insert(realm, (EmailSettingsStatusDTO) object, cache);
            } else if (clazz.equals(TemplateMenuDTO.class)) {
                TemplateMenuDTORealmProxy.insert(realm, (TemplateMenuDTO) object, cache);
            } else if (clazz.equals(InvoiceDTO.class)) {
                InvoiceDTORealmProxy.insert(realm, (InvoiceDTO) object, cache);
            } else if (clazz.equals(InvoiceCardInfoDTO.class)) {
                InvoiceCardInfoDTORealmProxy.insert(realm, (InvoiceCardInfoDTO) object, cache);
            } else if (clazz.equals(SrcDestDTO.class)) {
                SrcDestDTORealmProxy.insert(realm, (SrcDestDTO) object, cache);
            } else if (clazz.equals(PaymentProviderDTO.class)) {
                PaymentProviderDTORealmProxy.insert(realm, (PaymentProviderDTO) object, cache);
            } else if (clazz.equals(KeyValueObject.class)) {
                KeyValueObjectRealmProxy.insert(realm, (KeyValueObject) object, cache);
            } else if (clazz.equals(CardBasicDTO.class)) {
                CardBasicDTORealmProxy.insert(realm, (CardBasicDTO) object, cache);
            } else if (clazz.equals(PaymentParameterDTO.class)) {
                PaymentParameterDTORealmProxy.insert(realm, (PaymentParameterDTO) object, cache);
            } else if (clazz.equals(BinDTO.class)) {
                BinDTORealmProxy.insert(realm, (BinDTO) object, cache);
            } else if (clazz.equals(TemplateMenuItem.class)) {
                TemplateMenuItemRealmProxy.insert(realm, (TemplateMenuItem) object, cache);
            } else if (clazz.equals(ProfileDTO.class)) {
                ProfileDTORealmProxy.insert(realm, (ProfileDTO) object, cache);
            } else if (clazz.equals(AuthDataEntry.class)) {
                AuthDataEntryRealmProxy.insert(realm, (AuthDataEntry) object, cache);
            } else if (clazz.equals(PaymentMenuItemDTO.class)) {
                PaymentMenuItemDTORealmProxy.insert(realm, (PaymentMenuItemDTO) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this check fails, so the iterator-based overload is
            // never called with an exhausted iterator.
            if (iterator.hasNext()) {
                // clazz still holds the first element's class. Every remaining element therefore
                // goes to that proxy's iterator method, whatever its own class.
                if (clazz.equals(TemplateDTO.class)) {
                    TemplateDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AddressDTO.class)) {
                    AddressDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PaymentDTO.class)) {
                    PaymentDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PaymentParameterFormatDTO.class)) {
                    PaymentParameterFormatDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EmailSettingsStatusDTO.class)) {
                    EmailSettingsStatusDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TemplateMenuDTO.class)) {
                    TemplateMenuDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InvoiceDTO.class)) {
                    InvoiceDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InvoiceCardInfoDTO.class)) {
                    InvoiceCardInfoDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SrcDestDTO.class)) {
                    SrcDestDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PaymentProviderDTO.class)) {
                    PaymentProviderDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KeyValueObject.class)) {
                    KeyValueObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CardBasicDTO.class)) {
                    CardBasicDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PaymentParameterDTO.class)) {
                    PaymentParameterDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BinDTO.class)) {
                    BinDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TemplateMenuItem.class)) {
                    TemplateMenuItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProfileDTO.class)) {
                    ProfileDTORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AuthDataEntry.class)) {
                    AuthDataEntryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PaymentMenuItemDTO.class)) {
                    PaymentMenuItemDTORealmProxy.insert(realm, iterator, cache);
                } else {
                    // Both chains list the same classes, and an unlisted class has already thrown
                    // in the first chain. Keeping the two chains identical keeps it that way.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same dispatch as the single-object insert, but it calls each proxy's insertOrUpdate. The
     * Long-valued cache passes through unchanged, and the choice between adding and updating a row
     * is left to the proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked")
        Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(TemplateDTO.class)) {
            TemplateDTORealmProxy.insertOrUpdate(realm, (TemplateDTO) obj, cache);
        } else if (clazz.equals(AddressDTO.class)) {
            AddressDTORealmProxy.insertOrUpdate(realm, (AddressDTO) obj, cache);
        } else if (clazz.equals(PaymentDTO.class)) {
            PaymentDTORealmProxy.insertOrUpdate(realm, (PaymentDTO) obj, cache);
        } else if (clazz.equals(PaymentParameterFormatDTO.class)) {
            PaymentParameterFormatDTORealmProxy.insertOrUpdate(realm, (PaymentParameterFormatDTO) obj, cache);
        } else if (clazz.equals(EmailSettingsStatusDTO.class)) {
            EmailSettingsStatusDTORealmProxy.insertOrUpdate(realm, (EmailSettingsStatusDTO) obj, cache);
        } else if (clazz.equals(TemplateMenuDTO.class)) {
            TemplateMenuDTORealmProxy.insertOrUpdate(realm, (TemplateMenuDTO) obj, cache);
        } else if (clazz.equals(InvoiceDTO.class)) {
            InvoiceDTORealmProxy.insertOrUpdate(realm, (InvoiceDTO) obj, cache);
        } else if (clazz.equals(InvoiceCardInfoDTO.class)) {
            InvoiceCardInfoDTORealmProxy.insertOrUpdate(realm, (InvoiceCardInfoDTO) obj, cache);
        } else if (clazz.equals(SrcDestDTO.class)) {
            SrcDestDTORealmProxy.insertOrUpdate(realm, (SrcDestDTO) obj, cache);
        } else if (clazz.equals(PaymentProviderDTO.class)) {
            PaymentProviderDTORealmProxy.insertOrUpdate(realm, (PaymentProviderDTO) obj, cache);
        } else if (clazz.equals(KeyValueObject.class)) {
            KeyValueObjectRealmProxy.insertOrUpdate(realm, (KeyValueObject) obj, cache);
        } else if (clazz.equals(CardBasicDTO.class)) {
            CardBasicDTORealmProxy.insertOrUpdate(realm, (CardBasicDTO) obj, cache);
        } else if (clazz.equals(PaymentParameterDTO.class)) {
            PaymentParameterDTORealmProxy.insertOrUpdate(realm, (PaymentParameterDTO) obj, cache);
        } else if (clazz.equals(BinDTO.class)) {
            BinDTORealmProxy.insertOrUpdate(realm, (BinDTO) obj, cache);
        } else if (clazz.equals(TemplateMenuItem.class)) {
            TemplateMenuItemRealmProxy.insertOrUpdate(realm, (TemplateMenuItem) obj, cache);
        } else if (clazz.equals(ProfileDTO.class)) {
            ProfileDTORealmProxy.insertOrUpdate(realm, (ProfileDTO) obj, cache);
        } else if (clazz.equals(AuthDataEntry.class)) {
            AuthDataEntryRealmProxy.insertOrUpdate(realm, (AuthDataEntry) obj, cache);
        } else if (clazz.equals(PaymentMenuItemDTO.class)) {
            PaymentMenuItemDTORealmProxy.insertOrUpdate(realm, (PaymentMenuItemDTO) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert. Nothing happens for an empty collection, and the first
     * element selects the proxy and is written by its single-object insertOrUpdate. The
     * iterator-based insertOrUpdate then takes the remaining elements with the same cache. Two
     * TemplateMenuItem objects thus cause exactly two proxy calls, one for each overload.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The shared cache is created even before the empty check, sized by objects.size(), and
        // both proxy overloads below write into it.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // The class of the first object selects the proxy used for the remaining objects
            object = iterator.next();
            @SuppressWarnings("unchecked")
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(TemplateDTO.class)) {
                TemplateDTORealmProxy.insertOrUpdate(realm, (TemplateDTO) object, cache);
            } else if (clazz.equals(AddressDTO.class)) {
                AddressDTORealmProxy.insertOrUpdate(realm, (AddressDTO) object, cache);
            } else if (clazz.equals(PaymentDTO.class)) {
                PaymentDTORealmProxy.insertOrUpdate(realm, (PaymentDTO) object, cache);
            } else if (clazz.equals(PaymentParameterFormatDTO.class)) {
                PaymentParameterFormatDTORealmProxy.insertOrUpdate(realm, (PaymentParameterFormatDTO) object, cache);
            } else if (clazz.equals(EmailSettingsStatusDTO.class)) {
                EmailSettingsStatusDTORealmProxy.insertOrUpdate(realm, (EmailSettingsStatusDTO) object, cache);
            } else if (clazz.equals(TemplateMenuDTO.class)) {
                TemplateMenuDTORealmProxy.insertOrUpdate(realm, (TemplateMenuDTO) object, cache);
            } else if (clazz.equals(InvoiceDTO.class)) {
                InvoiceDTORealmProxy.insertOrUpdate(realm, (InvoiceDTO) object, cache);
            } else if (clazz.equals(InvoiceCardInfoDTO.class)) {
                InvoiceCardInfoDTORealmProxy.insertOrUpdate(realm, (InvoiceCardInfoDTO) object, cache);
            } else if (clazz.equals(SrcDestDTO.class)) {
                SrcDestDTORealmProxy.insertOrUpdate(realm, (SrcDestDTO) object, cache);
            } else if (clazz.equals(PaymentProviderDTO.class)) {
                PaymentProviderDTORealmProxy.insertOrUpdate(realm, (PaymentProviderDTO) object, cache);
            } else if (clazz.equals(KeyValueObject.class)) {
                KeyValueObjectRealmProxy.insertOrUpdate(realm, (KeyValueObject) object, cache);
            } else if (clazz.equals(CardBasicDTO.class)) {
                CardBasicDTORealmProxy.insertOrUpdate(realm, (CardBasicDTO) object, cache);
            } else if (clazz.equals(PaymentParameterDTO.class)) {
                PaymentParameterDTORealmProxy.insertOrUpdate(realm, (PaymentParameterDTO) object, cache);
            } else if (clazz.equals(BinDTO.class)) {
                BinDTORealmProxy.insertOrUpdate(realm, (BinDTO) object, cache);
            } else if (clazz.equals(TemplateMenuItem.class)) {
                TemplateMenuItemRealmProxy.insertOrUpdate(realm, (TemplateMenuItem) object, cache);
            } else if (clazz.equals(ProfileDTO.class)) {
                ProfileDTORealmProxy.insertOrUpdate(realm, (ProfileDTO) object, cache);
            } else if (clazz.equals(AuthDataEntry.class)) {
                AuthDataEntryRealmProxy.insertOrUpdate(realm, (AuthDataEntry) object, cache);
            } else if (clazz.equals(PaymentMenuItemDTO.class)) {
                PaymentMenuItemDTORealmProxy.insertOrUpdate(realm, (PaymentMenuItemDTO) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection held a single element, so only the single-object
            // overload runs in that case.
            if (iterator.hasNext()) {
                if (clazz.equals(TemplateDTO.class)) {
                    TemplateDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AddressDTO.class)) {
                    AddressDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PaymentDTO.class)) {
                    PaymentDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PaymentParameterFormatDTO.class)) {
                    PaymentParameterFormatDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EmailSettingsStatusDTO.class)) {
                    EmailSettingsStatusDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TemplateMenuDTO.class)) {
                    TemplateMenuDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InvoiceDTO.class)) {
                    InvoiceDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InvoiceCardInfoDTO.class)) {
                    InvoiceCardInfoDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SrcDestDTO.class)) {
                    SrcDestDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PaymentProviderDTO.class)) {
                    PaymentProviderDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KeyValueObject.class)) {
                    KeyValueObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CardBasicDTO.class)) {
                    CardBasicDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PaymentParameterDTO.class)) {
                    PaymentParameterDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BinDTO.class)) {
                    BinDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TemplateMenuItem.class)) {
                    TemplateMenuItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProfileDTO.class)) {
                    ProfileDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AuthDataEntry.class)) {
                    AuthDataEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PaymentMenuItemDTO.class)) {
                    PaymentMenuItemDTORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object from an org.json JSONObject through the proxy for clazz,
     * passing update unchanged. A JSONException raised while the proxy reads the object propagates
     * to the caller.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class comes from the argument rather than from an object, so it is validated before
        // the chain, as in createColumnInfo.
        checkClass(clazz);

        if (clazz.equals(TemplateDTO.class)) {
            return (E) clazz.cast(TemplateDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AddressDTO.class)) {
            return (E) clazz.cast(AddressDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PaymentDTO.class)) {
            return (E) clazz.cast(PaymentDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PaymentParameterFormatDTO.class)) {
            return (E) clazz.cast(PaymentParameterFormatDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EmailSettingsStatusDTO.class)) {
            return (E) clazz.cast(EmailSettingsStatusDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TemplateMenuDTO.class)) {
            return (E) clazz.cast(TemplateMenuDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InvoiceDTO.class)) {
            return (E) clazz.cast(InvoiceDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InvoiceCardInfoDTO.class)) {
            return (E) clazz.cast(InvoiceCardInfoDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SrcDestDTO.class)) {
            return (E) clazz.cast(SrcDestDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PaymentProviderDTO.class)) {
            return (E) clazz.cast(PaymentProviderDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KeyValueObject.class)) {
            return (E) clazz.cast(KeyValueObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CardBasicDTO.class)) {
            return (E) clazz.cast(CardBasicDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PaymentParameterDTO.class)) {
            return (E) clazz.cast(PaymentParameterDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BinDTO.class)) {
            return (E) clazz.cast(BinDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TemplateMenuItem.class)) {
            return (E) clazz.cast(TemplateMenuItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileDTO.class)) {
            return (E) clazz.cast(ProfileDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AuthDataEntry.class)) {
            return (E) clazz.cast(AuthDataEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PaymentMenuItemDTO.class)) {
            return (E) clazz.cast(PaymentMenuItemDTORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unlisted class throws here before any JSON is read, so json is left untouched.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object from an Android JsonReader through the proxy for clazz. This path takes no
     * update flag, and IOException from the reader propagates to the caller.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(TemplateDTO.class)) {
            return (E) clazz.cast(TemplateDTORealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AddressDTO.class)) {
            return (E) clazz.cast(AddressDTORealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PaymentDTO.class)) {
            return (E) clazz.cast(PaymentDTORealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PaymentParameterFormatDTO.class)) {
            return (E) clazz.cast(PaymentParameterFormatDTORealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EmailSettingsStatusDTO.class)) {
            return (E) clazz.cast(EmailSettingsStatusDTORealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TemplateMenuDTO.class)) {
            return (E) clazz.cast(TemplateMenuDTORealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InvoiceDTO.class)) {
            return (E) clazz.cast(InvoiceDTORealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InvoiceCardInfoDTO.class)) {
            return (E) clazz.cast(InvoiceCardInfoDTORealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SrcDestDTO.class)) {
            return (E) clazz.cast(SrcDestDTORealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PaymentProviderDTO.class)) {
            return (E) clazz.cast(PaymentProviderDTORealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KeyValueObject.class)) {
            return (E) clazz.cast(KeyValueObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CardBasicDTO.class)) {
            return (E) clazz.cast(CardBasicDTORealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PaymentParameterDTO.class)) {
            return (E) clazz.cast(PaymentParameterDTORealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BinDTO.class)) {
            return (E) clazz.cast(BinDTORealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TemplateMenuItem.class)) {
            return (E) clazz.cast(TemplateMenuItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProfileDTO.class)) {
            return (E) clazz.cast(ProfileDTORealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AuthDataEntry.class)) {
            return (E) clazz.cast(AuthDataEntryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PaymentMenuItemDTO.class)) {
            return (E) clazz.cast(PaymentMenuItemDTORealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unlisted class throws here before the proxy reads anything from the stream.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a standalone copy of a managed object, with each proxy call starting at depth 0 and
     * maxDepth passed on unchanged. The class is always taken from getSuperclass with no
     * instanceof test, so callers pass a proxy instance. For an InvoiceDTORealmProxy, the
     * superclass InvoiceDTO selects its branch. The CacheData-valued map is handed to the proxy as
     * given.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        @SuppressWarnings("unchecked")
        Class<RealmModel> clazz = (Class<RealmModel>) realmObject.getClass().getSuperclass();

        if (clazz.equals(TemplateDTO.class)) {
            // The literal 0 marks realmObject as the root of the copy. The same cache instance
            // goes to every proxy that this call reaches.
            return (E) clazz.cast(TemplateDTORealmProxy.createDetachedCopy((TemplateDTO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AddressDTO.class)) {
            return (E) clazz.cast(AddressDTORealmProxy.createDetachedCopy((AddressDTO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PaymentDTO.class)) {
            return (E) clazz.cast(PaymentDTORealmProxy.createDetachedCopy((PaymentDTO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PaymentParameterFormatDTO.class)) {
            return (E) clazz.cast(PaymentParameterFormatDTORealmProxy.createDetachedCopy((PaymentParameterFormatDTO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EmailSettingsStatusDTO.class)) {
            return (E) clazz.cast(EmailSettingsStatusDTORealmProxy.createDetachedCopy((EmailSettingsStatusDTO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TemplateMenuDTO.class)) {
            return (E) clazz.cast(TemplateMenuDTORealmProxy.createDetachedCopy((TemplateMenuDTO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InvoiceDTO.class)) {
            return (E) clazz.cast(InvoiceDTORealmProxy.createDetachedCopy((InvoiceDTO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InvoiceCardInfoDTO.class)) {
            return (E) clazz.cast(InvoiceCardInfoDTORealmProxy.createDetachedCopy((InvoiceCardInfoDTO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SrcDestDTO.class)) {
            return (E) clazz.cast(SrcDestDTORealmProxy.createDetachedCopy((SrcDestDTO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PaymentProviderDTO.class)) {
            return (E) clazz.cast(PaymentProviderDTORealmProxy.createDetachedCopy((PaymentProviderDTO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KeyValueObject.class)) {
            return (E) clazz.cast(KeyValueObjectRealmProxy.createDetachedCopy((KeyValueObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CardBasicDTO.class)) {
            return (E) clazz.cast(CardBasicDTORealmProxy.createDetachedCopy((CardBasicDTO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PaymentParameterDTO.class)) {
            return (E) clazz.cast(PaymentParameterDTORealmProxy.createDetachedCopy((PaymentParameterDTO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BinDTO.class)) {
            return (E) clazz.cast(BinDTORealmProxy.createDetachedCopy((BinDTO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TemplateMenuItem.class)) {
            return (E) clazz.cast(TemplateMenuItemRealmProxy.createDetachedCopy((TemplateMenuItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileDTO.class)) {
            return (E) clazz.cast(ProfileDTORealmProxy.createDetachedCopy((ProfileDTO) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AuthDataEntry.class)) {
            return (E) clazz.cast(AuthDataEntryRealmProxy.createDetachedCopy((AuthDataEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PaymentMenuItemDTO.class)) {
            return (E) clazz.cast(PaymentMenuItemDTORealmProxy.createDetachedCopy((PaymentMenuItemDTO) realmObject, 0, maxDepth, cache));
        } else {
            // Also reached when the superclass of the argument is not one of the 18 model classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true on every call. Nothing in this class reads it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
