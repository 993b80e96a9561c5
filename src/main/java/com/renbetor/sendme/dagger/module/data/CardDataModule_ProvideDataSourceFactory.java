/*
 * Exposes a CardRepository under the ICardDataSource type through
 * CardDataModule.provideDataSource. The repository comes from the stored provider on each get(),
 * and the module result is checked for null.
 */
package com.renbetor.sendme.dagger.module.data;

import com.renbetor.openapi.data.cards.CardRepository;
import com.renbetor.openapi.data.cards.ICardDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardDataModule_ProvideDataSourceFactory implements Factory<ICardDataSource> {
  private final CardDataModule module;

  /**
   * Supplies a CardRepository, which is the only argument of provideDataSource, and not a plain
   * data source.
   */
  private final Provider<CardRepository> dataSourceProvider;

  public CardDataModule_ProvideDataSourceFactory(
      CardDataModule module, Provider<CardRepository> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ICardDataSource get() {
    return Preconditions.checkNotNull(
        module.provideDataSource(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to the constructor, and no provider is read here.
   */
  public static Factory<ICardDataSource> create(
      CardDataModule module, Provider<CardRepository> dataSourceProvider) {
    return new CardDataModule_ProvideDataSourceFactory(module, dataSourceProvider);
  }
}
