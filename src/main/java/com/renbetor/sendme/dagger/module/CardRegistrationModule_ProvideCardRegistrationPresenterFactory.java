/*
 * Supplies ICardRegistrationPresenter objects for the start screen by taking an Authenticator and
 * an ICardRegistrationLogic from the stored providers and passing them to
 * CardRegistrationModule.provideCardRegistrationPresenter. Every get() constructs a new presenter.
 * The logic handed in is whatever its provider returns at that call, so sharing with the redirect
 * and confirmation presenters depends on that provider.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.card.ICardRegistrationLogic;
import com.renbetor.sendme.view.cards.registration.start.ICardRegistrationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardRegistrationModule_ProvideCardRegistrationPresenterFactory implements Factory<ICardRegistrationPresenter> {
  private final CardRegistrationModule module;
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<ICardRegistrationLogic> cardRegistrationLogicProvider;

  public CardRegistrationModule_ProvideCardRegistrationPresenterFactory(CardRegistrationModule module, Provider<Authenticator> authenticatorProvider, Provider<ICardRegistrationLogic> cardRegistrationLogicProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.cardRegistrationLogicProvider = cardRegistrationLogicProvider;
  }

  @Override 
  public ICardRegistrationPresenter get() {
    // Arguments are resolved left to right before the module is called; a null presenter raises a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideCardRegistrationPresenter(authenticatorProvider.get(), cardRegistrationLogicProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICardRegistrationPresenter> create(CardRegistrationModule module, Provider<Authenticator> authenticatorProvider, Provider<ICardRegistrationLogic> cardRegistrationLogicProvider) {
    return new CardRegistrationModule_ProvideCardRegistrationPresenterFactory(module, authenticatorProvider, cardRegistrationLogicProvider);
  }

  /** Proxies {@link CardRegistrationModule#provideCardRegistrationPresenter(Authenticator,ICardRegistrationLogic)}. */
  public static ICardRegistrationPresenter proxyProvideCardRegistrationPresenter(CardRegistrationModule instance, Authenticator authenticator, ICardRegistrationLogic cardRegistrationLogic) {
    // Direct module call with objects the caller already has, bypassing providers and the null
    // check.
    return instance.provideCardRegistrationPresenter(authenticator, cardRegistrationLogic);
  }
}
