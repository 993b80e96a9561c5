/*
 * Builds the two commission queries as Retrofit GET calls returning RxJava observables. One takes
 * fixed named parameters and the other takes any set of keys from a map.
 */
package com.renbetor.openapi.api;

import com.renbetor.openapi.dto.CommissionDTO;
import com.renbetor.openapi.dto.CommissionRuleDTO;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CommissionAPI {

    /**
     * Every value is a String and a null one is omitted from the URL. Names such as src.bin are
     * sent literally, dot included.
     */
    @GET("commission")
    Observable<CommissionDTO> commission(@Query("paymentId") String paymentId,
                                         @Query("currency") String currency,
                                         @Query("amount") String amount,
                                         @Query("src.bin") String srcBin,
                                         @Query("dst.bin") String dstBin,
                                         @Query("autopay") String autoPay);

    /**
     * Without encoded = true, Retrofit URL-encodes both keys and values in this map.
     */
    @GET("commission/rule")
    Observable<CommissionRuleDTO> commissionRule(@QueryMap Map<String, String> data);
}
