/*
 * Builds CommonMasterpassPresenter instances for the Dagger graph. get() takes an authenticator,
 * masterpass logic and menu templates logic from their providers, passes them to the constructor,
 * and then runs the members injector on the new object before returning it. create is a static
 * shorthand for the constructor. Every get call builds a new presenter and asks each provider
 * again, so any sharing comes from the providers passed in.
 */
package com.renbetor.sendme.view.masterpass;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommonMasterpassPresenter_Factory
    implements Factory<CommonMasterpassPresenter> {
  /**
   * Runs after construction, so the constructor never sees the fields it sets.
   */
  private final MembersInjector<CommonMasterpassPresenter>
      commonMasterpassPresenterMembersInjector;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<IMasterpassLogic> masterpassLogicProvider;

  private final Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider;

  /**
   * Stores the providers unchanged; nothing is resolved until get() is called.
   */
  public CommonMasterpassPresenter_Factory(
      MembersInjector<CommonMasterpassPresenter> commonMasterpassPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    this.commonMasterpassPresenterMembersInjector = commonMasterpassPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.masterpassLogicProvider = masterpassLogicProvider;
    this.menuTemplatesLogicProvider = menuTemplatesLogicProvider;
  }

  @Override
  public CommonMasterpassPresenter get() {
    // The provider values must follow the constructor's parameter order: authenticator, masterpass
    // logic, then menu templates logic.
    return MembersInjectors.injectMembers(
        commonMasterpassPresenterMembersInjector,
        new CommonMasterpassPresenter(
            authenticatorProvider.get(),
            masterpassLogicProvider.get(),
            menuTemplatesLogicProvider.get()));
  }

  /**
   * Same as the constructor; it adds no caching.
   */
  public static Factory<CommonMasterpassPresenter> create(
      MembersInjector<CommonMasterpassPresenter> commonMasterpassPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    return new CommonMasterpassPresenter_Factory(
        commonMasterpassPresenterMembersInjector,
        authenticatorProvider,
        masterpassLogicProvider,
        menuTemplatesLogicProvider);
  }
}
