/*
 * Exposes a CardHistoryPresenter as ICardHistoryPresenter through
 * PresenterModule.provideMyCardsHistoryPresenter. get() takes one presenter from the provider and
 * hands it to the module method, and throws a NullPointerException if the result is null. The
 * static proxy makes the same call without that check.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.sendme.view.cards.history.CardHistoryPresenter;
import com.renbetor.sendme.view.cards.history.ICardHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideMyCardsHistoryPresenterFactory implements Factory<ICardHistoryPresenter> {
  private final PresenterModule module;

  /**
   * Supplies the concrete presenter. The module method receives it and decides what is returned
   * under the interface type.
   */
  private final Provider<CardHistoryPresenter> presenterProvider;

  public PresenterModule_ProvideMyCardsHistoryPresenterFactory(
      PresenterModule module,
      Provider<CardHistoryPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ICardHistoryPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMyCardsHistoryPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICardHistoryPresenter> create(
      PresenterModule module,
      Provider<CardHistoryPresenter> presenterProvider) {
    // Same as the constructor, and no provider is read until get().
    return new PresenterModule_ProvideMyCardsHistoryPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link PresenterModule#provideMyCardsHistoryPresenter(CardHistoryPresenter)}. */
  public static ICardHistoryPresenter proxyProvideMyCardsHistoryPresenter(
      PresenterModule instance,
      CardHistoryPresenter presenter) {
    return instance.provideMyCardsHistoryPresenter(presenter);
  }
}
