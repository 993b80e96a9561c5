/*
 * Drives card registration for any registration view. It fetches the registration state and
 * switches on it: REDIRECT opens the redirect screen, CONFIRMATION opens or warns on the
 * confirmation screen, and RESULT logs the outcome, shows a toast and closes. A
 * TRANSACTION_NOT_FOUND error falls back to fetching card details, whose state picks the toast.
 * Every subscription goes into compositeSubscription, and cardDetailsPending lets an interrupted
 * details fetch restart on the next bindView.
 */
package com.renbetor.sendme.view.cards.registration;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.CardRegistrationStateDTO;
import com.renbetor.openapi.exceptions.OpenApiException;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.business.card.ICardRegistrationLogic;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.cards.registration.confirmation.CardConfirmationFragment;
import com.renbetor.sendme.view.cards.registration.confirmation.ICardConfirmationView;

public abstract class BaseCardRegistrationPresenter<V extends IBaseCardRegistrationView> extends BasePresenter<V> {

    protected ICardRegistrationLogic cardRegistrationLogic;
    /**
     * True from the start of a details fetch until it completes or errors; doOnTerminate does not
     * run on unsubscribe, so a fetch cancelled by unbinding leaves it true.
     */
    private boolean cardDetailsPending = false;

    public BaseCardRegistrationPresenter(Authenticator authenticator, ICardRegistrationLogic cardRegistrationLogic) {
        super(authenticator);
        this.cardRegistrationLogic = cardRegistrationLogic;
    }

    /**
     * The state goes to handleCardRegistrationState and any failure goes to handleError, which
     * routes OpenApiException through handleOpenApiError below.
     */
    public void checkCardRegistrationState() {
        compositeSubscription.add(
                cardRegistrationLogic.stateCardRegistration()
                        .compose(this.<CardRegistrationStateDTO>setDefaultSettingsWithProgress())
                        .subscribe(cardRegistrationStateDTO -> {
                            handleCardRegistrationState(cardRegistrationStateDTO);
                        }, throwable -> {
                            handleError(throwable);
                        })
        );
    }

    public void handleCardRegistrationState(CardRegistrationStateDTO state) {
        // No default branch, so a state other than these three changes nothing on screen.
        switch (state.getState()) {
            case REDIRECT:
                view.showRedirectScreen();
                break;
            case CONFIRMATION:
                // Detects the confirmation screen by comparing simple class names, then casts it
                // to show the remaining attempts instead of opening a second confirmation screen.
                if (view.getClass().getSimpleName().equals(CardConfirmationFragment.class.getSimpleName())) {
                    ((ICardConfirmationView) view).showWarning(state);
                } else {
                    view.showConfirmationScreen();
                }
                break;
            case RESULT:
                // Logged before branching, so every result status is recorded, whether it failed
                // or not.
                Application.applicationComponent().analytics().logCardRegistrationResult(state.getResult().getStatus().toString());
                // Only FAILED shows the error toast; any other status counts as success, and both
                // paths close the flow.
                if (state.getResult().getStatus() == CardRegistrationStateDTO.CardResultDTO.Status.FAILED) {
                    view.showFailMessage();
                } else {
                    view.showSuccessMessage();
                }
                view.closeRegistration();
                break;
        }
    }


    @Override
    protected void handleOpenApiError(OpenApiException e) {
        // A missing transaction means the state cannot be read, so the card itself is checked
        // instead; every other error type uses the base handling.
        switch (e.getErrorType()) {
            case TRANSACTION_NOT_FOUND:
                loadCardDetails();
                break;
            default:
                super.handleOpenApiError(e);
        }
    }

    @Override
    public void bindView(V view) {
        super.bindView(view);
        // A card check that an unbind cancelled (the confirmation screen unbinds on pause) runs
        // again.
        if (cardDetailsPending) {
            loadCardDetails();
        }
    }

    private void loadCardDetails() {
        // Set before subscribing, so an unbind at any point before termination leaves the flag set
        // for bindView.
        cardDetailsPending = true;
        // doOnTerminate clears the pending flag only after the fetch really finishes.
        compositeSubscription.add(
                cardRegistrationLogic.cardDetails()
                        .compose(this.<CardBasicDTO>setDefaultSettingsWithProgress())
                        .doOnTerminate(() -> cardDetailsPending = false)
                        .subscribe(cardBasicDTO -> {
                            handleCardState(cardBasicDTO);
                        }, throwable -> {
                            handleError(throwable);
                        })
        );
    }

    /**
     * VERIFYING is treated as a failure here, the same as VERIFICATION_FAILED.
     */
    protected void handleCardState(CardBasicDTO card) {
        switch (card.getState()) {
            case VERIFICATION_FAILED:
            case VERIFYING:
                view.showFailMessage();
                break;
            case VERIFIED:
                view.showSuccessMessage();
                break;
        }
        // Runs for every card state, including ones with no toast, so the flow always closes after
        // a details check.
        view.closeRegistration();
    }
}
