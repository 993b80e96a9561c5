/*
 * View contract that receives the loaded card list; MyCardDetailsPresenter delivers it filtered
 * and sorted on the main thread.
 */
package com.renbetor.sendme.view.cards.mycards.details;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface IMyCardDetailsView extends IBaseView {

    void onCardLoaded(List<CardBasicDTO> cards);
}
