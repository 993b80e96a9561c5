/*
 * Fills a PaymentDirectionFragment's injected fields, taking each from its provider: the user
 * logic declared by its base fragment, and the presenter.
 */
package com.renbetor.sendme.view.payment.direction;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentDirectionFragment_MembersInjector implements MembersInjector<PaymentDirectionFragment> {
    private final Provider<IUserLogic> userLogicProvider;

    private final Provider<PaymentDirectionPresenter> presenterProvider;

    public PaymentDirectionFragment_MembersInjector(
            Provider<IUserLogic> userLogicProvider, Provider<PaymentDirectionPresenter> presenterProvider) {
        this.userLogicProvider = userLogicProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PaymentDirectionFragment> create(
            Provider<IUserLogic> userLogicProvider, Provider<PaymentDirectionPresenter> presenterProvider) {
        return new PaymentDirectionFragment_MembersInjector(userLogicProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PaymentDirectionFragment instance) {
        // A null fragment fails fast with a NullPointerException instead of partway through
        // injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are set before the presenter, following the class hierarchy.
        BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            PaymentDirectionFragment instance, Provider<PaymentDirectionPresenter> presenterProvider) {
        // Sets only the presenter, with no null check and without the base fragment's user logic.
        instance.presenter = presenterProvider.get();
    }
}
