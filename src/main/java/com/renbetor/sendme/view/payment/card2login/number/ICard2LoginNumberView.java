/*
 * Marker view contract for the number step; it adds nothing to IBaseView.
 */
package com.renbetor.sendme.view.payment.card2login.number;

import com.renbetor.sendme.view.base.IBaseView;

public interface ICard2LoginNumberView extends IBaseView {

}
