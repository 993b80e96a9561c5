/*
 * Dagger members injector for BaseCardFragment: it holds an IUserLogic provider and passes it to
 * the BaseFragment injector, which fills the user-logic member.
 */
package com.renbetor.sendme.view.invoice.newcard.src;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCardFragment_MembersInjector implements MembersInjector<BaseCardFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  public BaseCardFragment_MembersInjector(Provider<IUserLogic> userLogicProvider) {
    this.userLogicProvider = userLogicProvider;
  }

  public static MembersInjector<BaseCardFragment> create(Provider<IUserLogic> userLogicProvider) {
    return new BaseCardFragment_MembersInjector(userLogicProvider);
  }
  @Override
  public void injectMembers(BaseCardFragment instance) {
    // A null target fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
  }
}
