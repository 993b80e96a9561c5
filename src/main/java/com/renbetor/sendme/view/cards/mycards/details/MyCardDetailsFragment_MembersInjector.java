/*
 * Fills the injectable fields of MyCardDetailsFragment. It sets the inherited user logic through
 * BaseFragment_MembersInjector and the presenter from its provider. The fragment triggers this
 * through its Dagger component's inject call in onCreate, so presenter is set before the view is
 * created.
 */
package com.renbetor.sendme.view.cards.mycards.details;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCardDetailsFragment_MembersInjector implements MembersInjector<MyCardDetailsFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<IMyCardDetailsPresenter> presenterProvider;

  public MyCardDetailsFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<IMyCardDetailsPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyCardDetailsFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<IMyCardDetailsPresenter> presenterProvider) {
    return new MyCardDetailsFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyCardDetailsFragment instance) {
    // Rejects a null target up front with a descriptive message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // The provider is asked again on each injection; its scope decides whether instances are
    // shared.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the user logic field untouched.
   */
  public static void injectPresenter(MyCardDetailsFragment instance,
      Provider<IMyCardDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
