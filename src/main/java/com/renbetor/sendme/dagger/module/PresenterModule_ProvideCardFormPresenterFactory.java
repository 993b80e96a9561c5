/*
 * Builds a card-form presenter by passing the module four dependencies: an authenticator, cards
 * logic, bank resource logic and payment direction logic. Every get() call reads each provider
 * once, in argument order, calls PresenterModule.provideCardFormPresenter and refuses a null
 * result. The static create method and the constructor both produce a factory over the same five
 * inputs. The proxy method skips the providers and the null check and forwards values already in
 * hand.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.cards.formnew.ICardFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideCardFormPresenterFactory
    implements Factory<ICardFormPresenter> {
  /**
   * Shared module instance used on every get(); the factory has no further state.
   */
  private final PresenterModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<ICardsLogic> cardsLogicProvider;

  private final Provider<IBankResLogic> bankResLogicProvider;

  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  public PresenterModule_ProvideCardFormPresenterFactory(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<IBankResLogic> bankResLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.cardsLogicProvider = cardsLogicProvider;
    this.bankResLogicProvider = bankResLogicProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
  }

  /**
   * Providers are read anew on each call, so a provider that creates new objects gives each
   * presenter its own dependencies.
   */
  @Override
  public ICardFormPresenter get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideCardFormPresenter(
            authenticatorProvider.get(),
            cardsLogicProvider.get(),
            bankResLogicProvider.get(),
            paymentDirectionLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICardFormPresenter> create(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<IBankResLogic> bankResLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider) {
    return new PresenterModule_ProvideCardFormPresenterFactory(
        module,
        authenticatorProvider,
        cardsLogicProvider,
        bankResLogicProvider,
        paymentDirectionLogicProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideCardFormPresenter(Authenticator, ICardsLogic,
   * IBankResLogic, PaymentDirectionLogic)}.
   */
  public static ICardFormPresenter proxyProvideCardFormPresenter(
      PresenterModule instance,
      Authenticator authenticator,
      ICardsLogic cardsLogic,
      IBankResLogic bankResLogic,
      PaymentDirectionLogic paymentDirectionLogic) {
    // Direct call with no provider lookups and no null check.
    return instance.provideCardFormPresenter(
        authenticator, cardsLogic, bankResLogic, paymentDirectionLogic);
  }
}
