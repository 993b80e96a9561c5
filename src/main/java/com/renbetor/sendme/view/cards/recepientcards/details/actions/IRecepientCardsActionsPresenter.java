/*
 * Contract for the presenter behind the recipient card actions screen: it holds the selected card,
 * exposes its id, and deletes it.
 */
package com.renbetor.sendme.view.cards.recepientcards.details.actions;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBasePresenter;

public interface IRecepientCardsActionsPresenter extends IBasePresenter<IRecepientCardsActionsView> {

    void setCard(CardBasicDTO card);

    CardBasicDTO getCard();

    String getCardId();

    void deleteCard();
}
