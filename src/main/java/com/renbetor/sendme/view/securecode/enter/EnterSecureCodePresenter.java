/*
 * Decides whether the user may pass the secure-code screen, either by checking a typed code
 * against the key store or by listening for a fingerprint through the system manager. Both success
 * paths tell the view the code is correct and then start a trusted session through the user logic,
 * whose subscription is kept in the base presenter's composite subscription. When the session
 * starts the view opens the main screen; any error clears the entered code. A cancellation signal,
 * replaced on each start, lets a later stop call cancel the current fingerprint request.
 */
package com.renbetor.sendme.view.securecode.enter;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.data.KeyStore;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.securecode.ISecureCodeView;

public class EnterSecureCodePresenter extends BasePresenter<ISecureCodeView> implements IEnterSecureCodePresenter {

    private IUserLogic userLogic;
    /**
     * Signal of the latest fingerprint request; null until the first start, and below API 23 it
     * stays null.
     */
    private CancellationSignal cancellationSignal = null;

    public EnterSecureCodePresenter(Authenticator authenticator, IUserLogic userLogic) {
        super(authenticator);

        this.userLogic = userLogic;
    }

    @Override
    public void checkSecureCode(Context context, String secureCode) {
        // On failure the title is switched to the incorrect-code text before the view reacts to
        // the wrong code.
        if (KeyStore.checkSecureCode(context, secureCode)) {
            view.correctSecureCode();
            startSession();
        } else {
            view.setTitle(R.string.fr_securecode__incorrect_securecode);
            view.incorrectSecureCode();
        }
    }

    @Override
    public void handleError(Throwable error) {
        // The entry is cleared before the base handling runs; in the entry fragment this also asks
        // for fingerprint listening again.
        view.clearSecureCode();
        super.handleError(error);
    }

    @Override
    public void startListenFingerprint(FingerprintManager manager) {
        // FingerprintManager.authenticate exists only from API 23, so older devices get no
        // fingerprint listening.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // A new signal is created for each request because a cancelled signal stays cancelled.
            cancellationSignal = new CancellationSignal();

            // No crypto object, flags of 0 and a null handler, so the callbacks are delivered on
            // the main looper.
            manager.authenticate(null, cancellationSignal, 0,
                    new FingerprintManager.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                            // A matched finger is treated exactly like a correct typed code.
                            view.correctSecureCode();
                            startSession();
                        }

                        @Override
                        public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            // A finger that was read but not recognised gets its own title text,
                            // then the same wrong-code reaction as a typed code.
                            view.setTitle(R.string.fr_securecode__incorrect_fingerprint);
                            view.incorrectSecureCode();
                        }

                        @Override
                        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                        }
                    }, null);
        }
    }

    @Override
    public void stopListenFingerprint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Skips the cancel when nothing was started yet or the current request is already
            // cancelled.
            if (cancellationSignal != null &&
                    !cancellationSignal.isCanceled()) {
                cancellationSignal.cancel();
            }
        }
    }

    protected void startSession() {
        // The subscription goes into the shared composite so it is released with the presenter;
        // setDefaultSettingsWithProgress is applied before subscribing, and a failure goes through
        // handleError, which clears the entry.
        compositeSubscription.add(
                userLogic.startTrustedSessionIfPossible()
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe(
                                aVoid -> view.openMainScreen(),
                                throwable -> handleError(throwable)));
    }

    @Override
    public void onForgotSecureCode() {
        // Uses the bound view's context, so this needs a view to be bound.
        userLogic.logout(view.context());
    }
}
