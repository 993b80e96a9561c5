/*
 * Supplies ICardRedirectPresenter objects by resolving an Authenticator and the registration logic
 * through the stored providers and passing them to
 * CardRegistrationModule.provideCardRedirectPresenter. Each get() resolves them again and builds a
 * new presenter. The logic instance it receives is whatever the logic provider returns at that
 * moment, which decides whether it matches the one held by the other registration presenters.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.card.ICardRegistrationLogic;
import com.renbetor.sendme.view.cards.registration.redirect.ICardRedirectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardRegistrationModule_ProvideCardRedirectPresenterFactory implements Factory<ICardRedirectPresenter> {
  private final CardRegistrationModule module;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<ICardRegistrationLogic> cardRegistrationLogicProvider;

  public CardRegistrationModule_ProvideCardRedirectPresenterFactory(CardRegistrationModule module, Provider<Authenticator> authenticatorProvider, Provider<ICardRegistrationLogic> cardRegistrationLogicProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.cardRegistrationLogicProvider = cardRegistrationLogicProvider;
  }

  @Override 
  public ICardRedirectPresenter get() {
    // Both providers are asked before the module runs, and a null return is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCardRedirectPresenter(authenticatorProvider.get(), cardRegistrationLogicProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICardRedirectPresenter> create(CardRegistrationModule module, Provider<Authenticator> authenticatorProvider, Provider<ICardRegistrationLogic> cardRegistrationLogicProvider) {
    return new CardRegistrationModule_ProvideCardRedirectPresenterFactory(module, authenticatorProvider, cardRegistrationLogicProvider);
  }

  /** Proxies {@link CardRegistrationModule#provideCardRedirectPresenter(Authenticator,ICardRegistrationLogic)}. */
  public static ICardRedirectPresenter proxyProvideCardRedirectPresenter(CardRegistrationModule instance, Authenticator authenticator, ICardRegistrationLogic cardRegistrationLogic) {
    // Skips the providers and the null check and passes the given objects straight to the module.
    return instance.provideCardRedirectPresenter(authenticator, cardRegistrationLogic);
  }
}
