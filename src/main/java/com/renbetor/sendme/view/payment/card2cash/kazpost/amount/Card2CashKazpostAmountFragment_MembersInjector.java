/*
 * Fills a Card2CashKazpostAmountFragment's injected fields: the inherited user logic, through
 * BaseFragment_MembersInjector, and the presenter, taken from its provider.
 */
package com.renbetor.sendme.view.payment.card2cash.kazpost.amount;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2CashKazpostAmountFragment_MembersInjector implements MembersInjector<Card2CashKazpostAmountFragment> {
  private final Provider<IUserLogic> userLogicProvider;
  private final Provider<Card2CashKazpostAmountPresenter> presenterProvider;

  public Card2CashKazpostAmountFragment_MembersInjector(Provider<IUserLogic> userLogicProvider, Provider<Card2CashKazpostAmountPresenter> presenterProvider) {  
    this.userLogicProvider = userLogicProvider;  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Card2CashKazpostAmountFragment> create(Provider<IUserLogic> userLogicProvider, Provider<Card2CashKazpostAmountPresenter> presenterProvider) {  
      return new Card2CashKazpostAmountFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Card2CashKazpostAmountFragment instance) {  
    // Fails fast on a null fragment, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // Takes a value from the provider on each call; whether that is a fresh presenter depends on
    // how the provider is scoped.
    instance.presenter = presenterProvider.get(); 
  }

  /**
   * Sets only the presenter and leaves the inherited user logic untouched.
   */
  public static void injectPresenter(Card2CashKazpostAmountFragment instance, Provider<Card2CashKazpostAmountPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
