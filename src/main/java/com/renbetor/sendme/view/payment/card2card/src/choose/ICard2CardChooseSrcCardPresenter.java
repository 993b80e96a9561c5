package com.renbetor.sendme.view.payment.card2card.src.choose;

import android.graphics.Bitmap;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBasePresenter;

import rx.Observable;

public interface ICard2CardChooseSrcCardPresenter extends IBasePresenter<ICard2CardChooseSrcCardView> {

    void setSrcCard(CardBasicDTO srcCard);

    /**
     * This is the synchronous lookup by bank id; getBankResource below is the asynchronous
     * counterpart.
     */
    Bitmap getBankResourceFromCache(String bankId);

    Observable<Bitmap> getBankResource(String bankId);
}
