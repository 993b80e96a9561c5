/*
 * Number-screen view contract; it adds no methods to the base view.
 */
package com.renbetor.sendme.view.payment.card2mobile.number;

import com.renbetor.sendme.view.base.IBaseView;

public interface ICard2MobileNumberView extends IBaseView {

}
