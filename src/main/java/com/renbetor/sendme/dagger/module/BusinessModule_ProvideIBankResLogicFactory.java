/*
 * Adapts BusinessModule.provideIBankResLogic to Dagger's Factory interface. Each get pulls a
 * Context and then a BankResourceWorker from their providers and passes both to the module, which
 * builds a new BankResLogic. get throws a NullPointerException if the module returns null. The
 * constructor and create only store the module and the two providers, and nothing is fetched until
 * get runs.
 */
package com.renbetor.sendme.dagger.module;

import android.content.Context;

import com.renbetor.bankres.BankResourceWorker;
import com.renbetor.sendme.business.IBankResLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProvideIBankResLogicFactory implements Factory<IBankResLogic> {
  private final BusinessModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BankResourceWorker> bankResourceWorkerProvider;

  public BusinessModule_ProvideIBankResLogicFactory(
      BusinessModule module,
      Provider<Context> contextProvider,
      Provider<BankResourceWorker> bankResourceWorkerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bankResourceWorkerProvider = bankResourceWorkerProvider;
  }

  @Override
  public IBankResLogic get() {
    // Both providers are consulted on every call and no value is kept between calls.
    return Preconditions.checkNotNull(
        module.provideIBankResLogic(contextProvider.get(), bankResourceWorkerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBankResLogic> create(
      BusinessModule module,
      Provider<Context> contextProvider,
      Provider<BankResourceWorker> bankResourceWorkerProvider) {
    return new BusinessModule_ProvideIBankResLogicFactory(
        module, contextProvider, bankResourceWorkerProvider);
  }

  /** Proxies {@link BusinessModule#provideIBankResLogic(Context, BankResourceWorker)}. */
  public static IBankResLogic proxyProvideIBankResLogic(
      BusinessModule instance, Context context, BankResourceWorker bankResourceWorker) {
    return instance.provideIBankResLogic(context, bankResourceWorker);
  }
}
