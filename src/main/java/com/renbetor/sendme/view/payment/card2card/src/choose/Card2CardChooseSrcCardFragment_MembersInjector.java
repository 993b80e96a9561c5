/*
 * Fills a Card2CardChooseSrcCardFragment's two injected fields: the user logic through the base
 * fragment's injector, then the presenter directly. create or the constructor only stores the
 * providers, and injectMembers asks each one for a value once per call.
 */
package com.renbetor.sendme.view.payment.card2card.src.choose;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2CardChooseSrcCardFragment_MembersInjector implements MembersInjector<Card2CardChooseSrcCardFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<ICard2CardChooseSrcCardPresenter> presenterProvider;

  public Card2CardChooseSrcCardFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICard2CardChooseSrcCardPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Card2CardChooseSrcCardFragment instance) {
    // A null fragment is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<Card2CardChooseSrcCardFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICard2CardChooseSrcCardPresenter> presenterProvider) {
    return new Card2CardChooseSrcCardFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  /**
   * Sets only the presenter, without the null check that injectMembers does.
   */
  public static void injectPresenter(
      Card2CardChooseSrcCardFragment instance,
      Provider<ICard2CardChooseSrcCardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
