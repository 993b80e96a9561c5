/*
 * Starts a card registration by asking the card registration logic to begin it, then passes the
 * resulting state to the base presenter's shared handling. The subscription is added to
 * compositeSubscription so it is held together with the presenter's other subscriptions.
 * setDefaultSettingsWithProgress is applied to the stream before subscribing, and errors go to the
 * base handleError.
 */
package com.renbetor.sendme.view.cards.registration.start;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.CardRegistrationStateDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.business.card.ICardRegistrationLogic;
import com.renbetor.sendme.view.cards.registration.BaseCardRegistrationPresenter;

public class CardRegistrationPresenter extends BaseCardRegistrationPresenter<ICardRegistrationView> implements ICardRegistrationPresenter {

    public CardRegistrationPresenter(Authenticator authenticator, ICardRegistrationLogic cardRegistrationLogic) {
        super(authenticator, cardRegistrationLogic);
    }

    @Override
    public void startCardRegistration(String cardName, String pan, String expiryDate, String cvv, String holder) {
        // Arguments pass through unchanged, so cvv is null when the user left it empty.
        compositeSubscription.add(
                cardRegistrationLogic.startCardRegistration(cardName, pan, expiryDate, cvv, holder)
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe(
                                this::handleCardRegistrationState,
                                this::handleError
                        )
        );
    }

    @Override
    public void handleCardRegistrationState(CardRegistrationStateDTO cardRegistrationState) {
        Application.applicationComponent()
            .analytics()
            .logCardRegistrationStart();
        super.handleCardRegistrationState(cardRegistrationState);
    }
}
