/*
 * Assembles a CardRepository from two ICardDataSource values and a CardsWorker through
 * CardDataModule.provideRepository. Both data-source providers have the same type, so which one
 * lands in each parameter is fixed only by the order of the constructor arguments. Each get()
 * reads all three providers in parameter order and null-checks the result.
 */
package com.renbetor.sendme.dagger.module.data;

import com.renbetor.openapi.CardsWorker;
import com.renbetor.openapi.data.cards.CardRepository;
import com.renbetor.openapi.data.cards.ICardDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardDataModule_ProvideRepositoryFactory implements Factory<CardRepository> {
  private final CardDataModule module;

  private final Provider<ICardDataSource> cacheDataSourceProvider;

  private final Provider<ICardDataSource> remoteDataSourceProvider;

  private final Provider<CardsWorker> cardsWorkerProvider;

  /**
   * Argument order matters: the second parameter goes to the module's first argument and the third
   * to its second. A swap compiles without error, because both are Provider<ICardDataSource>.
   */
  public CardDataModule_ProvideRepositoryFactory(
      CardDataModule module,
      Provider<ICardDataSource> cacheDataSourceProvider,
      Provider<ICardDataSource> remoteDataSourceProvider,
      Provider<CardsWorker> cardsWorkerProvider) {
    this.module = module;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.cardsWorkerProvider = cardsWorkerProvider;
  }

  @Override
  public CardRepository get() {
    return Preconditions.checkNotNull(
        module.provideRepository(
            cacheDataSourceProvider.get(), remoteDataSourceProvider.get(), cardsWorkerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardRepository> create(
      CardDataModule module,
      Provider<ICardDataSource> cacheDataSourceProvider,
      Provider<ICardDataSource> remoteDataSourceProvider,
      Provider<CardsWorker> cardsWorkerProvider) {
    return new CardDataModule_ProvideRepositoryFactory(
        module, cacheDataSourceProvider, remoteDataSourceProvider, cardsWorkerProvider);
  }
}
