/*
 * Offers a TemplateCacheDataSource under the ITemplateDataSource type through
 * TemplateDataModule.provideICacheDataSource. The cache is drawn from its provider on each get()
 * and passed to the module, and a null result raises a NullPointerException.
 */
package com.renbetor.sendme.dagger.module.data;

import com.renbetor.openapi.data.templates.ITemplateDataSource;
import com.renbetor.openapi.data.templates.TemplateCacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateDataModule_ProvideICacheDataSourceFactory implements Factory<ITemplateDataSource> {
  private final TemplateDataModule module;

  /**
   * Supplies the concrete cache. Any reuse across calls depends on that provider's scope.
   */
  private final Provider<TemplateCacheDataSource> dataSourceProvider;

  public TemplateDataModule_ProvideICacheDataSourceFactory(
      TemplateDataModule module, Provider<TemplateCacheDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ITemplateDataSource get() {
    return Preconditions.checkNotNull(
        module.provideICacheDataSource(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITemplateDataSource> create(
      TemplateDataModule module, Provider<TemplateCacheDataSource> dataSourceProvider) {
    // Static counterpart of the constructor, and no provider is read here.
    return new TemplateDataModule_ProvideICacheDataSourceFactory(module, dataSourceProvider);
  }
}
