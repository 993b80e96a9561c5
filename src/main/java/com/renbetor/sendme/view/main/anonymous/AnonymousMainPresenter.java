/*
 * Main-screen presenter for the signed-out state; it adds no behaviour of its own and passes its
 * four dependencies straight to BaseMainPresenter, typed to the plain IBaseMainView.
 */
package com.renbetor.sendme.view.main.anonymous;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.main.base.BaseMainPresenter;
import com.renbetor.sendme.view.main.base.IBaseMainView;

import javax.inject.Inject;

public class AnonymousMainPresenter extends BaseMainPresenter<IBaseMainView> {

    @Inject
    protected AnonymousMainPresenter(
            Authenticator authenticator,
            PaymentDirectionLogic paymentDirectionLogic,
            IMasterpassLogic masterpassLogic,
            IMenuTemplatesLogic menuTemplatesLogic) {
        super(authenticator, paymentDirectionLogic, masterpassLogic, menuTemplatesLogic);
    }
}
