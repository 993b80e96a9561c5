/*
 * Builds a menu presenter from a single OpenApi dependency. Each get() reads the OpenApi provider,
 * passes the value to PresenterModule.provideIMenuPresenter and throws a NullPointerException if
 * the result is null.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.OpenApi;
import com.renbetor.sendme.view.menu.IMenuPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideIMenuPresenterFactory
    implements Factory<IMenuPresenter> {
  private final PresenterModule module;

  private final Provider<OpenApi> openApiProvider;

  public PresenterModule_ProvideIMenuPresenterFactory(
      PresenterModule module, Provider<OpenApi> openApiProvider) {
    this.module = module;
    this.openApiProvider = openApiProvider;
  }

  @Override
  public IMenuPresenter get() {
    // One lookup per call, so repeated calls give the module a chance to build a fresh presenter
    // each time.
    return Preconditions.checkNotNull(
        module.provideIMenuPresenter(openApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMenuPresenter> create(
      PresenterModule module, Provider<OpenApi> openApiProvider) {
    return new PresenterModule_ProvideIMenuPresenterFactory(module, openApiProvider);
  }

  /** Proxies {@link PresenterModule#provideIMenuPresenter(OpenApi)}. */
  public static IMenuPresenter proxyProvideIMenuPresenter(PresenterModule instance, OpenApi openApi) {
    // Skips the provider and the null check.
    return instance.provideIMenuPresenter(openApi);
  }
}
