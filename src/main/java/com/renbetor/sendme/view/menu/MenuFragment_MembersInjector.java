/*
 * Fills a MenuFragment's injected fields. The user logic field declared on the base fragment is
 * set through the base injector, and then presenter is set from its provider. A provider value is
 * requested on every injection.
 */
package com.renbetor.sendme.view.menu;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<IMenuPresenter> presenterProvider;

  public MenuFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider, Provider<IMenuPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<IUserLogic> userLogicProvider, Provider<IMenuPresenter> presenterProvider) {
    return new MenuFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // A null fragment fails fast with an explicit message instead of failing later on a field
    // access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base fragment's fields untouched.
   */
  public static void injectPresenter(
      MenuFragment instance, Provider<IMenuPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
