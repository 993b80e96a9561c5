/*
 * Supplies a TemplateCacheDataSource by calling TemplateDataModule.provideCacheDataSource, which
 * needs no dependencies.
 */
package com.renbetor.sendme.dagger.module.data;

import com.renbetor.openapi.data.templates.TemplateCacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateDataModule_ProvideCacheDataSourceFactory implements Factory<TemplateCacheDataSource> {
  private final TemplateDataModule module;

  public TemplateDataModule_ProvideCacheDataSourceFactory(TemplateDataModule module) {
    this.module = module;
  }

  @Override
  public TemplateCacheDataSource get() {
    // Called again for every request. A null result throws a NullPointerException with the message
    // below and is never injected.
    return Preconditions.checkNotNull(
        module.provideCacheDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<TemplateCacheDataSource> create(TemplateDataModule module) {
    return new TemplateDataModule_ProvideCacheDataSourceFactory(module);
  }
}
