/*
 * Manages the signed-in user's session. It starts a two-factor session when a password was
 * remembered, loads the profile, addresses, cards and email status after login, and clears caches,
 * web storage and the stored secure code on logout. Most dependencies are set by field injection
 * after the constructor has stored the email logic, so no method may run until injection is done.
 * Session results reach the UI on the main thread through an optional ISessionListener.
 * Subscriptions go into the caller's CompositeSubscription, so the caller can end them.
 */
package com.renbetor.sendme.business;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebStorage;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.PaymentsWorker;
import com.renbetor.openapi.ProfileWorker;
import com.renbetor.openapi.data.IDataCache;
import com.renbetor.openapi.data.cards.ICardDataSource;
import com.renbetor.openapi.exceptions.OpenApiException;
import com.renbetor.sendme.data.KeyStore;
import com.renbetor.sendme.view.ISessionListener;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class UserLogic implements IUserLogic {

    // region [Dependencies] --------------------------------------------------------------------------------------------

    @Inject
    protected Authenticator authenticator;
    @Inject
    protected ICardDataSource cardDataSource;
    @Inject
    protected PaymentsWorker paymentsWorker;
    @Inject
    protected ProfileWorker profileWorker;
    @Inject
    protected Set<IDataCache> dataCaches;

    /**
     * This dependency comes through the constructor rather than a field, so it is already set
     * before field injection runs.
     */
    protected IEmailLogic emailLogic;

    // endregion Dependencies

    @Inject
    public UserLogic(IEmailLogic emailLogic) {
        this.emailLogic = emailLogic;
    }

    // region [Public Methods] ------------------------------------------------------------------------------------------

    @Override
    public void startTrustedSessionIfPossible(@NonNull CompositeSubscription subscriptions,
                                              @Nullable ISessionListener sessionListener) {
        // Nothing happens unless a password was remembered; in that case the listener is never
        // called.
        if (authenticator.isPasswordRemember()) {

            // The two-factor start runs on an IO thread, and its state and errors are delivered on
            // the Android main thread.
            Subscription subscription = authenticator.startSession2FA()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            s -> handleAuthState(s, sessionListener),
                            throwable -> handleError((OpenApiException) throwable)
                    );
            // Adding the subscription to the caller's composite lets the caller cancel the request
            // by unsubscribing the composite.
            subscriptions.add(subscription);
        }
    }

    @Override
    public boolean startTrustedSessionIfPossibleOnStart(@NonNull CompositeSubscription subscriptions,
                                                        @Nullable ISessionListener sessionListener) {
        if (authenticator.isPasswordRemember()) {

            // Unlike the method above, this one calls the listener on success and on failure,
            // whatever state is emitted, so a startup screen gets a callback either way.
            Subscription subscription = authenticator.startSession2FA()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            s -> {
                                if (sessionListener != null) {
                                    sessionListener.onChangeSesisionState();
                                }
                            },
                            throwable -> {
                                if (sessionListener != null) {
                                    sessionListener.onChangeSesisionState();
                                }
                            }
                    );
            subscriptions.add(subscription);

            // True means an attempt is running and the listener will be called later; false means
            // no password was remembered and no callback will come.
            return true;
        }
        return false;
    }

    @Override
    public Observable<Void> startTrustedSessionIfPossible() {
        // Post-login loading starts only when the two-factor start emits, and each emission runs
        // the whole doOnLogin chain.
        return authenticator.startSession2FA()
                .flatMap(authState -> doOnLogin());
    }

    @Override
    public Observable<Void> doOnLogin() {
        // The steps run strictly in order: profile, then addresses, then cards, then the email
        // notification check. Any failure stops the chain and passes its error to the subscriber,
        // and the stream emits what the email check emits.
        return profileWorker.getProfile()
                .flatMap(prifleDto -> profileWorker.updateAddresses())
                .flatMap(aVoid -> cardDataSource.get())
                .flatMap(cardDtos -> emailLogic.checkProfileEmailNotifyStatus());
    }

    @Override
    public boolean isAuthorized() {
        return authenticator.isAuthorized();
    }

    @Override
    public void logout(Context context) {
        //Clear data caches
        for (IDataCache c : dataCaches) {
            // Every cache in the injected set is emptied; an empty set simply skips this step.
            c.clearCache();
        }
        //Clear web caches
        WebStorage.getInstance().deleteAllData();

        // The secure code goes in the same step, so a later call to hasSecureCode reads KeyStore
        // after it has been deleted.
        KeyStore.deleteSecureCode(context);

        // The authenticator session is ended first, and only then is the authenticator's stored
        // user data cleared.
        clearSession();
        authenticator.clearUserData();
    }

    @Override
    public void clearSession() {
        // Only the authenticator session ends here; unlike logout, data caches, web storage and
        // the secure code are left in place.
        authenticator.logout();
    }

    @Override
    public boolean hasSecureCode(Context context) {
        return KeyStore.hasSecureCode(context);
    }

    @Override
    public boolean canUseTouchID(Context context) {
        return KeyStore.getFlagCanUseTouchID(context);
    }

    @Override
    public void updateFlagUseTouchID(Context context, boolean flag) {
        KeyStore.updateFlagCanUseTouchID(context, flag);
    }

    @Override
    public boolean hasOldLoginWithSavedPassword() {
        return authenticator.canStartSessionWithSavedPassword();
    }

    // endregion Public Methods

    // region [Protected Methods] ---------------------------------------------------------------------------------------

    protected void handleAuthState(Authenticator.State state, ISessionListener sessionListener) {
        // Only AUTHORIZED reaches the listener; any other state is ignored without a callback.
        switch (state) {
            case AUTHORIZED:
                if (sessionListener != null) {
                    sessionListener.onChangeSesisionState();
                }
                break;
        }
    }

    @Override
    public void handleError(OpenApiException e) {
        // Errors are only printed, and no listener callback follows, so callers of
        // startTrustedSessionIfPossible get no signal that it failed.
        e.printStackTrace();
    }

    // endregion Protected Methods
}
