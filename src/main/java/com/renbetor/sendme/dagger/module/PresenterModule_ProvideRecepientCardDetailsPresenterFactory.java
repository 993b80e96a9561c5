/*
 * Supplies IRecepientCardDetailsPresenter by calling
 * PresenterModule.provideRecepientCardDetailsPresenter with an Authenticator and an ICardsLogic.
 * Both arrive as providers at construction and are resolved again on every get(), the
 * authenticator first and then the cards logic. A null from the module method becomes a
 * NullPointerException carrying the message shown in get(). The static proxy skips both the
 * providers and that check.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.view.cards.recepientcards.details.IRecepientCardDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideRecepientCardDetailsPresenterFactory
    implements Factory<IRecepientCardDetailsPresenter> {
  private final PresenterModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<ICardsLogic> cardsLogicProvider;

  /**
   * Stores the module and providers without calling them, so building this factory touches no
   * dependency.
   */
  public PresenterModule_ProvideRecepientCardDetailsPresenterFactory(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.cardsLogicProvider = cardsLogicProvider;
  }

  @Override
  public IRecepientCardDetailsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideRecepientCardDetailsPresenter(
            authenticatorProvider.get(), cardsLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRecepientCardDetailsPresenter> create(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    // Thin static wrapper over the constructor, typed as Factory.
    return new PresenterModule_ProvideRecepientCardDetailsPresenterFactory(
        module, authenticatorProvider, cardsLogicProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideRecepientCardDetailsPresenter(Authenticator, ICardsLogic)}.
   */
  public static IRecepientCardDetailsPresenter proxyProvideRecepientCardDetailsPresenter(
      PresenterModule instance,
      Authenticator authenticator,
      ICardsLogic cardsLogic) {
    // Returns the module result unchecked, possibly null, unlike get().
    return instance.provideRecepientCardDetailsPresenter(authenticator, cardsLogic);
  }
}
