/*
 * Covers profile management as Retrofit calls returning RxJava observables. It handles phone
 * registration through start, verify-otp and confirm, email registration, password recovery and
 * change, profile fields, notification status, push tokens, and device trust and removal. Most
 * writes are form-encoded POSTs, and Retrofit leaves out any field whose argument is null. Several
 * calls share a path, so the method chosen decides which fields are sent.
 */
package com.renbetor.openapi.api;

import android.support.annotation.NonNull;

import com.renbetor.openapi.dto.ContactProfileDTO;
import com.renbetor.openapi.dto.EmailRegistrationDTO;
import com.renbetor.openapi.dto.ProfileDTO;
import com.renbetor.openapi.dto.ProfileEmailStatusDTO;
import com.renbetor.openapi.dto.ProfileNotifyStatusDTO;
import com.renbetor.openapi.dto.ProfileRecoveryDTO;
import com.renbetor.openapi.dto.RegistrationConfirmDTO;
import com.renbetor.openapi.dto.SessionDTO;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ProfileAPI {

    @FormUrlEncoded
    @POST("profile/registration/start")
    Observable<Void> profileRegistrationStart(@Field("msisdn") String msisdn);

    /**
     * Sends the same msisdn as the start call along with the otp. Confirm repeats both and adds
     * the password.
     */
    @FormUrlEncoded
    @POST("profile/registration/verify-otp")
    Observable<Void> profileRegistrationVerifyOTP(@Field("msisdn") String msisdn, @Field("otp") String otp);

    @FormUrlEncoded
    @POST("profile/registration/confirm")
    Observable<RegistrationConfirmDTO> profileRegistrationConfirm(@Field("msisdn") String msisdn,
                                                                  @Field("otp") String otp,
                                                                  @Field("password") String password);

    @FormUrlEncoded
    @POST("profile/email/registration/start")
    Observable<EmailRegistrationDTO> profileEmailStartRegistration(@Field("email") String email);

    /**
     * Takes the otp along with a registration token, which the caller passes in here.
     */
    @FormUrlEncoded
    @POST("profile/email/registration/confirm")
    Observable<Void> profileEmailConfirmRegistration(@Field("otp") String otp, @Field("registrationToken") String registrationToken);

    @POST("profile/email/delete")
    Observable<Void> profileEmailDelete();

    @FormUrlEncoded
    @POST("profile/password/recovery/start")
    Observable<ProfileRecoveryDTO> profilePasswordRecoveryStart(@Field("msisdn") String msisdn);

    /**
     * Both later recovery steps send recoveryToken and otp, and finish also sets the new password
     * and returns a session.
     */
    @FormUrlEncoded
    @POST("profile/password/recovery/verify-otp")
    Observable<Void> profilePasswordRecoveryVerifyOTP(@Field("recoveryToken") String token,
                                                      @Field("otp") String otp);

    @FormUrlEncoded
    @POST("profile/password/recovery/finish")
    Observable<SessionDTO> profilePasswordRecoveryFinish(@Field("recoveryToken") String token,
                                                         @Field("otp") String otp,
                                                         @Field("password") String password);

    /**
     * The old password goes out under the form name password and the new one under newPassword, so
     * the parameter names differ from the field names.
     */
    @FormUrlEncoded
    @POST("profile/password/change")
    Observable<Void> profilePasswordChange(@Field("password") String oldPassword,
                                           @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("profile/password/verify")
    Observable<Void> profilePasswordValidate(@Field("password") String password);

    @GET("profile")
    Observable<ProfileDTO> profile();

    /**
     * Same profile path as the no-argument call, but the identifier query makes the reply a
     * ContactProfileDTO instead of the caller's own ProfileDTO.
     */
    @GET("profile")
    Observable<ContactProfileDTO> profile(@Query("identifier") String identifier);

    /**
     * Null arguments are left out of the form, so only the fields given are sent.
     */
    @FormUrlEncoded
    @POST("profile")
    Observable<Void> profileEdit(@Field("firstName") String firstName,
                                 @Field("lastName") String lastName,
                                 @Field("middleName") String middleName,
                                 @Field("contactEmail") String contactEmail,
                                 @Field("birthDate") String birthDate,
                                 @Field("sex") String sex);

    /**
     * Posts to the same profile path as profileEdit but sends only contactEmail.
     */
    @FormUrlEncoded
    @POST("profile")
    Observable<Void> profileEmailUpdate(@Field("contactEmail") String contactEmail);

    @GET("profile/email")
    Observable<ProfileEmailStatusDTO> profileEmailStatus();

    @GET("profile/notification-status")
    Observable<ProfileNotifyStatusDTO> profileNotifyStatus();

    /**
     * The primitive boolean is always sent, as true or false, under the form name email.
     */
    @FormUrlEncoded
    @POST("profile/notification-status")
    Observable<Void> changeProfileNotifyStatus(@Field("email") boolean status);

    @FormUrlEncoded
    @POST("profile/delete")
    Observable<Void> profileDelete(@Field("password") String password);

    @POST("profile/device/push-token/delete-all")
    Observable<Void> profileDevicePushTokenDeleteAll();

    /**
     * Posts no token, while the add call below sends the token as a form field.
     */
    @POST("profile/device/push-token/delete")
    Observable<Void> profileDevicePushTokenDelete();

    @FormUrlEncoded
    @POST("profile/device/push-token/add")
    Observable<Void> profileDevicePushTokenAdd(@Field("token") String token);

    /**
     * Both device-removal calls send the pin as a form field and read the reply as an untyped
     * Object.
     */
    @FormUrlEncoded
    @POST("profile/device/delete-all")
    Observable<Object> profileDeviceDeleteAll(@Field("pin") String pin);

    @FormUrlEncoded
    @POST("profile/device/delete")
    Observable<Object> profileDeviceDelete(@Field("pin") String pin);

    @POST("profile/device/trusted")
    Observable<Void> profileDeviceMakeTrusted();

    @POST("profile/device/untrusted")
    Observable<Void> profileDeviceMakeUntrusted();

    /**
     * The NonNull mark is only a lint hint. At runtime a null password would just be dropped from
     * the form.
     */
    @FormUrlEncoded
    @POST("profile/password")
    Observable<Void> setProfilePassword(@NonNull @Field("password") String password);
}
