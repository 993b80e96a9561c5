/*
 * Interface for the presenter behind the card-picking screen, which stores the payer number,
 * reacts to card taps and supplies small bank logos from a cache or as an Observable.
 */
package com.renbetor.sendme.view.invoice.choosecard;

import android.graphics.Bitmap;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBasePresenter;

import rx.Observable;

public interface IInvoiceChooseCardPresenter extends IBasePresenter<IInvoiceChooseCardView> {

    void setPayerNumber(String phone);

    void clickOnAddButton();

    Observable<Bitmap> getBankResource(String bankId);

    void setSrcCard(CardBasicDTO dto);

    Bitmap getBankResourceFromCache(String bankId);
}
