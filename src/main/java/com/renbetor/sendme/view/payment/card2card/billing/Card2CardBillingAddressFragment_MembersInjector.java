/*
 * Fills the injected fields of a Card2CardBillingAddressFragment through Dagger. injectMembers
 * first sets the user logic through the base fragment injector and then takes a presenter from its
 * provider. Each call asks the providers again, so whether instances are shared depends on how
 * they are scoped.
 */
package com.renbetor.sendme.view.payment.card2card.billing;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2CardBillingAddressFragment_MembersInjector
    implements MembersInjector<Card2CardBillingAddressFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<ICard2CardBillingAddressPresenter> presenterProvider;

  public Card2CardBillingAddressFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICard2CardBillingAddressPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2CardBillingAddressFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICard2CardBillingAddressPresenter> presenterProvider) {
    return new Card2CardBillingAddressFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Card2CardBillingAddressFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the user logic alone, and it needs no injector instance.
   */
  public static void injectPresenter(
      Card2CardBillingAddressFragment instance,
      Provider<ICard2CardBillingAddressPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
