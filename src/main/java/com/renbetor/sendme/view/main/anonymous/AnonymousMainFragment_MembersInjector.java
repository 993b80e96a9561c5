/*
 * Fills the injectable fields of AnonymousMainFragment from two providers. The userLogic field
 * inherited from the base fragment is set through BaseFragment_MembersInjector, then the presenter
 * field is set directly. Each injectMembers call asks the presenter provider for a value, so
 * whether fragments share one presenter depends on how that provider is scoped.
 */
package com.renbetor.sendme.view.main.anonymous;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnonymousMainFragment_MembersInjector implements MembersInjector<AnonymousMainFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<AnonymousMainPresenter> presenterProvider;

  public AnonymousMainFragment_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<AnonymousMainPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnonymousMainFragment> create(Provider<IUserLogic> userLogicProvider, Provider<AnonymousMainPresenter> presenterProvider) {
    return new AnonymousMainFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AnonymousMainFragment instance) {
    // A null target fails fast, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the inherited userLogic field untouched.
   */
  public static void injectPresenter(AnonymousMainFragment instance, Provider<AnonymousMainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
