/*
 * Sets MigrationDialogFragment's single injected field, userLogic, from a provider, fetching a
 * fresh value each time injection runs.
 */
package com.renbetor.sendme.view.migration;

import com.renbetor.sendme.business.IUserLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MigrationDialogFragment_MembersInjector
    implements MembersInjector<MigrationDialogFragment> {
  private final Provider<IUserLogic> userLogicProvider;

  public MigrationDialogFragment_MembersInjector(Provider<IUserLogic> userLogicProvider) {
    this.userLogicProvider = userLogicProvider;
  }

  public static MembersInjector<MigrationDialogFragment> create(
      Provider<IUserLogic> userLogicProvider) {
    return new MigrationDialogFragment_MembersInjector(userLogicProvider);
  }

  @Override
  public void injectMembers(MigrationDialogFragment instance) {
    // A null fragment is rejected with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userLogic = userLogicProvider.get();
  }

  /**
   * Static form that sets the same field without the null check.
   */
  public static void injectUserLogic(
      MigrationDialogFragment instance, Provider<IUserLogic> userLogicProvider) {
    instance.userLogic = userLogicProvider.get();
  }
}
