/*
 * Fills the injected fields of a Card2CardCountriesFragment through Dagger. The user logic goes
 * through the base fragment injector, and then the presenter field gets the concrete
 * Card2CardCountriesPresenter from its provider. Each call gets its values from the providers
 * again.
 */
package com.renbetor.sendme.view.payment.card2card.countrylist;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2CardCountriesFragment_MembersInjector
    implements MembersInjector<Card2CardCountriesFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<Card2CardCountriesPresenter> presenterProvider;

  public Card2CardCountriesFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<Card2CardCountriesPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2CardCountriesFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<Card2CardCountriesPresenter> presenterProvider) {
    return new Card2CardCountriesFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Card2CardCountriesFragment instance) {
    // Rejects a null fragment before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static entry point that sets only the presenter field and does not touch the user logic.
   */
  public static void injectPresenter(
      Card2CardCountriesFragment instance,
      Provider<Card2CardCountriesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
