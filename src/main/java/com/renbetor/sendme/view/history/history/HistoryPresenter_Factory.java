/*
 * Builds HistoryPresenter instances for Dagger. get() reads each dependency from its Provider,
 * passes them to the constructor, then runs the members injector on the new presenter and returns
 * it, so every call yields a fresh presenter. create is a static wrapper around the constructor
 * and takes the same five arguments.
 */
package com.renbetor.sendme.view.history.history;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.data.HistoryRepository;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final MembersInjector<HistoryPresenter> historyPresenterMembersInjector;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<HistoryRepository> historyRepositoryProvider;
  private final Provider<IBankResLogic> bankResLogicProvider;
  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  public HistoryPresenter_Factory(
      MembersInjector<HistoryPresenter> historyPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<IBankResLogic> bankResLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    this.historyPresenterMembersInjector = historyPresenterMembersInjector;
    this.authenticatorProvider = authenticatorProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.bankResLogicProvider = bankResLogicProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
  }

  @Override
  public HistoryPresenter get() {
    // Construction comes first and member injection second, so anything the injector sets is
    // applied after the constructor has assigned its fields.
    return MembersInjectors.injectMembers(
        historyPresenterMembersInjector,
        new HistoryPresenter(
            authenticatorProvider.get(),
            historyRepositoryProvider.get(),
            bankResLogicProvider.get(),
            paymentDirectionLogicProvider.get()));
  }

  /**
   * The arguments must be in the constructor's order. The providers are only stored here and are
   * not called until get() runs.
   */
  public static Factory<HistoryPresenter> create(
      MembersInjector<HistoryPresenter> historyPresenterMembersInjector,
      Provider<Authenticator> authenticatorProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<IBankResLogic> bankResLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    return new HistoryPresenter_Factory(
        historyPresenterMembersInjector,
        authenticatorProvider,
        historyRepositoryProvider,
        bankResLogicProvider,
        paymentDirectionLogicProvider);
  }
}
