/*
 * Supplies BankResApi by handing the provided Context to NetworkModule.provideBankResApi. The
 * factory caches nothing, so each get() reruns the TEST host assignment and builds a new client,
 * and a null client raises a NullPointerException.
 */
package com.renbetor.sendme.dagger.module;

import android.content.Context;

import com.renbetor.bankres.BankResApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideBankResApiFactory implements Factory<BankResApi> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideBankResApiFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override 
  public BankResApi get() {
    return Preconditions.checkNotNull(
        module.provideBankResApi(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BankResApi> create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideBankResApiFactory(module, contextProvider);
  }

  /** Proxies {@link NetworkModule#provideBankResApi(Context)}. */
  public static BankResApi proxyProvideBankResApi(NetworkModule instance, Context context) {
    // Runs the same host assignment and build with a caller-supplied Context, without the provider
    // or the null check.
    return instance.provideBankResApi(context);
  }
}
