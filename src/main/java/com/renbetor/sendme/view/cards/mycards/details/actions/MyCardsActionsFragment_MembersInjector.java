/*
 * Fills the fragment's injected members for Dagger: injectMembers rejects a null instance, hands
 * the user-logic field to the base fragment's injector, and then sets the presenter from its
 * provider.
 */
package com.renbetor.sendme.view.cards.mycards.details.actions;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCardsActionsFragment_MembersInjector implements MembersInjector<MyCardsActionsFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<IMyCardsActionsPresenter> presenterProvider;

  public MyCardsActionsFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<IMyCardsActionsPresenter> presenterProvider) {  
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyCardsActionsFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<IMyCardsActionsPresenter> presenterProvider) {  
    return new MyCardsActionsFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyCardsActionsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
      // Each call uses presenterProvider.get(), so whether the presenter is shared or new depends
      // on how the provider is bound.
      instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base fragment's field untouched.
   */
  public static void injectPresenter(
      MyCardsActionsFragment instance, Provider<IMyCardsActionsPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
