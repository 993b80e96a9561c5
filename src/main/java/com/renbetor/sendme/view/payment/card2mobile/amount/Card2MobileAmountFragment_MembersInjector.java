/*
 * Fills the injectable fields of Card2MobileAmountFragment from providers: the user logic that
 * belongs to the base fragment, and the amount presenter. One injector is built through create and
 * can then be applied to any number of fragments through injectMembers.
 */
package com.renbetor.sendme.view.payment.card2mobile.amount;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2MobileAmountFragment_MembersInjector implements MembersInjector<Card2MobileAmountFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<Card2MobileAmountPresenter> presenterProvider;

  public Card2MobileAmountFragment_MembersInjector(Provider<IUserLogic> userLogicProvider,
      Provider<Card2MobileAmountPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2MobileAmountFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<Card2MobileAmountPresenter> presenterProvider) {
    return new Card2MobileAmountFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Card2MobileAmountFragment instance) {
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
      Card2MobileAmountFragment instance, Provider<Card2MobileAmountPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
