/*
 * Adapts BusinessModule.provideICardsLogic to Dagger's Factory. get takes a CardsLogic from the
 * injected provider, lets the module return it as an ICardsLogic, and throws a
 * NullPointerException if the result is null.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.sendme.business.CardsLogic;
import com.renbetor.sendme.business.ICardsLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProvideICardsLogicFactory implements Factory<ICardsLogic> {
  private final BusinessModule module;

  private final Provider<CardsLogic> cardsLogicProvider;

  public BusinessModule_ProvideICardsLogicFactory(
      BusinessModule module, Provider<CardsLogic> cardsLogicProvider) {
    this.module = module;
    this.cardsLogicProvider = cardsLogicProvider;
  }

  @Override
  public ICardsLogic get() {
    // The module adds no construction of its own here, so instance sharing is decided by the
    // provider passed to create, not by this factory.
    return Preconditions.checkNotNull(
        module.provideICardsLogic(cardsLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICardsLogic> create(
      BusinessModule module, Provider<CardsLogic> cardsLogicProvider) {
    return new BusinessModule_ProvideICardsLogicFactory(module, cardsLogicProvider);
  }

  /** Proxies {@link BusinessModule#provideICardsLogic(CardsLogic)}. */
  public static ICardsLogic proxyProvideICardsLogic(
      BusinessModule instance, CardsLogic cardsLogic) {
    return instance.provideICardsLogic(cardsLogic);
  }
}
