/*
 * Fills the injected fields of MasterpassBigBannerFragment from two providers: first the base
 * fragment's user logic through BaseFragment_MembersInjector, then the presenter. Each injection
 * takes whatever the provider's get() returns.
 */
package com.renbetor.sendme.view.masterpass;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MasterpassBigBannerFragment_MembersInjector
    implements MembersInjector<MasterpassBigBannerFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<CommonMasterpassPresenter> presenterProvider;

  public MasterpassBigBannerFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<CommonMasterpassPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MasterpassBigBannerFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<CommonMasterpassPresenter> presenterProvider) {
    return new MasterpassBigBannerFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MasterpassBigBannerFragment instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the user logic field as it was.
   */
  public static void injectPresenter(
      MasterpassBigBannerFragment instance, Provider<CommonMasterpassPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
