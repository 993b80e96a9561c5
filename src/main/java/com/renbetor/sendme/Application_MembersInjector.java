/*
 * Fills the migrationService field of an Application with an IMigrationService taken from a
 * Provider, either through the MembersInjector built by create() or through the static
 * injectMigrationService.
 */
package com.renbetor.sendme;

import com.renbetor.sendme.migration.IMigrationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<IMigrationService> migrationServiceProvider;

  public Application_MembersInjector(Provider<IMigrationService> migrationServiceProvider) {  
    this.migrationServiceProvider = migrationServiceProvider;
  }

  public static MembersInjector<Application> create(
        Provider<IMigrationService> migrationServiceProvider) {  
        return new Application_MembersInjector(migrationServiceProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    // A null target fails at once with a NullPointerException that names the cause, before any
    // field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances are shared depends on the provider.
    instance.migrationService = migrationServiceProvider.get();
  }

  public static void injectMigrationService(
      Application instance, Provider<IMigrationService> migrationServiceProvider) {
    instance.migrationService = migrationServiceProvider.get();
  }
}
