/*
 * Registers the Realm model classes that this library stores locally: the auth entry, address,
 * card, template, payment menu, profile, key-value and invoice models. An app opens a Realm that
 * includes this module to read or write these classes.
 */
package com.renbetor.openapi;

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

/**
 * library = true marks this as a library module, so the classes must be listed explicitly. A model
 * class missing here cannot be used in a Realm built from this module.
 */
@RealmModule(classes =
        {
                AuthDataEntry.class,

                AddressDTO.class,
                CardBasicDTO.class,
                BinDTO.class,
                SrcDestDTO.class,
                TemplateDTO.class,
                PaymentMenuItemDTO.class,
                PaymentDTO.class,
                PaymentParameterDTO.class,
                PaymentParameterFormatDTO.class,
                PaymentProviderDTO.class,
                EmailSettingsStatusDTO.class,
                ProfileDTO.class,

                TemplateMenuItem.class,
                TemplateMenuDTO.class,

                KeyValueObject.class,

                InvoiceDTO.class,
                InvoiceCardInfoDTO.class,
        }, library = true)
public class OpenApiMigrationModule {
}
