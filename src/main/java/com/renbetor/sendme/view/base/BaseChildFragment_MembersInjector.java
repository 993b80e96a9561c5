/*
 * Fills the userLogic field of a BaseChildFragment from the Provider given to create or to the
 * constructor. Each injectMembers call throws on a null target before asking the provider for a
 * value.
 */
package com.renbetor.sendme.view.base;

import com.renbetor.sendme.business.IUserLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseChildFragment_MembersInjector implements MembersInjector<BaseChildFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  public BaseChildFragment_MembersInjector(Provider<IUserLogic> userLogicProvider) {
    this.userLogicProvider = userLogicProvider;
  }

  public static MembersInjector<BaseChildFragment> create(Provider<IUserLogic> userLogicProvider) {
    return new BaseChildFragment_MembersInjector(userLogicProvider);
  }

  @Override
  public void injectMembers(BaseChildFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is inherited from BaseFragment, and a new value is taken from the provider on each
    // injection.
    instance.userLogic = userLogicProvider.get();
  }
}
