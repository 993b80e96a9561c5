/*
 * Opens and keeps alive a user session through Retrofit. A plain password login and several
 * two-factor variants all post to session/start-2fa and are told apart by the fields they send and
 * the type they return. Confirm-2fa completes the two-factor check with an otp for a device id,
 * and keep-alive takes no arguments.
 */
package com.renbetor.openapi.api;

import com.renbetor.openapi.dto.SessionConfirm2faDTO;
import com.renbetor.openapi.dto.SessionDTO;
import com.renbetor.openapi.dto.SessionDeviceIdDTO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SessionAPI {

    @FormUrlEncoded
    @POST("session/start")
    Observable<SessionDTO> sessionStart(@Field("msisdn") String msisdn, @Field("password") String password);

    /**
     * Sends msisdn and password only, and decodes the reply as a SessionDeviceIdDTO rather than a
     * session.
     */
    @FormUrlEncoded
    @POST("session/start-2fa")
    Observable<SessionDeviceIdDTO> sessionStart2fa(@Field("msisdn") String msisdn,
                                                   @Field("password") String password);

    /**
     * Returns a Retrofit Call instead of an Observable, so nothing is sent until execute or
     * enqueue is called. Execute can be used for a blocking request.
     */
    @FormUrlEncoded
    @POST("session/start-2fa")
    Call<SessionDTO> sessionStart2fa_(@Field("msisdn") String msisdn,
                                      @Field("deviceId") String deviceId,
                                      @Field("deviceToken") String token);

    /**
     * With the password together with deviceId and deviceToken, the reply is decoded as a full
     * SessionDTO.
     */
    @FormUrlEncoded
    @POST("session/start-2fa")
    Observable<SessionDTO> sessionStart2fa(@Field("msisdn") String msisdn,
                                           @Field("password") String password,
                                           @Field("deviceId") String deviceId,
                                           @Field("deviceToken") String deviceToken);

    /**
     * Three Strings, without the password. It is told apart from the two-String overload by count
     * alone, so argument order and number must match.
     */
    @FormUrlEncoded
    @POST("session/start-2fa")
    Observable<SessionDTO> sessionStart2fa(@Field("msisdn") String msisdn,
                                           @Field("deviceId") String deviceId,
                                           @Field("deviceToken") String deviceToken);

    @FormUrlEncoded
    @POST("session/confirm-2fa")
    Observable<SessionConfirm2faDTO> sessionConfirm2fa(@Field("msisdn") String msisdn,
                                                       @Field("deviceId") String deviceId,
                                                       @Field("otp") String otp);

    @POST("session/keep-alive")
    Observable<Void> sessionKeepAlive();
}
