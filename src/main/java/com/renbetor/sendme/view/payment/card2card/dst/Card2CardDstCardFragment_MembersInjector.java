/*
 * Fills the injected fields of a Card2CardDstCardFragment from two providers. The user-logic
 * dependency is set through BaseFragment_MembersInjector, and the presenter field is assigned
 * directly. Each injection takes a fresh get() from each provider, so whether instances are shared
 * depends on the providers.
 */
package com.renbetor.sendme.view.payment.card2card.dst;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2CardDstCardFragment_MembersInjector
    implements MembersInjector<Card2CardDstCardFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<ICard2CardDstCardPresenter> presenterProvider;

  public Card2CardDstCardFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICard2CardDstCardPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2CardDstCardFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICard2CardDstCardPresenter> presenterProvider) {
    return new Card2CardDstCardFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Card2CardDstCardFragment instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // The field is protected and this class is in the same package, so it is assigned directly
    // without a setter.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and skips the null check and the base-class field.
   */
  public static void injectPresenter(
      Card2CardDstCardFragment instance, Provider<ICard2CardDstCardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
