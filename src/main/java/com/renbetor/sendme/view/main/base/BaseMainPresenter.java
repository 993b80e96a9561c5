/*
 * Adds payment directions to the masterpass presenter. On bindView it first runs the parent's
 * binding, which starts the template menu check, and then sends the direction list from
 * PaymentDirectionLogic to the view. The list is loaded only at bind time, so a later change
 * appears only after the view is bound again.
 */
package com.renbetor.sendme.view.main.base;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.masterpass.BaseMasterpassPresenter;

public abstract class BaseMainPresenter<T extends IBaseMainView> extends BaseMasterpassPresenter<T> {

    /**
     * Private to this class; subclasses that need direction logic keep their own field.
     */
    private PaymentDirectionLogic paymentDirectionLogic;

    protected BaseMainPresenter(Authenticator authenticator,
                                PaymentDirectionLogic paymentDirectionLogic,
                                IMasterpassLogic masterpassLogic, IMenuTemplatesLogic menuTemplatesLogic) {
        super(authenticator, masterpassLogic, menuTemplatesLogic);
        this.paymentDirectionLogic = paymentDirectionLogic;
    }

    @Override
    public void bindView(T view) {
        super.bindView(view);
        loadPaymentDirections();
    }

    /**
     * Runs after super.bindView because view must already be set when updateDirections is called.
     */
    private void loadPaymentDirections() {
        view.updateDirections(paymentDirectionLogic.directions());
    }
}
