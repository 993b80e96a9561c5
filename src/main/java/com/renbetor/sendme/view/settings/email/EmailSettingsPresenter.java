/*
 * Loads, saves and deletes the user's email through IEmailLogic and reports results to the bound
 * view. Each request is composed with setDefaultSettingsWithProgress. It is added to the base
 * class's compositeSubscription, and its errors go to handleError.
 */
package com.renbetor.sendme.view.settings.email;

import com.renbetor.openapi.OpenApi;
import com.renbetor.sendme.business.IEmailLogic;
import com.renbetor.sendme.view.base.BasePresenter;

public class EmailSettingsPresenter
        extends BasePresenter<IEmailSettingsView>
        implements IEmailSettingsPresenter {

    private IEmailLogic emailLogic;

    public EmailSettingsPresenter(OpenApi openApi, IEmailLogic emailLogic) {
        // Only the authenticator from OpenApi is passed to the base presenter.
        super(openApi.authenticator());
        this.emailLogic = emailLogic;
    }

    @Override
    public void bindView(IEmailSettingsView baseView) {
        super.bindView(baseView);

        // A locally saved address is shown at once. Null is skipped so the view is not cleared
        // before the fetch below answers.
        final String email = emailLogic.getSavedEmail();

        if (email != null) {
            handleEmail(email);
        }

        // Every address emitted by getEmail replaces what the view shows.
        compositeSubscription.add(
                emailLogic.getEmail()
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe(this::handleEmail, this::handleError)
        );
    }

    @Override
    public void setEmail(String input, boolean forceSet) {
        compositeSubscription.add(
                emailLogic.setEmail(input)
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe(
                                v -> {
                                    // The view's stored address is updated before onEmailAdded, so
                                    // it matches what was just saved.
                                    view.setEmail(input);
                                    view.onEmailAdded();
                                },
                                this::handleError
                        )
        );
    }

    @Override
    public void deleteEmail() {
        // On success the view is told, and it shows a toast and leaves.
        compositeSubscription.add(
                emailLogic.deleteProfileEmail()
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe(v -> view.onEmailDeleted(), this::handleError)
        );
    }

    /**
     * ----------------------------------------------------------------------------
     * Handlers
     * ----------------------------------------------------------------------------
     */

    protected void handleEmail(String email) {
        // Pushes the address into the view, which also resets its buttons.
        view.setEmail(email);
    }
}
