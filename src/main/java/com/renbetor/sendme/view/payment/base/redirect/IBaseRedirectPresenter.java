package com.renbetor.sendme.view.payment.base.redirect;

import com.renbetor.sendme.view.base.IBasePresenter;

/**
 * Интерфейс базового Presenter-a отображения шага оплаты по редиректу
 **/
public interface IBaseRedirectPresenter extends IBasePresenter<IBaseRedirectView> {
    /**
     * Title for the payment, with a fallback when no menu item is found.
     */
    String getPaymentFullTitle();

    void loadloadPaymentState();

    void checkPaymentState();

    void acceptPayment();

    void declinePayment();
}
