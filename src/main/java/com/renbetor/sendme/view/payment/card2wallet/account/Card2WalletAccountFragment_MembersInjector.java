/*
 * Fills the injected fields of a Card2WalletAccountFragment from Dagger providers. The base
 * injector sets the user logic field declared on the base fragment, and the presenter is set here.
 * The providers are fixed at construction. Each injectMembers call asks the presenter provider for
 * an instance, so whether a new presenter is made each time depends on that provider's scope.
 */
package com.renbetor.sendme.view.payment.card2wallet.account;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2WalletAccountFragment_MembersInjector implements MembersInjector<Card2WalletAccountFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<Card2WalletAccountPresenter> presenterProvider;

  public Card2WalletAccountFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<Card2WalletAccountPresenter> presenterProvider) {

    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2WalletAccountFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<Card2WalletAccountPresenter> presenterProvider) {
    return new Card2WalletAccountFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Card2WalletAccountFragment instance) {
    // A null target fails at once with a clear message instead of an error on a later field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      Card2WalletAccountFragment instance,
      Provider<Card2WalletAccountPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
