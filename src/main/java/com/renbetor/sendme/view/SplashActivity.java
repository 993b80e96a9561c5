/*
 * Splash screen that refreshes card, payment menu, template and bank data and then opens the main
 * screen. onResume registers a connectivity receiver and starts a load unless one is running;
 * onPause unregisters it and cancels the load. The loadingData flag keeps the resume path and the
 * receiver from starting overlapping loads. Network errors and some server errors show
 * non-cancelable dialogs, some of which kill the process. Other server errors continue to the main
 * screen. Login, skip and next buttons record that the tutorial was seen.
 */
package com.renbetor.sendme.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.openapi.exceptions.NetworkException;
import com.renbetor.openapi.exceptions.OpenApiException;
import com.renbetor.openapi.utils.ResourcesUtils;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.auth.AuthActivity;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;
import com.renbetor.sendme.view.pushnotifications.NotificationUtils;
import com.renbetor.sendme.view.utils.DetectConnection;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Экран заставки
 */

public class SplashActivity extends AppCompatActivity {

    /**
     * Concatenated with the double 1.2 below, this gives the preference key
     * "PREF_TUTORIAL_IS_WATCHED_KEY_1.2".
     */
    private final static String PREF_TUTORIAL_IS_WATCHED_KEY = "PREF_TUTORIAL_IS_WATCHED_KEY_";
    /**
     * Set when a load starts and cleared only by the chain's doOnUnsubscribe, so it is true
     * exactly while a load chain is live.
     */
    private boolean loadingData = false;

    @BindView(R.id.rootview)
    protected View rootView;

    @BindView(R.id.container)
    protected View fragmentContainer;

    @BindView(R.id.login_button)
    protected Button loginButton;

    @BindView(R.id.next_button)
    protected Button nextButton;

    @BindView(R.id.skip_button)
    protected Button skipButton;

    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;

    @Inject
    protected IUserLogic userLogic;

    @Inject
    protected ICardsLogic cardsLogic;

    @Inject
    protected IBankResLogic bankResLogic;

    @Inject
    protected PaymentDirectionLogic paymentMenuLogic;

    @Inject
    protected IMenuTemplatesLogic menuTemplatesLogic;

    protected CompositeSubscription compositeSubscription;

    BroadcastReceiver networkReceiver;

