/*
 * Presenter contract for the billing address step, adding one call that receives the entered
 * address.
 */
package com.renbetor.sendme.view.payment.card2card.billing;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface ICard2CardBillingAddressPresenter extends IBasePresenter<ICard2CardBillingAddressView> {
    void setAddress(String city, String postCode, String street);
}
