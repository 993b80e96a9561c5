/*
 * Wraps a ProfileWorker and passes each email call straight through to it, except for two methods
 * that make decisions. getEmailCasheOrServer prefers the locally saved email over a fetch, and
 * checkProfileEmailNotifyStatus chains several worker calls to switch email notifications on once
 * an email exists. The injected worker is the only state, so any caching lives behind it.
 */
package com.renbetor.sendme.business;

import android.text.TextUtils;

import com.renbetor.openapi.ProfileWorker;
import com.renbetor.openapi.dto.EmailSettingsStatusDTO;

import rx.Observable;

public class EmailLogic implements IEmailLogic {

    private ProfileWorker profileWorker;

    public EmailLogic(ProfileWorker profileWorker) {
        this.profileWorker = profileWorker;
    }

    @Override
    public Observable<Void> setEmail(String email) {
        return this.profileWorker.setProfileEmail(email);
    }

    @Override
    public Observable<String> getEmail() {
        return this.profileWorker.getProfileEmail();
    }

    @Override
    public Observable<String> getEmailCasheOrServer() {
        // A non-empty saved email is emitted at once and no request is made. A null or empty value
        // falls through to getProfileEmail.
        final String savedEmail = getSavedEmail();
        if (TextUtils.isEmpty(savedEmail)) {
            return this.profileWorker.getProfileEmail();
        } else {
            return Observable.just(savedEmail);
        }
    }

    @Override
    public Observable<Void> registerEmail(String email) {
        return this.profileWorker.registerEmail(email);
    }

    @Override
    public Observable<Void> confirmEmail(String code) {
        return this.profileWorker.confirmEmail(code);
    }

    @Override
    public Observable<EmailSettingsStatusDTO> getEmailStatus() {
        return this.profileWorker.emailSettingsStatus();
    }

    @Override
    public Observable<EmailSettingsStatusDTO> changeEmail(String email) {
        return this.profileWorker.changeEmail(email);
    }

    @Override
    public Observable<EmailSettingsStatusDTO> changeProfileNotify(boolean status) {
        return this.profileWorker.changeProfileNotify(status);
    }

    @Override
    public EmailSettingsStatusDTO getSavedEmailStatus() {
        return this.profileWorker.getSavedEmailSettings();
    }

    @Override
    public String getSavedEmail() {
        return this.profileWorker.getSavedProfileEmail();
    }

    @Override
    public Observable<?> deleteProfileEmail() {
        return this.profileWorker.deleteProfileEmail();
    }

    @Override
    public Observable<Void> checkProfileEmailNotifyStatus() {
        // Work happens only when no notify status is cached and no email is saved locally.
        // Otherwise a single null is emitted and nothing is requested.
        if (this.profileWorker.getCachedProfileNotifyStatus() == null) {
            if (TextUtils.isEmpty(this.profileWorker.getSavedProfileEmail())) {
                return this.profileWorker.getProfileEmail()
                        .flatMap(profileEmail -> {
                            // An empty email from getProfileEmail leaves nothing to notify about,
                            // so the chain ends with a null item.
                            if (!TextUtils.isEmpty(profileEmail)) {
                                return this.profileWorker.getProfileNotifyStatus()
                                        .flatMap(profileNotifyStatus -> {
                                            // Only an explicit true skips the update. Both null
                                            // and false lead to setProfileNotifyStatus(true), so a
                                            // fetched status of false ends up switched to true.
                                            if (profileNotifyStatus != null) {
                                                if (profileNotifyStatus) {
                                                    return Observable.just(null);
                                                }
                                            }
                                            return this.profileWorker.setProfileNotifyStatus(true);
                                        });
                            }
                            return Observable.just(null);
                        });
            }
        }
        return Observable.just(null);
    }
}
