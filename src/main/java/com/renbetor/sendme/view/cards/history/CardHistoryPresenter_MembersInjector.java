/*
 * Dagger members injector that sets a CardHistoryPresenter's repository and direction-logic fields
 * from their providers; CardHistoryPresenter_Factory applies it right after construction.
 */
package com.renbetor.sendme.view.cards.history;

import com.renbetor.openapi.data.HistoryRepository;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardHistoryPresenter_MembersInjector implements MembersInjector<CardHistoryPresenter> {
  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  public CardHistoryPresenter_MembersInjector(
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
  }

  public static MembersInjector<CardHistoryPresenter> create(
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    return new CardHistoryPresenter_MembersInjector(historyRepositoryProvider, paymentDirectionLogicProvider);
  }

  @Override
  public void injectMembers(CardHistoryPresenter instance) {
    // A null presenter fails with an exception instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set before the factory returns the presenter, and bindView needs them for
    // its fetch and filter steps.
    instance.historyRepository = historyRepositoryProvider.get();
    instance.paymentDirectionLogic = paymentDirectionLogicProvider.get();
  }

  /**
   * The two static helpers each set a single field and read the provider at call time.
   */
  public static void injectHistoryRepository(CardHistoryPresenter instance,
      Provider<HistoryRepository> historyRepositoryProvider) {
    instance.historyRepository = historyRepositoryProvider.get();
  }

  public static void injectPaymentDirectionLogic(CardHistoryPresenter instance,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    instance.paymentDirectionLogic = paymentDirectionLogicProvider.get();
  }
}
