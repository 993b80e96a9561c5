/*
 * Builds the TemplateRepository for Dagger. Each get() takes one ITemplateDataSource from the
 * cache provider and one from the remote provider, then passes them to
 * TemplateDataModule.provideRepository, cache first. A null result is rejected with a
 * NullPointerException before injection.
 */
package com.renbetor.sendme.dagger.module.data;

import com.renbetor.openapi.data.templates.ITemplateDataSource;
import com.renbetor.openapi.data.templates.TemplateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateDataModule_ProvideRepositoryFactory implements Factory<TemplateRepository> {
  private final TemplateDataModule module;

  private final Provider<ITemplateDataSource> cacheDataSourceProvider;

  private final Provider<ITemplateDataSource> remoteDataSourceProvider;

  public TemplateDataModule_ProvideRepositoryFactory(
      TemplateDataModule module,
      Provider<ITemplateDataSource> cacheDataSourceProvider,
      Provider<ITemplateDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public TemplateRepository get() {
    // Both providers have the same type, so only this argument order keeps the cache source and
    // the remote source in their places; swapping them would still compile.
    return Preconditions.checkNotNull(
        module.provideRepository(cacheDataSourceProvider.get(), remoteDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplateRepository> create(
      TemplateDataModule module,
      Provider<ITemplateDataSource> cacheDataSourceProvider,
      Provider<ITemplateDataSource> remoteDataSourceProvider) {
    return new TemplateDataModule_ProvideRepositoryFactory(
        module, cacheDataSourceProvider, remoteDataSourceProvider);
  }
}
