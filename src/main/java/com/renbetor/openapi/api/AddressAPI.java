/*
 * Defines the address-book calls as a Retrofit interface whose RxJava observables make the request
 * on subscription. Create and update send their fields as a caller-built query map rather than a
 * form body.
 */
package com.renbetor.openapi.api;

import com.renbetor.openapi.dto.AddressDTO;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AddressAPI {

    @GET("address")
    Observable<List<AddressDTO>> getAddresses();

    /**
     * The map values must already be URL-encoded, because encoded = true stops Retrofit from
     * escaping them, and the same holds for editAddress.
     */
    @POST("address/create")
    Observable<AddressDTO> createNewAddress(@QueryMap(encoded = true) Map<String, String> parameters);

    @POST("address/{address_id}/update")
    Observable<Void> editAddress(@Path("address_id") String id,
                                 @QueryMap(encoded = true) Map<String, String> parameters);

    @POST("address/{address_id}/delete")
    Observable<Void> deleteAddress(@Path("address_id") String id);
}
