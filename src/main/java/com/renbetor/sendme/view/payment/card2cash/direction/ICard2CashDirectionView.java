/*
 * Screen contract for the card-to-cash direction step. Through it the presenter fills the four
 * selection lists, shows the commission and total amounts, and can move focus to the amount field
 * or flag an error on it.
 */
package com.renbetor.sendme.view.payment.card2cash.direction;

import android.support.annotation.StringRes;

import com.renbetor.sendme.view.base.IBaseView;
import com.renbetor.sendme.view.payment.card2cash.direction.model.CitySelectItem;
import com.renbetor.sendme.view.payment.card2cash.direction.model.CountrySelectItem;
import com.renbetor.sendme.view.payment.card2cash.direction.model.CurrencySelectItem;
import com.renbetor.sendme.view.payment.card2cash.direction.model.SystemSelectItem;

import java.util.List;

public interface ICard2CashDirectionView extends IBaseView {

    void setCountries(List<CountrySelectItem> countries);

    void setSystems(List<SystemSelectItem> systems);

    void setCities(List<CitySelectItem> cities);

    void setCurrencies(List<CurrencySelectItem> currencies);

    /**
     * The commission and the total each arrive as an amount paired with its currency code.
     */
    void setCommission(int commission, String currencyStringCode);

    void setTotalAmount(int amount, String currencyStringCode);

    void requestFocusOnAmount();

    /**
     * Takes a string resource id plus format arguments, so the message text is resolved from
     * resources rather than passed in.
     */
    void showAmountError(@StringRes int messageRes, Object... args);
}
