/*
 * Declares a Retrofit endpoint that queries a customer's balance by type, service type id and
 * service number as an Observable.
 */
package com.renbetor.openapi.api

import com.renbetor.openapi.dto.CustomerBalanceDTO
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface CustomerAPI {

    @GET("customer/balance")
    fun customerBalance(@Query("type") type: String,
                        @Query("params.svcTypeId") typeId: String,
                        @Query("params.svcNum") number: String): Observable<CustomerBalanceDTO>
}
