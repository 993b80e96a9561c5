/*
 * Turns a concrete CardsPresenter into the ICardsPresenter interface type. On each get() it takes
 * one CardsPresenter from its provider and passes it to PresenterModule.provideCardsPresenter,
 * which returns the interface value. A null from the module is rejected.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.sendme.view.cards.list.base.CardsPresenter;
import com.renbetor.sendme.view.cards.list.base.ICardsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideCardsPresenterFactory
    implements Factory<ICardsPresenter> {
  private final PresenterModule module;

  private final Provider<CardsPresenter> presenterProvider;

  public PresenterModule_ProvideCardsPresenterFactory(
      PresenterModule module, Provider<CardsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ICardsPresenter get() {
    // The provider decides how the concrete presenter is built; this factory only routes it
    // through the module and throws a NullPointerException if the result is null.
    return Preconditions.checkNotNull(
        module.provideCardsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICardsPresenter> create(
      PresenterModule module, Provider<CardsPresenter> presenterProvider) {
    return new PresenterModule_ProvideCardsPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link PresenterModule#provideCardsPresenter(CardsPresenter)}. */
  public static ICardsPresenter proxyProvideCardsPresenter(
      PresenterModule instance, CardsPresenter presenter) {
    // Same mapping as get() but with a presenter the caller already holds and without the null
    // check.
    return instance.provideCardsPresenter(presenter);
  }
}
