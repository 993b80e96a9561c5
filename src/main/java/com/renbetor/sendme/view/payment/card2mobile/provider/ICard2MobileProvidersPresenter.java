/*
 * Presenter contract for the provider list; it adds nothing to the base.
 */
package com.renbetor.sendme.view.payment.card2mobile.provider;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface ICard2MobileProvidersPresenter extends IBasePresenter<ICard2MobileProvidersView> {

}
