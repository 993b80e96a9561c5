/*
 * Drives the redirect step of card registration. Binding a view immediately fetches the
 * registration state, and checkRegistrationState fetches it again when the view reports a return.
 * A REDIRECT state becomes a loadUrl call on the bound view, and every other state goes to the
 * base presenter's handling.
 */
package com.renbetor.sendme.view.cards.registration.redirect;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.CardRegistrationStateDTO;
import com.renbetor.sendme.business.card.ICardRegistrationLogic;
import com.renbetor.sendme.view.cards.registration.BaseCardRegistrationPresenter;

public class CardRedirectPresenter extends BaseCardRegistrationPresenter<ICardRedirectView> implements ICardRedirectPresenter {

    public CardRedirectPresenter(Authenticator authenticator, ICardRegistrationLogic logic) {
        super(authenticator, logic);
    }

    @Override
    public void bindView(ICardRedirectView view) {
        super.bindView(view);
        checkCardRegistrationState();
    }

    @Override
    public void checkRegistrationState() {
        checkCardRegistrationState();
    }

    @Override
    public void handleCardRegistrationState(CardRegistrationStateDTO stateDTO) {
        switch (stateDTO.getState()) {
            case REDIRECT:
                // The view may already be unbound when the state arrives, and the URL is then
                // dropped.
                if (view != null) {
                    view.loadUrl(stateDTO.getRedirectUrl());
                }
                break;

            default: {
                super.handleCardRegistrationState(stateDTO);
            }
        }
    }

}
