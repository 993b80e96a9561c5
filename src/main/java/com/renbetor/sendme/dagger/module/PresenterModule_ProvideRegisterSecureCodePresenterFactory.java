/*
 * Produces IRegisterSecureCodePresenter by forwarding an Authenticator and an IUserLogic to
 * PresenterModule.provideRegisterSecureCodePresenter. The two providers are stored at construction
 * and read on every get(), the authenticator first. The module result must be non-null, or get()
 * throws a NullPointerException with the fixed message. The static proxy bypasses both the
 * providers and the check, and suits callers that already hold both values.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.securecode.register.IRegisterSecureCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideRegisterSecureCodePresenterFactory
    implements Factory<IRegisterSecureCodePresenter> {
  private final PresenterModule module;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * Source of the user logic, which is handed to the module method as its second argument.
   */
  private final Provider<IUserLogic> userLogicProvider;

  public PresenterModule_ProvideRegisterSecureCodePresenterFactory(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<IUserLogic> userLogicProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.userLogicProvider = userLogicProvider;
  }

  @Override
  public IRegisterSecureCodePresenter get() {
    // Nothing is cached here, so whether repeated calls return the same presenter is decided by
    // the module method and its providers.
    return Preconditions.checkNotNull(
        module.provideRegisterSecureCodePresenter(
            authenticatorProvider.get(), userLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRegisterSecureCodePresenter> create(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<IUserLogic> userLogicProvider) {
    return new PresenterModule_ProvideRegisterSecureCodePresenterFactory(
        module, authenticatorProvider, userLogicProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideRegisterSecureCodePresenter(Authenticator, IUserLogic)}.
   */
  public static IRegisterSecureCodePresenter proxyProvideRegisterSecureCodePresenter(
      PresenterModule instance,
      Authenticator authenticator,
      IUserLogic userLogic) {
    return instance.provideRegisterSecureCodePresenter(authenticator, userLogic);
  }
}
