/*
 * Shared presenter base that holds the bound view, a CompositeSubscription of running Rx work and
 * an Authenticator for session state. bindView must run before addSubscription or any error
 * handler, since those use the view and the composite; unbindView unsubscribes everything and
 * drops the view. handleError sends a NetworkException to a network dialog, an OpenApiException to
 * session, block, maintenance or generic handling, and anything else to a stack trace. The two
 * transformers subscribe on the io scheduler and deliver on the Android main thread, and one of
 * them also drives the progress indicator.
 */
package com.renbetor.sendme.view.base;

import android.os.Process;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.exceptions.NetworkException;
import com.renbetor.openapi.exceptions.OpenApiException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<T extends IBaseView> implements IBasePresenter<T> {

    protected T view;
    protected CompositeSubscription compositeSubscription;
    protected Authenticator authenticator;

    public BasePresenter(Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public void bindView(final T view) {
        this.view = view;
        // A new composite is made on each bind, so a presenter bound again after unbindView can
        // collect subscriptions again.
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void unbindView() {
        if (compositeSubscription != null) {
            // After this the composite unsubscribes anything later added to it at once, so only
            // the fresh instance from bindView can hold new work.
            compositeSubscription.unsubscribe();
            compositeSubscription.clear();
        }
        this.view = null;
    }

    protected void handleOpenApiError(OpenApiException sse) {
        handleOpenApiError(sse, null);
    }

    protected void handleOpenApiError(OpenApiException sse, Action1 alternativeReaction) {
        view.hideProgress();

        // For an expired session, the stored session id is cleared before the view is asked to log
        // in again.
        if (OpenApiException.ErrorType.SESSION_EXPIRED == sse.getErrorType()) {
            authenticator.resetSessionId();

            view.tryRelogin();
        } else if (OpenApiException.ErrorType.ACCESS_DENIED == sse.getErrorType() && "USER".equals(sse.getSubject().name()) && "BLOCKED".equals(sse.getReason().name())) {
            // A blocked user is logged out with no dialog; progress has already been hidden above.
            authenticator.logout();
        } else if (OpenApiException.ErrorType.MAINTENANCE == sse.getErrorType()) {
            // During maintenance, dismissing the dialog terminates the app
            view.showErrorDialog(sse, (t) -> Process.killProcess(Process.myPid()));
        } else {
            view.showErrorDialog(sse, alternativeReaction);
        }

        // This runs for every OpenApiException, whichever branch handled it.
        sse.printStackTrace();
    }

    private void handleNetworkError(NetworkException nce, Action1 alternativeReaction) {
        view.hideProgress();

        view.showNetworkErrorDialog(nce, alternativeReaction);
    }

    @Override
    public void handleError(Throwable t) {
        if (t instanceof NetworkException) {
            handleNetworkError((NetworkException) t, null);
        } else if (t instanceof OpenApiException) {
            handleOpenApiError((OpenApiException) t, null);
        } else {
            // Any other Throwable only hides progress, and no dialog is shown.
            t.printStackTrace();
            view.hideProgress();
        }
    }

    @Override
    public void handleError(Throwable t, Action1 alternativeReaction) {
        if (t instanceof NetworkException) {
            handleNetworkError((NetworkException) t, alternativeReaction);
        } else if (t instanceof OpenApiException) {
            handleOpenApiError((OpenApiException) t, alternativeReaction);
        } else {
            // alternativeReaction is not passed on for errors that are neither network nor OpenApi
            // ones.
            t.printStackTrace();
            view.hideProgress();
        }
    }

    public void addSubscription(Subscription s) {
        compositeSubscription.add(s);
    }

    /**
     * This method's T is its own type parameter, apart from the class's view type. doOnSubscribe
     * sits below subscribeOn, so showProgress runs on the subscribing thread, while hideProgress
     * on error or completion runs on the main thread after observeOn.
     */
    public <T> Observable.Transformer<T, T> setDefaultSettingsWithProgress() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showProgress)
                .doOnError(errorHandler -> view.hideProgress())
                .doOnCompleted(view::hideProgress);
    }

    public <T> Observable.Transformer<T, T> setDefaultSettings() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public boolean isAuthorizedUser() {
        return authenticator.isAuthorized();
    }

}
