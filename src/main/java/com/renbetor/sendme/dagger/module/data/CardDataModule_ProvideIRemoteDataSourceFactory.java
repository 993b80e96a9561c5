/*
 * Offers a CardRemoteDataSource under the ICardDataSource type by way of
 * CardDataModule.provideIRemoteDataSource. get() reads the remote source from the stored provider
 * on each call and rejects a null module result.
 */
package com.renbetor.sendme.dagger.module.data;

import com.renbetor.openapi.data.cards.CardRemoteDataSource;
import com.renbetor.openapi.data.cards.ICardDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardDataModule_ProvideIRemoteDataSourceFactory implements Factory<ICardDataSource> {
  private final CardDataModule module;

  /**
   * Read once per get(), and the module receives exactly that object as its only argument.
   */
  private final Provider<CardRemoteDataSource> dataSourceProvider;

  public CardDataModule_ProvideIRemoteDataSourceFactory(
      CardDataModule module, Provider<CardRemoteDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ICardDataSource get() {
    return Preconditions.checkNotNull(
        module.provideIRemoteDataSource(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICardDataSource> create(
      CardDataModule module, Provider<CardRemoteDataSource> dataSourceProvider) {
    // Static counterpart of the constructor, returned as Factory.
    return new CardDataModule_ProvideIRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
