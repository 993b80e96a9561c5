/*
 * Builds IRecepientCardsActionsPresenter values from
 * PresenterModule.provideRecepientCardsActionsPresenter, which takes an Authenticator and an
 * ICardsLogic. The factory keeps the module and one provider per argument. get() resolves the
 * authenticator before the cards logic, because Java evaluates arguments left to right, then
 * throws a NullPointerException if the module returns null. The static proxy takes already
 * resolved arguments and returns the module result unchecked.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.view.cards.recepientcards.details.actions.IRecepientCardsActionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideRecepientCardsActionsPresenterFactory
    implements Factory<IRecepientCardsActionsPresenter> {
  private final PresenterModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<ICardsLogic> cardsLogicProvider;

  /**
   * Only records references, and a provider is first queried inside get().
   */
  public PresenterModule_ProvideRecepientCardsActionsPresenterFactory(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.cardsLogicProvider = cardsLogicProvider;
  }

  @Override
  public IRecepientCardsActionsPresenter get() {
    // Each call queries both providers again, so whether the dependencies are shared depends on
    // how those providers are scoped.
    return Preconditions.checkNotNull(
        module.provideRecepientCardsActionsPresenter(
            authenticatorProvider.get(), cardsLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRecepientCardsActionsPresenter> create(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider) {
    return new PresenterModule_ProvideRecepientCardsActionsPresenterFactory(
        module, authenticatorProvider, cardsLogicProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideRecepientCardsActionsPresenter(Authenticator, ICardsLogic)}.
   */
  public static IRecepientCardsActionsPresenter proxyProvideRecepientCardsActionsPresenter(
      PresenterModule instance,
      Authenticator authenticator,
      ICardsLogic cardsLogic) {
    return instance.provideRecepientCardsActionsPresenter(authenticator, cardsLogic);
  }
}
