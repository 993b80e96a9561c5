/*
 * Fills an AuthFragment's injected fields from Dagger providers: first the base-class user logic
 * through BaseFragment_MembersInjector, then the presenter. Each injectMembers call asks
 * presenterProvider for an instance, so whether fragments share a presenter depends on that
 * provider's scope.
 */
package com.renbetor.sendme.view.auth;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<IAuthPresenter> presenterProvider;

  public AuthFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider, Provider<IAuthPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthFragment> create(
      Provider<IUserLogic> userLogicProvider, Provider<IAuthPresenter> presenterProvider) {
    return new AuthFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }
}
