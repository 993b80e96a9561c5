/*
 * Dagger members injector that fills a CardHistoryFragment's injected fields, first the base
 * fragment's user logic through BaseFragment_MembersInjector and then the presenter, with each
 * value read from its Provider at injection time.
 */
package com.renbetor.sendme.view.cards.history;

import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardHistoryFragment_MembersInjector implements MembersInjector<CardHistoryFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  private final Provider<ICardHistoryPresenter> presenterProvider;

  public CardHistoryFragment_MembersInjector(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICardHistoryPresenter> presenterProvider) {
    this.userLogicProvider = userLogicProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardHistoryFragment> create(
      Provider<IUserLogic> userLogicProvider,
      Provider<ICardHistoryPresenter> presenterProvider) {
    return new CardHistoryFragment_MembersInjector(userLogicProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardHistoryFragment instance) {
    // A null target fails with an exception instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserLogic(instance, userLogicProvider);
    // Each injection calls get again, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, for callers that inject fields one at a time.
   */
  public static void injectPresenter(CardHistoryFragment instance,
      Provider<ICardHistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
