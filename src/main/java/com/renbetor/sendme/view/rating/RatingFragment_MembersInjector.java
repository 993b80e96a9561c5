/*
 * Dagger members injector for RatingFragment, holding providers for the user logic and the rating
 * presenter. injectMembers first fills the base fragment's user logic through
 * BaseFragment_MembersInjector, then sets presenter from a new get call, and rejects a null
 * instance with NullPointerException. The static injectPresenter sets only the presenter field.
 */
package com.renbetor.sendme.view.rating;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<RatingPresenter> presenterProvider;

  public RatingFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<RatingPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RatingFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<RatingPresenter> presenterProvider) {
    return new RatingFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // presenter is assigned directly, so the field has to stay non-private and reachable from this
    // package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RatingFragment instance, Provider<RatingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
