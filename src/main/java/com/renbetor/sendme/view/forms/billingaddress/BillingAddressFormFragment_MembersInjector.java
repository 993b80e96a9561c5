/*
 * Fills a BillingAddressFormFragment's injected fields from Dagger providers: first the base
 * fragment's user logic through BaseFragment_MembersInjector, then the presenter field. Each
 * injectMembers call takes a value from each provider at that moment. A null instance fails with
 * NullPointerException before any field is set.
 */
package com.renbetor.sendme.view.forms.billingaddress;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingAddressFormFragment_MembersInjector
        implements MembersInjector<BillingAddressFormFragment> {
    private final Provider<IUserLogic> userLogicProvider;
    private final Provider<BillingAddressFormPresenter> presenterProvider;

    public BillingAddressFormFragment_MembersInjector(
            Provider<IUserLogic> userLogicProvider,
            Provider<BillingAddressFormPresenter> presenterProvider) {
        this.userLogicProvider = userLogicProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BillingAddressFormFragment> create(
            Provider<IUserLogic> userLogicProvider,
            Provider<BillingAddressFormPresenter> presenterProvider) {
        return new BillingAddressFormFragment_MembersInjector(userLogicProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BillingAddressFormFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class members are filled before this class's own presenter field.
        BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            BillingAddressFormFragment instance,
            Provider<BillingAddressFormPresenter> presenterProvider) {
        // Sets only the presenter field and leaves the base fragment members untouched.
        instance.presenter = presenterProvider.get();
    }
}
