/*
 * Builds a card-edit presenter on request by delegating to
 * PresenterModule.provideCardEditPresenter. The constructor stores the module and four providers.
 * Each get() call reads every provider once, left to right (authenticator, cards logic, masterpass
 * logic, menu templates logic), hands the values to the module and rejects a null result. The
 * static create method wraps the same arguments in a new factory. The proxy method calls the
 * module directly with ready-made values and does no null check.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.view.cards.edit.ICardEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideCardEditPresenterFactory
    implements Factory<ICardEditPresenter> {
  /**
   * The module whose provide method actually builds the presenter; the factory keeps no other
   * state and caches nothing.
   */
  private final PresenterModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<ICardsLogic> cardsLogicProvider;

  private final Provider<IMasterpassLogic> masterpassLogicProvider;

  private final Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider;

  public PresenterModule_ProvideCardEditPresenterFactory(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.cardsLogicProvider = cardsLogicProvider;
    this.masterpassLogicProvider = masterpassLogicProvider;
    this.menuTemplatesLogicProvider = menuTemplatesLogicProvider;
  }

  /**
   * Nothing is stored between calls, so whether two calls return the same presenter depends only
   * on the module and the providers.
   */
  @Override
  public ICardEditPresenter get() {
    // Preconditions.checkNotNull throws a NullPointerException with the message below if the
    // module returns null, so get() never hands back null.
    return Preconditions.checkNotNull(
        module.provideCardEditPresenter(
            authenticatorProvider.get(),
            cardsLogicProvider.get(),
            masterpassLogicProvider.get(),
            menuTemplatesLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICardEditPresenter> create(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<ICardsLogic> cardsLogicProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    return new PresenterModule_ProvideCardEditPresenterFactory(
        module,
        authenticatorProvider,
        cardsLogicProvider,
        masterpassLogicProvider,
        menuTemplatesLogicProvider);
  }

  /** Proxies {@link PresenterModule#provideCardEditPresenter(Authenticator, ICardsLogic, IMasterpassLogic, IMenuTemplatesLogic)}. */
  public static ICardEditPresenter proxyProvideCardEditPresenter(
      PresenterModule instance,
      Authenticator authenticator,
      ICardsLogic cardsLogic,
      IMasterpassLogic masterpassLogic,
      IMenuTemplatesLogic menuTemplatesLogic) {
    // Unlike get(), this path has no null check, so a null from the module reaches the caller
    // unchanged.
    return instance.provideCardEditPresenter(
        authenticator, cardsLogic, masterpassLogic, menuTemplatesLogic);
  }
}
