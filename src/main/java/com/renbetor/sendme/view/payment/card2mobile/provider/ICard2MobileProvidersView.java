/*
 * View contract through which the presenter delivers the filtered provider list.
 */
package com.renbetor.sendme.view.payment.card2mobile.provider;

import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface ICard2MobileProvidersView extends IBaseView {

    void setSupportedMobileProviders(List<MobileProvider> supportedMobileProviders);
}
