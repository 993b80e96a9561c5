/*
 * Wraps the profile and address endpoints of OpenApi in RxJava Observables and copies results into
 * the Repository stores (ProfileData, AuthData, EmailData, BillingAddress). Most mutating calls
 * are chained with flatMap into a follow-up fetch, so the cached copy is refreshed after the
 * server change. Methods named getSaved or getCached read those stores without any network call.
 * Email registration needs an order of calls: registerEmail or changeEmail stores a token in
 * AuthData, and confirmEmail reads it back later.
 */
package com.renbetor.openapi;

import android.support.annotation.NonNull;

import com.renbetor.openapi.dto.AddressDTO;
import com.renbetor.openapi.dto.AddressRtDTO;
import com.renbetor.openapi.dto.ContactProfileDTO;
import com.renbetor.openapi.dto.EmailRegistrationDTO;
import com.renbetor.openapi.dto.EmailSettingsStatusDTO;
import com.renbetor.openapi.dto.ProfileDTO;
import com.renbetor.openapi.dto.ProfileEmailStatusDTO;
import com.renbetor.openapi.dto.ProfileNotifyStatusDTO;
import com.renbetor.openapi.utils.Converter;

import java.util.List;

import rx.Observable;

public class ProfileWorker {

    /**
     * Key of the registration token in AuthData; being static lets resetEmailRegistrationToken
     * clear it without an instance.
     */
    public static final String EMAIL_REGISTRATION_TOKEN = "email_registration_token";
    private final OpenApi openApi;

    public ProfileWorker(OpenApi openApi) {
        this.openApi = openApi;
    }

    /**
     * The token is stored before the item goes downstream, so confirmEmail can send it later; the
     * response is then replaced by a null item, so subscribers only learn of completion or error.
     */
    public Observable<Void> registerEmail(String email) {
        return openApi
                .profileAPI()
                .profileEmailStartRegistration(email)
                .doOnNext(emailProfileRegistrationStartResponseDTO -> setEmailRegistrationToken(emailProfileRegistrationStartResponseDTO.getRegistrationToken()))
                .flatMap(o -> Observable.just(null));
    }

    /**
     * After the update, the profile is re-fetched (getProfile caches it) and notifications are
     * switched on, which also caches the notify status; only then is a null item emitted.
     */
    public Observable<Void> setProfileEmail(String email) {
        return openApi
                .profileAPI()
                .profileEmailUpdate(email)
                .flatMap(s -> getProfileEmail()
                        .flatMap(s1 -> setProfileNotifyStatus(true))
                        .flatMap(aVoid -> Observable.just(null))
                );
    }

    /**
     * A null profile maps to an empty string rather than a null item.
     */
    public Observable<String> getProfileEmail() {
        return getProfile()
                .flatMap(profileDto ->
                        profileDto != null ? Observable.just(profileDto.getContactEmail()) : Observable.just(""));
    }

    /**
     * Each profile is saved to ProfileData before subscribers receive it.
     */
    public Observable<ProfileDTO> getProfile() {
        return openApi.profileAPI().profile().doOnNext(profileDto -> saveProfile(profileDto));
    }

    /**
     * Unlike the no-argument overload, this result is not cached.
     */
    public Observable<ContactProfileDTO> getProfile(String uuid) {
        return openApi.profileAPI().profile(uuid);
    }

    public ProfileDTO getCachedProfile() {
        return Repository.ProfileData.getProfile();
    }

    public Observable<?> deleteProfile(String password) {
        return openApi.profileAPI().profileDelete(password);
    }

    private void setEmailRegistrationToken(String token) {
        Repository.AuthData.setValue(EMAIL_REGISTRATION_TOKEN, token);
    }

    public String getEmailRegistrationToken() {
        return Repository.AuthData.getValue(EMAIL_REGISTRATION_TOKEN);
    }

    public static void resetEmailRegistrationToken() {
        Repository.AuthData.setValue(EMAIL_REGISTRATION_TOKEN, null);
    }

    /**
     * The token is read when this method is called, not when the Observable is subscribed, so the
     * registration call must already have stored it; after resetEmailRegistrationToken it is null.
     */
    public Observable<Void> confirmEmail(String code) {
        return openApi.profileAPI().profileEmailConfirmRegistration(code, getEmailRegistrationToken());
    }

    public Observable<EmailSettingsStatusDTO> emailSettingsStatus() {
        // combineLatest emits only after both requests have emitted, and then again whenever
        // either emits; note the constructor takes the email status first and the notify status
        // second.
        return Observable
                .combineLatest(
                        openApi.profileAPI().profileNotifyStatus(),
                        openApi.profileAPI().profileEmailStatus(),
                        (n, e) -> new EmailSettingsStatusDTO(e, n))
                .doOnNext(s -> saveEmailSettings(s));
    }


