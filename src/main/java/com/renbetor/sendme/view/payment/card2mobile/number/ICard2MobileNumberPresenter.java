package com.renbetor.sendme.view.payment.card2mobile.number;

import com.renbetor.sendme.view.base.IBasePresenter;
import com.renbetor.sendme.view.payment.card2mobile.provider.MobileProvider;

/**
 * Presenter for the number screen; a number is read back with only its digits.
 */
public interface ICard2MobileNumberPresenter extends IBasePresenter<ICard2MobileNumberView> {

    void setProvider(MobileProvider provider);
    void setNumber(String number);
    String getNumber(String number);
}
