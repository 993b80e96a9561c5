/*
 * Contract the carousel presenter's view implements; it receives the card list to show through
 * setCards.
 */
package com.renbetor.sendme.view.cards.carouselform;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface ICardsCarouselView extends IBaseView {

    void setCards(List<CardBasicDTO> cards);

}
