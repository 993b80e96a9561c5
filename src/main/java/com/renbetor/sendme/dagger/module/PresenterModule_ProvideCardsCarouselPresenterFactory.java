/*
 * Provides a cards-carousel presenter from an authenticator and bank resource logic, both read
 * from providers on every get() call. PresenterModule.provideCardsCarouselPresenter does the
 * construction, and the factory only adds a non-null check on the result. The create method builds
 * the factory, and the proxy method calls the module without providers or the check.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.view.cards.carouselform.ICardsCarouselPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideCardsCarouselPresenterFactory
    implements Factory<ICardsCarouselPresenter> {
  private final PresenterModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<IBankResLogic> bankResLogicProvider;

  public PresenterModule_ProvideCardsCarouselPresenterFactory(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<IBankResLogic> bankResLogicProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.bankResLogicProvider = bankResLogicProvider;
  }

  @Override
  public ICardsCarouselPresenter get() {
    // A new lookup on each call means no presenter is cached here; a null from the module raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCardsCarouselPresenter(
            authenticatorProvider.get(), bankResLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICardsCarouselPresenter> create(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<IBankResLogic> bankResLogicProvider) {
    return new PresenterModule_ProvideCardsCarouselPresenterFactory(
        module, authenticatorProvider, bankResLogicProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideCardsCarouselPresenter(Authenticator, IBankResLogic)}.
   */
  public static ICardsCarouselPresenter proxyProvideCardsCarouselPresenter(
      PresenterModule instance, Authenticator authenticator, IBankResLogic bankResLogic) {
    // Bypasses the providers and the null check, so the caller must supply both values.
    return instance.provideCardsCarouselPresenter(authenticator, bankResLogic);
  }
}
