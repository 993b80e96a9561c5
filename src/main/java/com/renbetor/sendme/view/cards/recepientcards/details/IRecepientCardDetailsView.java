/*
 * View contract that the presenter calls with the filtered, sorted card list it loaded, delivered
 * on the main thread.
 */
package com.renbetor.sendme.view.cards.recepientcards.details;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface IRecepientCardDetailsView extends IBaseView{
    /**
     * The response for the updateCards action
     */
    void onCardLoaded(List<CardBasicDTO> cards);
}
