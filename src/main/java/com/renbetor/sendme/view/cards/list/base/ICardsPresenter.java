/*
 * Contract the cards view uses: start a card load, and fetch a bank's logo either synchronously
 * from cache or as an Observable.
 */
package com.renbetor.sendme.view.cards.list.base;

import android.graphics.Bitmap;

import com.renbetor.sendme.view.masterpass.IBaseMasterpassPresenter;

import rx.Observable;

public interface ICardsPresenter extends IBaseMasterpassPresenter<ICardsView> {

    void loadCards();

    Bitmap getBankResourceFromCache(String bankId);

    Observable<Bitmap> getBankResource(String bankId);

}
