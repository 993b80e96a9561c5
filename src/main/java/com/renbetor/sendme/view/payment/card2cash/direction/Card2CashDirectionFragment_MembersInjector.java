/*
 * Fills the injected fields of a Card2CashDirectionFragment. The user logic field inherited from
 * the base fragment is set through BaseFragment_MembersInjector, and the fragment's own presenter
 * is set directly. The static injectPresenter sets only the presenter and skips the null check
 * that injectMembers performs.
 */
package com.renbetor.sendme.view.payment.card2cash.direction;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2CashDirectionFragment_MembersInjector
    implements MembersInjector<Card2CashDirectionFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<Card2CashDirectionPresenter> presenterProvider;

  public Card2CashDirectionFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<Card2CashDirectionPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2CashDirectionFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<Card2CashDirectionPresenter> presenterProvider) {
    return new Card2CashDirectionFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Card2CashDirectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass's own field, so the base part is in place
    // when the presenter is assigned.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // Every call to injectMembers asks presenterProvider again, so injecting the same fragment
    // twice replaces its presenter field.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      Card2CashDirectionFragment instance, Provider<Card2CashDirectionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
