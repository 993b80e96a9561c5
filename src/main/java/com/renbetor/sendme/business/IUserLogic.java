/*
 * Contract for login state and sessions. It checks for saved credentials and a secure code, and
 * starts a trusted session either as an observable or through an ISessionListener within a
 * CompositeSubscription. It also manages the touch-ID flag and handles authorization, errors and
 * logout.
 */
package com.renbetor.sendme.business;

import android.content.Context;

import com.renbetor.openapi.exceptions.OpenApiException;
import com.renbetor.sendme.view.ISessionListener;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public interface IUserLogic {

    boolean hasOldLoginWithSavedPassword();

    boolean hasSecureCode(Context ctx);

    Observable<Void> startTrustedSessionIfPossible();

    void startTrustedSessionIfPossible(CompositeSubscription compositeSubscription, ISessionListener sessionListener);

    boolean startTrustedSessionIfPossibleOnStart(CompositeSubscription compositeSubscription, ISessionListener sessionListener);

    Observable<Void> doOnLogin();

    boolean canUseTouchID(Context context);

    void updateFlagUseTouchID(Context context, boolean useTouchID);

    void clearSession();

    boolean isAuthorized();

    void handleError(OpenApiException error);

    void logout(Context context);
}
