/*
 * Declares what the card-actions screen asks of its presenter: take the selected card with an
 * update callback, run the payment, verify, delete and main-card actions, and give back the card,
 * its id and the delete-confirmation text.
 */
package com.renbetor.sendme.view.cards.mycards.details.actions;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.cards.mycards.details.CardUpdateCallback;
import com.renbetor.sendme.view.masterpass.IBaseMasterpassPresenter;

public interface IMyCardsActionsPresenter extends IBaseMasterpassPresenter<IMyCardsActionsView> {

    void verifyCard();

    void paymentOnCard();

    void deleteCard();

    void setCard(CardBasicDTO cardInfo, CardUpdateCallback updateCallback);

    void paymentInCash();

    void paymentOnPhone();

    void paymentOnWallet();

    CardBasicDTO getCard();

    String getDeleteString();

    String getCardId();

    /**
     * The fragment passes true exactly when the card is currently shown as not main.
     */
    void setChangeStatusForMainCard(boolean value);
}
