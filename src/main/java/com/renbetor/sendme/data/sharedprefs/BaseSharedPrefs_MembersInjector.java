/*
 * Fills the package-private applicationContext field of a BaseSharedPrefs with the Context from
 * its provider. The BaseSharedPrefs constructor that takes no Context relies on this field before
 * it builds its storage.
 */
package com.renbetor.sendme.data.sharedprefs;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSharedPrefs_MembersInjector implements MembersInjector<BaseSharedPrefs> {
  private final Provider<Context> applicationContextProvider;

  public BaseSharedPrefs_MembersInjector(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public void injectMembers(BaseSharedPrefs instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.applicationContext = applicationContextProvider.get();
  }

  public static MembersInjector<BaseSharedPrefs> create(
      Provider<Context> applicationContextProvider) {
    return new BaseSharedPrefs_MembersInjector(applicationContextProvider);
  }

  /**
   * Unlike injectMembers, this static helper does not check instance for null first.
   */
  public static void injectApplicationContext(
      BaseSharedPrefs instance, Provider<Context> applicationContextProvider) {
    instance.applicationContext = applicationContextProvider.get();
  }
}
