/*
 * Declares what the payment main screen's view must do beyond the base view: receive the non-null
 * list of cards to display.
 */
package com.renbetor.sendme.view.payment.main;

import android.support.annotation.NonNull;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface IPaymentMainView extends IBaseView {

    void setCards(@NonNull List<CardBasicDTO> cardList);

}
