/*
 * Adapts BusinessModule.provideIMenuTemplatesLogic to Dagger's Factory. get fetches a MenuWorker
 * and returns the new MenuTemplatesLogic the module builds from it, throwing a
 * NullPointerException if that result is null.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.MenuWorker;
import com.renbetor.sendme.business.IMenuTemplatesLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProvideIMenuTemplatesLogicFactory
    implements Factory<IMenuTemplatesLogic> {
  private final BusinessModule module;

  private final Provider<MenuWorker> menuWorkerProvider;

  public BusinessModule_ProvideIMenuTemplatesLogicFactory(
      BusinessModule module, Provider<MenuWorker> menuWorkerProvider) {
    this.module = module;
    this.menuWorkerProvider = menuWorkerProvider;
  }

  @Override
  public IMenuTemplatesLogic get() {
    // The module method it calls is unscoped, so every call builds a new MenuTemplatesLogic and
    // this factory holds nothing between calls.
    return Preconditions.checkNotNull(
        module.provideIMenuTemplatesLogic(menuWorkerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMenuTemplatesLogic> create(
      BusinessModule module, Provider<MenuWorker> menuWorkerProvider) {
    return new BusinessModule_ProvideIMenuTemplatesLogicFactory(module, menuWorkerProvider);
  }

  /** Proxies {@link BusinessModule#provideIMenuTemplatesLogic(MenuWorker)}. */
  public static IMenuTemplatesLogic proxyProvideIMenuTemplatesLogic(
      BusinessModule instance, MenuWorker menuWorker) {
    return instance.provideIMenuTemplatesLogic(menuWorker);
  }
}
