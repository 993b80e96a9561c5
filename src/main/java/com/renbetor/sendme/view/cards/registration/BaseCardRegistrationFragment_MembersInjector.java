/*
 * Dagger members injector for BaseCardRegistrationFragment. On injectMembers it rejects a null
 * instance and then passes the fragment to BaseFragment_MembersInjector, which fills the inherited
 * user-logic field from the held provider. The fragment declares no injected fields of its own, so
 * nothing else is set here.
 */
package com.renbetor.sendme.view.cards.registration;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCardRegistrationFragment_MembersInjector implements MembersInjector<BaseCardRegistrationFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  public BaseCardRegistrationFragment_MembersInjector(Provider<IUserLogic> userLogicProvider) {
    this.userLogicProvider = userLogicProvider;
  }

  public static MembersInjector<BaseCardRegistrationFragment> create(
      Provider<IUserLogic> userLogicProvider) {
    return new BaseCardRegistrationFragment_MembersInjector(userLogicProvider);
  }

  @Override
  public void injectMembers(BaseCardRegistrationFragment instance) {
    // Fails fast with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
  }
}
