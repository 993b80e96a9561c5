/*
 * Builds a commission main presenter from an authenticator and menu templates logic. Each get()
 * call reads both providers, passes the values to PresenterModule.provideCommissionMainPresenter
 * and fails on a null result. The create method returns a new factory over the same inputs, and
 * the proxy method calls the module directly.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.view.commission.ICommissionMainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideCommissionMainPresenterFactory
    implements Factory<ICommissionMainPresenter> {
  private final PresenterModule module;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * Supplies the IMenuTemplatesLogic argument; despite the shorter name it holds a provider of the
   * logic object, not of a template.
   */
  private final Provider<IMenuTemplatesLogic> menuTemplateProvider;

  public PresenterModule_ProvideCommissionMainPresenterFactory(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<IMenuTemplatesLogic> menuTemplateProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.menuTemplateProvider = menuTemplateProvider;
  }

  @Override
  public ICommissionMainPresenter get() {
    // Both providers are read on every call, authenticator first. checkNotNull throws a
    // NullPointerException with the message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideCommissionMainPresenter(
            authenticatorProvider.get(), menuTemplateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICommissionMainPresenter> create(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<IMenuTemplatesLogic> menuTemplateProvider) {
    return new PresenterModule_ProvideCommissionMainPresenterFactory(
        module, authenticatorProvider, menuTemplateProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideCommissionMainPresenter(Authenticator,
   * IMenuTemplatesLogic)}.
   */
  public static ICommissionMainPresenter proxyProvideCommissionMainPresenter(
      PresenterModule instance,
      Authenticator authenticator,
      IMenuTemplatesLogic menuTemplateLogic) {
    // Unlike get(), this neither reads providers nor checks the result for null.
    return instance.provideCommissionMainPresenter(authenticator, menuTemplateLogic);
  }
}
