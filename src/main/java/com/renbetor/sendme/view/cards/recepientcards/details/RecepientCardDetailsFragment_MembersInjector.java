/*
 * Fills the fragment's injected fields from two providers: first the base fragment's user logic
 * through the base injector, then the presenter. Each injectMembers call asks the providers again,
 * so whether the same presenter is reused depends on the provider.
 */
package com.renbetor.sendme.view.cards.recepientcards.details;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecepientCardDetailsFragment_MembersInjector implements MembersInjector<RecepientCardDetailsFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<IRecepientCardDetailsPresenter> presenterProvider;

  public RecepientCardDetailsFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<IRecepientCardDetailsPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RecepientCardDetailsFragment instance) {
    // Fails fast on a null fragment before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<RecepientCardDetailsFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<IRecepientCardDetailsPresenter> presenterProvider) {
    return new RecepientCardDetailsFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  /**
   * Sets only the presenter and leaves the base class fields untouched.
   */
  public static void injectPresenter(
      RecepientCardDetailsFragment instance,
      Provider<IRecepientCardDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
