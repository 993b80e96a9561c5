/*
 * Backs the card carousel: small bank logos are fetched through bankResLogic, either at once from
 * its cache or as an Observable, and the card the carousel starts on is worked out from the cards'
 * default flags.
 */
package com.renbetor.sendme.view.cards.carouselform;

import android.graphics.Bitmap;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.view.base.BasePresenter;

import java.util.List;

import rx.Observable;

public class CardsCarouselPresenter extends BasePresenter<ICardsCarouselView> implements ICardsCarouselPresenter {

    protected IBankResLogic bankResLogic;

    public CardsCarouselPresenter(Authenticator authenticator,
                                  IBankResLogic bankResLogic) {
        super(authenticator);
        this.bankResLogic = bankResLogic;
    }

    @Override
    public Bitmap getBankResourceFromCache(String bankId) {
        return bankResLogic.getBankLogoSmallFromCache(bankId);
    }

    @Override
    public Observable<Bitmap> getBankResource(String bankId) {
        return bankResLogic.getBankLogoSmall(bankId);
    }

    @Override
    public int getDefaultCardPosition(List<CardBasicDTO> cards, boolean nextMode) {
        // Scans for the first card whose getDefaultSource() is Boolean true, treating null as
        // false; with no such card the start is 0, and nextMode shifts the result by one, so a
        // default card at index 2 yields 3.
        int position = 0;
        for (int i = 0; i < cards.size(); i++) {
            CardBasicDTO card = cards.get(i);
            if (card.getDefaultSource() != null && card.getDefaultSource()) {
                position = i;
                break;
            }
        }
        return nextMode ? position + 1 : position;
    }
}
