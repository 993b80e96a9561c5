/*
 * Fills BaseFragment's userLogic from a Provider. An instance built by create applies it through
 * injectMembers, which rejects null, and the static injectUserLogic assigns the field directly for
 * a given fragment.
 */
package com.renbetor.sendme.view.base;

import com.renbetor.sendme.business.IUserLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  public BaseFragment_MembersInjector(Provider<IUserLogic> userLogicProvider) {
    this.userLogicProvider = userLogicProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<IUserLogic> userLogicProvider) {
    return new BaseFragment_MembersInjector(userLogicProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment.onCreate triggers injection through the application component, so this runs
    // once per fragment creation.
    instance.userLogic = userLogicProvider.get();
  }

  /**
   * No null check here: a null instance throws NullPointerException only after the provider has
   * supplied a value.
   */
  public static void injectUserLogic(BaseFragment instance, Provider<IUserLogic> userLogicProvider) {
    instance.userLogic = userLogicProvider.get();
  }
}
