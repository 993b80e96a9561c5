/*
 * Creates the TemplateRemoteDataSource for Dagger. Each get() takes a TemplateAPI from its
 * provider and passes it to TemplateDataModule.provideRemoteDataSource. Its output type matches
 * the provider type that TemplateDataModule_ProvideIRemoteDataSourceFactory takes.
 */
package com.renbetor.sendme.dagger.module.data;

import com.renbetor.openapi.api.TemplateAPI;
import com.renbetor.openapi.data.templates.TemplateRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateDataModule_ProvideRemoteDataSourceFactory implements Factory<TemplateRemoteDataSource> {
  private final TemplateDataModule module;

  private final Provider<TemplateAPI> templateAPIProvider;

  public TemplateDataModule_ProvideRemoteDataSourceFactory(
      TemplateDataModule module, Provider<TemplateAPI> templateAPIProvider) {
    this.module = module;
    this.templateAPIProvider = templateAPIProvider;
  }

  @Override
  public TemplateRemoteDataSource get() {
    return Preconditions.checkNotNull(
        module.provideRemoteDataSource(templateAPIProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static create method is how a component builds this factory from the module instance and
   * the API provider.
   */
  public static Factory<TemplateRemoteDataSource> create(
      TemplateDataModule module, Provider<TemplateAPI> templateAPIProvider) {
    return new TemplateDataModule_ProvideRemoteDataSourceFactory(module, templateAPIProvider);
  }
}
