package com.renbetor.openapi;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renbetor.openapi.dto.info.City;
import com.renbetor.openapi.dto.info.Country;
import com.renbetor.openapi.dto.info.PartnerCommission;

import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * Get info-related data for countries cities and currencies
 *
 */
public class InfoWorker {

    private final OpenApi openApi;

    /**
     * Keys are the upper-case alpha-3 codes returned by Locale.getISO3Country (e.g. "RUS" ->
     * "RU"). Lookups are case-sensitive.
     */
    private final HashMap<String, String> iso3To2 = new HashMap<String, String>();

    public InfoWorker(OpenApi openApi) {
        this.openApi = openApi;

        // Built once per instance from every country code the JVM knows.
        for (String iso2 : Locale.getISOCountries()) {
            Locale l = new Locale("", iso2);
            iso3To2.put(l.getISO3Country(), iso2);
        }
    }

    public Observable<List<Country>> countries(String partnerId) {
        // Each alpha-3 code from the server becomes a Country with a localised name, keeping
        // server order. One unmapped code fails the whole list.
        return openApi.infoAPI().countries(partnerId).flatMap(countries -> Observable.from(countries).map(this::countryByIso3).toList());

    }

    public Observable<List<City>> cities(String type, String country) {
        return openApi.infoAPI().cities(type, country);
    }

    /**
     * @param country country iso alfa-3
     */
    public Observable<List<Currency>> currencies(String type, String country, String city) {
        // Currency.getInstance throws IllegalArgumentException on an unknown code, which turns the
        // whole emission into an error.
        return openApi.infoAPI().currencies(type, country, city).flatMap(currencyCodes -> Observable.from(currencyCodes).map(Currency::getInstance).toList());
    }


    /**
     * @param type        payment system type
     * @param dstCountry  destination country code
     * @param dstCity     destination city code
     * @param dstCurrency destination currency iso 4217
     * @param dstAmount   amount to send
     * @param srcCurrency source currency iso 4217, for example RUB
     */
    public Observable<PartnerCommission> commissionByPartner( @NonNull String type, @NonNull String dstCountry, @NonNull String dstCity, @NonNull String dstCurrency, @NonNull String dstAmount, @NonNull String srcCurrency, @Nullable String srcAmount) {
        return openApi.infoAPI().commissionByPartner(type, dstCountry, dstCity, dstCurrency, dstAmount, srcCurrency, srcAmount);
    }


    /**
     * получение страны по ISO3 коду ("rus")
     *
     * @param locale ISO3 код страны
     * @return страна с локализованным названием
     */
    public Country countryByIso3(String locale) {
        return new Country(locale, countryNameForIso3(locale));
    }

    private String countryNameForIso3(String locale) {
        // An alpha-3 code missing from the map yields null, and new Locale("", null) then throws
        // NullPointerException.
        String iso2 = iso3To2.get(locale.toUpperCase(Locale.US));
        return countryNameForIso2(iso2);
    }

    private String countryNameForIso2(String iso2) {
        Locale l = new Locale("", iso2);
        // The name follows the current default locale, so the same code reads differently after a
        // language change.
        return l.getDisplayCountry(Locale.getDefault());
    }

}
