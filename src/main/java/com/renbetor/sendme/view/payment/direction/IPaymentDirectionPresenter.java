/*
 * Presenter contract for choosing a payment direction: card, cash or mobile transfer.
 */
package com.renbetor.sendme.view.payment.direction;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface IPaymentDirectionPresenter extends IBasePresenter<IPaymentDirectionView> {
    void openToCard();

    void openToCash();

    void openToMobile();

}
