/*
 * Wraps a Country as a selection list item titled by the country's name; callers read the wrapped
 * Country back through the public field.
 */
package com.renbetor.sendme.view.payment.card2cash.direction.model;

import com.renbetor.openapi.dto.info.Country;
import com.renbetor.sendme.view.select.model.CustomSelectItem;

public class CountrySelectItem extends CustomSelectItem {

    public final Country country;

    public CountrySelectItem(Country country) {
        this.country = country;
    }

    @Override
    public String getTitle() {
        return country.getName();
    }
}
