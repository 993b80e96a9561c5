/*
 * Produces a secure-code entry presenter from an authenticator and user logic. On each get() both
 * providers are read, left to right, and the module's provideEnterSecureCodePresenter builds the
 * presenter, which must not be null. The create method builds the factory from the module and the
 * two providers, and the proxy method calls the module directly.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.securecode.enter.IEnterSecureCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideEnterSecureCodePresenterFactory
    implements Factory<IEnterSecureCodePresenter> {
  private final PresenterModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<IUserLogic> userLogicProvider;

  public PresenterModule_ProvideEnterSecureCodePresenterFactory(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<IUserLogic> userLogicProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.userLogicProvider = userLogicProvider;
  }

  @Override
  public IEnterSecureCodePresenter get() {
    // If either provider or the module throws, the exception passes through get() unchanged; a
    // null presenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideEnterSecureCodePresenter(authenticatorProvider.get(), userLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEnterSecureCodePresenter> create(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<IUserLogic> userLogicProvider) {
    return new PresenterModule_ProvideEnterSecureCodePresenterFactory(
        module, authenticatorProvider, userLogicProvider);
  }

  /** Proxies {@link PresenterModule#provideEnterSecureCodePresenter(Authenticator, IUserLogic)}. */
  public static IEnterSecureCodePresenter proxyProvideEnterSecureCodePresenter(
      PresenterModule instance, Authenticator authenticator, IUserLogic userLogic) {
    // Direct route with no provider lookups and no null check on the returned presenter.
    return instance.provideEnterSecureCodePresenter(authenticator, userLogic);
  }
}
