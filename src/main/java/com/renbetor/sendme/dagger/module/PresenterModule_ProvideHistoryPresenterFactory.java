/*
 * Exposes a HistoryPresenter through the IHistoryPresenter interface. Each get() takes one
 * HistoryPresenter from its provider, passes it to PresenterModule.provideHistoryPresenter and
 * rejects a null result.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.sendme.view.history.history.HistoryPresenter;
import com.renbetor.sendme.view.history.history.IHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideHistoryPresenterFactory
    implements Factory<IHistoryPresenter> {
  private final PresenterModule module;

  private final Provider<HistoryPresenter> historyPresenterProvider;

  public PresenterModule_ProvideHistoryPresenterFactory(
      PresenterModule module, Provider<HistoryPresenter> historyPresenterProvider) {
    this.module = module;
    this.historyPresenterProvider = historyPresenterProvider;
  }

  @Override
  public IHistoryPresenter get() {
    // How the concrete presenter is built and scoped is left to its provider; this factory adds
    // only the module call and the null check.
    return Preconditions.checkNotNull(
        module.provideHistoryPresenter(historyPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHistoryPresenter> create(
      PresenterModule module, Provider<HistoryPresenter> historyPresenterProvider) {
    return new PresenterModule_ProvideHistoryPresenterFactory(module, historyPresenterProvider);
  }

  /** Proxies {@link PresenterModule#provideHistoryPresenter(HistoryPresenter)}. */
  public static IHistoryPresenter proxyProvideHistoryPresenter(
      PresenterModule instance, HistoryPresenter historyPresenter) {
    // Takes a presenter the caller already has and returns the module's result without checking
    // for null.
    return instance.provideHistoryPresenter(historyPresenter);
  }
}
