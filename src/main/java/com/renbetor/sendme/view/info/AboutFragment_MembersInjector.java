/*
 * Injects AboutFragment's dependencies: the only member it sets is userLogic, filled through the
 * BaseFragment injector from the provider given at construction.
 */
package com.renbetor.sendme.view.info;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  public AboutFragment_MembersInjector(Provider<IUserLogic> userLogicProvider) {
    this.userLogicProvider = userLogicProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<IUserLogic> userLogicProvider) {
    return new AboutFragment_MembersInjector(userLogicProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // A null fragment fails here with a clear message instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
  }
}
