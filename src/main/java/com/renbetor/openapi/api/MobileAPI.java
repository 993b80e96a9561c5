/*
 * Looks up information for a phone number and decodes the reply into a String-to-String HashMap.
 */
package com.renbetor.openapi.api;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MobileAPI {

    @GET("msisdn-info")
    Observable<HashMap<String, String>> msisdnInfo(@Query("msisdn") String msisdn);
}
