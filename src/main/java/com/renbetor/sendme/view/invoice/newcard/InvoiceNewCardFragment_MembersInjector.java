/*
 * Fills the injectable fields of the invoice card fragment from Dagger providers. injectMembers
 * first hands the inherited user-logic field to the base fragment's injector, then assigns
 * presenter from its own provider.
 */
package com.renbetor.sendme.view.invoice.newcard;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceNewCardFragment_MembersInjector implements MembersInjector<InvoiceNewCardFragment> {
    private final Provider<IUserLogic> userLogicProvider;

    private final Provider<InvoiceNewCardPresenter> presenterProvider;

    public InvoiceNewCardFragment_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<InvoiceNewCardPresenter> presenterProvider) {
        this.userLogicProvider = userLogicProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InvoiceNewCardFragment> create(Provider<IUserLogic> userLogicProvider, Provider<InvoiceNewCardPresenter> presenterProvider) {
        return new InvoiceNewCardFragment_MembersInjector(userLogicProvider, presenterProvider);
    }

    @Override
    public void injectMembers(InvoiceNewCardFragment instance) {
        // A null target fails at once with NullPointerException, before any provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only presenter, with neither the null check nor the inherited user-logic field, so a
     * caller that needs the base field injects it separately.
     */
    public static void injectPresenter(InvoiceNewCardFragment instance, Provider<InvoiceNewCardPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
