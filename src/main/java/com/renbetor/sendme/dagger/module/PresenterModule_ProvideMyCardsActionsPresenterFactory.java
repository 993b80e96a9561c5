/*
 * Supplies the my-cards actions presenter by delegating to
 * PresenterModule.provideMyCardsActionsPresenter. The instance holds one module and five providers
 * handed in at construction. Each get() call draws one value from every provider and passes them
 * to the module method in its parameter order. The result is null-checked before it is returned.
 * The static proxy calls the same module method with values the caller already holds, and does no
 * check.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.cards.mycards.details.actions.IMyCardsActionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideMyCardsActionsPresenterFactory implements Factory<IMyCardsActionsPresenter> {
  /**
   * Does the actual construction through its provide method, and is kept so that get() can call
   * that method on every request.
   */
  private final PresenterModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<ICardsLogic> cardsLogicProvider;

  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;

  private final Provider<IMasterpassLogic> masterpassLogicProvider;

  private final Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider;

  /**
   * Only stores its arguments and queries no provider, so dependencies are resolved inside each
   * get() and not here.
   */
  public PresenterModule_ProvideMyCardsActionsPresenterFactory(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.cardsLogicProvider = cardsLogicProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.masterpassLogicProvider = masterpassLogicProvider;
    this.menuTemplatesLogicProvider = menuTemplatesLogicProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in order: authenticator,
   * cards, payment direction, masterpassLogicProvider, menu templates. A provider that throws
   * stops the chain, and no presenter is built. If the module method returns null, a
   * NullPointerException with the message below is thrown, so the null never reaches an injection
   * site.
   */
  @Override
  public IMyCardsActionsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMyCardsActionsPresenter(
            authenticatorProvider.get(),
            cardsLogicProvider.get(),
            paymentDirectionLogicProvider.get(),
            masterpassLogicProvider.get(),
            menuTemplatesLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that returns the instance typed as Factory.
   */
  public static Factory<IMyCardsActionsPresenter> create(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<PaymentDirectionLogic> paymentDirectionLogicProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    return new PresenterModule_ProvideMyCardsActionsPresenterFactory(
        module,
        authenticatorProvider,
        cardsLogicProvider,
        paymentDirectionLogicProvider,
        masterpassLogicProvider,
        menuTemplatesLogicProvider);
  }

  /** Proxies {@link PresenterModule#provideMyCardsActionsPresenter(Authenticator, ICardsLogic, PaymentDirectionLogic, IMasterpassLogic, IMenuTemplatesLogic)}. */
  public static IMyCardsActionsPresenter proxyProvideMyCardsActionsPresenter(
      PresenterModule instance,
      Authenticator authenticator,
      ICardsLogic cardsLogic,
      PaymentDirectionLogic paymentDirectionLogic,
      IMasterpassLogic masterpassLogic,
      IMenuTemplatesLogic menuTemplatesLogic) {
    // Returns the module result as is, possibly null, unlike get().
    return instance.provideMyCardsActionsPresenter(
        authenticator,
        cardsLogic,
        paymentDirectionLogic,
        masterpassLogic,
        menuTemplatesLogic);
  }
}
