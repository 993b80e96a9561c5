package com.renbetor.sendme.view.cards.carouselform;

import android.graphics.Bitmap;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBasePresenter;

import java.util.List;

import rx.Observable;

/**
 * Contract for the carousel presenter. Logo lookups take the card's bank id.
 */
public interface ICardsCarouselPresenter extends IBasePresenter<ICardsCarouselView> {

    public Bitmap getBankResourceFromCache(String bankId);

    public Observable<Bitmap> getBankResource(String bankId);

    /**
     * nextMode returns the position one past the default card.
     */
    public int getDefaultCardPosition(List<CardBasicDTO> cards, boolean nextMode);

}
