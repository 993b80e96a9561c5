/*
 * Dagger members injector for BasePaymentChildFragment. It keeps one IUserLogic provider and, in
 * injectMembers, passes that provider to BaseFragment_MembersInjector.injectUserLogic, so user
 * logic is the only member it injects.
 */
package com.renbetor.sendme.view.payment.base;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePaymentChildFragment_MembersInjector
    implements MembersInjector<BasePaymentChildFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  public BasePaymentChildFragment_MembersInjector(Provider<IUserLogic> userLogicProvider) {
    this.userLogicProvider = userLogicProvider;
  }

  public static MembersInjector<BasePaymentChildFragment> create(
      Provider<IUserLogic> userLogicProvider) {
    return new BasePaymentChildFragment_MembersInjector(userLogicProvider);
  }

  @Override
  public void injectMembers(BasePaymentChildFragment instance) {
    // A null instance fails at once, before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a resolved IUserLogic; when it gets resolved is up to the
    // delegate.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
  }
}
