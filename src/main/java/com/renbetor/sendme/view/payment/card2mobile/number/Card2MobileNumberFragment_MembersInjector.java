/*
 * Fills the injectable fields of Card2MobileNumberFragment from providers: the user logic that
 * belongs to the base fragment, and the number presenter. One injector is built through create and
 * can then be applied to any number of fragments through injectMembers.
 */
package com.renbetor.sendme.view.payment.card2mobile.number;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2MobileNumberFragment_MembersInjector implements MembersInjector<Card2MobileNumberFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<Card2MobileNumberPresenter> presenterProvider;

  public Card2MobileNumberFragment_MembersInjector(Provider<IUserLogic> userLogicProvider,
      Provider<Card2MobileNumberPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2MobileNumberFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<Card2MobileNumberPresenter> presenterProvider) {
    return new Card2MobileNumberFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Card2MobileNumberFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then the presenter; each call asks presenterProvider
    // for its instance.
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base fragment's fields untouched.
   */
  public static void injectPresenter(
      Card2MobileNumberFragment instance, Provider<Card2MobileNumberPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
