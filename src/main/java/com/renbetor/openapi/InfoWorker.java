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

    /**
     * @param query search string
     */
    public Observable<List<City>> cities(String countryCode, String query) {
        return openApi.infoAPI().cities(countryCode, query);
    }

    /**
     * @param countryCode country iso alfa-3
     */
    public Observable<List<Currency>> currencies(String partnerId, String countryCode, String method) {
        // Currency.getInstance throws IllegalArgumentException on an unknown code, which turns the
        // whole emission into an error.
        return openApi.infoAPI().currencies(partnerId, countryCode, method).flatMap(currencyCodes -> Observable.from(currencyCodes).map(Currency::getInstance).toList());
    }


    /**
     * @param paymentId         serviceId
     * @param countryIso3       country code
     * @param feeCurrencyIso4217 fee currency iso 4217, for example RUB
     * @param feeAmount         fee amount in fee currency
     * @param payerType         payer card type
     * @param payeeType         payee card type
     */
    public Observable<PartnerCommission> commissionByPartner( @NonNull String paymentId, @NonNull String countryIso3, @NonNull String feeCurrencyIso4217, @NonNull String feeAmount, @NonNull String payerType, @NonNull String payeeType, @Nullable String partnerParam) {
        return openApi.infoAPI().commissionByPartner(paymentId, countryIso3, feeCurrencyIso4217, feeAmount, payerType, payeeType, partnerParam);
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
