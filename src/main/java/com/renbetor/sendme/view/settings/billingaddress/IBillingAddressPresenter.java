/*
 * Declares what the billing address view may ask of its presenter: checking the three address
 * fields, reloading the address, and saving city, postcode and street.
 */
package com.renbetor.sendme.view.settings.billingaddress;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface IBillingAddressPresenter extends IBasePresenter<IBillingAddressView> {

    boolean validatePostcode(String text);

    boolean validateStreet(String text);

    boolean validateCity(String text);

    void refreshBillingAddress();

    void updateAddress(String city, String postcode, String street);
}
