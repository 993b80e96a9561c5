/*
 * Stores the selected recipient card, decides which actions the view shows, and deletes the card
 * through the card logic. setCard hides every action, stores the card, and re-shows edit and
 * card-to-card only for an unblocked card whose bin data has a country code. deleteCard subscribes
 * to the delete request and sends success to showDeleteMessage and failures to handleError.
 */
package com.renbetor.sendme.view.cards.recepientcards.details.actions;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.view.base.BasePresenter;

public class RecepientCardsActionsPresenter extends BasePresenter<IRecepientCardsActionsView> implements IRecepientCardsActionsPresenter {

    ICardsLogic cardsLogic;

    public RecepientCardsActionsPresenter(Authenticator authenticator, ICardsLogic cardsLogic) {
        super(authenticator);
        this.cardsLogic = cardsLogic;
    }

    private CardBasicDTO card;

    @Override
    public void setCard(CardBasicDTO card) {

        // Calls the view directly, so bindView must have run before a card is set.
        view.hideAllActions();

        this.card = card;

        // Example: a blocked card keeps both actions hidden. So does an unblocked card whose bin
        // data has a null country code. Only an unblocked card with a bin country code shows both.
        if (!card.getBlocked() && card.getBinDTO() != null && card.getBinDTO().getCountryCode() != null) {
            view.showEditAction();
            view.showCard2CardAction();
        }
    }

    @Override
    public CardBasicDTO getCard() {
        return card;
    }

    @Override
    public String getCardId() {
        // Returns null until a card has been set.
        return card != null ? card.getId() : null;
    }

    @Override
    public void deleteCard() {
        // The request is added to the base presenter's compositeSubscription and composed with its
        // default progress settings.
        compositeSubscription.add(
                cardsLogic.deleteCard(getCardId())
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe(v -> view.showDeleteMessage(),
                                throwable -> handleError(throwable))
        );
    }
}
