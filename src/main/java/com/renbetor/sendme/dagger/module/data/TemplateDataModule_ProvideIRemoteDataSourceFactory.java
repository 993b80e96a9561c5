/*
 * Exposes the remote template source under the ITemplateDataSource interface for Dagger. Each
 * get() takes a TemplateRemoteDataSource from its provider, passes it to
 * TemplateDataModule.provideIRemoteDataSource and returns the result. That result has the type
 * that the repository factory takes for both of its sources.
 */
package com.renbetor.sendme.dagger.module.data;

import com.renbetor.openapi.data.templates.ITemplateDataSource;
import com.renbetor.openapi.data.templates.TemplateRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateDataModule_ProvideIRemoteDataSourceFactory implements Factory<ITemplateDataSource> {
  private final TemplateDataModule module;

  private final Provider<TemplateRemoteDataSource> dataSourceProvider;

  public TemplateDataModule_ProvideIRemoteDataSourceFactory(
      TemplateDataModule module, Provider<TemplateRemoteDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ITemplateDataSource get() {
    // A null from the module method is turned into a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.provideIRemoteDataSource(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITemplateDataSource> create(
      TemplateDataModule module, Provider<TemplateRemoteDataSource> dataSourceProvider) {
    return new TemplateDataModule_ProvideIRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
