/*
 * Fills the userLogic field of a BaseCachedFragment from the Provider given to create or to the
 * constructor. Each injectMembers call rejects a null target and then asks the provider for a
 * fresh value.
 */
package com.renbetor.sendme.view.base;

import com.renbetor.sendme.business.IUserLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCachedFragment_MembersInjector implements MembersInjector<BaseCachedFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  public BaseCachedFragment_MembersInjector(Provider<IUserLogic> userLogicProvider) {
    this.userLogicProvider = userLogicProvider;
  }

  public static MembersInjector<BaseCachedFragment> create(Provider<IUserLogic> userLogicProvider) {
    return new BaseCachedFragment_MembersInjector(userLogicProvider);
  }

  @Override
  public void injectMembers(BaseCachedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is declared in BaseFragment, so this sets the same field that BaseFragment's own
    // injector fills.
    instance.userLogic = userLogicProvider.get();
  }
}
