/*
 * Drives the secure-code screens in two ways. It checks an existing code against KeyStore, and it
 * runs a two-step registration in which the first entry is remembered and the second must match
 * it. On a match the code is saved and, after a short delay, the action value picks the next
 * screen; on a mismatch the view shows the incorrect-code title. Each subscription is added to the
 * inherited compositeSubscription, and errors go to handleError.
 */
package com.renbetor.sendme.view.securecode.register;

import android.content.Context;
import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.data.KeyStore;
import com.renbetor.sendme.view.base.BasePresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class RegisterSecureCodePresenter extends BasePresenter<IRegisterSecureCodeView> implements IRegisterSecureCodePresenter {

    /**
     * Holds the first entry until repeatSecureCode compares it. If firstSecureCode was never
     * called it stays null, and TextUtils.equals then matches only a null repeat.
     */
    private String firstSecureCode;

    private IUserLogic userLogic;

    public RegisterSecureCodePresenter(Authenticator authenticator, IUserLogic userLogic) {
        super(authenticator);
        this.userLogic = userLogic;
    }

    @Override
    public void enterOldSecureCode(Context context, String code) {
        if (KeyStore.checkSecureCode(context, code)) {
            view.correctSecureCode();
        } else {
            view.setTitle(R.string.fr_securecode__incorrect_securecode);
            view.incorrectSecureCode();
        }
    }

    @Override
    public void firstSecureCode(String code) {
        firstSecureCode = code;
        view.correctSecureCode();
    }

    @Override
    public void repeatSecureCode(Context context, String secureCode, String action) {
        if (TextUtils.equals(firstSecureCode, secureCode)) {
            view.correctSecureCode();
            // The code is saved before the delayed chain is subscribed, so it stays stored even if
            // that chain later fails.
            KeyStore.saveSecureCode(context, secureCode);
            compositeSubscription.add(
                    Observable.just(secureCode)
                            .delay(100, TimeUnit.MILLISECONDS)
                            .compose(setDefaultSettingsWithProgress())
                            .subscribe(code -> {
                                        // MIGRATION starts a trusted session and opens the main
                                        // screen when it succeeds. Any other non-empty action
                                        // opens the action's screen, and a null or empty action
                                        // goes straight to the main screen.
                                        if ("MIGRATION".equals(action)) {
                                            startSession();
                                        } else if (!TextUtils.isEmpty(action)) {
                                            view.openNextScreenByAction();
                                        } else {
                                            view.openMainScreen();
                                        }
                                    },
                                    throwable -> handleError(throwable)));
        } else {
            view.setTitle(R.string.fr_securecode__incorrect_securecode);
            view.incorrectSecureCode();
        }
    }

    protected void startSession() {
        compositeSubscription.add(
                userLogic.startTrustedSessionIfPossible()
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe(r -> view.openMainScreen(), throwable -> handleError(throwable)));
    }

    private void openMainScreen() {
        compositeSubscription.add(userLogic.doOnLogin()
                .compose(setDefaultSettingsWithProgress())
                .subscribe(r -> view.openMainScreen(),
                        throwable -> handleError(throwable)));
    }
}
