/*
 * Fills CardRegistrationFragment's injected fields from two providers. injectMembers first sets
 * the inherited user logic through the base fragment's injector, then the presenter, calling get
 * on each provider at injection time. injectPresenter sets just the presenter on its own.
 */
package com.renbetor.sendme.view.cards.registration.start;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardRegistrationFragment_MembersInjector implements MembersInjector<CardRegistrationFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<ICardRegistrationPresenter> presenterProvider;

  public CardRegistrationFragment_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<ICardRegistrationPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardRegistrationFragment> create(Provider<IUserLogic> userLogicProvider, Provider<ICardRegistrationPresenter> presenterProvider) {
    return new CardRegistrationFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardRegistrationFragment instance) {
    // Null is rejected up front, so a bad call fails here with a clear message instead of during a
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set by the base fragment's injector, so base and subclass fields are
    // set by their own injectors.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CardRegistrationFragment instance, Provider<ICardRegistrationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
