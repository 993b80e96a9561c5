/*
 * Adapts BusinessModule.provideICommissionLogic to Dagger's Factory. get pulls a CommissionWorker
 * from apiWorkerProvider and has the module wrap it in a new CommissionLogic, rejecting a null
 * result with a NullPointerException.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.CommissionWorker;
import com.renbetor.sendme.business.ICommissionLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProvideICommissionLogicFactory implements Factory<ICommissionLogic> {
  private final BusinessModule module;

  /**
   * Supplies the CommissionWorker that is passed to the module, and it is read anew on every get.
   */
  private final Provider<CommissionWorker> apiWorkerProvider;

  public BusinessModule_ProvideICommissionLogicFactory(
      BusinessModule module, Provider<CommissionWorker> apiWorkerProvider) {
    this.module = module;
    this.apiWorkerProvider = apiWorkerProvider;
  }

  @Override
  public ICommissionLogic get() {
    // Each call builds a separate CommissionLogic, since neither this factory nor the module
    // method caches it.
    return Preconditions.checkNotNull(
        module.provideICommissionLogic(apiWorkerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICommissionLogic> create(
      BusinessModule module, Provider<CommissionWorker> apiWorkerProvider) {
    return new BusinessModule_ProvideICommissionLogicFactory(module, apiWorkerProvider);
  }

  /** Proxies {@link BusinessModule#provideICommissionLogic(CommissionWorker)}. */
  public static ICommissionLogic proxyProvideICommissionLogic(
      BusinessModule instance, CommissionWorker apiWorker) {
    return instance.provideICommissionLogic(apiWorker);
  }
}
