/*
 * Dagger factory that creates a CardHistoryPresenter with the provided Authenticator and then runs
 * the members injector on it.
 */
package com.renbetor.sendme.view.cards.history;

import com.renbetor.openapi.Authenticator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CardHistoryPresenter_Factory implements Factory<CardHistoryPresenter> {
  private final MembersInjector<CardHistoryPresenter> cardHistoryPresenterMembersInjector;

  private final Provider<Authenticator> authenticatorProvider;

  public CardHistoryPresenter_Factory(
      MembersInjector<CardHistoryPresenter> cardHistoryPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider) {
    this.cardHistoryPresenterMembersInjector = cardHistoryPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public CardHistoryPresenter get() {
    // Fields are injected only after the constructor returns, so historyRepository and
    // paymentDirectionLogic are still null inside the constructor. Each get call builds a new
    // presenter.
    return MembersInjectors.injectMembers(
        cardHistoryPresenterMembersInjector, new CardHistoryPresenter(authenticatorProvider.get()));
  }

  public static Factory<CardHistoryPresenter> create(
      MembersInjector<CardHistoryPresenter> cardHistoryPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider) {
    return new CardHistoryPresenter_Factory(
        cardHistoryPresenterMembersInjector, authenticatorProvider);
  }
}
