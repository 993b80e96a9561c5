/*
 * Contract implemented by EmailLogic for the profile email and its notification settings.
 * getSavedEmailStatus and getSavedEmail return plain values synchronously, and every other method
 * returns an observable.
 */
package com.renbetor.sendme.business;

import com.renbetor.openapi.dto.EmailSettingsStatusDTO;

import rx.Observable;

public interface IEmailLogic {
    Observable<Void> setEmail(String email);

    Observable<String> getEmail();

    Observable<String> getEmailCasheOrServer();

    Observable<Void> registerEmail(String email);

    Observable<Void> confirmEmail(String code);

    Observable<EmailSettingsStatusDTO> getEmailStatus();

    Observable<EmailSettingsStatusDTO> changeEmail(String email);

    Observable<EmailSettingsStatusDTO> changeProfileNotify(boolean status);

    EmailSettingsStatusDTO getSavedEmailStatus();

    String getSavedEmail();

    Observable<?> deleteProfileEmail();

    Observable<Void> checkProfileEmailNotifyStatus();
}
