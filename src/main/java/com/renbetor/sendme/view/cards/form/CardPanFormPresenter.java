/*
 * Holds the current PAN and the loaded saved card for the card form view. updatePan stores the
 * PAN, requests BIN info, and on the result picks the bank or camera icon from the stored PAN.
 * loadCard fetches card details, keeps the card, takes its PAN, and shows its title and icon.
 * isCardRegistered is true only for a loaded card in VERIFIED state. All requests join the base
 * class's compositeSubscription.
 */
package com.renbetor.sendme.view.cards.form;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.view.base.BasePresenter;

public class CardPanFormPresenter extends BasePresenter<IPanCardFormView> implements ICardPanFormPresenter {

    ICardsLogic cardsLogic;

    public CardPanFormPresenter(Authenticator authenticator, ICardsLogic cardsLogic) {
        super(authenticator);
        this.cardsLogic = cardsLogic;
    }

    /**
     * Written by both updatePan and handleCardDetails, so the most recent of the two decides which
     * icon handleBinInfo shows.
     */
    String pan = null;
    CardBasicDTO card = null;

    @Override
    public void updatePan(String pan) {
        this.pan = pan;
        compositeSubscription.add(
                cardsLogic.getCardBinInfo(pan)
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe(this::handleBinInfo, this::handleError)
        );
    }

    protected void handleBinInfo(BinDTO bin) {
        // The icon comes from CardType.cardTypeByPan on the stored pan. An UNKNOWN type falls back
        // to the camera icon.
        final CardType cardType = CardType.cardTypeByPan(pan);
        if (cardType != CardType.UNKNOWN) {
            view.showBankIcon(cardType.getBigIcon());
        } else {
            view.showCameraIcon();
        }
    }

    @Override
    public void loadCard(String cardId) {
        compositeSubscription.add(cardsLogic.getCardDetails(cardId)
                .compose(setDefaultSettingsWithProgress())
                .subscribe(this::handleCardDetails,
                        this::handleError));
    }

    protected void handleCardDetails(CardBasicDTO card) {
        this.card = card;
        // A null card clears the pan and still calls showCardDetails, which in the fragment shows
        // an empty title and locks the number field.
        if (this.card != null) {
            pan = card.getPan();
            view.showCardDetails(this.card.getTitle(), card.getExpiry());
            handleBinInfo(this.card.getBinDTO());
        } else {
            pan = null;
            view.showCardDetails(null, null);
            handleBinInfo(null);
        }
    }

    @Override
    public boolean isCardRegistered() {
        return card != null && (card.getState() == CardBasicDTO.State.VERIFIED);
    }

}
