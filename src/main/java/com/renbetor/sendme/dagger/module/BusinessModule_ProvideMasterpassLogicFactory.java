/*
 * Supplies IMasterpassLogic objects for dependency injection by pulling an OpenApi, a
 * ProfileWorker and an IMenuTemplatesLogic from their providers and passing them to
 * BusinessModule.provideMasterpassLogic. The providers are stored once at construction. Each get()
 * resolves all three again and calls the module again, so the factory itself keeps no instance. A
 * null result is rejected with a NullPointerException carrying the message shown.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.ProfileWorker;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProvideMasterpassLogicFactory implements Factory<IMasterpassLogic> {
  private final BusinessModule module;
  private final Provider<OpenApi> openApiProvider;
  private final Provider<ProfileWorker> profileWorkerProvider;
  private final Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider;

  public BusinessModule_ProvideMasterpassLogicFactory(BusinessModule module, Provider<OpenApi> openApiProvider, Provider<ProfileWorker> profileWorkerProvider, Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    this.module = module;
    this.openApiProvider = openApiProvider;
    this.profileWorkerProvider = profileWorkerProvider;
    this.menuTemplatesLogicProvider = menuTemplatesLogicProvider;
  }

  @Override 
  public IMasterpassLogic get() {
    // Java evaluates the three provider calls left to right before the module method runs, so a
    // failure in any dependency surfaces before provideMasterpassLogic is entered.
    return Preconditions.checkNotNull(
        module.provideMasterpassLogic(openApiProvider.get(), profileWorkerProvider.get(), menuTemplatesLogicProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMasterpassLogic> create(BusinessModule module, Provider<OpenApi> openApiProvider, Provider<ProfileWorker> profileWorkerProvider, Provider<IMenuTemplatesLogic> menuTemplatesLogicProvider) {
    return new BusinessModule_ProvideMasterpassLogicFactory(module, openApiProvider, profileWorkerProvider, menuTemplatesLogicProvider);
  }

  /** Proxies {@link BusinessModule#provideMasterpassLogic(OpenApi,ProfileWorker,IMenuTemplatesLogic)}. */
  public static IMasterpassLogic proxyProvideMasterpassLogic(BusinessModule instance, OpenApi openApi, ProfileWorker profileWorker, IMenuTemplatesLogic menuTemplatesLogic) {
    // Unlike get(), this path skips both the providers and the null check, so a null from the
    // module is handed straight back to the caller.
    return instance.provideMasterpassLogic(openApi, profileWorker, menuTemplatesLogic);
  }
}
