/*
 * View contract for the direction screen; each method makes one direction's entry visible to the
 * user.
 */
package com.renbetor.sendme.view.payment.direction;

import com.renbetor.sendme.view.base.IBaseView;

public interface IPaymentDirectionView extends IBaseView {
    void enableToCard(String binBrandName);

    void enableToCash(String binBrandName);

    void enableToMobile(String binBrandName);

}
