/*
 * Describes the supported countries with their ISO code, currency, dialing prefix, flag, phone
 * mask and support phone resources, and offers lookups by phone number, dialing code, ISO code,
 * constant name or currency. Each lookup scans values() in declaration order and returns the first
 * hit, so the order RUS, BLR, KAZ settles ties such as the shared prefix 7.
 */
package com.renbetor.sendme.model;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.renbetor.sendme.R;

import java.util.Locale;

public enum Country {

    RUS("RU", CurrencyType.RUB, R.string.country_rus_title, "7", R.drawable.flag_ru, R.string.country_rus_mask, 11, "Россия", R.string.support_phone_rus),
    BLR("BY", CurrencyType.BYN, R.string.country_blr_title, "375", R.drawable.flag_by, R.string.country_blr_mask, 12, "Беларусь", R.string.support_phone_blr),
    KAZ("KZ", CurrencyType.KZT, R.string.country_kaz_title, "7", R.drawable.flag_kz, R.string.country_kaz_mask, 11, "Казахстан", R.string.support_phone_kaz);

    public final String iso_3166_1_alpha2;
    public final CurrencyType currency;
    @StringRes
    public final int titleResource;
    public final String prefix;
    @DrawableRes
    public final int flagIcon;
    @StringRes
    public final int maskResource;
    public final int length;
    public final String countryName;
    @StringRes
    public final int supportPhone;

    Country(String iso_3166_1_alpha2, CurrencyType currency, @StringRes int title, String prefix, @DrawableRes int icon, @StringRes int maskResource, int length, String countryName, @StringRes int supportPhone) {
        this.iso_3166_1_alpha2 = iso_3166_1_alpha2;
        this.currency = currency;
        this.titleResource = title;
        this.prefix = prefix;
        this.flagIcon = icon;
        this.maskResource = maskResource;
        this.length = length;
        this.countryName = countryName;
        this.supportPhone = supportPhone;
    }

    /**
     * Returns the first country whose prefix starts the number, so 375291234567 gives BLR and any
     * number starting with 7 gives RUS, never KAZ. An empty or null number gives null, while a
     * non-empty number that matches no prefix throws IllegalArgumentException.
     */
    public static Country getByMsisdn(String msisdn) {
        if (!TextUtils.isEmpty(msisdn)) {
            for (Country country : values()) {
                if (msisdn.startsWith(country.prefix)) {
                    return country;
                }
            }
            throw new IllegalArgumentException("Number '" + msisdn + "' doesn't supported");
        }
        return null;
    }

    /**
     * Tests the opposite direction from getByMsisdn: the given code only has to start a country's
     * prefix, so 37 already gives BY. A null code makes startsWith throw NullPointerException.
     */
    public static String getRelatedCountryCodeByPhoneCode(String phoneCode) {
        for (Country country : values()) {
            if (country.prefix.startsWith(phoneCode)) {
                return country.iso_3166_1_alpha2;
            }
        }
        return null;
    }

    /**
     * Uses the same partial matching on the two-letter code, so B gives BLR, and a null code
     * throws NullPointerException.
     */
    public static Country getCountryBYIsoCode(String iso) {
        for (Country country : values()) {
            if (country.iso_3166_1_alpha2.startsWith(iso)) {
                return country;
            }
        }
        return null;
    }

    /**
     * Turns every digit of the country's mask resource into d, so a mask such as +7 (900)
     * 000-00-00 becomes +d (ddd) ddd-dd-dd. An ISO code that matches no country gives null.
     */
    public static String getFullMask(Context context, String iso) {
        Country country = Country.getCountryBYIsoCode(iso);
        return country != null ? context.getResources().getString(country.maskResource).replaceAll("\\d", "d") : null;
    }

    public static String getCountryList(String separator) {
        String buffer = "";
        Country[] countries = Country.values();
        for (int i = 0; i < countries.length; i++) {
            buffer += countries[i].countryName;
            if (i < countries.length - 1) buffer += separator;
        }
        return buffer;
    }

    /**
     * Matches the constant name in any case, so kaz gives KAZ. Unknown or null input is caught and
     * gives null, not an exception.
     */
    public static Country getType(String country) {
        try {
            return Country.valueOf(country.toUpperCase(Locale.ROOT));
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Compares the exact, case-sensitive CurrencyType constant name, so BYN gives BLR but byn
     * gives null.
     */
    public static Country getCountryByCurrency(String code) {
        for (Country country : Country.values()) {
            if (country.currency.name().equals(code)) {
                return country;
            }
        }
        return null;
    }


}
