/*
 * Declares what the payment main screen's presenter adds to the shared Masterpass presenter:
 * taking the chosen source card (which may be null) with a payment direction, loading bank images
 * asynchronously or from a cache, and switching whether the source card is added to the profile.
 */
package com.renbetor.sendme.view.payment.main;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.masterpass.IBaseMasterpassPresenter;

import rx.Observable;

public interface IPaymentMainPresenter extends IBaseMasterpassPresenter<IPaymentMainView> {

    void setSrcCard(@Nullable CardBasicDTO cardDTO, String paymentDirection);

    Observable<Bitmap> getBankResource(@NonNull String bankId);

    Bitmap getBankResourceFromCache(@NonNull String bankId);

    void updateSourceCardAddInProfile(boolean add);

}
