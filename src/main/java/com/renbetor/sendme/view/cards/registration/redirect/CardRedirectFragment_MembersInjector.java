/*
 * Fills a CardRedirectFragment's injected fields from Providers: first the base fragment's user
 * logic through the base injector, then this fragment's presenter. injectMembers rejects a null
 * fragment with NullPointerException before touching either field. The static injectPresenter sets
 * only the presenter and skips that check.
 */
package com.renbetor.sendme.view.cards.registration.redirect;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardRedirectFragment_MembersInjector implements MembersInjector<CardRedirectFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<ICardRedirectPresenter> presenterProvider;

  public CardRedirectFragment_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<ICardRedirectPresenter> presenterProvider) {  
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardRedirectFragment> create(Provider<IUserLogic> userLogicProvider, Provider<ICardRedirectPresenter> presenterProvider) {  
      return new CardRedirectFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardRedirectFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // Takes a value from the provider on each injection; whether it is a new presenter depends on
    // how the provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CardRedirectFragment instance, Provider<ICardRedirectPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
