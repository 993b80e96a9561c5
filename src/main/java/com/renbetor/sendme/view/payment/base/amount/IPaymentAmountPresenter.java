/*
 * Presenter contract for a payment amount screen, bound to its view type, that receives amount
 * edits and payment start, accept and decline actions.
 */
package com.renbetor.sendme.view.payment.base.amount;

import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.view.base.IBasePresenter;

public interface IPaymentAmountPresenter<T extends IPaymentAmountView> extends IBasePresenter<T> {
    void onAmountChanged(int amount);

    void startPayment();

    void acceptPayment();

    void declinePayment();

    String getProviderAlias();

    Country getSrcCountry();

    String getPaymentId();
}
