/*
 * Supplies BankResourceWorker by fetching a BankResApi from its provider and passing it through
 * NetworkModule.provideBankResourceWorker. Each get() wraps whatever BankResApi the provider
 * returns at that moment in a newly constructed worker.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.bankres.BankResApi;
import com.renbetor.bankres.BankResourceWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideBankResourceWorkerFactory implements Factory<BankResourceWorker> {
  private final NetworkModule module;
  private final Provider<BankResApi> bankResApiProvider;

  public NetworkModule_ProvideBankResourceWorkerFactory(NetworkModule module, Provider<BankResApi> bankResApiProvider) {
    this.module = module;
    this.bankResApiProvider = bankResApiProvider;
  }

  @Override 
  public BankResourceWorker get() {
    // The module never returns null here since it always constructs a worker, so the check only
    // guards against a changed module method.
    return Preconditions.checkNotNull(
        module.provideBankResourceWorker(bankResApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BankResourceWorker> create(NetworkModule module, Provider<BankResApi> bankResApiProvider) {
    return new NetworkModule_ProvideBankResourceWorkerFactory(module, bankResApiProvider);
  }

  /** Proxies {@link NetworkModule#provideBankResourceWorker(BankResApi)}. */
  public static BankResourceWorker proxyProvideBankResourceWorker(NetworkModule instance, BankResApi bankResApi) {
    // Wraps a caller-supplied BankResApi directly, with no provider lookup and no null check.
    return instance.provideBankResourceWorker(bankResApi);
  }
}
