/*
 * Dagger members injector for CardFormFragment. It keeps two providers. On injectMembers it fills
 * the fragment's inherited user-logic field through BaseFragment_MembersInjector, then its
 * presenter field, calling get() on each provider every time it injects.
 */
package com.renbetor.sendme.view.cards.formnew;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardFormFragment_MembersInjector implements MembersInjector<CardFormFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<ICardFormPresenter> presenterProvider;

  public CardFormFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider, Provider<ICardFormPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardFormFragment> create(
      Provider<IUserLogic> userLogicProvider, Provider<ICardFormPresenter> presenterProvider) {
    return new CardFormFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardFormFragment instance) {
    // Rejects a null fragment up front, so the failure names its cause instead of surfacing later
    // inside a provider or field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static helper that sets only the presenter field, for callers that inject fields one at a
   * time.
   */
  public static void injectPresenter(
      CardFormFragment instance, Provider<ICardFormPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
