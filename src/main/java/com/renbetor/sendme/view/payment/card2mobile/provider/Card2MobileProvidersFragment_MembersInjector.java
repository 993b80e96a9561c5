/*
 * Fills a providers fragment's injected fields from two providers: the base class's user logic
 * first, then the presenter.
 */
package com.renbetor.sendme.view.payment.card2mobile.provider;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2MobileProvidersFragment_MembersInjector implements MembersInjector<Card2MobileProvidersFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<Card2MobileProvidersPresenter> presenterProvider;

  public Card2MobileProvidersFragment_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<Card2MobileProvidersPresenter> presenterProvider) {  
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(Card2MobileProvidersFragment instance) {
    // A null target fails fast here rather than later on a field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is set by the base injector's static helper before this class's own
    // presenter field.
    BaseFragment_MembersInjector.injectUserLogic(instance, this.userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<Card2MobileProvidersFragment> create(Provider<IUserLogic> userLogicProvider, Provider<Card2MobileProvidersPresenter> presenterProvider) {  
      return new Card2MobileProvidersFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  /**
   * Sets only the presenter and skips the null check, so a null instance fails on the assignment.
   */
  public static void injectPresenter(Card2MobileProvidersFragment instance, Provider<Card2MobileProvidersPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
