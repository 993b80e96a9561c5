/*
 * Exposes a TemplateRepository under the ITemplateDataSource type through
 * TemplateDataModule.provideDataSource. It reads the repository from its provider on each get()
 * and null-checks the result.
 */
package com.renbetor.sendme.dagger.module.data;

import com.renbetor.openapi.data.templates.ITemplateDataSource;
import com.renbetor.openapi.data.templates.TemplateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateDataModule_ProvideDataSourceFactory implements Factory<ITemplateDataSource> {
  private final TemplateDataModule module;

  /**
   * Supplies a TemplateRepository, which is the module method's only argument, and not a separate
   * data source.
   */
  private final Provider<TemplateRepository> dataSourceProvider;

  public TemplateDataModule_ProvideDataSourceFactory(
      TemplateDataModule module, Provider<TemplateRepository> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ITemplateDataSource get() {
    // The provider is read before the module is called, so if the provider throws, the module
    // method never runs.
    return Preconditions.checkNotNull(
        module.provideDataSource(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITemplateDataSource> create(
      TemplateDataModule module, Provider<TemplateRepository> dataSourceProvider) {
    return new TemplateDataModule_ProvideDataSourceFactory(module, dataSourceProvider);
  }
}
