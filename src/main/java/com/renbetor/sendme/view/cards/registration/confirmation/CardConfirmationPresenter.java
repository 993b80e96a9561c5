/*
 * Sends a card registration confirmation for an entered amount and feeds the result back through
 * the shared registration presenter logic. The request is wrapped by the inherited
 * setDefaultSettingsWithProgress transformer, and its emitted state or error goes to the inherited
 * handleCardRegistrationState or handleError.
 */
package com.renbetor.sendme.view.cards.registration.confirmation;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.card.ICardRegistrationLogic;
import com.renbetor.sendme.view.cards.registration.BaseCardRegistrationPresenter;
import com.renbetor.sendme.view.cards.registration.IBaseCardRegistrationView;

public class CardConfirmationPresenter extends BaseCardRegistrationPresenter<IBaseCardRegistrationView> implements ICardConfirmationPresenter {

    public CardConfirmationPresenter(Authenticator authenticator, ICardRegistrationLogic cardRegistrationLogic) {
        super(authenticator, cardRegistrationLogic);
    }

    @Override
    public void confirmCardRegistration(long amount) {
        // Added to compositeSubscription so this request is tracked together with the presenter's
        // other subscriptions.
        compositeSubscription.add(cardRegistrationLogic.confirmCardRegistration(amount)
                .compose(setDefaultSettingsWithProgress())
                .subscribe(this::handleCardRegistrationState, this::handleError));
    }

}
