/*
 * Exposes the payment lifecycle as Retrofit calls returning RxJava observables. Every call is
 * keyed by a token in the path: start with form fields, then accept, decline or cancel, query the
 * state, comment, and email receipts. Listing payments goes through a query map or through
 * explicit page number and size.
 */
package com.renbetor.openapi.api;

import com.renbetor.openapi.dto.TokenDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.dto.payment.PaymentStateListDTO;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PaymentAPI {

    @POST("token")
    Observable<TokenDTO> token();

    @POST("payment/{token}/accept")
    Observable<PaymentStateDTO> acceptPayment(@Path("token") String token);

    @POST("payment/{token}/decline")
    Observable<PaymentStateDTO> declinePayment(@Path("token") String token);

    @POST("payment/{token}/cancel")
    Observable<Void> cancelPayment(@Path("token") String token);

    /**
     * Retrofit form-encodes each map entry and rejects a null map with an
     * IllegalArgumentException, so pass an empty map when there are no fields.
     */
    @FormUrlEncoded
    @POST("payment/{token}/start")
    Observable<PaymentStateDTO> startPayment(@Path("token") String token, @FieldMap Map<String, String> fields);

    /**
     * Values must already be URL-encoded, since encoded = true disables escaping.
     */
    @GET("payment")
    Observable<PaymentStateListDTO> payments(@QueryMap(encoded = true) Map<String, String> map);

    /**
     * The page number and size are primitives, so both are always sent; for example, 2 and 20
     * produce pageNumber=2&pageSize=20.
     */
    @GET("payment")
    Observable<PaymentStateListDTO> payments(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * The payment state is read with a POST to the bare token path.
     */
    @POST("payment/{token}")
    Observable<PaymentStateDTO> paymentState(@Path("token") String token);

    /**
     * Both receipt calls send a single email form field and differ only in the path.
     */
    @FormUrlEncoded
    @POST("payment/{token}/send-receipt")
    Observable<Void> sendNotify(@Path("token") String token, @Field("email") String email);

    @FormUrlEncoded
    @POST("payment/{token}/comment")
    Observable<Void> comment(@Path("token") String token, @Field("comment") String comment);

    @FormUrlEncoded
    @POST("payment/{token}/send-recipient-receipt")
    Observable<Void> sendRecipientNotify(@Path("token") String token, @Field("email") String email);
}
