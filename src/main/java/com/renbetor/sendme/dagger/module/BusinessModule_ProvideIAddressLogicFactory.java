/*
 * Adapts BusinessModule.provideIAddressLogic to Dagger's Factory. Each get draws a ProfileWorker
 * from its provider and has the module wrap it in a new AddressLogic, so repeated calls return
 * distinct objects. The static proxy skips the null check that get applies.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.ProfileWorker;
import com.renbetor.sendme.business.IAddressLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProvideIAddressLogicFactory implements Factory<IAddressLogic> {
  private final BusinessModule module;

  private final Provider<ProfileWorker> profileWorkerProvider;

  public BusinessModule_ProvideIAddressLogicFactory(
      BusinessModule module, Provider<ProfileWorker> profileWorkerProvider) {
    this.module = module;
    this.profileWorkerProvider = profileWorkerProvider;
  }

  @Override
  public IAddressLogic get() {
    // Preconditions.checkNotNull throws a NullPointerException with the given message if the
    // module returns null, which keeps the binding's non-nullable contract.
    return Preconditions.checkNotNull(
        module.provideIAddressLogic(profileWorkerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAddressLogic> create(
      BusinessModule module, Provider<ProfileWorker> profileWorkerProvider) {
    return new BusinessModule_ProvideIAddressLogicFactory(module, profileWorkerProvider);
  }

  /** Proxies {@link BusinessModule#provideIAddressLogic(ProfileWorker)}. */
  public static IAddressLogic proxyProvideIAddressLogic(
      BusinessModule instance, ProfileWorker profileWorker) {
    return instance.provideIAddressLogic(profileWorker);
  }
}