    /**
     * Last error dialog shown, kept so closeOpenedDialog can dismiss it when a new load begins.
     */
    DialogFragment openedDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before onResume, because loadData dereferences the injected logic
        // objects.
        Application.applicationComponent().inject(this);

        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);

        NotificationUtils.saveNotificationInfo(getIntent().getExtras(), this);
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // A connectivity change retries the load only when a network is present and no
                // load is running; a stale error dialog is closed first.
                if (DetectConnection.isNetworkConnected(context) && !loadingData) {
                    closeOpenedDialog();
                    loadData();

                }
            }
        };
    }

    private void closeOpenedDialog() {
        if (openedDialog != null && openedDialog.isVisible()) {
            openedDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here is paired with unregisterReceiver in onPause, so the receiver is
        // active only while the screen is in the foreground.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        closeOpenedDialog();

        if (!loadingData) loadData();

    }

    public void loadData() {
        loadingData = true;
        // Each flatMap starts the next update only after the previous one emits. The order is
        // bins, payment menu, templates, then bank list. Work runs on a new thread, and callbacks
        // come back on the main thread.
        compositeSubscription = new CompositeSubscription(
                cardsLogic.updateBins(getBaseContext())
                        .flatMap(o -> paymentMenuLogic.updatePaymentMenuIfNeed())
                        .flatMap(o -> menuTemplatesLogic.updateAllTemplateMenusIfNeed())
                        .flatMap(o -> bankResLogic.updatedBankList())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::showProgress)
                        .doOnError(throwable -> hideProgress())
                        .doOnCompleted(this::hideProgress)
                        .doOnUnsubscribe(() -> {
                            // Runs on completion, on error and on the cancel in onPause, so the
                            // next onResume or connectivity event can start a fresh load.
                            loadingData = false;
                            hideProgress();
                        })
                        .subscribe(o -> {
                            // Every item from the bank list step leads to the main screen.
                            handleResponse();
                        }, this::handleError)
        );
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
        // Unsubscribing triggers doOnUnsubscribe above, which resets loadingData and hides the
        // progress bar.
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions())
            compositeSubscription.unsubscribe();
    }

    @OnClick(R.id.login_button)
    protected void onLoginClicked() {
        setTutorialWatched();
        Application.applicationComponent().analytics().logClickEvent("auth_from_start_screen");
        Intent intent = AuthActivity.createIntent(this, null);
        startActivity(intent);
    }

    @OnClick(R.id.skip_button)
    protected void onSkipClicked() {
        setTutorialWatched();
        Intent intent = MainActivity.createIntent(this);
        startActivity(intent);
    }

    @OnClick(R.id.next_button)
    protected void onNextClicked() {
        setTutorialWatched();
        // Continues exactly like the skip button, opening the main screen.
        onSkipClicked();
    }

    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    protected void handleError(Throwable throwable) {
        // The message resource name is built from the error type, e.g. "network_error__" plus the
        // enum name. OK kills the process; the other button opens system settings.
        if (throwable instanceof NetworkException) {
            openedDialog = new InfoDialogBuilder(getSupportFragmentManager())
                    .setTitle(getString(R.string.dialog__with_settings_button__title))
                    .setMessage(ResourcesUtils.getString(this, "network_error__" + ((NetworkException) throwable).errorType.name()))
                    .setLeftButtonCaption(getString(R.string.button_ok))
                    .setLeftButtonAction((DismissInterface di) -> android.os.Process.killProcess(android.os.Process.myPid()))
                    .setRightButtonCaption(getString(R.string.dialog__no_internet_connection__button_negative))
                    .setRightButtonAction((DismissInterface di) -> startActivity(new Intent(Settings.ACTION_SETTINGS)))
                    .makeDialogNotCancalable()
                    .show();
        }
        // Checked independently of the network case above, so an exception matching both types
        // would show both dialogs.
        if (throwable instanceof OpenApiException) {
            handleOpenApiError((OpenApiException) throwable);
        }
    }

    protected void handleOpenApiError(OpenApiException openApiException) {

        // MAINTENANCE ends the app after the user taps OK. ACCESS_DENIED is handled only for the
        // two subject and reason pairs below. Any other type goes straight to the main screen.
        switch (openApiException.getErrorType()) {
            case MAINTENANCE:
                showErrorDialog(openApiException, o -> android.os.Process.killProcess(android.os.Process.myPid()));
                break;
            case ACCESS_DENIED:
                if (OpenApiException.SubjectType.PORTAL.equals(openApiException.getSubject()) &&
                        OpenApiException.ReasonType.VERSION.equals(openApiException.getReason())) {
                    showErrorDialog(openApiException, o -> android.os.Process.killProcess(android.os.Process.myPid()));
                }
                // A blocked user still reaches the main screen after dismissing the message.
                if (OpenApiException.SubjectType.USER.equals(openApiException.getSubject()) &&
                        OpenApiException.ReasonType.BLOCKED.equals(openApiException.getReason())) {
                    showErrorDialog(openApiException, o -> handleResponse());
                }
                break;
            default:
                handleResponse();
        }
    }

    /**
     * Successful and non-fatal paths share this single exit to MainActivity.
     */
    protected void handleResponse() {
        onSkipClicked();

    }

    /**
     * The dialog cannot be cancelled, so its one button action is the only way forward. It is
     * stored in openedDialog so a later load can dismiss it.
     */
    public void showErrorDialog(OpenApiException exception, Action1 buttonClickAction) {
        openedDialog = new InfoDialogBuilder(getSupportFragmentManager())
                .setMessage(exception.getErrorText(this))
                .setLeftButtonCaption(getString(R.string.button_ok))
                .setLeftButtonAction(buttonClickAction)
                .makeDialogNotCancalable()
                .show();
    }

    protected boolean isUserAuthorized() {
        return userLogic.hasSecureCode(this) || userLogic.hasOldLoginWithSavedPassword();
    }

    protected boolean needShowTutorial() {
        return !PreferenceManager.getDefaultSharedPreferences(this).getBoolean(PREF_TUTORIAL_IS_WATCHED_KEY + 1.2, false);
    }

    protected void setTutorialWatched() {
        // apply writes asynchronously, so the flag is visible at once in memory while the disk
        // write happens in the background.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(PREF_TUTORIAL_IS_WATCHED_KEY + 1.2, true).apply();
    }

}
