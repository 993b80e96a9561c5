/*
 * Injects FAQFragment's userLogic through the BaseFragment injector and its presenter from a
 * provider. Both providers are fixed at construction. Each injectMembers call asks the presenter
 * provider for an instance, so whether fragments share a presenter depends on how that provider is
 * scoped.
 */
package com.renbetor.sendme.view.info;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQFragment_MembersInjector implements MembersInjector<FAQFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<FAQPresenter> presenterProvider;

  public FAQFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<FAQPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FAQFragment> create(Provider<IUserLogic> userLogicProvider, Provider<FAQPresenter> presenterProvider) {
    return new FAQFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FAQFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, for callers that inject the base members separately.
   */
  public static void injectPresenter(FAQFragment instance, Provider<FAQPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
