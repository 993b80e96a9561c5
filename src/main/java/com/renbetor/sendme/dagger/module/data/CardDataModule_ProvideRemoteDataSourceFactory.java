/*
 * Builds a CardRemoteDataSource from a CardAPI through CardDataModule.provideRemoteDataSource. A
 * CardAPI is taken from the provider on each get(), and a null result becomes a
 * NullPointerException.
 */
package com.renbetor.sendme.dagger.module.data;

import com.renbetor.openapi.api.CardAPI;
import com.renbetor.openapi.data.cards.CardRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardDataModule_ProvideRemoteDataSourceFactory implements Factory<CardRemoteDataSource> {
  private final CardDataModule module;

  /**
   * Source of the CardAPI handed to the module method. It is not touched until get().
   */
  private final Provider<CardAPI> cardAPIProvider;

  public CardDataModule_ProvideRemoteDataSourceFactory(CardDataModule module, Provider<CardAPI> cardAPIProvider) {
    this.module = module;
    this.cardAPIProvider = cardAPIProvider;
  }

  @Override
  public CardRemoteDataSource get() {
    return Preconditions.checkNotNull(
        module.provideRemoteDataSource(cardAPIProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardRemoteDataSource> create(
      CardDataModule module, Provider<CardAPI> cardAPIProvider) {
    // Same as the constructor, typed as Factory.
    return new CardDataModule_ProvideRemoteDataSourceFactory(module, cardAPIProvider);
  }
}
