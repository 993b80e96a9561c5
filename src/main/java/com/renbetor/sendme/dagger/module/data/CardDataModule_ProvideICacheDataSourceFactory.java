/*
 * Hands a CardCacheDataSource to CardDataModule.provideICacheDataSource, so the cache is offered
 * under the ICardDataSource type. The cache comes from the stored provider on each get().
 */
package com.renbetor.sendme.dagger.module.data;

import com.renbetor.openapi.data.cards.CardCacheDataSource;
import com.renbetor.openapi.data.cards.ICardDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardDataModule_ProvideICacheDataSourceFactory implements Factory<ICardDataSource> {
    private final CardDataModule module;

    /**
     * Supplies the concrete cache. Whether it is one shared instance is up to that provider.
     */
    private final Provider<CardCacheDataSource> dataSourceProvider;

    public CardDataModule_ProvideICacheDataSourceFactory(
            CardDataModule module, Provider<CardCacheDataSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public ICardDataSource get() {
        // The provider is read first, then the module is called. A null from the module becomes a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideICacheDataSource(dataSourceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ICardDataSource> create(
            CardDataModule module, Provider<CardCacheDataSource> dataSourceProvider) {
        return new CardDataModule_ProvideICacheDataSourceFactory(module, dataSourceProvider);
    }
}
