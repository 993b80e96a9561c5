/*
 * Screen contract through which the presenter sends the sorted country list, with the auto-detect
 * entry first.
 */
package com.renbetor.sendme.view.payment.card2card.countrylist;

import com.renbetor.sendme.model.CountryCardInfo;
import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface ICard2CardCountriesView extends IBaseView {

    void updateCountries(List<CountryCardInfo> countries);

}
