/*
 * Callbacks the presenter uses to drive the carousel screen: deliver the card list, set the prompt
 * for the payment direction, toggle a new-card entry and read cards by carousel position.
 */
package com.renbetor.sendme.view.invoice.carouselchoosecard;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface IInvoiceCarouselCardView extends IBaseView {


    public void onCardsLoaded(List<CardBasicDTO> cards);

    void setChooseCardText(PaymentDirectionLogic.Direction direction);

    void listWithNewCard(boolean withNewCard);

    CardBasicDTO getCenterCard();

    int getCenterCardPosition();

    CardBasicDTO getCardByPosition(int position);

}
