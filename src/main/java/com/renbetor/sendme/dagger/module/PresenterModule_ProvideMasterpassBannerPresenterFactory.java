/*
 * Provides a masterpass banner presenter that needs three dependencies: an authenticator,
 * masterpass logic and menu templates logic. Each get() call reads all three providers in that
 * order, hands the values to PresenterModule.provideMasterpassBannerPresenter and throws a
 * NullPointerException if the module returns null. The constructor and the static create method
 * take the same four inputs and produce an equivalent factory. The proxy method gives a path that
 * uses no providers and does no null check.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.view.masterpass.IMasterpassBannerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideMasterpassBannerPresenterFactory
    implements Factory<IMasterpassBannerPresenter> {
  /**
   * The one module instance consulted on every get(); nothing else is shared between calls.
   */
  private final PresenterModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<IMasterpassLogic> masterpassLogicProvider;

  private final Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider;

  public PresenterModule_ProvideMasterpassBannerPresenterFactory(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.masterpassLogicProvider = masterpassLogicProvider;
    this.menuTemplatesLogicProvider = menuTemplatesLogicProvider;
  }

  /**
   * Nothing is cached, so each call pays for three provider lookups plus the module call.
   */
  @Override
  public IMasterpassBannerPresenter get() {
    // The arguments are evaluated left to right, so a provider that fails stops the later lookups;
    // a null presenter is turned into an exception carrying the message.
    return Preconditions.checkNotNull(
        module.provideMasterpassBannerPresenter(
            authenticatorProvider.get(),
            masterpassLogicProvider.get(),
            menuTemplatesLogicProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMasterpassBannerPresenter> create(
      PresenterModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<IMasterpassLogic> masterpassLogicProvider,
      Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    return new PresenterModule_ProvideMasterpassBannerPresenterFactory(
        module, authenticatorProvider, masterpassLogicProvider, menuTemplatesLogicProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideMasterpassBannerPresenter(Authenticator,
   * IMasterpassLogic, IMenuTemplatesLogic)}.
   */
  public static IMasterpassBannerPresenter proxyProvideMasterpassBannerPresenter(
      PresenterModule instance,
      Authenticator authenticator,
      IMasterpassLogic masterpassLogic,
      IMenuTemplatesLogic menuTemplatesLogic) {
    // Forwards the three values in the same order as get() uses and returns the module's result
    // unchecked.
    return instance.provideMasterpassBannerPresenter(
        authenticator, masterpassLogic, menuTemplatesLogic);
  }
}
