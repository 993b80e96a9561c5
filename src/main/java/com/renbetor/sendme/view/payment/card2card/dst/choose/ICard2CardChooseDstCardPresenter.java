package com.renbetor.sendme.view.payment.card2card.dst.choose;

import android.graphics.Bitmap;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBasePresenter;

import rx.Observable;

public interface ICard2CardChooseDstCardPresenter extends IBasePresenter<ICard2CardChooseDstCardView> {

    void setDstCard(CardBasicDTO dstCard);

    /**
     * Synchronous lookup of the bank logo; getBankResource below is the asynchronous counterpart.
     */
    Bitmap getBankResourceFromCache(String bankId);

    Observable<Bitmap> getBankResource(String bankId);
}
