/*
 * View of choosing the destination card; it receives the list of cards to show.
 */
package com.renbetor.sendme.view.payment.card2card.dst.choose;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface ICard2CardChooseDstCardView extends IBaseView {

    void setCards(List<CardBasicDTO> cards);

}
