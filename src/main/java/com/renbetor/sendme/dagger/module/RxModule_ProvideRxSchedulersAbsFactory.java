/*
 * Wraps RxModule.provideRxSchedulersAbs as a Factory. get() calls it on every request and turns a
 * null result into a NullPointerException, while the static proxy returns the module result
 * unchecked.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.sendme.rx.RxSchedulersAbs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxModule_ProvideRxSchedulersAbsFactory implements Factory<RxSchedulersAbs> {
  private final RxModule module;

  public RxModule_ProvideRxSchedulersAbsFactory(RxModule module) {
    this.module = module;
  }

  @Override
  public RxSchedulersAbs get() {
    // Any reuse of a single instance must come from a wrapper outside this class, because this
    // method calls the module every time.
    return Preconditions.checkNotNull(
        module.provideRxSchedulersAbs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxSchedulersAbs> create(RxModule module) {
    return new RxModule_ProvideRxSchedulersAbsFactory(module);
  }

  /** Proxies {@link RxModule#provideRxSchedulersAbs()}. */
  public static RxSchedulersAbs proxyProvideRxSchedulersAbs(RxModule instance) {
    return instance.provideRxSchedulersAbs();
  }
}
