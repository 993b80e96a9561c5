/*
 * View contract for the billing address step, which lets the presenter hide the settings
 * description.
 */
package com.renbetor.sendme.view.payment.card2card.billing;

import com.renbetor.sendme.view.base.IBaseView;

public interface ICard2CardBillingAddressView extends IBaseView {

    void hideSettingsDescription();
}
