/*
 * Wraps a City as a selection list item whose title is the city's own title.
 */
package com.renbetor.sendme.view.payment.card2cash.direction.model;

import com.renbetor.openapi.dto.info.City;
import com.renbetor.sendme.view.select.model.CustomSelectItem;

public class CitySelectItem extends CustomSelectItem {

    public final City city;

    public CitySelectItem(City city) {
        this.city = city;
    }

    @Override
    public String getTitle() {
        return city.getTitle();
    }
}
