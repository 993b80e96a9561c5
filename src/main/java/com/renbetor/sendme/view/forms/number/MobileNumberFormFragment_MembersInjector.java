/*
 * Fills a MobileNumberFormFragment's injected fields from Dagger providers: first the base
 * fragment's user logic through BaseFragment_MembersInjector, then the presenter. Each injection
 * calls get() on the providers, so whether a new or shared presenter arrives depends on how its
 * provider is scoped. The fragment calls injection from onCreate through the application
 * component.
 */
package com.renbetor.sendme.view.forms.number;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileNumberFormFragment_MembersInjector
    implements MembersInjector<MobileNumberFormFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<MobileNumberFormPresenter> presenterProvider;

  public MobileNumberFormFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider, Provider<MobileNumberFormPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MobileNumberFormFragment instance) {
    // A null target fails at once, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass's presenter.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MobileNumberFormFragment> create(
      Provider<IUserLogic> userLogicProvider, Provider<MobileNumberFormPresenter> presenterProvider) {
    return new MobileNumberFormFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  /**
   * Sets only the presenter, leaving base-class fields untouched.
   */
  public static void injectPresenter(MobileNumberFormFragment instance, Provider<MobileNumberFormPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
