/*
 * Wraps AppModule.provideMigrationService as a Dagger Factory. Each get first pulls an OpenApi
 * from its provider, then passes it to the module method and returns the result, throwing a
 * NullPointerException if that result is null.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.OpenApi;
import com.renbetor.sendme.migration.IMigrationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMigrationServiceFactory implements Factory<IMigrationService> {
  private final AppModule module;

  private final Provider<OpenApi> openApiProvider;

  public AppModule_ProvideMigrationServiceFactory(
      AppModule module, Provider<OpenApi> openApiProvider) {
    this.module = module;
    this.openApiProvider = openApiProvider;
  }

  @Override
  public IMigrationService get() {
    // The OpenApi is fetched on every call rather than stored, so the scope that the provider
    // applies decides whether successive migration services share one OpenApi.
    return Preconditions.checkNotNull(
        module.provideMigrationService(openApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMigrationService> create(
      AppModule module, Provider<OpenApi> openApiProvider) {
    return new AppModule_ProvideMigrationServiceFactory(module, openApiProvider);
  }

  /** Proxies {@link AppModule#provideMigrationService(OpenApi)}. */
  public static IMigrationService proxyProvideMigrationService(
      AppModule instance, OpenApi openApi) {
    return instance.provideMigrationService(openApi);
  }
}
