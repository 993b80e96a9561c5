/*
 * Builds a my-card-details presenter from an authenticator and cards logic. On every get() both
 * providers are read, PresenterModule.provideMyCardDetailsPresenter constructs the presenter, and
 * a null result is rejected with a NullPointerException. The create method builds the factory, and
 * the proxy method calls the module directly.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.view.cards.mycards.details.IMyCardDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideMyCardDetailsPresenterFactory
    implements Factory<IMyCardDetailsPresenter> {
  private final PresenterModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<ICardsLogic> cardsLogicProvider;

  public PresenterModule_ProvideMyCardDetailsPresenterFactory(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.cardsLogicProvider = cardsLogicProvider;
  }

  @Override
  public IMyCardDetailsPresenter get() {
    // A failure thrown by a provider or by the module reaches the caller unchanged; only a null
    // return gets this message.
    return Preconditions.checkNotNull(
        module.provideMyCardDetailsPresenter(authenticatorProvider.get(), cardsLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMyCardDetailsPresenter> create(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    return new PresenterModule_ProvideMyCardDetailsPresenterFactory(
        module, authenticatorProvider, cardsLogicProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideMyCardDetailsPresenter(Authenticator, ICardsLogic)}.
   */
  public static IMyCardDetailsPresenter proxyProvideMyCardDetailsPresenter(
      PresenterModule instance, Authenticator authenticator, ICardsLogic cardsLogic) {
    // No provider lookups and no null check: whatever the module returns, including null, goes
    // back to the caller.
    return instance.provideMyCardDetailsPresenter(authenticator, cardsLogic);
  }
}
