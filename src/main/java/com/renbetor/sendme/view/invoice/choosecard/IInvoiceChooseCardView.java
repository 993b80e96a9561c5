/*
 * View contract: the presenter calls it with the card list it has already filtered and sorted.
 */
package com.renbetor.sendme.view.invoice.choosecard;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface IInvoiceChooseCardView extends IBaseView {

    void onCardsLoaded(List<CardBasicDTO> cards);
}
