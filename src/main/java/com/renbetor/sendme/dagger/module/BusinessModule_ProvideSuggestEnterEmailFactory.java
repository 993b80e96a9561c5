/*
 * Supplies SuggestEnterEmail objects by taking a Context from the stored provider and handing it
 * to BusinessModule.provideSuggestEnterEmail. Each get() repeats both steps, keeping no instance
 * of its own, and turns a null result into a NullPointerException with the message shown.
 */
package com.renbetor.sendme.dagger.module;

import android.content.Context;

import com.renbetor.sendme.data.SuggestEnterEmail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProvideSuggestEnterEmailFactory implements Factory<SuggestEnterEmail> {
  private final BusinessModule module;
  private final Provider<Context> applicationContextProvider;

  public BusinessModule_ProvideSuggestEnterEmailFactory(BusinessModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override 
  public SuggestEnterEmail get() {
    return Preconditions.checkNotNull(
        module.provideSuggestEnterEmail(applicationContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SuggestEnterEmail> create(BusinessModule module, Provider<Context> applicationContextProvider) {
    return new BusinessModule_ProvideSuggestEnterEmailFactory(module, applicationContextProvider);
  }

  /** Proxies {@link BusinessModule#provideSuggestEnterEmail(Context)}. */
  public static SuggestEnterEmail proxyProvideSuggestEnterEmail(BusinessModule instance, Context applicationContext) {
    // Calls the module directly with a caller-supplied Context, without the provider lookup or the
    // null check that get() performs.
    return instance.provideSuggestEnterEmail(applicationContext);
  }
}
