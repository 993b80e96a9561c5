/*
 * Injects DirectionsListFragment's fields: the user logic field that belongs to its base fragment,
 * and its own presenter. Each injection asks the matching provider for a value, so whether
 * instances are shared depends on how those providers were built.
 */
package com.renbetor.sendme.view.directions.list;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectionsListFragment_MembersInjector
    implements MembersInjector<DirectionsListFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<DirectionsListPresenter> presenterProvider;

  public DirectionsListFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider, Provider<DirectionsListPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DirectionsListFragment> create(
      Provider<IUserLogic> userLogicProvider, Provider<DirectionsListPresenter> presenterProvider) {
    return new DirectionsListFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DirectionsListFragment instance) {
    // A null instance is rejected with a clear message instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is set first through the base injector, then the subclass field.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, for callers that inject that field on its own. It does no null check.
   */
  public static void injectPresenter(
      DirectionsListFragment instance, Provider<DirectionsListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
