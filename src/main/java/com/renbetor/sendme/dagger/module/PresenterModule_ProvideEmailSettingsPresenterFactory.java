/*
 * Supplies an email settings presenter built from an OpenApi instance and email logic. Every get()
 * reads both providers, calls PresenterModule.provideEmailSettingsPresenter and throws a
 * NullPointerException if the module returns null. The create method wraps the inputs in a new
 * factory, and the proxy method forwards ready values to the module.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.OpenApi;
import com.renbetor.sendme.business.IEmailLogic;
import com.renbetor.sendme.view.settings.email.IEmailSettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideEmailSettingsPresenterFactory
    implements Factory<IEmailSettingsPresenter> {
  private final PresenterModule module;

  private final Provider<OpenApi> openApiProvider;

  private final Provider<IEmailLogic> emailLogicProvider;

  public PresenterModule_ProvideEmailSettingsPresenterFactory(
      PresenterModule module,
      Provider<OpenApi> openApiProvider,
      Provider<IEmailLogic> emailLogicProvider) {
    this.module = module;
    this.openApiProvider = openApiProvider;
    this.emailLogicProvider = emailLogicProvider;
  }

  @Override
  public IEmailSettingsPresenter get() {
    // No caching: each call repeats both lookups and the module call, and a null result fails with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideEmailSettingsPresenter(openApiProvider.get(), emailLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEmailSettingsPresenter> create(
      PresenterModule module,
      Provider<OpenApi> openApiProvider,
      Provider<IEmailLogic> emailLogicProvider) {
    return new PresenterModule_ProvideEmailSettingsPresenterFactory(
        module, openApiProvider, emailLogicProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideEmailSettingsPresenter(OpenApi, IEmailLogic)}.
   */
  public static IEmailSettingsPresenter proxyProvideEmailSettingsPresenter(
      PresenterModule instance, OpenApi api, IEmailLogic emailLogic) {
    // Passes the caller's values straight through; the result is not checked for null.
    return instance.provideEmailSettingsPresenter(api, emailLogic);
  }
}
