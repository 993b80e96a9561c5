/*
 * Fills the userLogic field of a BaseActivity from a supplied Provider. The injector can be built
 * with create and applied through injectMembers, or the static injectUserLogic helper can assign
 * the field directly.
 */
package com.renbetor.sendme.view.base;

import com.renbetor.sendme.business.IUserLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<IUserLogic> userLogicProvider;

  public BaseActivity_MembersInjector(Provider<IUserLogic> userLogicProvider) {
    this.userLogicProvider = userLogicProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<IUserLogic> userLogicProvider) {
    return new BaseActivity_MembersInjector(userLogicProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one IUserLogic depends on the
    // provider passed in.
    instance.userLogic = userLogicProvider.get();
  }

  /**
   * Has no null check of its own: a null instance throws NullPointerException only after the
   * provider has already been asked for a value.
   */
  public static void injectUserLogic(BaseActivity instance, Provider<IUserLogic> userLogicProvider) {
    instance.userLogic = userLogicProvider.get();
  }
}
