/*
 * Fills a Card2WalletAmountFragment's injected fields from two providers. The user logic goes
 * through the base fragment's injector, then the presenter field takes whatever its provider
 * returns. The constructor and create only store the providers, and nothing is resolved until
 * injectMembers is called.
 */
package com.renbetor.sendme.view.payment.card2wallet.amount;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2WalletAmountFragment_MembersInjector implements MembersInjector<Card2WalletAmountFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<Card2WalletAmountPresenter> presenterProvider;

  public Card2WalletAmountFragment_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<Card2WalletAmountPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2WalletAmountFragment> create(Provider<IUserLogic> userLogicProvider, Provider<Card2WalletAmountPresenter> presenterProvider) {
    return new Card2WalletAmountFragment_MembersInjector(userLogicProvider, presenterProvider);}

  @Override
  public void injectMembers(Card2WalletAmountFragment instance) {
    // A null fragment is rejected before any field is touched, so a bad call never leaves a
    // half-filled instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the user logic field as it is.
   */
  public static void injectPresenter(Card2WalletAmountFragment instance, Provider<Card2WalletAmountPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
