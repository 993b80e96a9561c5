/*
 * Fills a Card2WalletListFragment's injected fields. The user logic goes through the base
 * fragment's injector, and the presenter takes whatever its provider returns. The constructor and
 * create only keep the providers, so nothing is resolved until injectMembers runs.
 */
package com.renbetor.sendme.view.payment.card2wallet.choosewallet;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2WalletListFragment_MembersInjector implements MembersInjector<Card2WalletListFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<Card2WalletListPresenter> presenterProvider;

  public Card2WalletListFragment_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<Card2WalletListPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2WalletListFragment> create(Provider<IUserLogic> userLogicProvider, Provider<Card2WalletListPresenter> presenterProvider) {
    return new Card2WalletListFragment_MembersInjector(userLogicProvider, presenterProvider);}

  @Override
  public void injectMembers(Card2WalletListFragment instance) {
    // A null fragment is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the user logic field as it is.
   */
  public static void injectPresenter(Card2WalletListFragment instance, Provider<Card2WalletListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
