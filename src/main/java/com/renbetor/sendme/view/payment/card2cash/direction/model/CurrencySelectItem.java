/*
 * Wraps a java.util.Currency as a selection list item titled by its ISO 4217 code, for example KZT
 * for the Kazakhstani tenge.
 */
package com.renbetor.sendme.view.payment.card2cash.direction.model;

import com.renbetor.sendme.view.select.model.CustomSelectItem;

import java.util.Currency;

public class CurrencySelectItem extends CustomSelectItem {

    public final Currency currency;

    public CurrencySelectItem(Currency currency) {
        this.currency = currency;
    }

    @Override
    public String getTitle() {
        return currency.getCurrencyCode();
    }
}
