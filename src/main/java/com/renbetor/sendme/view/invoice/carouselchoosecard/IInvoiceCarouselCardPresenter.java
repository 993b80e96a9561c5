/*
 * Contract for the invoice card-choice screen's presenter. It loads cards and takes the payer
 * number and payment direction. It reacts to Next, card and add-card taps, and supplies small bank
 * logos either from cache or as an Observable.
 */
package com.renbetor.sendme.view.invoice.carouselchoosecard;

import android.graphics.Bitmap;

import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.base.IBasePresenter;

import rx.Observable;

public interface IInvoiceCarouselCardPresenter extends IBasePresenter<IInvoiceCarouselCardView> {


    void loadCards();

    void setPayerNumber(String phoneNumber);

    void setAction(PaymentDirectionLogic.Direction direction);

    void clickOnNext();

    void clickOnCard(int position);

    void clickOnAddButton();


    Bitmap getBankResourceFromCache(String bankId);

    /**
     * Asynchronous counterpart of getBankResourceFromCache; both are answered by the bank resource
     * logic.
     */
    Observable<Bitmap> getBankResource(String bankId);

}
