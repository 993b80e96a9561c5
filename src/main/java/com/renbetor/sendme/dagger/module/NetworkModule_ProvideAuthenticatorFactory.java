/*
 * Supplies the Authenticator by taking an OpenApi from its provider and passing it to
 * NetworkModule.provideAuthenticator, which returns openApi.authenticator(). Each get() repeats
 * the lookup and the call, and a null result raises a NullPointerException.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.OpenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthenticatorFactory implements Factory<Authenticator> {
  private final NetworkModule module;
  private final Provider<OpenApi> openApiProvider;

  public NetworkModule_ProvideAuthenticatorFactory(NetworkModule module, Provider<OpenApi> openApiProvider) {
    this.module = module;
    this.openApiProvider = openApiProvider;
  }

  @Override 
  public Authenticator get() {
    return Preconditions.checkNotNull(
        module.provideAuthenticator(openApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Authenticator> create(NetworkModule module, Provider<OpenApi> openApiProvider) {
    return new NetworkModule_ProvideAuthenticatorFactory(module, openApiProvider);
  }

  /** Proxies {@link NetworkModule#provideAuthenticator(OpenApi)}. */
  public static Authenticator proxyProvideAuthenticator(NetworkModule instance, OpenApi openApi) {
    // Calls the module directly with a caller-supplied OpenApi, bypassing the provider and the
    // null check.
    return instance.provideAuthenticator(openApi);
  }
}