    /**
     * Stores a new registration token like registerEmail, then emits the refreshed and cached
     * email settings instead of a null item.
     */
    public Observable<EmailSettingsStatusDTO> changeEmail(String email) {
        return openApi
                .profileAPI()
                .profileEmailStartRegistration(email)
                .doOnNext(emailProfileRegistrationStartResponseDTO -> setEmailRegistrationToken(emailProfileRegistrationStartResponseDTO.getRegistrationToken()))
                .flatMap(s -> emailSettingsStatus()
                        .doOnNext(s1 -> saveEmailSettings(s1)));
    }

    public Observable<?> deleteProfileEmail() {
        // Sends a null email to the update endpoint, then re-fetches the profile so ProfileData
        // matches the server; emits the ProfileDTO.
        return openApi.profileAPI().profileEmailUpdate(null).flatMap(o -> getProfile());
    }


    public Observable<EmailSettingsStatusDTO> changeProfileNotify(boolean status) {
        // Emits the combined settings fetched after the change, so callers get both statuses in
        // one item.
        return openApi.profileAPI().changeProfileNotifyStatus(status).flatMap(aVoid -> emailSettingsStatus().doOnNext(s -> saveEmailSettings(s)));
    }

    public Observable<Void> setProfileNotifyStatus(boolean notifyStatus) {
        // The follow-up fetch caches the new notify status before the null item is emitted.
        return openApi.profileAPI().changeProfileNotifyStatus(notifyStatus)
                .flatMap(aVoid -> getProfileNotifyStatus().flatMap(b -> Observable.<Void>just(null)));
    }

    public Observable<Boolean> getProfileNotifyStatus() {
        // The whole DTO is cached, but only its isEmailEnabled flag is emitted.
        return openApi.profileAPI().profileNotifyStatus()
                .doOnNext(s -> saveProfileNotifyStatus(s))
                .flatMap(paymentStatusDTO -> Observable.just(paymentStatusDTO.isEmailEnabled()));

    }

    public Boolean getSavedProfileNotifyStatus() {
        return getCachedProfileNotifyStatus();
    }

    public void saveProfileNotifyStatus(ProfileNotifyStatusDTO data) {
        Repository.EmailData.saveEmailNotifyStatus(data);
    }

    public Boolean getCachedProfileNotifyStatus() {
        return Repository.EmailData.getEmailNotifyStatusValue();
    }

    public void saveEmailSettings(EmailSettingsStatusDTO data) {
        Repository.EmailData.saveEmailStatus(data);
    }

    public EmailSettingsStatusDTO getSavedEmailSettings() {
        return Repository.EmailData.getEmailStatusValue();
    }

    public void saveProfile(ProfileDTO profileDto) {
        Repository.ProfileData.setProfile(profileDto);
    }

    public String getSavedProfileEmail() {
        ProfileDTO profile = getCachedProfile();
        // Null when no profile has been cached yet.
        return profile != null ? profile.getContactEmail() : null;
    }

    //billing address
    public Observable<Void> updateAddresses() {
        // Used only to refresh the BillingAddress cache; the list is discarded.
        return getAddresses().flatMap(addressDTOs -> Observable.just(null));
    }

    public Observable<List<AddressDTO>> getAddresses() {
        return openApi.addressAPI().getAddresses().doOnNext(addressDTOs -> saveAddresses(addressDTOs));
    }

    public Observable<List<AddressDTO>> addNewAddress(AddressRtDTO addressRtDTO) {
        return openApi.addressAPI().createNewAddress(Converter.converToStringMap(addressRtDTO)).flatMap(a -> getAddresses());
    }

    /**
     * The id goes into the request path, so it is cleared on the caller's object before conversion
     * to keep it out of the body map; the passed object keeps a null id afterwards.
     */
    public Observable<List<AddressDTO>>  editAddress(AddressRtDTO address) {
        String id = address.getId();
        address.setId(null);
        return openApi.addressAPI().editAddress(id, Converter.converToStringMap(address)).flatMap(aVoid -> getAddresses());
    }

    public Observable<?> deleteAddress(String addressId) {
        // Emits the refreshed address list, which is also saved to BillingAddress.
        return openApi.addressAPI().deleteAddress(addressId).flatMap(aVoid -> getAddresses());
    }

    public void saveAddresses(List<AddressDTO> addressDtoList) {
        Repository.BillingAddress.saveAll(addressDtoList);
    }

    public List<AddressDTO> getSavedBillingAddresses() {
        return Repository.BillingAddress.getAll();
    }

    public Observable<Void> setProfilePassword(@NonNull String password) {
        return openApi.profileAPI().setProfilePassword(password);
    }

    public Observable<Void> profileDevicePushTokenAdd(@NonNull String newToken) {
       return  openApi.profileAPI().profileDevicePushTokenAdd(newToken);
    }

    public Observable<Void> profileDevicePushTokenDelete() {
        return  openApi.profileAPI().profileDevicePushTokenDelete();
    }

    public Observable<Void> profileDevicePushTokenDeleteAll() {
        return  openApi.profileAPI().profileDevicePushTokenDeleteAll();
    }
}
