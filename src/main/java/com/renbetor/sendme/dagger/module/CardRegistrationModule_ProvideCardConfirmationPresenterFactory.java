/*
 * Supplies ICardConfirmationPresenter objects by fetching an Authenticator and an
 * ICardRegistrationLogic from their providers and passing both to
 * CardRegistrationModule.provideCardConfirmationPresenter. The factory caches nothing, so each
 * get() yields a fresh presenter. Whether successive presenters share one logic object depends
 * only on the logic provider supplied at construction.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.card.ICardRegistrationLogic;
import com.renbetor.sendme.view.cards.registration.confirmation.ICardConfirmationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardRegistrationModule_ProvideCardConfirmationPresenterFactory implements Factory<ICardConfirmationPresenter> {
  private final CardRegistrationModule module;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<ICardRegistrationLogic> cardRegistrationLogicProvider;

  public CardRegistrationModule_ProvideCardConfirmationPresenterFactory(CardRegistrationModule module, Provider<Authenticator> authenticatorProvider, Provider<ICardRegistrationLogic> cardRegistrationLogicProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.cardRegistrationLogicProvider = cardRegistrationLogicProvider;
  }

  @Override 
  public ICardConfirmationPresenter get() {
    // The Authenticator is resolved before the logic, in argument order; a null presenter from the
    // module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCardConfirmationPresenter(authenticatorProvider.get(), cardRegistrationLogicProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICardConfirmationPresenter> create(CardRegistrationModule module, Provider<Authenticator> authenticatorProvider, Provider<ICardRegistrationLogic> cardRegistrationLogicProvider) {
    return new CardRegistrationModule_ProvideCardConfirmationPresenterFactory(module, authenticatorProvider, cardRegistrationLogicProvider);
  }

  /** Proxies {@link CardRegistrationModule#provideCardConfirmationPresenter(Authenticator,ICardRegistrationLogic)}. */
  public static ICardConfirmationPresenter proxyProvideCardConfirmationPresenter(CardRegistrationModule instance, Authenticator authenticator, ICardRegistrationLogic cardRegistrationLogic) {
    // Builds a presenter from caller-supplied objects, with no provider lookups and no null check.
    return instance.provideCardConfirmationPresenter(authenticator, cardRegistrationLogic);
  }
}
