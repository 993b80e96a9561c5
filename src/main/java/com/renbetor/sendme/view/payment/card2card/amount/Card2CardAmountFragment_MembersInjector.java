/*
 * Fills the injected fields of a Card2CardAmountFragment from two providers, one for the user
 * logic and one for the presenter. injectMembers sets the base fragment's user logic first and
 * then the presenter. It throws NullPointerException for a null fragment. The static create and
 * injectPresenter methods offer the same wiring without keeping an injector instance.
 */
package com.renbetor.sendme.view.payment.card2card.amount;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2CardAmountFragment_MembersInjector implements MembersInjector<Card2CardAmountFragment> {

  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<Card2CardAmountPresenter> presenterProvider;

  public Card2CardAmountFragment_MembersInjector(Provider<IUserLogic> userLogicProvider,
      Provider<Card2CardAmountPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2CardAmountFragment> create(Provider<IUserLogic> userLogicProvider,
      Provider<Card2CardAmountPresenter> presenterProvider) {
    return new Card2CardAmountFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Card2CardAmountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseFragment helper fills the inherited user-logic field before this class's own field.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and, unlike injectMembers, does no null check on the instance.
   */
  public static void injectPresenter(Card2CardAmountFragment instance,
      Provider<Card2CardAmountPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
