/*
 * Wires the card data layer for Dagger: one cache and one remote data source, each also exposed as
 * an ICardDataSource under the "cache" or "remote" qualifier and combined with CardsWorker into a
 * CardRepository. The unqualified ICardDataSource resolves to that repository, and the cache is
 * also added to the IDataCache multibinding set.
 */
package com.renbetor.sendme.dagger.module.data

import com.renbetor.openapi.CardsWorker
import com.renbetor.openapi.api.CardAPI
import com.renbetor.openapi.data.IDataCache
import com.renbetor.openapi.data.cards.CardCacheDataSource
import com.renbetor.openapi.data.cards.CardRemoteDataSource
import com.renbetor.openapi.data.cards.CardRepository
import com.renbetor.openapi.data.cards.ICardDataSource

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Named
import javax.inject.Singleton

@Module
class CardDataModule {

    @Provides
    @Singleton
    fun provideCacheDataSource()
            : CardCacheDataSource = CardCacheDataSource()

    @Provides
    @Singleton
    fun provideRemoteDataSource(cardAPI: CardAPI)
            : CardRemoteDataSource = CardRemoteDataSource(cardAPI)

    @Provides
    @Singleton
    @Named("cache")
    fun provideICacheDataSource(dataSource: CardCacheDataSource): ICardDataSource = dataSource

    @Provides
    @Singleton
    @Named("remote")
    fun provideIRemoteDataSource(dataSource: CardRemoteDataSource): ICardDataSource = dataSource

    /**
     * Constructor order is remote, then cache, then worker; swapping the two named arguments would
     * still compile but would pass the wrong source into each slot.
     */
    @Provides
    @Singleton
    fun provideRepository(
            @Named("cache") cacheDataSource: ICardDataSource,
            @Named("remote") remoteDataSource: ICardDataSource,
            cardsWorker: CardsWorker
    ): CardRepository = CardRepository(remoteDataSource, cacheDataSource, cardsWorker)

    @Provides
    @Singleton
    fun provideDataSource(dataSource: CardRepository): ICardDataSource = dataSource

    /**
     * Because it is a singleton, this set entry is the same cache instance the repository receives
     * through the "cache" binding.
     */
    @Provides
    @Singleton
    @IntoSet
    fun provideIDataCache(cacheDataSource: CardCacheDataSource) : IDataCache = cacheDataSource
}
