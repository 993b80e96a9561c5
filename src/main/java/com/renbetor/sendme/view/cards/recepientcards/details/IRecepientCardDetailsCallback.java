/*
 * Lets a pager page receive the card picked in the recipient carousel.
 */
package com.renbetor.sendme.view.cards.recepientcards.details;

import com.renbetor.openapi.dto.CardBasicDTO;

public interface IRecepientCardDetailsCallback {
    void onCardSelected(CardBasicDTO selectedCard);
}
