/*
 * Injects the members that BaseSecureCodeFragment inherits by passing the user-logic provider to
 * BaseFragment's injector, which is the only step it takes. A null instance is rejected with a
 * NullPointerException before anything is injected.
 */
package com.renbetor.sendme.view.securecode;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSecureCodeFragment_MembersInjector implements MembersInjector<BaseSecureCodeFragment> {
    private final Provider<IUserLogic> userLogicProvider;

    public BaseSecureCodeFragment_MembersInjector(Provider<IUserLogic> userLogicProvider) {
        this.userLogicProvider = userLogicProvider;
    }

    public static MembersInjector<BaseSecureCodeFragment> create(Provider<IUserLogic> userLogicProvider) {
        return new BaseSecureCodeFragment_MembersInjector(userLogicProvider);
    }

    @Override
    public void injectMembers(BaseSecureCodeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectUserLogic(instance, this.userLogicProvider);
        }
    }
}
