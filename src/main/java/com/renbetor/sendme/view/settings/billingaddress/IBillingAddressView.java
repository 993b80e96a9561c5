/*
 * Billing address view type, adding no members to the base view contract.
 */
package com.renbetor.sendme.view.settings.billingaddress;

import com.renbetor.sendme.view.base.IBaseView;

public interface IBillingAddressView extends IBaseView {

}
