/*
 * Fills the injected fields of the number fragment from Dagger providers: the base-class user
 * logic first, then the presenter, with a fresh get() from each provider on every injection.
 */
package com.renbetor.sendme.view.payment.card2login.number;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2LoginNumberFragment_MembersInjector implements MembersInjector<Card2LoginNumberFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<Card2LoginNumberPresenter> presenterProvider;

  public Card2LoginNumberFragment_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<Card2LoginNumberPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2LoginNumberFragment> create(Provider<IUserLogic> userLogicProvider, Provider<Card2LoginNumberPresenter> presenterProvider) {
    return new Card2LoginNumberFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Card2LoginNumberFragment instance) {
    // Rejects a null fragment before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass's presenter field.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field, for callers that inject that one field on its own.
   */
  public static void injectPresenter(Card2LoginNumberFragment instance, Provider<Card2LoginNumberPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
