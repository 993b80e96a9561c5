/*
 * Fills a Card2CashKazpostSenderFragment's injected fields from two providers. The user-logic
 * dependency goes through BaseFragment_MembersInjector for the base class first, then the
 * presenter is set from its provider. create builds an injector holding both providers, while the
 * static injectPresenter sets only the presenter for callers that handle the base fields
 * themselves.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.sender;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2CashKazpostSenderFragment_MembersInjector implements MembersInjector<Card2CashKazpostSenderFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<Card2CashKazpostSenderPresenter> presenterProvider;

  public Card2CashKazpostSenderFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<Card2CashKazpostSenderPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2CashKazpostSenderFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<Card2CashKazpostSenderPresenter> presenterProvider) {
    return new Card2CashKazpostSenderFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Card2CashKazpostSenderFragment instance) {
    // A null target fails at once with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // Each call takes a new get() from the provider; whether that yields a fresh presenter or a
    // shared one depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      Card2CashKazpostSenderFragment instance,
      Provider<Card2CashKazpostSenderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
