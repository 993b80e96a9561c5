/*
 * Supplies UserSharedPrefs objects by asking the stored provider for a Context and passing it to
 * BusinessModule.provideUserSharedPrefs. Every get() repeats that lookup and call rather than
 * reusing an earlier result, and a null from the module ends in a NullPointerException.
 */
package com.renbetor.sendme.dagger.module;

import android.content.Context;

import com.renbetor.sendme.data.sharedprefs.UserSharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProvideUserSharedPrefsFactory implements Factory<UserSharedPrefs> {
  private final BusinessModule module;
  private final Provider<Context> applicationContextProvider;

  public BusinessModule_ProvideUserSharedPrefsFactory(BusinessModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override 
  public UserSharedPrefs get() {
    return Preconditions.checkNotNull(
        module.provideUserSharedPrefs(applicationContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSharedPrefs> create(BusinessModule module, Provider<Context> applicationContextProvider) {
    return new BusinessModule_ProvideUserSharedPrefsFactory(module, applicationContextProvider);
  }

  /** Proxies {@link BusinessModule#provideUserSharedPrefs(Context)}. */
  public static UserSharedPrefs proxyProvideUserSharedPrefs(BusinessModule instance, Context applicationContext) {
    // Direct route to the module with a Context the caller already holds; neither the provider nor
    // the null check of get() is involved here.
    return instance.provideUserSharedPrefs(applicationContext);
  }
}
