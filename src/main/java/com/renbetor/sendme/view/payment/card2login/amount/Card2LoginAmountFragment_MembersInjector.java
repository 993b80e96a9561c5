/*
 * Performs field injection for Card2LoginAmountFragment. injectMembers first applies the base
 * fragment's user-logic injection, then sets the presenter field from its provider. The providers
 * are stored at construction and are queried only during injection.
 */
package com.renbetor.sendme.view.payment.card2login.amount;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2LoginAmountFragment_MembersInjector implements MembersInjector<Card2LoginAmountFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<Card2LoginAmountPresenter> presenterProvider;

  public Card2LoginAmountFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider, Provider<Card2LoginAmountPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2LoginAmountFragment> create(
      Provider<IUserLogic> userLogicProvider, Provider<Card2LoginAmountPresenter> presenterProvider) {
    return new Card2LoginAmountFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Card2LoginAmountFragment instance) {
    // A null target fails fast with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base user-logic field untouched.
   */
  public static void injectPresenter(Card2LoginAmountFragment instance,
      Provider<Card2LoginAmountPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
