/*
 * Turns a CardCacheDataSource into the IDataCache type through CardDataModule.provideIDataCache.
 * Each get() draws the cache from its provider and throws a NullPointerException if the module
 * returns null.
 */
package com.renbetor.sendme.dagger.module.data;

import com.renbetor.openapi.data.IDataCache;
import com.renbetor.openapi.data.cards.CardCacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardDataModule_ProvideIDataCacheFactory implements Factory<IDataCache> {
  private final CardDataModule module;

  /**
   * The only dependency. The module method receives exactly the object this provider returns on
   * that call.
   */
  private final Provider<CardCacheDataSource> cacheDataSourceProvider;

  public CardDataModule_ProvideIDataCacheFactory(
      CardDataModule module, Provider<CardCacheDataSource> cacheDataSourceProvider) {
    this.module = module;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
  }

  @Override
  public IDataCache get() {
    return Preconditions.checkNotNull(
        module.provideIDataCache(cacheDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDataCache> create(
      CardDataModule module, Provider<CardCacheDataSource> cacheDataSourceProvider) {
    // Equivalent to calling the constructor directly, returned as Factory, and no provider is read
    // here.
    return new CardDataModule_ProvideIDataCacheFactory(module, cacheDataSourceProvider);
  }
}
