/*
 * Fills the fragment's injected fields from providers. The base fragment's user logic is set
 * through the base injector, then the presenter field. injectMembers rejects a null instance,
 * create builds an injector from the two providers, and injectPresenter sets only the presenter.
 */
package com.renbetor.sendme.view.payment.card2card.dst.choose;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2CardChooseDstCardFragment_MembersInjector implements MembersInjector<Card2CardChooseDstCardFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<ICard2CardChooseDstCardPresenter> presenterProvider;

  public Card2CardChooseDstCardFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICard2CardChooseDstCardPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Card2CardChooseDstCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set before this class's own, and each call asks the provider again, so
    // whether fragments share a presenter depends on the provider's scope.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<Card2CardChooseDstCardFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICard2CardChooseDstCardPresenter> presenterProvider) {
    return new Card2CardChooseDstCardFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  /**
   * Sets only the presenter, taking one value from the provider, without touching base fields.
   */
  public static void injectPresenter(
      Card2CardChooseDstCardFragment instance,
      Provider<ICard2CardChooseDstCardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
