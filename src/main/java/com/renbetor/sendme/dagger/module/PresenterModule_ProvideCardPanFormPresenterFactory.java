/*
 * Supplies a card-PAN-form presenter by reading an authenticator and cards logic from their
 * providers and passing both to PresenterModule.provideCardPanFormPresenter. Each get() repeats
 * the lookups and fails with a NullPointerException if the module yields null. The create and
 * proxy methods offer a factory-building path and a direct-call path respectively.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.view.cards.form.ICardPanFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideCardPanFormPresenterFactory
    implements Factory<ICardPanFormPresenter> {
  private final PresenterModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<ICardsLogic> cardsLogicProvider;

  public PresenterModule_ProvideCardPanFormPresenterFactory(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.cardsLogicProvider = cardsLogicProvider;
  }

  @Override
  public ICardPanFormPresenter get() {
    // The authenticator is fetched before the cards logic because Java evaluates arguments left to
    // right; checkNotNull turns a null presenter into an exception carrying the message.
    return Preconditions.checkNotNull(
        module.provideCardPanFormPresenter(authenticatorProvider.get(), cardsLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICardPanFormPresenter> create(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    return new PresenterModule_ProvideCardPanFormPresenterFactory(
        module, authenticatorProvider, cardsLogicProvider);
  }

  /** Proxies {@link PresenterModule#provideCardPanFormPresenter(Authenticator, ICardsLogic)}. */
  public static ICardPanFormPresenter proxyProvideCardPanFormPresenter(
      PresenterModule instance, Authenticator authenticator, ICardsLogic cardsLogic) {
    // Forwards the given values unchanged and returns whatever the module returns, null included.
    return instance.provideCardPanFormPresenter(authenticator, cardsLogic);
  }
}
