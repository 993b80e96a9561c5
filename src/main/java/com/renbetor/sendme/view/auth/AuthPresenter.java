/*
 * Drives phone-number sign-in for an IAuthView. authorize chooses between registration and a
 * two-factor session, and the view is told to show OTP entry. verifyOtp completes either path,
 * then userLogic.doOnLogin runs before the next screen opens. MigrationRepository decides whether
 * a number counts as registered, and an ALREADY_REGISTERED error marks the number and falls back
 * to session login. msisdn, country and isOtpResend are shared across calls, so authorize must run
 * before verifyOtp or resendOtp, and every request is held in compositeSubscription.
 */
package com.renbetor.sendme.view.auth;

import android.text.TextUtils;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.exceptions.OpenApiException;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.migration.profile.MigrationRepository;
import com.renbetor.sendme.view.base.BasePresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthPresenter extends BasePresenter<IAuthView> implements IAuthPresenter {

    private String msisdn;
    private String country;
    /**
     * Set by resendOtp so that the next NEED_OTP state reports a resent code; it is cleared once a
     * state has been handled.
     */
    private boolean isOtpResend = false;

    private IUserLogic userLogic;

    public AuthPresenter(OpenApi openApi, IUserLogic userLogic) {
        super(openApi.authenticator());
        this.userLogic = userLogic;
    }

    @Override
    public void bindView(IAuthView view) {
        super.bindView(view);

        // Starts the Play Services SMS Retriever so the device listens for an incoming
        // verification message while this screen is bound.
        SmsRetriever.getClient(view.context()).startSmsRetriever();

        // A stored number is copied into the view before clearData wipes the authenticator's saved
        // data.
        if (!TextUtils.isEmpty(authenticator.getMsisdn())) {
            view.setMsisdn(authenticator.getMsisdn());
        }

        authenticator.clearData();
    }

    @Override
    public <T> Observable.Transformer<T, T> setDefaultSettingsWithProgress() {
        return observable -> {
            // The view that shows the progress is taken when the transformer is applied
            IAuthView currentView = view;
            // Work runs on the io scheduler and results arrive on the main thread so the view can
            // be touched; progress is hidden on the first emitted item or on an error.
            return observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(currentView::showProgress)
                    .doOnError(throwable -> view.hideProgress())
                    .doOnNext(next -> view.hideProgress());
        };
    }

    @Override
    public void authorize(String msisdn, String country, boolean withToken) {
        this.msisdn = msisdn;
        this.country = country;

        authenticator.checkMsisdnAndClearDataIfNeeded(msisdn);

        tryRegister(withToken);
    }

    protected void tryRegister(boolean withToken) {
        // A new number with withToken false starts registration; a number already marked as
        // registered, or any call with withToken true, goes straight to a session.
        if (MigrationRepository.isProfileRegistered(msisdn) || withToken) {
            tryAuthorize(withToken);
        } else {
            compositeSubscription.add(authenticator.startRegistration(msisdn)
                    .compose(setDefaultSettingsWithProgress())
                    .subscribe(
                            state -> handleRegistration(state),
                            throwable -> handleRegistrationError(throwable)));
        }
    }

    protected void handleRegistration(Authenticator.State state) {
        // Number and country are stored on the authenticator only after a successful response,
        // whatever the returned state.
        authenticator.setMsisdn(msisdn);
        authenticator.setCountry(country);
        // During registration only NEED_OTP changes the view; other states are ignored.
        switch (state) {
            case NEED_OTP:
                if (isOtpResend) {
                    view.onOtpAgainSent();
                } else {
                    view.showOtp();
                }
                break;
            default:
                break;
        }
        isOtpResend = false;
    }

    protected void handleRegistrationError(Throwable throwable) {
        if (throwable instanceof OpenApiException) {
            OpenApiException ex = (OpenApiException) throwable;
            // The server already knows this number, so it is marked locally and a session is
            // started through startSession2FA.
            if (ex.getErrorType() == OpenApiException.ErrorType.ALREADY_REGISTERED) {
                MigrationRepository.setProfileRegistered(msisdn);
                tryAuthorize(false);
                return;
            }
        }
        // Any other failure, including errors that are not OpenApiException, goes to the base
        // error handling.
        super.handleError(throwable);
    }

    protected void tryAuthorize(boolean withToken) {
        if (!withToken) {
            compositeSubscription.add(authenticator.startSession2FA(msisdn, null)
                    .compose(setDefaultSettingsWithProgress())
                    .subscribe(
                            state -> handleAuthorization(state),
                            throwable -> handleError(throwable)));
        } else {
            compositeSubscription.add(authenticator.startSession2FAWithoutToken(msisdn, null)
                    .compose(setDefaultSettingsWithProgress())
                    .subscribe(
                            state -> handleAuthorization(state),
                            throwable -> handleError(throwable)));
        }
    }

    protected void handleAuthorization(Authenticator.State state) {
        authenticator.setMsisdn(msisdn);
        authenticator.setCountry(country);
        switch (state) {
            case NEED_OTP:
                if (isOtpResend) {
                    view.onOtpAgainSent();
                } else {
                    view.showOtp();
                }
                break;
            case AUTHORIZED:
                // The password is marked as remembered before the post-login work; the next screen
                // opens only after that work succeeds.
                authenticator.setPasswordRemember(true);
                doOnLogin();
                break;
            default:
                break;
        }
        isOtpResend = false;
    }

    @Override
    public void verifyOtp(String otp) {
        // Uses the same registered flag as tryRegister, so a number marked in
        // handleRegistrationError confirms a session instead of a registration. The result is
        // delayed by one second, and on error the OTP field is cleared for another try.
        if (MigrationRepository.isProfileRegistered(msisdn)) {
            compositeSubscription.add(authenticator.confirmSession2FA(msisdn, otp)
                    .delay(1, TimeUnit.SECONDS)
                    .compose(setDefaultSettingsWithProgress())
                    .doOnError(throwable -> view.clearOtp())
                    .subscribe(
                            state -> handleAuthorization(state),
                            throwable -> handleError(throwable)));
        } else {
            // Registration takes two calls: the OTP is verified, then the same OTP confirms the
            // registration, and the resulting state goes to handleAuthorization.
            compositeSubscription.add(authenticator.verifyRegistrationOtp(msisdn, otp)
                    .flatMap(state -> authenticator.confirmRegistration(msisdn, otp, null))

                    //-- Registration
                    .compose(setDefaultSettingsWithProgress())
                    .doOnError(throwable -> view.clearOtp())
                    .subscribe(
                            state -> handleAuthorization(state),
                            throwable -> handleError(throwable)));
        }
    }

    @Override
    public void resendOtp(String msisdn) {
        // Resends through tryRegister with the number stored by authorize, so a registered number
        // gets a new session OTP and the view is told through onOtpAgainSent.
        isOtpResend = true;
        tryRegister(false);
    }

    /**
     * Runs the post-login work and opens the next screen only when it emits; errors go to
     * handleError.
     */
    private void doOnLogin() {
        compositeSubscription.add(
                userLogic.doOnLogin()
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe(
                                aVoid -> view.showNextScreen(),
                                throwable -> handleError(throwable)
                        )
        );
    }
}
