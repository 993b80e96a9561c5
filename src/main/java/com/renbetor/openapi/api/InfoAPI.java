/*
 * Declares the reference-data lookups (cities, countries, currencies and a partner commission) as
 * Retrofit GET calls returning RxJava observables. Filters go out as query parameters with dotted
 * names such as params.country.
 */
package com.renbetor.openapi.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renbetor.openapi.dto.info.City;
import com.renbetor.openapi.dto.info.PartnerCommission;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface InfoAPI {

    @GET("info/city")
    Observable<List<City>> cities(@Query("type") String type, @Query("params.country") String country);

    /**
     * The NonNull and Nullable marks only guide lint and do not check anything at runtime. A null
     * for any of these arguments, not just srcAmount, simply drops that query parameter.
     */
    @GET("info/commission")
    Observable<PartnerCommission> commissionByPartner(@Query("type") @NonNull String type,
                                                     @Query("params.dstCountry") @NonNull String dstCountry,
                                                     @Query("params.dstCity") @NonNull String dstCity,
                                                     @Query("params.dstCurrency") @NonNull String dstCurrency,
                                                     @Query("params.dstAmount") @NonNull String dstAmount,
                                                     @Query("params.srcCurrency") @NonNull String srcCurrency,
                                                     @Query("params.srcAmount") @Nullable String srcAmount);

    @GET("info/country")
    Observable<List<String>> countries(@Query("type") String type);

    /**
     * Country and city narrow the currency list. Either can be null to omit it.
     */
    @GET("info/currency")
    Observable<List<String>> currencies(@Query("type") String type, @Query("params.country") String country, @Query("params.city") String city);
}
