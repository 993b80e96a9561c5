/*
 * Contract the presenter calls back on: a filter applied to each card while loading, and delivery
 * of the sorted list.
 */
package com.renbetor.sendme.view.cards.list.base;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface ICardsView extends IBaseView {

    /**
     * Returning false drops the card before sorting.
     */
    boolean filterCard(CardBasicDTO card);

    void onCardLoaded(List<CardBasicDTO> data);

}
