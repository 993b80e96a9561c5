/*
 * Binds the card registration flow: one ICardRegistrationLogic per CardRegistrationScope, plus
 * presenters for the start, redirect and confirmation screens, each receiving that logic and the
 * Authenticator. Only the logic is scoped, so every injection builds a new presenter. All
 * presenters within one scoped component still share the same logic object, which is optionally
 * preset with a card id passed to this module.
 */
package com.renbetor.sendme.dagger.module;

import android.text.TextUtils;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.OpenApi;
import com.renbetor.sendme.business.card.CardRegistrationLogic;
import com.renbetor.sendme.business.card.ICardRegistrationLogic;
import com.renbetor.sendme.dagger.scope.CardRegistrationScope;
import com.renbetor.sendme.view.cards.registration.confirmation.CardConfirmationPresenter;
import com.renbetor.sendme.view.cards.registration.confirmation.ICardConfirmationPresenter;
import com.renbetor.sendme.view.cards.registration.redirect.CardRedirectPresenter;
import com.renbetor.sendme.view.cards.registration.redirect.ICardRedirectPresenter;
import com.renbetor.sendme.view.cards.registration.start.CardRegistrationPresenter;
import com.renbetor.sendme.view.cards.registration.start.ICardRegistrationPresenter;

import dagger.Provides;

@dagger.Module
public class CardRegistrationModule {
    /**
     * Stays null unless the one-argument constructor is used, and is read only when the logic is
     * built.
     */
    private String cardId = null;

    public CardRegistrationModule() { }

    public CardRegistrationModule(String cardId) { this.cardId = cardId; }

    @Provides
    @CardRegistrationScope
    ICardRegistrationLogic provideCardRegistrationLogic(OpenApi openApi) {
        CardRegistrationLogic cardRegistrationLogic = new CardRegistrationLogic(openApi);
        // TextUtils.isEmpty is true for both null and an empty string, so setCardId is skipped
        // when no id or a blank id was given.
        if (!TextUtils.isEmpty(cardId)) cardRegistrationLogic.setCardId(cardId);
        return cardRegistrationLogic;
    }

    @Provides
    ICardRegistrationPresenter provideCardRegistrationPresenter(Authenticator authenticator, ICardRegistrationLogic cardRegistrationLogic) {
        return new CardRegistrationPresenter(authenticator, cardRegistrationLogic);
    }

    @Provides
    ICardRedirectPresenter provideCardRedirectPresenter(Authenticator authenticator, ICardRegistrationLogic cardRegistrationLogic) {
        return new CardRedirectPresenter(authenticator, cardRegistrationLogic);
    }

    @Provides
    ICardConfirmationPresenter provideCardConfirmationPresenter(Authenticator authenticator, ICardRegistrationLogic cardRegistrationLogic) {
        return new CardConfirmationPresenter(authenticator, cardRegistrationLogic);
    }
}
