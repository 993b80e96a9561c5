/*
 * Supplies an IDataCache to Dagger. Each get() takes a TemplateCacheDataSource from its provider,
 * hands it to TemplateDataModule.provideIDataCache and returns what the module builds. The static
 * create method is how a component obtains this factory.
 */
package com.renbetor.sendme.dagger.module.data;

import com.renbetor.openapi.data.IDataCache;
import com.renbetor.openapi.data.templates.TemplateCacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateDataModule_ProvideIDataCacheFactory implements Factory<IDataCache> {
  private final TemplateDataModule module;

  private final Provider<TemplateCacheDataSource> cacheDataSourceProvider;

  public TemplateDataModule_ProvideIDataCacheFactory(
      TemplateDataModule module, Provider<TemplateCacheDataSource> cacheDataSourceProvider) {
    this.module = module;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
  }

  @Override
  public IDataCache get() {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideIDataCache(cacheDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDataCache> create(
      TemplateDataModule module, Provider<TemplateCacheDataSource> cacheDataSourceProvider) {
    return new TemplateDataModule_ProvideIDataCacheFactory(module, cacheDataSourceProvider);
  }
}
