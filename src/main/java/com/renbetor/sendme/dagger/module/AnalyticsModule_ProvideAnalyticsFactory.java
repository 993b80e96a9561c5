/*
 * Adapts AnalyticsModule.provideAnalytics to Dagger's Factory interface. get calls the module anew
 * each time and rejects a null result, while the static proxy calls the method without that check.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.sendme.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {

  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public Analytics get() {
    // Each get builds a new CompositeAnalytics, so the Singleton sharing must come from whatever
    // wraps this factory.
    return Preconditions.checkNotNull(
        module.provideAnalytics(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Analytics> create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module);
  }

  /** Proxies {@link AnalyticsModule#provideAnalytics()}. */
  public static Analytics proxyProvideAnalytics(AnalyticsModule instance) {
    return instance.provideAnalytics();
  }
}
