/*
 * Maps the card endpoints onto Retrofit calls that return RxJava observables. They cover listing,
 * reading, renaming, updating and deleting saved cards, bank-identification lookups and a
 * registration flow addressed by a token in the path. Several methods share one path, such as
 * card/{id}/update, card/registration/{token}/start, card/bin or card/add, and differ only in
 * which fields or queries they send. Choosing an overload therefore chooses exactly what the
 * server receives. Retrofit leaves out any @Field or @Query whose argument is null, so a null
 * object argument also drops that field.
 */
package com.renbetor.openapi.api;

import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.BinListDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.CardRegistrationStateDTO;
import com.renbetor.openapi.dto.CardVirtualPaymentDetailsDTO;
import com.renbetor.openapi.dto.TokenDTO;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CardAPI {

    @GET("card")
    Observable<List<CardBasicDTO>> cards();

    @GET("card/{id}")
    Observable<CardBasicDTO> cardInfo(@Path("id") String id);

    @FormUrlEncoded
    @POST("card/{id}/rename")
    Observable<Void> cardRename(@Path("id") String id, @Field("title") String title);

    /**
     * Sends all five editable fields. The Boolean flags are objects, so passing null leaves that
     * flag out of the form instead of sending false.
     */
    @FormUrlEncoded
    @POST("card/{id}/update")
    Observable<Void> cardUpdate(@Path("id") String id,
                                @Field("title") String title,
                                @Field("cardholder") String cardholder,
                                @Field("billingAddressId") String billingAddressId,
                                @Field("defaultSource") Boolean defaultSource,
                                @Field("defaultDestination") Boolean defaultDestination);

    /**
     * Same update path, but of the two default flags only defaultDestination is sent, so the
     * source flag is never touched by this call.
     */
    @FormUrlEncoded
    @POST("card/{id}/update")
    Observable<Void> setDefaultDstCard(@Path("id") String id,
                                       @Field("title") String title,
                                       @Field("cardholder") String cardholder,
                                       @Field("billingAddressId") String billingAddressId,
                                       @Field("defaultDestination") Boolean defaultDestination);

    /**
     * Mirror of setDefaultDstCard: only defaultSource is sent, and defaultDestination is absent
     * from the form.
     */
    @FormUrlEncoded
    @POST("card/{id}/update")
    Observable<Void> setDefaultSrcCard(@Path("id") String id,
                                       @Field("title") String title,
                                       @Field("cardholder") String cardholder,
                                       @Field("billingAddressId") String billingAddressId,
                                       @Field("defaultSource") Boolean defaultSource);

    /**
     * Sends the same six fields, in the same order, as the six-argument cardUpdate.
     */
    @FormUrlEncoded
    @POST("card/{id}/update")
    Observable<Void> setDefaultCard(@Path("id") String id,
                                @Field("title") String title,
                                @Field("cardholder") String cardholder,
                                @Field("billingAddressId") String billingAddressId,
                                @Field("defaultSource") Boolean defaultSource,
                                @Field("defaultDestination") Boolean defaultDestination);

    /**
     * Sends only title, cardholder and billingAddressId, so neither default flag is part of the
     * request.
     */
    @FormUrlEncoded
    @POST("card/{id}/update")
    Observable<Void> cardUpdate(@Path("id") String id,
                                @Field("title") String title,
                                @Field("cardholder") String cardholder,
                                @Field("billingAddressId") String billingAddressId);

    @GET("card/{id}/details")
    Observable<List<CardVirtualPaymentDetailsDTO>> cardVirtualPaymentDetails(@Path("id") String id);

    /**
     * Deletes one card by id, while cardDeleteAll takes no argument and posts to a fixed path.
     */
    @POST("card/{id}/delete")
    Observable<Void> cardDeleteById(@Path("id") String id);

    @POST("card/delete-all")
    Observable<Void> cardDeleteAll();

    /**
     * Starts a registration under the given token. Card data such as pan, expiry and csc travel as
     * form fields in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("card/registration/{token}/start")
    Observable<CardRegistrationStateDTO> cardRegistrationStart(@Path("token") String token,
                                                               @Field("type") String type,
                                                               @Field("title") String title,
                                                               @Field("pan") String pan,
                                                               @Field("expiry") String expiry,
                                                               @Field("csc") String csc,
                                                               @Field("cardholder") String cardholder,
                                                               @Field("returnUrl") String returnUrl,
                                                               @Field("deviceFingerprint") String deviceFingerprint);

    /**
     * Adds cardId between title and pan. Every parameter is a String, so the compiler cannot catch
     * a value passed in the wrong position; keep the argument order exact.
     */
    @FormUrlEncoded
    @POST("card/registration/{token}/start")
    Observable<CardRegistrationStateDTO> cardRegistrationStart(@Path("token") String token,
                                                               @Field("type") String type,
                                                               @Field("title") String title,
                                                               @Field("cardId") String cardId,
                                                               @Field("pan") String pan,
                                                               @Field("expiry") String expiry,
                                                               @Field("csc") String csc,
                                                               @Field("cardholder") String cardholder,
                                                               @Field("returnUrl") String returnUrl,
                                                               @Field("deviceFingerprint") String deviceFingerprint);

    /**
     * Posts with no fields, and the reply is read into an untyped Object, as it is for the decline
     * call below.
     */
    @POST("card/registration/{token}/card_page_submit")
    Observable<Object> cardRegistrationPageSubmit(@Path("token") String token);

    @POST("card/registration/{token}/card_page_decline")
    Observable<Object> cardRegistrationPageDecline(@Path("token") String token);

    /**
     * The amount is a primitive long, so it is always sent, written as its decimal string; for
     * example, 100 is sent as amount=100.
     */
    @FormUrlEncoded
    @POST("card/registration/{token}/confirm")
    Observable<CardRegistrationStateDTO> cardRegistrationConfirm(@Path("token") String token, @Field("amount") long value);

    @POST("card/registration/{token}/cancel")
    Observable<CardRegistrationStateDTO> cardRegistrationCancel(@Path("token") String token);

    /**
     * The registration state is read with a POST to the bare token path, not a GET.
     */
    @POST("card/registration/{token}")
    Observable<CardRegistrationStateDTO> cardRegistrationState(@Path("token") String token);

    /**
     * The three lookups below share card/bin and differ only in which query name carries the
     * value: bin, cardId or pan.
     */
    @GET("card/bin")
    Observable<List<BinDTO>> cardBinInfoByBin(@Query("bin") String bin);

    @GET("card/bin")
    Observable<List<BinDTO>> cardBinInfoByCardId(@Query("cardId") String cardId);

    /**
     * Here the pan goes into the URL query string, unlike registration and addCard, which carry it
     * in the form body.
     */
    @GET("card/bin")
    Observable<List<BinDTO>> cardBinInfoByPan(@Query("pan") String pan);

    /**
     * Same path, but the ts query makes the reply a single BinListDTO instead of a list. The long
     * is sent as its decimal string.
     */
    @GET("card/bin")
    Observable<BinListDTO> cardBinList(@Query("ts") long timestamp);

    /**
     * Posts to token with no parameters, the same path that PaymentAPI.token uses.
     */
    @POST("token")
    Observable<TokenDTO> token();

    /**
     * The four addCard overloads all post to card/add and are told apart by argument count: one,
     * two, three or four Strings.
     */
    @FormUrlEncoded
    @POST("card/add")
    Observable<CardBasicDTO> addCard(@Field("pan") String pan);

    /**
     * In the two-String form the first argument is pan. The three- and four-String forms put title
     * first, so moving between overloads shifts every position.
     */
    @FormUrlEncoded
    @POST("card/add")
    Observable<CardBasicDTO> addCard(@Field("pan") String pan, @Field("expiry") String expiry);

    @FormUrlEncoded
    @POST("card/add")
    Observable<CardBasicDTO> addCard(@Field("title") String title,
                                     @Field("pan") String pan,
                                     @Field("expiry") String expiry,
                                     @Field("cardholder") String cardholder);

    @FormUrlEncoded
    @POST("card/add")
    Observable<CardBasicDTO> addCard(@Field("title") String title,
                                     @Field("pan") String pan,
                                     @Field("expiry") String expiry);
}
