/*
 * Contract for the card-to-cash direction presenter. Its list queries return Observables, and each
 * one is narrowed by earlier choices: country first, then system, then city and currency. The
 * commission and navigation methods return nothing.
 */
package com.renbetor.sendme.view.payment.card2cash.direction;

import com.renbetor.sendme.view.base.IBasePresenter;
import com.renbetor.sendme.view.payment.card2cash.direction.model.CitySelectItem;
import com.renbetor.sendme.view.payment.card2cash.direction.model.CountrySelectItem;
import com.renbetor.sendme.view.payment.card2cash.direction.model.CurrencySelectItem;
import com.renbetor.sendme.view.payment.card2cash.direction.model.PaymentSystem;
import com.renbetor.sendme.view.payment.card2cash.direction.model.SystemSelectItem;

import java.util.List;

import rx.Observable;

public interface ICard2CashDirectionPresenter extends IBasePresenter<ICard2CashDirectionView> {

    Observable<List<CountrySelectItem>> countries(boolean loadFullList);

    Observable<List<SystemSelectItem>> systems(String countryCode, boolean loadFullList);

    Observable<List<CitySelectItem>> cities(PaymentSystem paymentSystem, String countryCode);

    Observable<List<CurrencySelectItem>> currencies(PaymentSystem paymentSystem, String countryCode, String cityCode);

    /**
     * The amount is an int, so any fractional value has to be converted by the caller before this
     * call.
     */
    void loadCommission(PaymentSystem paymentSystem, String countryId, String cityId, String currencyCode, int amount);

    void nextToKazpost(int amount);

    void loadCommissionRules(PaymentSystem paymentSystem, String currencyCode);
}
