/*
 * Supplies ICardRegistrationLogic by handing the provided OpenApi to
 * CardRegistrationModule.provideCardRegistrationLogic. That method constructs a new
 * CardRegistrationLogic on each call, and this factory stores no result, so each get() on it
 * yields a separate logic object.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.OpenApi;
import com.renbetor.sendme.business.card.ICardRegistrationLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardRegistrationModule_ProvideCardRegistrationLogicFactory implements Factory<ICardRegistrationLogic> {
  private final CardRegistrationModule module;
  private final Provider<OpenApi> openApiProvider;

  public CardRegistrationModule_ProvideCardRegistrationLogicFactory(CardRegistrationModule module, Provider<OpenApi> openApiProvider) {
    this.module = module;
    this.openApiProvider = openApiProvider;
  }

  @Override 
  public ICardRegistrationLogic get() {
    // The card id preset, if any, comes from the module instance held here, not from anything
    // passed to get().
    return Preconditions.checkNotNull(
        module.provideCardRegistrationLogic(openApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICardRegistrationLogic> create(CardRegistrationModule module, Provider<OpenApi> openApiProvider) {
    return new CardRegistrationModule_ProvideCardRegistrationLogicFactory(module, openApiProvider);
  }

  /** Proxies {@link CardRegistrationModule#provideCardRegistrationLogic(OpenApi)}. */
  public static ICardRegistrationLogic proxyProvideCardRegistrationLogic(CardRegistrationModule instance, OpenApi openApi) {
    // Builds logic from a caller-supplied OpenApi, without the provider or the null check.
    return instance.provideCardRegistrationLogic(openApi);
  }
}
