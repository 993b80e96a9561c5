/*
 * Supplies a CardCacheDataSource by calling CardDataModule.provideCacheDataSource, which takes no
 * dependencies.
 */
package com.renbetor.sendme.dagger.module.data;

import com.renbetor.openapi.data.cards.CardCacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardDataModule_ProvideCacheDataSourceFactory implements Factory<CardCacheDataSource> {
  private final CardDataModule module;

  public CardDataModule_ProvideCacheDataSourceFactory(CardDataModule module) {
    this.module = module;
  }

  @Override
  public CardCacheDataSource get() {
    // Every call reaches the module again. A null return ends in a NullPointerException with the
    // message below, so no null is injected.
    return Preconditions.checkNotNull(
        module.provideCacheDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardCacheDataSource> create(CardDataModule module) {
    return new CardDataModule_ProvideCacheDataSourceFactory(module);
  }
}
