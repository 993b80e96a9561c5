package com.renbetor.sendme.view.payment.card2mobile.amount;

import android.support.annotation.DrawableRes;

import com.renbetor.sendme.view.payment.base.amount.IPaymentAmountView;

/**
 * Amount view of the top-up payment. It can also resolve drawable ids for mobile provider icons by
 * name.
 */
public interface ICard2MobileAmountView extends IPaymentAmountView {

    /**
     * Получить ресурс с иконкой мобильного провайдера
     *
     * @param iconName - наименование ресурса с иконкой в сборке, полученное от openapi
     */
    @DrawableRes
    int getMobileProviderIconId(String iconName);
}
