/*
 * Injects a MasterpassAboutFragment: the base fragment injector sets the user logic field, then
 * this class sets the presenter from its provider. The static injectPresenter sets only the
 * presenter, without the null check.
 */
package com.renbetor.sendme.view.masterpass;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MasterpassAboutFragment_MembersInjector implements MembersInjector<MasterpassAboutFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<CommonMasterpassPresenter> presenterProvider;

  public MasterpassAboutFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider, Provider<CommonMasterpassPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MasterpassAboutFragment> create(
      Provider<IUserLogic> userLogicProvider, Provider<CommonMasterpassPresenter> presenterProvider) {
    return new MasterpassAboutFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MasterpassAboutFragment instance) {
    // A null fragment fails here with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set before the subclass's own field.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // Each injection asks the provider, so a new CommonMasterpassPresenter is built unless the
    // provider shares one.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MasterpassAboutFragment instance, Provider<CommonMasterpassPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
