/*
 * Injects a BaseMainFragment by handing its user logic field to the base fragment injector; this
 * class adds no injected fields of its own.
 */
package com.renbetor.sendme.view.main.base;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMainFragment_MembersInjector implements MembersInjector<BaseMainFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  public BaseMainFragment_MembersInjector(Provider<IUserLogic> userLogicProvider) {
    this.userLogicProvider = userLogicProvider;
  }

  public static MembersInjector<BaseMainFragment> create(Provider<IUserLogic> userLogicProvider) {
    return new BaseMainFragment_MembersInjector(userLogicProvider);
  }

  @Override
  public void injectMembers(BaseMainFragment instance) {
    // A null fragment fails here with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
  }
}
