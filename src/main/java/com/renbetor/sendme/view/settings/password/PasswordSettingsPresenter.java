/*
 * Presenter for the password screen. It checks the cached profile for an existing password and
 * enforces a length range. It saves a new password, then reloads the profile email before telling
 * the view that the save succeeded.
 */
package com.renbetor.sendme.view.settings.password;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.ProfileWorker;
import com.renbetor.sendme.view.base.BasePresenter;

import javax.inject.Inject;

public class PasswordSettingsPresenter extends BasePresenter<IPasswordSettingsView> implements IPasswordSettingsPresenter {

    @Inject
    protected ProfileWorker profileWorker;

    @Inject
    public PasswordSettingsPresenter(Authenticator authenticator) {
        super(authenticator);
    }

    @Override
    public boolean isPasswordExists() {
        Boolean passwordExist = profileWorker.getCachedProfile().isPasswordExist();
        // A null flag counts as no password.
        return passwordExist != null && passwordExist;
    }

    @Override
    public boolean isPasswordValid(String password) {
        // Inclusive range from 4 to 20: lengths 4 and 20 pass, 3 and 21 fail, and a null argument
        // would throw.
        return password.length() >= 4 && password.length() <= 20;
    }

    @Override
    public void setPassword(String password) {
        // The email value is ignored, so success only triggers onPasswordChanged; a failure in
        // either step goes to handleError instead.
        addSubscription(
                profileWorker.setProfilePassword(password)
                        .flatMap(result -> profileWorker.getProfileEmail())
                        .compose(setDefaultSettings())
                        .subscribe(email -> view.onPasswordChanged(),
                                throwable -> handleError(throwable))
        );
    }

}
