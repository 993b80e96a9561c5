/*
 * Fills a SettingsFragment's injected fields from two providers: first the userLogic field
 * declared in the base fragment, then presenter. Each call asks the providers again, so whether
 * fragments share a presenter depends on how its provider is scoped.
 */
package com.renbetor.sendme.view.settings;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider, Provider<SettingsPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<IUserLogic> userLogicProvider, Provider<SettingsPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Null is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only presenter, leaving userLogic untouched.
   */
  public static void injectPresenter(
      SettingsFragment instance, Provider<SettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
