/*
 * Adapts BusinessModule.provideIEmailLogic to Dagger's Factory. get reads a ProfileWorker from its
 * provider and returns the new EmailLogic the module builds around it, throwing a
 * NullPointerException if the module yields null.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.ProfileWorker;
import com.renbetor.sendme.business.IEmailLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProvideIEmailLogicFactory implements Factory<IEmailLogic> {
  private final BusinessModule module;

  private final Provider<ProfileWorker> profileWorkerProvider;

  public BusinessModule_ProvideIEmailLogicFactory(
      BusinessModule module, Provider<ProfileWorker> profileWorkerProvider) {
    this.module = module;
    this.profileWorkerProvider = profileWorkerProvider;
  }

  @Override
  public IEmailLogic get() {
    // The same ProfileWorker type also feeds AddressLogic and MasterpassLogic in BusinessModule,
    // so whether they share one worker depends on how that binding is scoped.
    return Preconditions.checkNotNull(
        module.provideIEmailLogic(profileWorkerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEmailLogic> create(
      BusinessModule module, Provider<ProfileWorker> profileWorkerProvider) {
    return new BusinessModule_ProvideIEmailLogicFactory(module, profileWorkerProvider);
  }

  /** Proxies {@link BusinessModule#provideIEmailLogic(ProfileWorker)}. */
  public static IEmailLogic proxyProvideIEmailLogic(
      BusinessModule instance, ProfileWorker profileWorker) {
    return instance.provideIEmailLogic(profileWorker);
  }
}
